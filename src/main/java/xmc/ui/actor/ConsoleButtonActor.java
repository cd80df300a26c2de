/*
 * Builds the radar console screen: a full-screen background picked by the shared star index
 * MMutil.StarIndex, close, left, right and send buttons, a star display and a money bar. Init
 * creates the buttons and the star actor and wires their listeners, then ChangeBG rebuilds the
 * whole child list. The arrows step the index and rebuild the screen. Send opens a two-button
 * dialog whose OK listener pays the radar cost and starts the search. The static flag
 * MMUIViewUtil.isRunBool is shared with other code: false lets the buttons act, and true (set once
 * a search starts) makes the arrows and send ignore touches.
 */
package xmc.ui.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MMConnfig;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.ConsoleViewAbstract;
import xmc.ui.util.CloseBtnListener;
import xmc.ui.util.MMImageName;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.ui.util.MyInputListener;
import xmc.util.MMutil;

public class ConsoleButtonActor extends AddGroupInterface implements
		ConsoleViewAbstract {
	private ImageButton ClosedBtn;
	private Label CurrentMoney;
	private Image MoneyBarBG;
	private ImageButton LeftBtn;
	private ImageButton RightBtn;
	private ImageButton SendBtn;
	private Image imageBG = null;
	private ConsoleStarActor starActor;

	/**
	 * Highest value StarIndex takes. The arrows wrap over 0..StarMax inclusive, so the background
	 * atlas needs at least StarMax + 1 regions for RegionArray.get to succeed.
	 */
	private final int StarMax = MMUIViewUtil.STAR_PAG_MAX;
	private Array<TextureAtlas.AtlasRegion> RegionArray = null;
	private DaoImplFactory mDaoImplFactory;
	private MyAssetManager mMyAssetManager;

	public ConsoleButtonActor() {
		// Both singletons are fetched before show, because Init reads every image through the
		// asset manager and ChangeBG needs the number label style.
		mDaoImplFactory = DaoImplFactory.getIntialize();
		mMyAssetManager = MyAssetManager.getIntialize();
		show();
	}

	public void show() {
		// Reset on every show so that a search left marked as running does not keep the arrows and
		// send button locked.
		MMUIViewUtil.isRunBool = false;
		Init();
	}

	@Override
	public void Clear() {

	}

	public void Init() {
		ClosedBtn = MMUIViewUtil.getImageButton(
				mMyAssetManager.ConsolefindRegion(MMImageName.ImageNameMap
						.get("Close_0")),
				mMyAssetManager.ConsolefindRegion(MMImageName.ImageNameMap
						.get("Close_1")));
		ClosedBtn.setPosition(0f, 880f);
		LeftBtn = MMUIViewUtil.getImageButton(
				mMyAssetManager.ConsolefindRegion(MMImageName.ImageNameMap
						.get("LeftBtn_0")),
				mMyAssetManager.ConsolefindRegion(MMImageName.ImageNameMap
						.get("LeftBtn_1")));
		LeftBtn.setPosition(146f, 100f);
		RightBtn = MMUIViewUtil.getImageButton(
				mMyAssetManager.ConsolefindRegion(MMImageName.ImageNameMap
						.get("RightBtn_0")),
				mMyAssetManager.ConsolefindRegion(MMImageName.ImageNameMap
						.get("RightBtn_1")));
		RightBtn.setPosition(414f, 100f);
		SendBtn = MMUIViewUtil.getImageButton(
				mMyAssetManager.ConsolefindRegion(MMImageName.ImageNameMap
						.get("SendBtn_0")),
				mMyAssetManager.ConsolefindRegion(MMImageName.ImageNameMap
						.get("SendBtn_1")));
		SendBtn.setPosition(236, 120f);

		SetWidthHeight(ClosedBtn, 82, 82);
		SetWidthHeight(LeftBtn, 62, 98);
		SetWidthHeight(RightBtn, 62, 98);
		SetWidthHeight(SendBtn, 155, 98);
		AddListener();
		// The star actor and region list must exist before ChangeBG, which adds starActor and
		// indexes RegionArray.
		starActor = new ConsoleStarActor();
		RegionArray = mMyAssetManager.getConsoleBGImageAtlas().getRegions();
		ChangeBG();
	}

	/**
	 * 更改背景
	 */
	public void ChangeBG() {
		// Removes every child, dialog included, and then adds them back; the add order is the draw
		// order, so the background goes first and the money label last.
		super.clear();
		imageBG = null;
		imageBG = MMUIViewUtil.CreateImage(imageBG,
				RegionArray.get(MMutil.StarIndex));
		SetWidthHeight(imageBG, 640, 960);
		addActor(imageBG);
		addActor(ClosedBtn);
		addActor(LeftBtn);
		addActor(RightBtn);
		addActor(SendBtn);
		addActor(starActor);
		// 键人余额框和余额
		MoneyBarBG = MMUIViewUtil.CreateImage(MoneyBarBG,
				mMyAssetManager.ConsolefindRegion(MMImageName.ImageNameMap
						.get("MoneyBG")));
		// The balance is read once here; render keeps it current afterwards.
		CurrentMoney = new Label(MMConnfig.getIntialize().getMoneyNum() + "",
				mDaoImplFactory.getNumStyle());
		CurrentMoney.setFontScale(1.2f);
		MoneyBarBG.setPosition(470f, 910f);
		CurrentMoney.setPosition(524f, 924f);
		SetWidthHeight(MoneyBarBG, 204, 55);
		addActor(MoneyBarBG);
		addActor(CurrentMoney);

		// Hides Send when the current star index is past the largest index allowed for the radar
		// level. For example, with level 2 and MaxFindMeows[1] = 3, index 4 removes Send and index
		// 3 keeps it. The level must be at least 1 for the array index to be valid.
		if (MMUIViewUtil.MaxFindMeows[((MMConnfig.getIntialize()
				.getRadarLevel()) - 1)] < MMutil.StarIndex) {
			super.removeActor(SendBtn);
		}
	}

	public void render() {
		// Called per frame by the owner so the label follows balance changes, such as the
		// deduction made on OK.
		CurrentMoney.setText(MMConnfig.getIntialize().getMoneyNum() + "");
	}

	/**
	 * 添加监听
	 */
	public void AddListener() {
		if (ClosedBtn != null) {
			ClosedBtn.addListener(CloseBtnListener.getIntialize());
		}

		if (SendBtn != null) {
			SendBtn.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					System.out.println("enter --------->Send");
					if (!MMUIViewUtil.isRunBool) {
						// Any earlier dialog is dropped before a fresh one is built, so repeated
						// taps leave a single dialog on screen.
						removeActor(dialogActor);
						dialogActor = new DialogStyleActor();
						dialogActor.DialogTwoBtn(okListener, cancelListener);
						// Chooses the text by whether the cost for this star exceeds the balance.
						// Cost 50 with balance 30 uses radaron1; cost 50 with balance 50 uses
						// radaron2. In both texts %d becomes the cost and | becomes a line break.
						if (MMUIViewUtil.RADAR_PAY[MMutil.StarIndex] > MMConnfig
								.getIntialize().getMoneyNum()) {
							dialogActor
									.setLabel(mDaoImplFactory
											.getLocalizableDataMap()
											.get("radaron1")
											.replace("\u76e6", "&")
											.replace("%d",
													"" + MMUIViewUtil.RADAR_PAY[MMutil.StarIndex])
											.replace("|", "\n"));
						} else {

							dialogActor
									.setLabel(mDaoImplFactory
											.getLocalizableDataMap()
											.get("radaron2")
											.replace("\u76e6", "&")
											.replace("%d",
													"" + MMUIViewUtil.RADAR_PAY[MMutil.StarIndex])
											.replace("|", "\n"));
						}

						addActor(dialogActor);
					}

					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}

		if (LeftBtn != null) {
			LeftBtn.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					System.out.println("enter --------->left");
					if (!MMUIViewUtil.isRunBool) {
						// Wraps downward: from 0 the index jumps to StarMax, otherwise it drops by
						// one.
						if (MMutil.StarIndex > 0) {
							MMutil.StarIndex--;
						} else {
							MMutil.StarIndex = StarMax;
						}
						// The stars update before ChangeBG rebuilds the children that include
						// starActor.
						starActor.ChangeStar();
						ChangeBG();
					}
					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}

		if (RightBtn != null) {
			RightBtn.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					System.out.println("enter --------->right");
					if (!MMUIViewUtil.isRunBool) {
						// Wraps upward: at StarMax the index returns to 0.
						if (MMutil.StarIndex < StarMax) {
							MMutil.StarIndex++;
						} else {
							MMutil.StarIndex = 0;
						}
						starActor.ChangeStar();
						ChangeBG();
					}
					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}

	}

	private InputListener okListener = new MyInputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			System.out.println("Dialog=====0k");
			int current = MMConnfig.getIntialize().getMoneyNum();
			// The balance is checked again here because OK may be pressed on the
			// insufficient-funds dialog; when the cost is above the balance nothing is charged and
			// the dialog just closes.
			if (MMUIViewUtil.RADAR_PAY[MMutil.StarIndex] <= current) {
				mDaoImplFactory.getSuccessDaoImpl().SearchTemp(
						ConsoleButtonActor.this, "SearchNum");
				mDaoImplFactory.getSuccessDaoImpl().SearchCostfinish(
						ConsoleButtonActor.this,
						MMUIViewUtil.RADAR_PAY[MMutil.StarIndex]);
				// Setting the flag locks the arrows and send until show runs again. The cost is
				// subtracted last, using the same StarIndex entry as the check.
				MMUIViewUtil.isRunBool = true;
				starActor.StartSearch();
				MMConnfig.getIntialize().AddMoneyNum(-MMUIViewUtil.RADAR_PAY[MMutil.StarIndex]);
			}
			removeActor(dialogActor);
			return super.touchDown(event, x, y, pointer, button);
		}
	};

	private InputListener cancelListener = new MyInputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			System.out.println("Dialog=====cancel");
			// Closes the dialog without charging or changing any state.
			removeActor(dialogActor);
			return super.touchDown(event, x, y, pointer, button);
		}
	};
	/**
	 * The dialog currently on screen; it is created on each Send tap and removed by OK, Cancel or
	 * the next Send tap.
	 */
	private DialogStyleActor dialogActor;
}
