/*
 * Draws one meow's marker on the meow map: an icon for a meow not yet found, a flash image for the
 * search effect, and, once found, the found icon with a medal. The constructors and
 * setMeowIconActor call init, which loads the meow list, and then show, which builds the not-found
 * icon and the hidden flash. FindNewAction later switches the marker to the found state through
 * isFind and AddMerit. Every image is placed from the meow's map coordinates in MeowList. Touching
 * the found icon or the medal sends the current MeowID to the linked popup and slides the popup
 * into view.
 */
package xmc.ui.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.List;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MeowInfo;
import xmc.ui.animation.ParticleAnimation;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.ConsoleViewAbstract;
import xmc.ui.util.MMImageName;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.ui.util.MyInputListener;

/**
 * description:  喵星地图喵Icon
 */
public class MeowIconActor extends AddGroupInterface implements ConsoleViewAbstract{
	/**
	 * 记录当前喵ID
	 */
	private int MeowID = 0;
	/**
	 * 喵地图容器坐标
	 */
	private int adjustX = -40;
	/**
	 * Both offsets are added to twice the meow's map coordinates, so a meow at (100, 50) is drawn
	 * at (160, 60).
	 */
	private int adjustY = -40;
	/**
	 * 找到了ICON
	 */
	private Image MeowIcon;
	/**
	 * 没有找到ICON
	 */
	private Image MeowNo;
	/**
	 * 搜索ICON
	 */
	private Image MeowSearch;
	/**
	 * The flash is moved a further 24 px left and down so the 146-px image surrounds the 96-px
	 * icon drawn at the plain offset.
	 */
	private int SearchIconX = -24;
	/**
	 * 勋章
	 */
	private Image MeritBG;
	/**
	 * 对接底部弹出图
	 */
	private ConsolePopupActor popupAcor;
	/**
	 * 动画是否在执行
	 */
	private boolean isbool;
	/**
	 * 喵数据
	 */
	private List<MeowInfo> MeowList;
	/**
	 * 系统数据缓存管理
	 */
	private MyAssetManager mMyAssetManager = null;
	/**
	 * 默认创建
	 */
	public MeowIconActor(){
		init();
	}
	/**
	 * 显示地图 icon
	 * @param id
	 */
	public MeowIconActor(int id,AtlasRegion texture,AtlasRegion flash){
		this.MeowID = id;
		init();
		show(id,texture,flash);
	}
	/**
	 * 喵显示对象
	 * @param id
	 * @param texture
	 * @param flash
	 */
	public void setMeowIconActor(int id,AtlasRegion texture,AtlasRegion flash){
		this.MeowID = id;
		init();
		show(id,texture,flash);
	}
	/**
	 * Must run before show, isFind or AddMerit, because each of them indexes MeowList by id; every
	 * call reads the list from the DAO again.
	 */
	public void init(){
		//初始化缓存管理
		mMyAssetManager = MyAssetManager.getIntialize();
		//初始化喵数据
		MeowList = DaoImplFactory.getIntialize().getMeowInfoList();
	}
	/**
	 * 显示已找到喵
	 * @param meowID
	 * @param icon
	 * @param isbool
	 */
	public void isFind(int meowID,AtlasRegion icon,boolean isbool){
		this.MeowID = meowID;
		this.isbool = isbool;
		// With a null icon, any MeowIcon built earlier is kept and added again, and no second
		// listener is attached to it.
		if(icon != null){
			MeowIcon = new Image(icon);
			MeowIcon.setPosition((float)adjustX + MeowList.get(MeowID).getMeowX() * 2,(float)adjustY + MeowList.get(MeowID).getMeowY() * 2);
			SetWidthHeight(MeowIcon, 96, 96);
			AddListener();
		}
		if(MeowIcon != null){
			addActor(MeowIcon);
		}
		//加勋章
		AddMerit();
	}
	/**
	 * 显示地图 icon
	 * @param id
	 */
	public void show(int id,AtlasRegion texture,AtlasRegion flash){
		if(texture != null){
			MeowNo = new Image(texture);
			MeowNo.setPosition((float)adjustX + MeowList.get(id).getMeowX() * 2,(float)adjustY + MeowList.get(id).getMeowY() * 2);
			SetWidthHeight(MeowNo, 96, 96);
		}
		//搜索Meow
		MeowSearch = new Image(flash);
		MeowSearch.setPosition(((float)adjustX + SearchIconX) + MeowList.get(id).getMeowX() * 2,((float)adjustY + SearchIconX) + MeowList.get(id).getMeowY() * 2);
		SetWidthHeight(MeowSearch, 146, 146);
		//初次进来隐藏
		MeowSearch.addAction(Actions.fadeOut(0.05f));
		// The flash is added after MeowNo, and scene2d draws children in the order they were
		// added, so the flash is drawn on top.
		if(MeowNo != null){
			addActor(MeowNo);
		}
		addActor(MeowSearch);
	}
	/**
	 * 显示勋章
	 */
	public void AddMerit(){
		int Meritid = getMeritID();
		// A value of 9999 means the meow has no medal. Otherwise the old medal image is removed
		// first, so repeated calls do not stack copies.
		if(Meritid != 9999){
			//消除之前缓存图
			removeActor(MeritBG);
			MeritBG = MMUIViewUtil.CreateImage(MeritBG,mMyAssetManager.ConsolefindRegion(MMImageName.ImageNameMap.get("Merit" + Meritid)));
			// The medal sits 40 px to the right of the icon's corner and 26 px below it.
			MeritBG.setPosition(((float)adjustX + MeowList.get(MeowID).getMeowX() * 2 + 40),(((float)adjustY + MeowList.get(MeowID).getMeowY() * 2) - 26));
			SetWidthHeight(MeritBG, 58, 76);
			MeritBG.addListener(mInputListener);
			addActor(MeritBG);
		}
	}
	/**
	 * Maps the meow's count to a medal tier: 1 to 6 gives 1, 7 to 13 gives 2, and 14 or more gives
	 * 3. A count of 10 therefore loads the region keyed "Merit2", and a count of 0 or less gives
	 * 9999.
	 */
	private int getMeritID(){
		int Meritid = 9999;
		int num = MeowList.get(MeowID).getMeowNum();
		if(num > 0 && num <= 6){
			Meritid = 1;
		}else if(num > 6 && num <= 13){
			Meritid = 2;
		}else if(num >= 14){
			Meritid = 3;
		}
		return Meritid;
	}
	/**
	 * 搜索动画
	 */
	public void StarSearch(float time){
		float dt = 0.8f;
		// Clears any running action, including the six-cycle pulse, then plays one quick blink:
		// 0.08 s fade in and 0.08 s fade out.
		MeowSearch.clearActions();
		MeowSearch.addAction(Actions.sequence(Actions.fadeIn(dt * 0.1f),Actions.fadeOut(dt * 0.1f)));
	}
	/**
	 * 已找到新的动画
	 * @param MeowID
	 * @param popupAcor
	 */
	public void FindNewAction(int MeowID,ConsolePopupActor popupAcor){
		this.popupAcor = popupAcor;
		//找到
		AtlasRegion texture = MMUIViewUtil.getMeowIcon(MeowID);
		// isFind has to run first because the particle calls below read MeowIcon's position. The
		// flash then pulses through six one-second cycles.
		isFind(MeowID,texture,true);
		setPopupAcor(popupAcor);
		//显示搜索Icon;
		ShowSearchIcon();
		//添加一排粒子
		ParticleAnimation.getIntialize().AddParticle((int)MeowIcon.getX(), (int)MeowIcon.getY());
		ParticleAnimation.getIntialize().AddParticle((int)MeowIcon.getX(), (int)MeowIcon.getY());
	}
	/**
	 * 显示搜索状态Icon
	 */
	public void ShowSearchIcon(){
		if(MeowSearch != null){
			MeowSearch.clearActions();
			MeowSearch.addAction(Actions.repeat(6, Actions.sequence(Actions.fadeIn(0.5f),Actions.fadeOut(0.5f))));
		}	
	}
	/**
	 * 再一次init 
	 * @param id
	 * @param flash
	 */
	public void Againinit(int id,AtlasRegion texture,AtlasRegion flash){
		// clear() drops every child, including any found icon and medal, and then rebuilds only
		// the not-found state. MeowID is left unchanged.
		this.clear();
		show(id,texture,flash);
	}
	/**
	 * 添加监听
	 */
	public void AddListener(){
		MeowIcon.addListener(mInputListener);
	}
	/**
	 * 点击事件
	 */
	private InputListener mInputListener = new MyInputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			System.out.println("enter --------->MeowIcon");
			//弹出框存在时显示
			if(popupAcor != null){
				popupAcor.ChangeInit(MeowID);
				// Slides the popup to (32, 134) over half a second, after it has been refreshed
				// for this meow.
				popupAcor.addAction(Actions.moveTo(32f, 134f, 0.5f));
			}
			return super.touchDown(event, x, y, pointer, button);
		}
	};

	public ConsolePopupActor getPopupAcor() {
		return popupAcor;
	}

	public void setPopupAcor(ConsolePopupActor popupAcor) {
		this.popupAcor = popupAcor;
	}


	public void setAction(float time) {
	
	}

	public boolean isIsbool() {
		return isbool;
	}

	public void setIsbool(boolean isbool) {
		this.isbool = isbool;
	}

	public int getMeowID() {
		return MeowID;
	}
	
	@Override
	public void Clear() {
		// Releases the four images through the utility, then removes all children from the group.
		MMLibgdxClearUtil.ClearImage(MeowIcon,MeowNo,MeowSearch,MeritBG);
		clear();
	}
}
