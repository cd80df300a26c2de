/*
 * Builds the main-screen overlay: three ImageButtons that open the console, handbook and success
 * screens, a music toggle image, and a money bar whose label render refreshes from MMConnfig.
 * Every y position is raised by the outHeight given to the constructor. setState shows these
 * elements only when the radar level is non-zero. A button touch hands a MyRunnable to
 * MainScreen.GotoAction; the runnable pauses the current screen, calls the target's asset load
 * methods, blocks in update until loading ends, then builds and installs that screen.
 */
package xmc.ui.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MMConnfig;
import xmc.ui.ApplicationGame;
import xmc.ui.ConsoleScreen;
import xmc.ui.HandbookScreen;
import xmc.ui.MainScreen;
import xmc.ui.SuccessScreen;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.MainViewAbstract;
import xmc.ui.util.MMImageName;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.ui.util.MyInputListener;
import xmc.ui.util.SoundUtil;

public class MainButtonActor extends AddGroupInterface implements MainViewAbstract {
	/**触发按钮*/
	/**进入合成界面*/
	private ImageButton EnterConsoleBtn;
	/**进入图鉴界面*/
	private ImageButton EnterHandBookBtn;
	/**成就界面*/
	private ImageButton EnterSuccessBtn;
	/**音乐开关按钮*/
	private Image EnterMuiscBtn;
	
	/**金币背景*/
	private Image MoneyBarBG;
	/**当前金币*/
	private Label CurrentMoney;
	
	private DialogStyleActor dialogActor;


	private DaoImplFactory mDaoImplFactory=null;
	
	private MyAssetManager mMyAssetManager=null;
	
	private SoundUtil sound=null;
	
	/**
	 * mDaoImplFactory is fetched later, in init, before the money label needs its style.
	 */
	public MainButtonActor(int outHeight) {
		mMyAssetManager=MyAssetManager.getIntialize();
		sound=SoundUtil.getIntialize();
		show(outHeight);
	}
	
	
	public void show(int outHeight) {
		init(outHeight);
	}

	public void init(int outHeight) {
		mDaoImplFactory=DaoImplFactory.getIntialize();
		int height=10;
		/*创建按钮*/
		EnterConsoleBtn=MMUIViewUtil.getImageButton(
				mMyAssetManager.MainfindRegion(MMImageName.ImageNameMap.get("ConsoleBtn_0")), 
				mMyAssetManager.MainfindRegion(MMImageName.ImageNameMap.get("ConsoleBtn_1")));
		// With outHeight 0 the console button sits at y 830 and the handbook button at y 720.
		EnterConsoleBtn.setPosition(20, 850+outHeight-20);

		EnterHandBookBtn=MMUIViewUtil.getImageButton(
				mMyAssetManager.MainfindRegion(MMImageName.ImageNameMap.get("HandBookBtn_0")), 
				mMyAssetManager.MainfindRegion(MMImageName.ImageNameMap.get("HandBookBtn_1")));
		EnterHandBookBtn.setPosition(20, 740+outHeight-20);
		
		EnterSuccessBtn=MMUIViewUtil.getImageButton(
				mMyAssetManager.MainfindRegion(MMImageName.ImageNameMap.get("SuccessBtn_0")), 
				mMyAssetManager.MainfindRegion(MMImageName.ImageNameMap.get("SuccessBtn_1")));
		EnterSuccessBtn.setPosition(586, outHeight+859);
		
		/*主界面音乐标识*/
		EnterMuiscBtn=MMUIViewUtil.CreateImage(EnterMuiscBtn, 
				mMyAssetManager.MainfindRegion(MMImageName.ImageNameMap.get("MusicBtn_0")));
		// This y lasts only until setState calls setMuiscBG, which rebuilds the image at
		// EnterSuccessBtn's y minus 60.
		EnterMuiscBtn.setPosition(592, EnterSuccessBtn.getY()-47-height+outHeight);
		
		MoneyBarBG=MMUIViewUtil.CreateImage(MoneyBarBG,mMyAssetManager.MainfindRegion("UI_MoneyBarBG-hd"));
		// Placeholder text until the first render call.
		CurrentMoney=new Label("0000", mDaoImplFactory.getNumStyle());
		CurrentMoney.setFontScale(1.2f);
		
		MoneyBarBG.setPosition(470, outHeight+910);
		CurrentMoney.setPosition(524, outHeight+924);
		
		/*设置宽度高度*/
		SetWidthHeight(EnterConsoleBtn, 95, 95);
		SetWidthHeight(EnterHandBookBtn, 95, 95);
		SetWidthHeight(EnterSuccessBtn, 62, 52);
		SetWidthHeight(EnterMuiscBtn, 58, 58);
		SetWidthHeight(MoneyBarBG, 204, 55);
		
		/*调用监听器*/
		AddListener();
		
		setState();
	
	}
	
