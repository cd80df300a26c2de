/*
 * Shows the seven meow icons of the current star (MMutil.StarIndex), with the star's name and a
 * popup, and runs a timed radar search that lands on one of them. The constructor loads the icon
 * regions in show() before init() builds the label, queues the popup's creation and fills the
 * icons through ChangeStar. StartSearch picks the target index and starts this object on a worker
 * thread. run() animates the icons for about two seconds, then posts the result to the render
 * thread, which either marks a new meow as found or reports a repeat in a dialog. Clear() tears
 * all of this down, including the public static icon array.
 */
package xmc.ui.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MeowInfo;
import xmc.mapp.SuccessInfo;
import xmc.ui.typeInfo.ConsoleViewAbstract;
import xmc.ui.util.FitFont;
import xmc.ui.util.MMImageName;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.ui.util.MyInputListener;
import xmc.ui.util.SoundUtil;
import xmc.util.J2sePrintLog;
import xmc.util.MMutil;
import xmc.util.StringUtils;

/**
 * Search runs on its own thread and sets isSearching; scene changes from that thread are posted
 * back to the render thread with Gdx.app.postRunnable.
 */
public class ConsoleStarActor extends Group implements ConsoleViewAbstract,Runnable{
	
	private TextureAtlas.AtlasRegion meowNo,meowSearch;
	/**
	 * Volatile because the render thread sets it in StartSearch and Clear while the worker thread
	 * polls it in run(); false ends the worker loop.
	 */
	private volatile boolean isSearching = false;
	private DialogStyleActor dialogActor;
	private Label StarLabel;
	/**
	 * Public and static, so one array serves every instance. Each slot holds one meow of the
	 * current star, and Clear sets the array to null, which the posted result code checks for.
	 */
	public static MeowIconActor[] MeowIconArray= null;
	private ConsolePopupActor popupAcor;
	private MeowInfo info;
	/**
	 * Index into MeowIconArray chosen by catUnlock in StartSearch. run() reads the icon at this
	 * index, so the value must fall within 0 to 6.
	 */
	private int RandomNum;
	/**
	 * Absolute deadline in milliseconds, set to the start time plus RunTime (2000 ms); once it
	 * passes, run() stops and posts the result.
	 */
	private long EndTime = 0;
	private final long RunTime = 2000;
	private DaoImplFactory mDaoImplFactory;
	private MyAssetManager mMyAssetManager;

	public ConsoleStarActor() {
		mDaoImplFactory = DaoImplFactory.getIntialize();
		mMyAssetManager = MyAssetManager.getIntialize();
		this.isSearching = false;
		MeowIconArray = new MeowIconActor[7];
		// show() must run before init(), since ChangeStar hands meowNo and meowSearch to each new
		// icon.
		show();
		init();
	}

	public void init(){
		StarLabel = new Label(mDaoImplFactory.getLocalizableDataMap().get("planetname"+MMutil.StarIndex), mDaoImplFactory.getLabelStyle());
		StarLabel.setFontScale(FitFont.getIntialize().getConsoleStarTypeFontScale());
		// Popupinit only queues actions, so popupAcor is still null when ChangeStar runs here; the
		// queued code attaches the popup to the icons later.
		Popupinit();
		ChangeStar();
	}
	
