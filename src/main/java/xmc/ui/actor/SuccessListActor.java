/*
 * Builds one SuccessItemActor per achievement entry and stacks the rows 160 px apart, starting
 * below y 1880. While the screen is touched, render scrolls the whole group vertically.
 */
package xmc.ui.actor;

import com.badlogic.gdx.Gdx;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.SuccessViewAcstract;
import xmc.ui.util.MMUIViewUtil;
import xmc.util.J2sePrintLog;

/**
 * description:  成就项列表
 */
public class SuccessListActor extends AddGroupInterface implements SuccessViewAcstract{
	/**
	 * 缓存成就项集合
	 */
	private SuccessItemActor[] ImageList = new SuccessItemActor[14];
	/**
	 * 首行起始Y坐标
	 */
	private int height = 1880;
	/**
	 * 成就单行距离
	 */
	private int num = 160;
	/**
	 * 滑动范围上下限
	 */
	private int SollceStart = -1030;
	private int SollceEnd = 6800;
	/**
	 *DaoImplFactory 系统数据接口 
	 */
	private DaoImplFactory mDaoImplFactory = null;
	public SuccessListActor() {
		mDaoImplFactory = DaoImplFactory.getIntialize();
		// The array holds one slot per achievement entry.
		ImageList = new SuccessItemActor[mDaoImplFactory.getSuccessInfoList().size()];
		show();
	}
	public void show(){
		init();
	}
	public void init(){
		// Resets the shared completed counter so the rows built below are counted from zero.
		MMUIViewUtil.SuccessNum = 0;
		//初始化行数据
		for (int i = 0; i < ImageList.length;i++) {
			//超出范围则停止
			int SuccessID =  mDaoImplFactory.getSuccessInfoList().get(i).getSuccessID();
			J2sePrintLog.i(getClass().getName(), "SuccessID: "+SuccessID);
			// Stops at the first excluded id; later slots stay null and the list still opens at
			// its first row.
			if(MMUIViewUtil.Excess(SuccessID)){
				break;
			}
			boolean isbool;
			// A row counts as completed when its count has reached or passed its maximum.
			if(mDaoImplFactory.getSuccessInfoList().get(i).getSuccessNum() >= mDaoImplFactory.getSuccessInfoList().get(i).getSuccessMax()){
				isbool = true;
			}else{
				isbool = false;
			}
			ImageList[i] = new SuccessItemActor( i, isbool);
			// Rows go down in 160-px steps: row 0 at y 1720, row 1 at y 1560.
			ImageList[i].setPosition(40f, height - num);
			height -= num;
			if(ImageList[i] != null){
				J2sePrintLog.i(getClass().getName(), "init()", "i=====" + i);
			}
			addActor(ImageList[i]);
		}
		setPosition(0, SollceStart);
	}
	
	public void render(){
		if (Gdx.input.isTouched()) {
			if (getY() < SollceStart) {
				setPosition(0, SollceStart);
			} else if (getY() > SollceEnd) {
				setPosition(0, SollceEnd);
			}
				
			// First pulls y back inside SollceStart..SollceEnd, then moves the group by four times
			// the touch delta. A 10-px drag moves it 40 px.
			setPosition(0, getY() - Gdx.input.getDeltaY() * 4);
		}
	}
	
	@Override
	public void Clear() {
		if(ImageList != null){
			for(SuccessItemActor i : ImageList){
				if( i != null){
					i.Clear();
				}
			}
		}
		// Each built row is cleared before the array is dropped.
		ImageList = null;
		clear();
	}
}
