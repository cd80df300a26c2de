/*
 * Places fourteen cat actors on the main screen and drives them as a group through one shared
 * instance. init calls show, which builds the actors in one of two ways. When radar level and
 * resource count are both zero, it uses the fixed IDs and the up animation. Otherwise it uses the
 * configured IDs and adds input listeners, scaling and saved per-slot state. The remaining methods
 * loop over the array to sit, scale and time, show moods, render or save state, and Clear releases
 * the actors and drops the shared instance.
 */
package xmc.ui.actor;

import java.util.List;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MMConnfig;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.MainViewAbstract;
import xmc.ui.util.MMUIViewUtil;
import xmc.util.LibgdxUtil;
import xmc.util.StringUtils;

/**描述：在主界面上放置14个猫咪*/
public class MainMeow14Actor extends AddGroupInterface implements MainViewAbstract 
{
	
	private static MainMeow14Actor mMainMeow14Actor = null;
	/**
	 * Index i ties an actor to MMUIViewUtil.Positions[i] and to the ID array entry i, so each slot
	 * is a fixed seat on screen.
	 */
	private MeowActor[] MeowActorArray = new MeowActor[14];
	public static synchronized MainMeow14Actor getIntialize()
	{
		if(mMainMeow14Actor == null)
		{
			mMainMeow14Actor = new MainMeow14Actor();
		}
		return mMainMeow14Actor;
	}

	/**
	 * 初始化
	 * */
	public void init() 
	{
		show();
	}
	/**
	 * 展示
	 * */
	public void show() 
	{
		MeowArrayinit();
	}
	/**
	 * 设置更改14猫咪
	 * */
	public void MeowArrayinit()
	{
		// The zero radar level and zero resource count branch uses the fixed MeowIDArray and the
		// up animation, and attaches no input listener.
		if(MMConnfig.getIntialize().getRadarLevel() == 0 && MMConnfig.getIntialize().getResNum() == 0)
		{
			for(int i = 0; i < MeowActorArray.length; i++)
			{
				MeowActorArray[i] = new MeowActor(MMUIViewUtil.MeowIDArray[i],MMUIViewUtil.Positions[i]);
				MeowActorArray[i].UpAction();
				addActor(MeowActorArray[i]);
			}
			return ;
		}
		MMConnfig mMMConnfig = MMConnfig.getIntialize();
		// Rows read from the saved state file; row i is meant for slot i.
		List<String[]> arrayList = DaoImplFactory.getIntialize().getReadFileDaoImpl().ReadMeowStateFile();
		for(int i = 0; i < MeowActorArray.length; i++)
		{
			MeowActorArray[i] = new MeowActor(mMMConnfig.getShowMeowIDs()[i],MMUIViewUtil.Positions[i]); 
			MeowActorArray[i].AddListener(MeowActorArray[i].getInputListener());
			MeowActorArray[i].StartScaleTo8();
			// Saved state is applied only when this check passes and the list holds exactly 14
			// rows, one per slot, so row i matches actor i.
			if(StringUtils.isEmpty(arrayList) && arrayList.size() == 14)
			{
				MeowActorArray[i].setState(arrayList.get(i));
			}
			addActor(MeowActorArray[i]);
		}
	}

	
	
	/**
	 * 猫咪坐下
	 * */
	public void SitDownMeow()
	{
		if(StringUtils.isEmpty(MeowActorArray))
		{
			for(int i = 0; i < MeowActorArray.length; i++)
			{
				 MeowActorArray[i].SitDownMeow();
			}
		}
	}
	/**
	 * 添加监听、缩放并初始化猫咪计时
	 * */
	public void StartScaleTo8()
	{
		if(StringUtils.isEmpty(MeowActorArray))
		{
			for(int i = 0; i < MeowActorArray.length; i++)
			{
				MeowActorArray[i].AddListener(MeowActorArray[i].getInputListener());
				MeowActorArray[i].StartScaleTo8();
				// Besides adding the listener and scaling, this also resets each cat's timer,
				// which the load path in MeowArrayinit does not do.
				MeowActorArray[i].MeowTimeInit();
			}
		}
	}
	/**
	 *猫咪的心情显示
	 * */
	public void ShowSmeil()
	{
		if(StringUtils.isEmpty(MeowActorArray))
		{
			for(int i = 0; i < MeowActorArray.length; i++)
			{
				MeowActorArray[i].MeowSmileIconShow();
			}
		}
	}
	/**
	 * 猫咪单独渲染
	 * */
	public void render()
	{
		if(StringUtils.isEmpty(MeowActorArray))
		{
			for(int i = 0; i < MeowActorArray.length; i++)
			{
				MeowActorArray[i].render();
			}
		}
	}
	/**
	 * 写入文件：猫咪状态
	 * */
	public void WriteMoewState()
	{
		String TextPath = "meow_mine/meow_state.txt";
		StringBuffer mStringBuffer = new StringBuffer();
		if(StringUtils.isEmpty(MeowActorArray))
		{
			for(int i = 0; i < MeowActorArray.length; i++)
			{
				// Each saved line is code*OreID*FallTime, and lines follow array order so a later
				// read can hand row i back to slot i.
				mStringBuffer.append(MeowActorArray[i].code).append("*");
				mStringBuffer.append(MeowActorArray[i].OreID).append("*");
				mStringBuffer.append(MeowActorArray[i].FallTime);
				mStringBuffer.append("\n");
			}
		}
		// The file is written even when the check skips the loop, in which case its content is
		// empty.
		LibgdxUtil.WriteFile(TextPath, mStringBuffer.toString());
	}
	/**
	 * getter and setter
	 * */
	public MeowActor[] getMeowActorArray() {
		return MeowActorArray;
	}
	public void setMeowActorArray(MeowActor[] meowActorArray) {
		MeowActorArray = meowActorArray;
	}
	@Override
	public void Clear()
	{
		if(StringUtils.isEmpty(MeowActorArray))
		{
			for(MeowActor meowActor : MeowActorArray)
			{
				if(meowActor != null)
				{
					meowActor.Clear();
				}
			}
		}
		MeowActorArray = null;
		// Resetting the static reference makes the next getIntialize call build a new instance.
		mMainMeow14Actor = null;
	}
}