	public void ChangeStar() {
		// Each star owns seven consecutive meow IDs: StarIndex 2 gives num 14 and IDs 14 to 20.
		int num = MMutil.StarIndex*7;
		int findNum = 0;
		// Only the children go: clear() would also drop the pending Popupinit action.
		clearChildren();
		if(StringUtils.isEmpty(MeowIconArray)){
			MeowIconArray = new MeowIconActor[7];
			for(int i=0;i<MeowIconArray.length;i++){
				int meowID = num+i;
				MeowIconArray[i] = new MeowIconActor(meowID, meowNo, meowSearch);
				info = mDaoImplFactory.getMeowInfoList().get(meowID);
				// A nonzero find flag means the meow was already found, so the icon shows its real
				// image and counts toward findNum.
				if(info.getMeowFind()!=0){
					TextureAtlas.AtlasRegion icon = MMUIViewUtil.getMeowIcon(meowID);
					MeowIconArray[i].isFind(meowID, icon, true);
					if(popupAcor!=null){
						MeowIconArray[i].setPopupAcor(popupAcor);
					}
					findNum++;
				}
				addActor(MeowIconArray[i]);
			}
			// For star 5 only, the count of found meows becomes the progress of the success entry
			// keyed 34, which the sort map turns into a list index.
			if(5 == MMutil.StarIndex){
				int tmpID = mDaoImplFactory.getSuccessIDSortMap().get(34);
				mDaoImplFactory.getSuccessInfoList().get(tmpID).setSuccessNum(findNum);
			}
		}
		StarLabel.setText(mDaoImplFactory.getLocalizableDataMap().get("planetname"+MMutil.StarIndex));
		// Centres the label on x 320 by halving its preferred width: a width of 200 gives x 220.
		StarLabel.setPosition(320-((int)StarLabel.getPrefWidth()>>1), 252);
		// These checks keep the label and popup from being added twice when ChangeStar runs again.
		if(!isAscendantOf(StarLabel))
			addActor(StarLabel);
		if(popupAcor!=null){
			if(!isAscendantOf(popupAcor))
				addActor(popupAcor);
		}
	}
	
