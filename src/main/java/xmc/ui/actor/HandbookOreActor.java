/*
 * Shows the handbook page for the ore type selected by MMutil.OreTypeIndex: a type icon and
 * localized type name, one HandbookItemActor tile per ore of that type at the OrePositions slots,
 * an arrow over the selected tile, and the selected ore's name and description. show creates the
 * labels and the arrow before calling ChangeOreInit, which uses them. ChangeOreInit can be called
 * again after the index changes to rebuild the tiles. Touching a tile moves the arrow and
 * refreshes the text through UpdataOreDes.
 */
package xmc.ui.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.HandbookAbstract;
import xmc.ui.util.FitFont;
import xmc.ui.util.MMImageName;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.ui.util.MyInputListener;
import xmc.util.MMutil;
import xmc.util.StringUtils;

public class HandbookOreActor extends AddGroupInterface implements HandbookAbstract {

	private Image TypeBG=null; /*矿类型背景*/
	private Image  ArrowsBG=null; /*箭头*/
	private Label OreType=null;
	private Label OreName=null;
	private Label OreDes=null;
    /**
     * Slot i holds the i-th ore of the current type in getOreInfoList order; a type with more than
     * nine ores would index past this array in ChangeOreInit.
     */
    private HandbookItemActor[] OreArray=new HandbookItemActor[9];

   	private DaoImplFactory mDaoImplFactory=null;
   	
   	/**
   	 * Offset from a slot's position to the arrow, together with ArrowsY: a slot at (100, 200) puts
   	 * the arrow at (120, 280).
   	 */
   	private int ArrowsX=20;
   	private int ArrowsY=80;
   	
   	private MyAssetManager mMyAssetManager=null;
    
	public HandbookOreActor() {
		mDaoImplFactory=DaoImplFactory.getIntialize();
		mMyAssetManager=MyAssetManager.getIntialize();
		show();
	}
	
