/*
 * Builds a detail panel with fourteen tappable thumbnails copied from the meow actors of the
 * MainMeow14Actor singleton, a bobbing arrow image and a close button. Tapping a thumbnail assigns
 * this panel's MeowID to that meow while the owning ConsolePopupActor still has SurNum left. The
 * thumbnail is rebuilt from the updated background, SurNum is decremented and the popup is told to
 * refresh its count. Closing slides the panel away and clears StateBool. Clear detaches the images
 * and listeners.
 */
package xmc.ui.actor;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Array;

import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.ConsoleViewAbstract;
import xmc.ui.util.MMImageName;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.ui.util.MyInputListener;
import xmc.util.J2sePrintLog;
import xmc.util.StringUtils;

public class ConsolePopup2Actor extends AddGroupInterface implements
		ConsoleViewAbstract {

	private Image Popup2BG;
	/**
	 * Sized for fourteen entries, so getMeowActorArray and MMUIViewUtil.Positions need at least
	 * fourteen entries each.
	 */
	private Image[] MeowImageList = new Image[14];
	private Image ArrowsImage;
	private ImageButton ClosedBtn;

	private MainMeow14Actor mMainMeow14Actor;
	private ConsolePopupActor popup;
	private int MeowID = 0;
	private MyAssetManager mMyAssetManager = null;

	public ConsolePopup2Actor(int meowID, ConsolePopupActor poppup) {
		MeowID = meowID;
		popup = poppup;
		mMainMeow14Actor = MainMeow14Actor.getIntialize();
		mMyAssetManager = MyAssetManager.getIntialize();
		show();
	}

	public void show() {
		StateBool = false;
		Popup2BG = MMUIViewUtil.CreateImage(Popup2BG, mMyAssetManager
				.ConsolefindRegion(MMImageName.ImageNameMap
						.get("DetailPanelBG1")));
		ArrowsImage = MMUIViewUtil.CreateImage(ArrowsImage, mMyAssetManager
				.ConsolefindRegion(MMImageName.ImageNameMap
						.get("DetailPanel")));
		ClosedBtn = MMUIViewUtil.getImageButton(mMyAssetManager
				.ConsolefindRegion(MMImageName.ImageNameMap
						.get("DialogClose_0")), mMyAssetManager
				.ConsolefindRegion(MMImageName.ImageNameMap
						.get("DialogClose_1")));
		ArrowsImage.setPosition(64f, 176f);
		// Moves the arrow up 8 px and back down over 0.3 s each, repeating without end.
		Action action = Actions.forever(Actions.sequence(Actions.moveBy(0, 8, 0.3f),
				Actions.moveBy(0, -8, 0.3f)));
		ArrowsImage.addAction(action);
		ClosedBtn.setPosition(10f, 360f);

		SetWidthHeight(Popup2BG, 640, 446);
		SetWidthHeight(ArrowsImage, 476, 224);
		AddListener();
		addActor(Popup2BG);
		addActor(ClosedBtn);
		addActor(ArrowsImage);
		for (int i = 0; i < MeowImageList.length; i++) {
			MeowImageList[i] = new Image(mMainMeow14Actor.getMeowActorArray()[i]
					.getMeowTtBG());
			MeowImageList[i].setPosition(MMUIViewUtil.Positions[i][0],
					MMUIViewUtil.Positions[i][1] - 220f);
			SetWidthHeight(MeowImageList[i], 92, 116);
			MeowImageList[i].addListener(new MyListener(i, MeowID));
			addActor(MeowImageList[i]);
		}
	}

	/**
	 * 添加监听
	 */
	public void AddListener() {
		if (ClosedBtn != null) {
			ClosedBtn.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					System.out.println("enter --------->Closed");
					// Slides the whole panel off screen over half a second instead of removing it.
					addAction(Actions.moveTo(740.f, -32.0f, 0.5f));
					StateBool = false;
					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}
	}

	/**
	 * 点击图片监听
	 */
	private class MyListener extends MyInputListener {

		private int MeowID = 0;
		private int Index = 0;

		/**
		 * Each listener keeps its thumbnail slot and the meow ID to assign, so a tap needs no
		 * lookup.
		 */
		public MyListener(int index, int meowID) {
			Index = index;
			MeowID = meowID;
		}

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			J2sePrintLog.i(this.getClass().getName(),"MyListener", "Index===" + Index);
			J2sePrintLog.i(this.getClass().getName(),"MyListener", "MeowID===" + MeowID);
			int ChangID = mMainMeow14Actor.getMeowActorArray()[Index]
					.getMeowID();
			// Nothing happens when the slot already holds this meow or no assignments remain. For
			// example, with MeowID 3, slot 5 holding meow 1 and SurNum 2, slot 5 becomes meow 3
			// and SurNum drops to 1; a second tap on slot 5 then does nothing.
			if (MeowID != ChangID) {
				if (popup.SurNum > 0) {
					// The old image goes away along with its listener, and a new image from the
					// changed background takes its place with a fresh listener.
					removeActor(MeowImageList[Index]);
					mMainMeow14Actor.getMeowActorArray()[Index]
							.ChangeMeowBG(MeowID);
					mMainMeow14Actor.getMeowActorArray()[Index]
							.UpDataOreArray(MeowID);
					MeowImageList[Index] = new Image(mMainMeow14Actor
							.getMeowActorArray()[Index].getMeowTtBG());
					MeowImageList[Index].setPosition(
							MMUIViewUtil.Positions[Index][0],
							MMUIViewUtil.Positions[Index][1] - 220f);
					MeowImageList[Index].addListener(new MyListener(Index,
							MeowID));
					SetWidthHeight(MeowImageList[Index], 92, 116);
					addActor(MeowImageList[Index]);
					popup.SurNum--;
					popup.UpdataMeowNum(MeowID);
				}
			}
			return super.touchDown(event, x, y, pointer, button);
		}
	}

	@Override
	public void Clear() {
		MMLibgdxClearUtil.ClearImage(Popup2BG, ArrowsImage);
		if (Popup2BG != null) {
			Popup2BG.remove();
		}
		if (ArrowsImage != null) {
			ArrowsImage.remove();
		}

		// The listeners are copied into a new Array before removal, so the list being iterated is
		// not changed during the loop.
		if (StringUtils.isEmpty(MeowImageList)) {
			for (Image i : MeowImageList) {
				if (i != null) {
					for (EventListener l : new Array<EventListener>(i.getListeners())) {
						i.removeListener(l);
					}
					i.remove();
				}
			}
		}
		// After this, show and thumbnail taps would read a null array, so Clear has to be the
		// panel's last use.
		MeowImageList = null;
		super.clear();
	}

	/**
	 * Set false by show and by the close button; code in this class never sets it true.
	 */
	public boolean StateBool = false;

}