	 public void Popupinit(){
		// Drops the group to 10% opacity almost at once; this action is separate from the sequence
		// below.
		Action actionOut =Actions.alpha(0.1f, 0.01f) ;
		addAction(actionOut);
		
		//添加新事件
		Action action=Actions.sequence(Actions.run(new Runnable() {
			@Override
			public void run() {
				// The sequence's run step posts another runnable, so the popup is built on the
				// render thread on a later frame.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						popupAcor = new ConsolePopupActor(0);
						popupAcor.setPosition(32, 1034);
						//ShowFirstPopup
						if(StringUtils.isEmpty(MeowIconArray)){
							for(int i=0;i<MeowIconArray.length;i++){
								MeowIconArray[i].setPopupAcor(popupAcor);
							}
						}
						if(!isAscendantOf(popupAcor))
							addActor(popupAcor);
					}
				});
			}
		}),Actions.alpha(1.0f, 0.5f) );
		// Once the run step has fired, the sequence fades the group back to full opacity over half
		// a second.
		addAction(action);
	}
	
	public void StartSearch(){
		// The isSearching guard keeps a second search thread from starting while one runs.
		// meowSearch must already be loaded by show().
		if(isSearching == false&&meowSearch!=null){
			isSearching = true;
			// The StarNum entry holds one success ID per star; catUnlock turns the success count
			// of that entry's list item into the target icon index.
			int successID = MMUIViewUtil.SuccessConnfigMap.get("StarNum")[MMutil.StarIndex];
			int ListID = mDaoImplFactory.getSuccessIDSortMap().get(successID);
			RandomNum = mDaoImplFactory.getMeowDaoImpl().catUnlock(mDaoImplFactory.getSuccessInfoList().get(ListID).getSuccessNum());
			// The worker runs this object's run(). isSearching was set to true first, so the loop
			// there does not exit at once.
			Thread fThread = new Thread(this);
			fThread.start();
			SoundUtil.getIntialize().playSound("dudu.mp3");
			EndTime = System.currentTimeMillis()+RunTime;
		 }
	 }
	
	
	public void show(){
		meowNo = mMyAssetManager.ConsolefindRegion(MMImageName.ImageNameMap.get("NoFindName"));
		meowSearch = mMyAssetManager.ConsolefindRegion(MMImageName.ImageNameMap.get("SearchName"));
	}
	
	public void render(){
		
	}
	
	
	//确定按钮：关闭对话框
	private InputListener okListener= new MyInputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
			System.out.println("Dialog=====0k");
			// Only detaches the dialog; a new one is built for the next result.
			removeActor(dialogActor);
			return super.touchDown(event, x, y, pointer, button);
		}
	};

	@Override
	public void run() {
		// Each pass calls StarSearch on the seven icons 150 ms apart, about 1050 ms per pass. With
		// RunTime at 2000 ms, the deadline falls during the second pass, and the loop ends after
		// that pass.
		while(isSearching){
			if(StringUtils.isEmpty(MeowIconArray) && isSearching){
				// isSearching is checked for each icon, so Clear stops the sweep within one 150 ms
				// step.
				for(int i=0;isSearching && i<MeowIconArray.length;i++){
					MeowIconArray[i].StarSearch(i);
					try {
						Thread.sleep(150);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			long time = System.currentTimeMillis();
			if(time>EndTime){
				isSearching = false;
				SoundUtil.getIntialize().StopSound("dudu.mp3");
				// The actor and data changes go through postRunnable, so they happen on the render
				// thread and not on this worker.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						MMUIViewUtil.isRunBool = false;
						// Clear may have run since this was posted.
						if(MeowIconArray == null){
							return;
						}
						int meowID = MeowIconArray[RandomNum].getMeowID();
						J2sePrintLog.i(getClass().getName(), "run", "meowID==="+meowID);
						// Zero means this meow was not found before, so this is a new find;
						// otherwise the search landed on a known meow.
						if(mDaoImplFactory.getMeowInfoList().get(meowID).getMeowFind() == 0){
							if(popupAcor!=null)
								MeowIconArray[RandomNum].FindNewAction(meowID,popupAcor);
							// Setting the flag to 1 sends any later search that lands on this meow
							// to the else branch.
							mDaoImplFactory.getMeowInfoList().get(meowID).setMeowFind(1);
							// Any previous dialog is removed first, so only one is shown.
							removeActor(dialogActor);
							dialogActor = new DialogStyleActor();
							// DialogOneBtn clears the group's children, so setLabel must come
							// after it or the label is wiped.
							dialogActor.DialogOneBtn(okListener);
							// In the radaron3 text, each | becomes a line break and %@ becomes the
							// found cat's name.
							dialogActor.setLabel(mDaoImplFactory.getLocalizableDataMap().get("radaron3").replace("|", "\n").replace("%@", mDaoImplFactory.getLocalizableDataMap().get("catname"+meowID)));
							addActor(dialogActor);
							//StarFinishSuccess
							mDaoImplFactory.getSuccessDaoImpl().SearchStarFinish(ConsoleStarActor.this, MMutil.StarIndex);
							//Meow11Finsh
							mDaoImplFactory.getSuccessDaoImpl().SearchMeow11Finish(ConsoleStarActor.this, 19);
							SoundUtil.getIntialize().playSound("win.mp3");
						}else{
							removeActor(dialogActor);
							dialogActor = new DialogStyleActor();
							dialogActor.DialogOneBtn(okListener);
							addActor(dialogActor);
							dialogActor.setLabel(mDaoImplFactory.getLocalizableDataMap().get("radaron4").replace("|", "\n"));
							// In the repeat case the icon goes back to its search image instead of
							// playing the find action.
							MeowIconArray[RandomNum].ShowSearchIcon();
							SoundUtil.getIntialize().playSound("fail.mp3");
						}
					}
				});
			}
		}
	}

	@Override
	public void Clear() {
		// Also stops a running search, releases every icon and nulls the shared static array.
		isSearching = false;
		MMLibgdxClearUtil.ClearAtlasRegion(meowNo,meowSearch);
		MMLibgdxClearUtil.ClearLabel(StarLabel);
		if(dialogActor!=null)
			dialogActor.Clear();
		dialogActor = null;
		if(popupAcor!=null)
			popupAcor.Clear();
		popupAcor = null;
		if(MeowIconArray!=null){
		    for (MeowIconActor m:MeowIconArray) {
		        if(m!=null)
				    m.Clear();
            }
		}
		MeowIconArray = null;
	}
	
}