	public void setState(){
		// Reapplies the stored music state first; setMuiscBG always adds the music image, so the
		// radar check below has to follow it to hide the image again at level 0.
		setMuiscBG(MMUIViewUtil.MuicsBool);
		
		/*判断显示*/
		if(MMConnfig.getIntialize().getRadarLevel()==0){
			removeActor(EnterConsoleBtn);
			removeActor(EnterHandBookBtn);
			removeActor(EnterSuccessBtn);
			removeActor(EnterMuiscBtn);
			removeActor(MoneyBarBG);
			removeActor(CurrentMoney);
		}else {
			addActor(EnterConsoleBtn);
			addActor(EnterHandBookBtn);
			addActor(EnterSuccessBtn);
			addActor(EnterMuiscBtn);
			addActor(MoneyBarBG);
			addActor(CurrentMoney);
		}
	}

	public void render() {
		// Nothing else in this class updates the money label, so this has to be called whenever
		// the shown amount should change.
		CurrentMoney.setText(""+MMConnfig.getIntialize().getMoneyNum());
	}

	public void AddListener() {
		
		if(EnterConsoleBtn!=null){
			EnterConsoleBtn.addListener(new MyInputListener(){
				
		    @Override  
		    public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
		    	System.out.println("enter --------->Console");
		    	// The screen switch is deferred: GotoAction receives the runnable with the target
		    	// name, and MyRunnable.run does the loading and switching.
		    	MainScreen.getIntialize().GotoAction(MainScreen.getIntialize().stage, new MyRunnable("ConsoleScreen"));
				return super.touchDown(event, x, y, pointer, button);
			}
			});
		}


