/*
 * Lays out the handbook's close, left and right buttons around a HandbookOreActor and an overlay
 * image, and pages the ore actor through ore types. The page is kept in the static
 * MMutil.OreTypeIndex, which show() resets to 0. The arrow listeners step that index and then call
 * ChangeOreInit on the ore actor to redraw it. Clear() releases the images and buttons, clears the
 * ore actor and empties the group.
 */
package xmc.ui.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.HandbookAbstract;
import xmc.ui.util.CloseBtnListener;
import xmc.ui.util.MMImageName;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.ui.util.MyInputListener;
import xmc.util.MMutil;

public class HandbookButtonActor extends AddGroupInterface implements
		HandbookAbstract {

	private ImageButton ClosedBtn, LeftBtn, RightBtn;
	private Image OutImage;
	private HandbookOreActor oreActor;
	/**
	 * Highest page index: pages run from 0 to 12 inclusive, 13 in all.
	 */
	private int pagMax = 12;
	private MyAssetManager mMyAssetManager = null;

	public HandbookButtonActor(int h) {
		mMyAssetManager = MyAssetManager.getIntialize();
		show(h);
	}

	public void show(int h) {
		// Resets the shared page index to the first page each time a handbook is built.
		MMutil.OreTypeIndex = 0;
		ClosedBtn = MMUIViewUtil.getImageButton(mMyAssetManager
				.HandbookfindRegion(MMImageName.ImageNameMap.get("Close_0")),
				mMyAssetManager.HandbookfindRegion(MMImageName.ImageNameMap
						.get("Close_1")));
		ClosedBtn.setPosition(0, 880);

		LeftBtn = MMUIViewUtil.getImageButton(mMyAssetManager
				.HandbookfindRegion(MMImageName.ImageNameMap.get("LeftBtn_0")),
				mMyAssetManager.HandbookfindRegion(MMImageName.ImageNameMap
						.get("LeftBtn_1")));
		LeftBtn.setPosition(146, 140);

		RightBtn = MMUIViewUtil.getImageButton(mMyAssetManager
				.HandbookfindRegion(MMImageName.ImageNameMap.get("RightBtn_0")),
				mMyAssetManager.HandbookfindRegion(MMImageName.ImageNameMap
						.get("RightBtn_1")));
		RightBtn.setPosition(414, 140);
		SetWidthHeight(ClosedBtn, 82, 82);
		SetWidthHeight(LeftBtn, 62, 98);
		SetWidthHeight(RightBtn, 62, 98);
		// The listeners are added before oreActor exists. They only use it on a touch, by which
		// time the assignment below has run.
		AddListener();
		oreActor = new HandbookOreActor();
		addActor(ClosedBtn);
		addActor(LeftBtn);
		addActor(RightBtn);
		addActor(oreActor);
		// The overlay is added last, so scene2d draws it above the buttons and the ore actor.
		OutInit(h);
	}

	public void OutInit(int outHeight) {
		OutImage = new Image(mMyAssetManager.HandbookfindRegion(MMImageName.ImageNameMap.get("HandBookOutImage")));
		// Full 640 width at y 960, with the height supplied by the caller.
		SetWidthHeight(OutImage, 640, outHeight);
		OutImage.setPosition(0, 960);
		addActor(OutImage);
	}
	
	public void AddListener() {
		if(ClosedBtn!=null)
			ClosedBtn.addListener(CloseBtnListener.getIntialize());
		if(LeftBtn!=null){
			LeftBtn.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Left steps back and wraps from page 0 to pagMax, so 0 goes to 12.
					if(MMutil.OreTypeIndex>0){
						MMutil.OreTypeIndex--;
					}else{
						MMutil.OreTypeIndex = pagMax;
					}
					oreActor.ChangeOreInit();
					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}
		if(RightBtn!=null){
			RightBtn.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {
					// Right steps forward and wraps from pagMax to 0, so 12 goes to 0.
					if(MMutil.OreTypeIndex<pagMax){
						MMutil.OreTypeIndex++;
					}else{
						MMutil.OreTypeIndex = 0;
					}
					oreActor.ChangeOreInit();
					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}
	}

	public void Clear() {
		MMLibgdxClearUtil.ClearImage(OutImage);
		MMLibgdxClearUtil.ClearImageButton(ClosedBtn, LeftBtn, RightBtn);
		if (oreActor != null)
			oreActor.Clear();
		oreActor = null;
		// clear() runs last, after each child has been released, and removes the children,
		// listeners and actions from this group.
		clear();
	}

}