	public void show() {
		// The texture region name comes from the type index, e.g. index 3 gives MineType3-hd.
		TypeBG=MMUIViewUtil.CreateImage(TypeBG,mMyAssetManager.HandbookfindRegion("MineType"+MMutil.OreTypeIndex+"-hd"));
		TypeBG.setPosition(284, 158);
		OreType=new Label(mDaoImplFactory.getLocalizableDataMap().get("minetype"+MMutil.OreTypeIndex) , mDaoImplFactory.getLabelStyle());
		OreType.setFontScale(1.6f);
		OreName=new Label(mDaoImplFactory.getLocalizableDataMap().get("minename"+0), mDaoImplFactory.getLabelStyle());
		OreName.setFontScale(1.4f);
		OreName.setPosition(280, 420);
		OreDes=new Label(mDaoImplFactory.getLocalizableDataMap().get("minedes"+0).replace("|", " \r\n "), mDaoImplFactory.getLabelStyle());
		OreDes.setFontScale(FitFont.getIntialize().getHandBookOreDesFontScale());
		OreDes.setPosition(150, 384);

		ArrowsBG=MMUIViewUtil.CreateImage(ArrowsBG,mMyAssetManager.HandbookfindRegion(MMImageName.ImageNameMap.get("IconArrows")));
		ArrowsBG.setPosition(OrePositions[0][0]+ArrowsX, OrePositions[0][1]+ArrowsY);

		/*添加背景*/
		SetWidthHeight(TypeBG, 70, 70);
		SetWidthHeight(ArrowsBG, 38, 20);
		addActor(TypeBG);
		
		/*初始化数据*/
		ChangeOreInit();
		
		/*初始化介绍*/
		OreDes.setColor(Color.BLACK);
		
		addActor(OreType);
		addActor(OreName);
		addActor(OreDes);
		addActor(ArrowsBG);
	}

	
	public void ChangeOreInit()
	{
		int num=0;
		int OreID=0;
		for(int i=0;i<mDaoImplFactory.getOreInfoList().size();i++)
		{
			if(MMutil.OreTypeIndex == mDaoImplFactory.getOreInfoList().get(i).getOreType())
			{
				// Detaches the tile left in this slot by the previous build before replacing it.
				removeActor(OreArray[num]);
				OreID=mDaoImplFactory.getOreInfoList().get(i).getOreID();
				OreArray[num]=new HandbookItemActor(OreID);
				OreArray[num].setPosition(OrePositions[num][0], OrePositions[num][1]);
				OreArray[num].addListener(new OreItemListener(num,OreID));
				// For type 7, the tiles in slots 6 to 8 are shifted 1000 units right and up
				// instead of sitting in their slot.
				if(7 == MMutil.OreTypeIndex && num > 5)
				{
					OreArray[num].setPosition(OrePositions[num][0]+1000, OrePositions[num][1]+1000);
				}
				addActor(OreArray[num]);
				num++;
			}
		}
		// Slots past this type's ores still hold the previous type's items, which leave the group.
		for(int i=num;i<OreArray.length;i++)
		{
			removeActor(OreArray[i]);
		}
		
		// The type icon is recreated and re-added after the tiles, so it is drawn above them.
		removeActor(TypeBG);
		TypeBG=MMUIViewUtil.CreateImage(TypeBG,mMyAssetManager.HandbookfindRegion("MineType"+MMutil.OreTypeIndex+"-hd"));
		TypeBG.setPosition(284, 158);
		ArrowsBG.setPosition(OrePositions[0][0]+ArrowsX, OrePositions[0][1]+ArrowsY);
	    OreType.setText(mDaoImplFactory.getLocalizableDataMap().get("minetype"+MMutil.OreTypeIndex));
		// Centers the type name on x 320: a preferred width of 120 gives x 320 - 60 = 260.
		OreType.setPosition(320-((int)OreType.getPrefWidth()>>1), 854);
		// Relies on the type having at least one ore, so that slot 0 holds one of its tiles.
		UpdataOreDes(OreArray[0].getOreID());
		addActor(TypeBG);
		
	}
	
	
	public void UpdataOreDes(int id){
		
		if(StringUtils.isEmpty(OreArray)){
			int ListID = mDaoImplFactory.getOreIDSortMap().get(id);
			if(mDaoImplFactory.getOreInfoList().get(ListID).getOreNum()==0){
				OreName.setText("????");
				OreDes.setText("????");
				OreName.setPosition(310-((int)OreName.getPrefWidth()>>1), 414);
			}else{
				OreName.setText(mDaoImplFactory.getLocalizableDataMap().get("minename"+id));
				OreDes.setText(mDaoImplFactory.getLocalizableDataMap().get("minedes"+id).replace("|", "\n"));
				// The description is placed under the name by the name's height: a 30-unit name
				// puts it at y 350.
				OreDes.setPosition(150, 380-OreName.getPrefHeight());
				OreName.setPosition(310-((int)OreName.getPrefWidth()>>1), 420);
			}
		}
	}

	/*监听器2*/
	private class OreItemListener extends MyInputListener{

		/**
		 * Slot index captured when the listener is made; the handler reads OreArray[num] at touch
		 * time.
		 */
		private int num=0;
		
		public OreItemListener(int num, int OreID) {
			this.num=num;
		}
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			
			ArrowsBG.setPosition(OrePositions[num][0]+ArrowsX, OrePositions[num][1]+ArrowsY);
			UpdataOreDes(OreArray[num].getOreID());
			
			return super.touchDown(event, x, y, pointer, button);
		}
	}
	
	
	@Override
	public void Clear() {
		MMLibgdxClearUtil.ClearImage(TypeBG,ArrowsBG);
		MMLibgdxClearUtil.ClearLabel(OreType,OreName,OreDes);
		if(StringUtils.isEmpty(OreArray)){
			for(HandbookItemActor ore:OreArray){
				if(ore!=null){
					ore.Clear();
				}
			}
		}
		// With OreArray null, ChangeOreInit and the touch handlers would throw, so the actor can't
		// be rebuilt after Clear.
		OreArray=null;
		this.clear();
	}

}
