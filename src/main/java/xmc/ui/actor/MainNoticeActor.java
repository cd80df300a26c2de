/*
 * Shows a speech bubble on the main screen holding a tutorial or random hint message. init must
 * run before show or any message method, because they use the label style, random source and
 * localized strings from the factory it stores. Each message call clears the group, rebuilds the
 * background and label through show, and sets text looked up by key with '|' turned into line
 * breaks. It then starts the bubble at x 140, fades it in and slides it to its resting spot.
 */
package xmc.ui.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.MainViewAbstract;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;

/**
 * 描述：主界面，提示气泡显示
 * */
public class MainNoticeActor extends AddGroupInterface implements MainViewAbstract
{
	private static MainNoticeActor mMainNoticeActor = null;
	private Image NoticeBG = null;
	private Label mLabel = null;
	private DaoImplFactory mDaoImplFactory = null;
	public static synchronized MainNoticeActor  getIntialize()
	{
		if(mMainNoticeActor == null)
		{
			mMainNoticeActor = new MainNoticeActor();
		}
		return mMainNoticeActor;
	}

	public void init() 
	{
		mDaoImplFactory = DaoImplFactory.getIntialize();
	}

	public void show()
	{
		NoticeBG = MMUIViewUtil.CreateImage(NoticeBG, MyAssetManager.getIntialize().MainfindRegion("UI_TalkingBG-hd"));
		SetWidthHeight(NoticeBG, 454, 193);
		mLabel = new Label(" ", mDaoImplFactory.getLabelStyle());
		mLabel.setFontScale(1.1f);
		mLabel.setPosition(20f, 10f);
		mLabel.setColor(Color.BLACK);
		addActor(NoticeBG);
		addActor(mLabel);
		// Resting position of the bubble; message methods move it to x 140 first and animate back
		// here.
		setPosition(970f, 630f);
	}
	/**
	 * 教程提示1
	 * */
	public void AddNoticeTutorial1()
	{
		setNotice(1);
	}
	/**
	 * 教程提示2
	 * */
	public void AddNoticeTutorial2()
	{
		setNotice(2);
	}
	/**
	 * 教程提示3
	 * */
	public void AddNoticeTutorial3()
	{
		setNotice(3);
	}
	/**
	 * 教程提示4
	 * */
	public void AddNoticeTutorial4()
	{
		setNotice(4);
	}
	/**
	 * 主界面，随机显示一条提示
	 * */
	public void ShowNotice()
	{
		// nextInt(9) yields 0 to 8, so the localized map needs keys leader0 through leader8.
		int num = mDaoImplFactory.getRandom().nextInt(9);
		setMainNotice(num);
	}
	/**
	 * 设置教程提示消息
	 * */
	private void setNotice(int mid)
	{
		// Stopping running actions and removing children first keeps show from stacking a second
		// background and label on the old ones.
		clearActions();
		clear();
		show();
		// Looks up "tutorial" plus mid, so mid 1 reads tutorial1, and each '|' in the text becomes
		// a new line.
		mLabel.setText(mDaoImplFactory.getLocalizableDataMap().get("tutorial"+mid).replace("|","\n"));
		mLabel.setPosition(60f, 100f);
		setPosition(140f, 630f);
		// Fades in over 2 seconds at x 140, then moves in 0.2 seconds to 970, 630, the same place
		// show sets.
		addAction(Actions.sequence(Actions.fadeIn(2f),Actions.moveTo(970f, 630f,0.2f)));
	}
	/**
	 * 设置主界面提示消息
	 * */
	private void setMainNotice(int mid)
	{
		clearActions();
		clear();
		show();
		mLabel.setText(mDaoImplFactory.getLocalizableDataMap().get("leader"+mid).replace("|","\n"));
		mLabel.setPosition(60f, 100f);
		setPosition(140f, 630f);
		addAction(Actions.sequence(Actions.fadeIn(2f),Actions.moveTo(970f, 630f,0.2f)));
	}
	
	@Override
	public void Clear()
	{
		clear();
		MMLibgdxClearUtil.ClearImage(NoticeBG);
		MMLibgdxClearUtil.ClearLabel(mLabel);
	}
}
