/*
 * Builds the fixed top and bottom chrome of the achievements screen: a header bar with the app
 * icon and name, a back button with its text, and a bottom bar showing how many achievements are
 * done. The constructor gets the DAO and calls show, which places the images and then calls
 * Labelinit for the text. The back button and its text both close the screen through the same
 * close-listener singleton. Label text comes from the DAO's localized strings and from a switch on
 * the game's language id.
 */
package xmc.ui.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.ApplicationGame;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.SuccessViewAcstract;
import xmc.ui.util.CloseBtnListener;
import xmc.ui.util.FitFont;
import xmc.ui.util.MMImageName;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;

/**
 * description:  COMPLETED界面顶部按钮
 */
public class SuccessButtonActor extends AddGroupInterface implements SuccessViewAcstract {
	/**
	 * 头部背景板
	 */
	private Image SuccessBG;
	/**
	 * APP图标
	 */
	private Image APPIcon;
	/**
	 * 头部返回按钮
	 */
	private ImageButton SuccessBtn;
	/**
	 * 底部背景板
	 */
	private Image SuccessBottom;
	/**
	 * Bak Label
	 */
	private Label BackLabel;
	/**
	 * AppNameLabel
	 */
	private Label AppNameLabel;
	/**
	 * 已完成成就数
	 */
	private Label NumLabel;
	/**
	 * 系统数据缓存管理
	 */
	private DaoImplFactory mDaoImplFactory = null;
	/**
	 * 总有多少个成就项
	 */
	private String SuccessMax = "54";
	public SuccessButtonActor() {
		mDaoImplFactory = DaoImplFactory.getIntialize();
		show();
	}
	public void show(){
		//头部系列 --------+
		MyAssetManager mMyAssetManager = MyAssetManager.getIntialize();
		SuccessBG = MMUIViewUtil.CreateImage(SuccessBG,mMyAssetManager.SuccessUnFinishfindRegion(MMImageName.ImageNameMap.get("headerBar")));
		APPIcon = MMUIViewUtil.CreateImage(APPIcon, "data/meowmineicon114.png");
		SuccessBtn = MMUIViewUtil.getImageButton(mMyAssetManager.SuccessUnFinishfindRegion(MMImageName.ImageNameMap.get("BackBtn")),mMyAssetManager.SuccessUnFinishfindRegion(MMImageName.ImageNameMap.get("BackBtn")));
		SuccessBottom = MMUIViewUtil.CreateImage(SuccessBottom,mMyAssetManager.SuccessUnFinishfindRegion(MMImageName.ImageNameMap.get("bottomBar")));
		//底部系列 --------+	
		/** 设置坐标 */
		SuccessBG.setPosition(0, 820f);
		// The header starts at y 820 and is 144 px tall, so it reaches y 964. The icon and back
		// button are placed inside that band.
		APPIcon.setPosition(10f, 834f);
		SuccessBtn.setPosition(460f, 904f);
		/** 设置宽高 */
		SetWidthHeight(SuccessBG, 640, 144);
		SetWidthHeight(APPIcon, 128, 128);
		SetWidthHeight(SuccessBtn,146, 56);
		// SuccessBottom is never given a position, so it stays at the group origin, and NumLabel
		// at y 14 sits on top of it.
		SetWidthHeight(SuccessBottom, 640, 66);
		SuccessBtn.addListener(CloseBtnListener.getIntialize());
		/** 添加画布 */
		addActor(SuccessBG);
		addActor(APPIcon);
		addActor(SuccessBtn);
		addActor(SuccessBottom);
		// Labels are added after the images so they are drawn above them.
		Labelinit();
	}
	/**
	 * Label初始化
	 */
	public void Labelinit(){
		/** BACK TO GAME 文字 */
		String txt = mDaoImplFactory.getLocalizableDataMap().get("backbtntitle");
		BackLabel = new Label(txt, mDaoImplFactory.getLabelStyle());
		BackLabel.setFontScale(FitFont.getIntialize().getSuccessBackFontScale());
		BackLabel.setPosition(500f, 916f);
		BackLabel.addListener(CloseBtnListener.getIntialize());
		/** 当前完成 */
		NumLabel = new Label(MMUIViewUtil.SuccessNum + "/" + SuccessMax, mDaoImplFactory.getLabelStyle());
		NumLabel.setFontScale(1.4f);
		NumLabel.setPosition(280f, 14f);
		/** 应用名称 */
		AppNameLabel = new Label(getAppName(), mDaoImplFactory.getLabelStyle());
		AppNameLabel.setFontScale(FitFont.getIntialize().getSuccessAppNameFontScale());
		AppNameLabel.setColor(Color.BLACK);
		AppNameLabel.setPosition(164, 864f);
		/** 设置Color */
		BackLabel.setColor(Color.BLACK);
		/** 添加画布 */
		addActor(BackLabel);
		addActor(NumLabel);
		addActor(AppNameLabel);
	}
	public void draw() {
		
	}
	/**
	 * 获取应用名称
	 * @return
	 */
	public String getAppName(){
		String title = "";
		// Language ids 0 to 3 each select a title, and any other id returns an empty title.
		switch (ApplicationGame.getInitialize().getLanguageID()) {
		case 0:
			title = "喵星大宝藏";
			break;
		case 1:
			title = "Meow Miner";
			break;
		case 2:
			title = "ネコ星大宝蔵";
			break;
		case 3:
			title = "喵星大寶藏";
			break;
		default:
			break;
		}
		return title;
	}
	@Override
	public void Clear() {
		// Releases the images, the button and the labels through the utility, then removes all
		// children.
		MMLibgdxClearUtil.ClearImage(SuccessBG,APPIcon,SuccessBottom);
		MMLibgdxClearUtil.ClearImageButton(SuccessBtn);
		MMLibgdxClearUtil.ClearLabel(BackLabel,NumLabel,AppNameLabel);
		clear();
	}

}
