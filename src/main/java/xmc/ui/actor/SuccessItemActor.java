/*
 * Draws one achievement row: a background for a completed or uncompleted cell, an icon when
 * completed, a title, a description and progress text. ChangeBG sets the completed flag, rebuilds
 * the background and icon, and then calls AddText. AddText picks its text keys from that flag, so
 * the flag has to be set before AddText runs. Progress figures come from the achievement entry at
 * the given list index, or from AddConfig for rows that add up several entries. Each completed row
 * built this way adds one to the shared counter that the header label displays.
 */
package xmc.ui.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.SuccessViewAcstract;
import xmc.ui.util.FitFont;
import xmc.ui.util.MMImageName;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.util.StringUtils;

/**
 * description:  SuccessItem 项
 */
public class SuccessItemActor extends AddGroupInterface implements SuccessViewAcstract{
	/**
	 * 背景板
	 */
	private Image bg;
	/**
	 * Icon
	 */
	private Image icon;
	/**
	 * Title Lable
	 */
	private Label TitleLabel;
	/**
	 * 文档
	 */
	private Label ContextLabel;
	/**
	 * 底部显示成就数量
	 */
	private Label SuccessNum;
	/**
	 * 系统数据管理
	 */
	private DaoImplFactory mDaoImplFactory = null;
	/**
	 * 系统图片缓存管理
	 */
	private MyAssetManager mMyAssetManager = null;
	/**
	 * 成就是否已完成
	 */
	private boolean isFindbool = false;
	public SuccessItemActor(int id,boolean bool) {
		mDaoImplFactory = DaoImplFactory.getIntialize();
		mMyAssetManager = MyAssetManager.getIntialize();
		show(id,bool);
	}
	/**
	 * 布局显示
	 * @param id
	 * @param bool
	 */
	public void show(int id,boolean bool){
		ChangeBG(id,bool);
	}
	/**
	 * 改变BG
	 * @param id
	 * @param bool
	 */
	public void ChangeBG(int id,boolean bool){
		/** 设置是否打开背景板 */
		isFindbool = bool;
		//移除掉影响
		removeActor(bg);
		// The old background and icon are removed first so that calling ChangeBG again does not
		// stack images.
		removeActor(icon);
		//背景板 
		AtlasRegion MyTexture;
		if(isFindbool){
			MyTexture = mMyAssetManager.SuccessfindRegion(MMImageName.ImageNameMap.get("completedCell"));
			// Every call with bool true adds one to the shared static counter. The list resets
			// this counter to zero before it builds its rows.
			MMUIViewUtil.SuccessNum ++;
		}else{
			MyTexture = mMyAssetManager.SuccessUnFinishfindRegion(MMImageName.ImageNameMap.get("uncompletedCell"));
		}
		bg = new Image(MyTexture);
		SetWidthHeight(bg, 562, 128);
		addActor(bg);
		//icon
		String imagename = "";
		String clearImageName = "";
		if(isFindbool){
			imagename = mDaoImplFactory.getSuccessInfoList().get(id).getSuccessIconName();
			// Drops the last four characters of the icon name and appends "@2x", so "trophy.png"
			// becomes the region "trophy@2x".
			clearImageName = imagename.substring(0,imagename.length() - 4);
			icon = new Image(mMyAssetManager.SuccessfindRegion(clearImageName + "@2x" ));
			SetWidthHeight(icon, 128, 128);
			addActor(icon);
		}
		//文字内容
		AddText(id);
	}
	/**
	 * 设置文字内容
	 */
	public void AddText(int id){
		/** 移除影响 */
		removeActor(TitleLabel);
		removeActor(ContextLabel);
		/** 字符数 */
		String num = "";
		// Completed rows use the keys "UNLN"/"UNLD" plus the achievement id, and others use
		// "LN"/"LD". For example, id 7 completed looks up "UNLN7" and "UNLD7".
		int SuccessID =  mDaoImplFactory.getSuccessInfoList().get(id).getSuccessID();
		/** key **/
		String TitleKey = getFindbool() ? ("UNLN" + SuccessID) : ("LN" + SuccessID );
		String ContextKey = getFindbool() ? ("UNLD" + SuccessID) : ("LD" + SuccessID );
		/** 字符数显示*/
		if(!getFindbool()){
			if("\"LN0".equals(TitleKey)){
				TitleKey = TitleKey.substring(1);
			}
			// Progress text is shown only for uncompleted rows with ShowPlan not equal to 0.
			// ShowPer 0 shows the raw count, and ShowPer 1 formats AddConfig's value against the
			// maximum.
			if(mDaoImplFactory.getSuccessInfoList().get(id).getShowPlan() != 0){
				int max = mDaoImplFactory.getSuccessInfoList().get(id).getSuccessMax();
				switch(mDaoImplFactory.getSuccessInfoList().get(id).getShowPer()){
				case 0:
					int successNum = mDaoImplFactory.getSuccessInfoList().get(id).getSuccessNum();
					// A count of 0 leaves the progress text blank; 3 of 10 shows "3/10".
					if(successNum == 0){
						num = "";
					}else{
						num = successNum + "/" + max ;
					}
					break;
				case 1:
					num = StringUtils.formatNumber(AddConfig(id),max,0);
					break;
				}
			}
		}
		/** 显示名称 */
		TitleLabel = new Label(mDaoImplFactory.getSuccessDataMap().get(TitleKey),mDaoImplFactory.getLabelStyle());
		TitleLabel.setColor(Color.WHITE);
		TitleLabel.setFontScale(FitFont.getIntialize().getSuccessTitleFontScale());
		TitleLabel.setPosition(120f,86f);
		/** 显示内容 */
		String str = mDaoImplFactory.getSuccessDataMap().get(ContextKey);
		// Each "|" in the description becomes a line break.
		str = str.replace("|", "\n");
		ContextLabel = new Label(str,mDaoImplFactory.getLabelStyle());
		ContextLabel.setFontScale(FitFont.getIntialize().getSuccessContextFontScale());
		ContextLabel.setColor(Color.BLACK);
		// The description is placed directly below the title's y, lowered by its own measured
		// height so that multi-line text fits.
		ContextLabel.setPosition(120f, TitleLabel.getY() - ContextLabel.getMinHeight());
		/** 字符显示 **/
		SuccessNum = new Label(num, mDaoImplFactory.getLabelStyle());
		SuccessNum.setFontScale(1.1f);
		// The progress label sits under the title, and its x moves right by the label's measured
		// width.
		SuccessNum.setPosition(40f + SuccessNum.getMaxWidth(), TitleLabel.getY()  - SuccessNum.getMinHeight());
		addActor(SuccessNum);
		addActor(TitleLabel);
		addActor(ContextLabel);
	}
	/**
	 * 计算成就当前进度数值
	 */
	public int AddConfig(int id){
		int num = 0;
		// Most ids return this row's own count, and unlisted ids return 0. For ids 20, 21 and 27
		// the row instead adds up the counts of every achievement id listed under "CostNum". Each
		// id is mapped to its list index through getSuccessIDSortMap before it is read.
		switch (mDaoImplFactory.getSuccessInfoList().get(id).getSuccessID()) {
		case 0:
		case 1:
		case 2:
		case 28:
		case 43:
			num = mDaoImplFactory.getSuccessInfoList().get(id).getSuccessNum();
			break;
		case 3:
		case 4:
		case 5:
		case 23:
		case 29:
		case 34:
		case 37:
		case 48:
		case 49:
		case 52:
			num = mDaoImplFactory.getSuccessInfoList().get(id).getSuccessNum();
			break;
		case 6:
		case 7:
		case 8:
		case 26:
		case 44:
			num = mDaoImplFactory.getSuccessInfoList().get(id).getSuccessNum();
			break;
		case 9:
		case 10:
		case 11:
		case 25:
		case 30:
		case 35:
		case 42:
		case 46:
		case 50:
		case 53:
			num = mDaoImplFactory.getSuccessInfoList().get(id).getSuccessNum();
			break;
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 24:
		case 36:
		case 47:
		case 51:
			num = mDaoImplFactory.getSuccessInfoList().get(id).getSuccessNum();
			break;
		case 18:
		case 45:
			num = mDaoImplFactory.getSuccessInfoList().get(id).getSuccessNum();
			break;
		case 19:
			num = mDaoImplFactory.getSuccessInfoList().get(id).getSuccessNum();
			break;
		/** 累加 CostNum 配置中各成就的数值 */
		case 20:
		case 21:
		case 27:
			Integer[] n = MMUIViewUtil.SuccessConnfigMap.get("CostNum");
			for (int i : n) {
				int temp = mDaoImplFactory.getSuccessIDSortMap().get(i);
				num += mDaoImplFactory.getSuccessInfoList().get(temp).getSuccessNum();
			}
			break;
		case 31:
		case 32:
		case 33:
		case 38:
		case 39:
		case 40:
		case 41:
			num = mDaoImplFactory.getSuccessInfoList().get(id).getSuccessNum();
			break;
		default:
			break;
		}
		return num;
	}
	public void SuccessBGSetting(Texture texture){
		
	}
	public boolean getFindbool() {
		return isFindbool;
	}
	public void setFindbool(boolean isFindbool) {
		this.isFindbool = isFindbool;
	}
	@Override
	public void Clear() {
		// Releases the images and all three labels, then removes all children.
		MMLibgdxClearUtil.ClearImage(bg,icon);
		MMLibgdxClearUtil.ClearLabel(SuccessNum,TitleLabel,ContextLabel);
		clear();
	}
}
