/*
 * Builds one handbook tile for a single ore id. The id is mapped through getOreIDSortMap to an
 * index in getOreInfoList, and that entry's count drives the display. A zero count tints the 85x85
 * icon black and leaves out the "X n" label. Otherwise the label is shown, and if the id equals
 * the shared MMUIViewUtil.NewOreID the icon blinks. Clear releases both widgets.
 */
package xmc.ui.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.HandbookAbstract;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;

public class HandbookItemActor extends AddGroupInterface implements HandbookAbstract{


	private int OreID=0;	

	//自身物品
	private Image OreBG;
	private Label OreNum;
	
	private DaoImplFactory mDaoImplFactory=null;
	
	private MyAssetManager mMyAssetManager=null;
	
	
	public HandbookItemActor(int oreid) {
		OreID=oreid;
		mDaoImplFactory=DaoImplFactory.getIntialize();
		mMyAssetManager=MyAssetManager.getIntialize();
		
		show();
	}
	
	public void show() {

		int ListID=mDaoImplFactory.getOreIDSortMap().get(OreID);
		String ore_name= MMUIViewUtil.getOreIconName(OreID);
		 
		 OreBG=new Image(mMyAssetManager.OrefindRegion(ore_name));
		 OreNum=new Label("X "+mDaoImplFactory.getOreInfoList().get(ListID).getOreNum(), mDaoImplFactory.getLabelStyle());
		 OreNum.setFontScale(1.1f);
		 OreNum.setPosition(50, 0);
		 
		 SetWidthHeight(OreBG, 85, 85);
		 addActor(OreBG);

		 // With a count of 0 the icon is tinted black and OreNum is never added to the group.
		 if(mDaoImplFactory.getOreInfoList().get(ListID).getOreNum() == 0)
		 {
			 OreBG.setColor(Color.BLACK);
		 }else{
			 if(MMUIViewUtil.NewOreID == OreID)
			 {
				 // Six cycles of a 1 s fade-out and a 1 s fade-in, 12 s in all, then MyRunnable
				 // overwrites the shared NewOreID that this branch compares against.
				 Action ac=Actions.sequence(Actions.
						    repeat(6, 
						    Actions.sequence(Actions.fadeOut(1f), Actions.fadeIn(1f)))
				 ,Actions.run(new MyRunnable()));			 
				 
				 OreBG.addAction(ac);
			 }

			 addActor(OreNum);
			 
		 }
		 
	}
	
	 /**闪烁结束后重置新矿标记*/
	 private class MyRunnable implements Runnable{

			@Override
			public void run() {
				MMUIViewUtil.NewOreID=9999;
			}
		 
	 }

	public int getOreID() {
		return OreID;
	}
	
	@Override
	public void Clear() {
		MMLibgdxClearUtil.ClearImage(OreBG);
		MMLibgdxClearUtil.ClearLabel(OreNum);
	}


}