		if(EnterHandBookBtn!=null){
			EnterHandBookBtn.addListener(new MyInputListener(){
			
		    @Override  
		    public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
		    	System.out.println("enter --------->HandBook");
		    	MainScreen.getIntialize().GotoAction(MainScreen.getIntialize().stage, new MyRunnable("HandbookScreen"));
				return super.touchDown(event, x, y, pointer, button);
			}

			});
		}
		

		if(EnterSuccessBtn!=null){
			EnterSuccessBtn.addListener(new MyInputListener(){
				
		    @Override  
		    public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
		    	System.out.println("enter --------->Success");
		    	MainScreen.getIntialize().GotoAction(MainScreen.getIntialize().stage, new MyRunnable("SuccessScreen"));
				return super.touchDown(event, x, y, pointer, button);
			}

			});
		}
		
		if(EnterMuiscBtn!=null){
			// Only the first image gets its listener here; each rebuild in setMuiscBG attaches
			// MuiscListener again.
			EnterMuiscBtn.addListener(MuiscListener);
		}
	
		
	}
	

	MyInputListener MuiscListener =new MyInputListener(){
			@Override  
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				System.out.println("enter --------->Muisc");
				setMuiscBG();
				return super.touchDown(event, x, y, pointer, button);
			}
	};

	/**
	 * Picks the target by the name passed from the button listeners; a name matching none of the
	 * three branches only pauses the current screen.
	 */
	private class MyRunnable implements Runnable{

		
		private String ClassName="";
		
		public MyRunnable(String ClassName) {
			this.ClassName=ClassName;	
		}
		
		@Override
		public void run() {
			ApplicationGame.getInitialize().getScreen().pause();
			

			
			if("ConsoleScreen".equals(ClassName)){
				mMyAssetManager.ConsoleLoad();
				mMyAssetManager.ConsoleBGLoad();
				// Loading has to finish before the new screen's constructor looks up its regions.
				update();
				ConsoleScreen screen=new ConsoleScreen();
				ApplicationGame.getInitialize().setCurrentScreen(screen);
			}else if("HandbookScreen".equals(ClassName)){
				mMyAssetManager.HandbookLoad();
				update();
				HandbookScreen screen=new HandbookScreen();
				ApplicationGame.getInitialize().setScreen(screen);
			}else if("SuccessScreen".equals(ClassName)){
				mMyAssetManager.SuccessUnFinishLoad();
				update();
				SuccessScreen screen=new SuccessScreen();
				ApplicationGame.getInitialize().setScreen(screen);
			}
			
			
		
		}
		
	}
	

	/*等待资源加载完成*/
	public void update(){
	        // AssetManager.update() loads a step and returns true once every queued asset is done,
	        // so this loop spins on the calling thread until then.
	        boolean loading=true;
	        while(loading)
	        {
	            if(!mMyAssetManager.getAssetManager().update())
	            {
	                loading=true;
	            }
	            else
	            {
	                loading=false;
	            }
	        }
	 }
	
	/*设置音乐按钮背景*/
	 public void setMuiscBG(boolean flag){
		// Writes the opposite of the wanted state so that the toggle below lands on it: true
		// writes 0, the toggle sees 0, turns music on and stores 1; false ends with music off and
		// 0 stored.
		if(flag){
			MMConnfig.getIntialize().setMusicBool(0);
		}else {
			MMConnfig.getIntialize().setMusicBool(1);
		}
	 	setMuiscBG();
	 }

	 /**
	  * Toggles on the stored flag: 1 means music is on, so it is switched off, the MusicBtn_1
	  * image is shown and 0 is stored; 0 does the reverse. The old image is removed first because
	  * a new one replaces it.
	  */
	 public void setMuiscBG(){
		    
		    removeActor(EnterMuiscBtn);
	    	MMConnfig mMMConnfig=MMConnfig.getIntialize();
		    if(mMMConnfig.getMusicBool()==1){
				EnterMuiscBtn=MMUIViewUtil.CreateImage(EnterMuiscBtn,mMyAssetManager.MainfindRegion(MMImageName.ImageNameMap.get("MusicBtn_1")));
				// With outHeight 0 the success button is at y 859, so this image sits at y 799.
				EnterMuiscBtn.setPosition(592, EnterSuccessBtn.getY()-60);
				sound.setMusicSt(false);
				sound.setSoundSt(false);
				SoundUtil.getIntialize().pauseMusic();
				MMUIViewUtil.MuicsBool=false;
				mMMConnfig.setMusicBool(0);
			}else{
				EnterMuiscBtn=MMUIViewUtil.CreateImage(EnterMuiscBtn,mMyAssetManager.MainfindRegion(MMImageName.ImageNameMap.get("MusicBtn_0")));
				EnterMuiscBtn.setPosition(592,EnterSuccessBtn.getY()-60);
				sound.setMusicSt(true);
				sound.setSoundSt(true);
				SoundUtil.getIntialize().startMusic();
				MMUIViewUtil.MuicsBool=true;
				mMMConnfig.setMusicBool(1);
			}
			
			// The rebuilt image needs the listener again and is added to the group whatever the
			// radar level.
			EnterMuiscBtn.addListener(MuiscListener);
		    addActor(EnterMuiscBtn);
	 }

	MyInputListener EnterMuiscListener =new MyInputListener(){
			@Override  
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				System.out.println("enter --------->Muisc");
				SoundUtil.getIntialize().pauseMusic();
				return super.touchDown(event, x, y, pointer, button);
			}
	};


	public ImageButton getEnterConsoleBtn() {
		return EnterConsoleBtn;
	}


	public ImageButton getEnterHandBookBtn() {
		return EnterHandBookBtn;
	}


	public ImageButton getEnterSuccessBtn() {
		return EnterSuccessBtn;
	}
	 

	/**
	 * Releases the widgets created in init; the music image released is whichever one setMuiscBG
	 * built last.
	 */
	@Override
	public void Clear() {
		MMLibgdxClearUtil.ClearImageButton(EnterConsoleBtn);
		MMLibgdxClearUtil.ClearImageButton(EnterHandBookBtn);
		MMLibgdxClearUtil.ClearImageButton(EnterSuccessBtn);
		MMLibgdxClearUtil.ClearImage(EnterMuiscBtn);
		MMLibgdxClearUtil.ClearImage(MoneyBarBG);
		MMLibgdxClearUtil.ClearLabel(CurrentMoney);
		
		if(dialogActor!=null){
			dialogActor.Clear();
		}
		dialogActor=null;
	}

}
