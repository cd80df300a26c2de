/*
 * Draws the main scene each frame: a sky chosen by the hour, an animation layer, the frog pond,
 * the ground and a guard cat go straight onto the stage's batch, then the stage's actors are
 * drawn, followed by particles. show builds a fresh stage and the actors and must run before
 * render, which uses animation, ground2 and TextureFrog unguarded. One shared instance comes from
 * getIntialize; Clear releases everything and drops it, so the next getIntialize builds a new one.
 * While the radar level is non-zero, each frame has a 1-in-2000 chance each of a notice and of a
 * star crossing the sky.
 */
package xmc.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Date;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MMConnfig;
import xmc.ui.actor.MainButtonActor;
import xmc.ui.actor.MainMeow14Actor;
import xmc.ui.actor.MainNoticeActor;
import xmc.ui.animation.AnimationStyle;
import xmc.ui.animation.ParticleAnimation;
import xmc.ui.typeInfo.MainViewAbstract;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.ui.util.SoundUtil;
import xmc.util.MMutil;
import xmc.util.StringUtils;

public class MainScreen extends ScreenCamera implements Screen, MainViewAbstract {
	private static MainScreen mMainScreen = null;;
	private TextureAtlas.AtlasRegion ground2 = null; // 草地背景地面
	private TextureAtlas.AtlasRegion TextureFrog = null; // 牛蛙
	private TextureAtlas.AtlasRegion TextureBG = null; // 路灯天空背景
	private TextureAtlas.AtlasRegion safetyCat = null; // 守护猫
	private MyAssetManager mMyAssetManager = null;
	private DaoImplFactory mDaoImplFactory = null;
	/**
	 * Starts at 4, which getBGID never returns (it gives 0, 1 or 2), so the first getBackGrounp
	 * call always loads a sky region.
	 */
	private int BGID = 4;
	private Image RadomIcon = null;
	public MainButtonActor btnActor;
	private ParticleAnimation mParticleAnimation;
	public AnimationStyle animation;
	public Stage stage;
	/**
	 * Start position of the cat's hop in SetCoord; num is the x step per frame.
	 */
	int SafetyCatx = 420, SafetyCaty = 520;
	int num = 1;
	private MainMeow14Actor meowActor = null;

	/**
	 * Lazy singleton, synchronized so two threads asking at once get the same instance.
	 */
	public static synchronized MainScreen getIntialize() {
		if (null == mMainScreen)
			mMainScreen = new MainScreen();
		return mMainScreen;
	}

	@Override
	public void render(float delta) {
		CameraRender(stage);
		
		// The shared asset manager is advanced every frame, so queued loads keep progressing while
		// this screen is shown.
		MyAssetManager.getIntialize().getAssetManager().update();
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);
		if (stage != null) {
			if (Gdx.graphics == null) {
				System.out.println("scale===" + Gdx.graphics.getDeltaTime());
			}
			stage.act(Gdx.graphics.getDeltaTime());
			stage.getSpriteBatch().begin();
			// The sky region is refreshed before it is drawn, so a change of hour band shows on
			// the same frame.
			getBackGrounp();
			if (null != TextureBG)
				stage.getSpriteBatch().draw(TextureBG, 0, 0, 640, OutHeight + 960);// 路灯天空背景

			// Draw order sets the layering: sky, animation, frog pond at y 536, ground, cat, then
			// the stage's actors on top.
			animation.draw(stage.getSpriteBatch());
			stage.getSpriteBatch().draw(TextureFrog, 0, 536); // 青蛙池塘
			stage.getSpriteBatch().draw(ground2, 0, 0, 640, 598); // 地面
			SafetyCat(stage.getSpriteBatch()); // 守护猫
			stage.getSpriteBatch().end();
			stage.draw();
			if (null != meowActor) {
				meowActor.ShowSmeil();
				meowActor.render();
			}
			if (null != btnActor)
				btnActor.render();
			if (Gdx.input.isTouched()) {

			}
			MMUIViewUtil.BackAndroidHome();
			if (null != mParticleAnimation)
				mParticleAnimation.PlayParticle(stage.getSpriteBatch());
			// nextInt(2000) yields 0 to 1999, so each test hits once in 2000 frames, about once
			// every 33 seconds at 60 fps.
			if (0 != MMConnfig.getIntialize().getRadarLevel() && null != mDaoImplFactory.getRandom()) {
				if (1 == mDaoImplFactory.getRandom().nextInt(2000))
					MainNoticeActor.getIntialize().ShowNotice();
				// 恒星
				if (1 == mDaoImplFactory.getRandom().nextInt(2000))
					RadomShow();
			}
		}
	}

	/**
	 * Picks a rotation of 0 to 359 degrees, one of two star images, a side, and a crossing time of
	 * 1 to 4 seconds. From the left the star goes from (-100, 830) to (760, 760); from the right
	 * from (800, 830) to (-140, 760). Star1 keeps turning by the chosen angle every half second;
	 * star2 turns 200 degrees once in 0.05 s when coming from the left and not at all from the
	 * right.
	 */
	public void RadomShow() {
		int rotate = mDaoImplFactory.getRandom().nextInt(360);
		boolean starOne = mDaoImplFactory.getRandom().nextBoolean();
		boolean fromLeft = mDaoImplFactory.getRandom().nextBoolean();
		int num = mDaoImplFactory.getRandom().nextInt(4) + 1;
		if (starOne) {
			RadomIcon = MMUIViewUtil.CreateImage(RadomIcon,
					mMyAssetManager.MainfindRegion("BG_Star1-hd"));
		} else {
			RadomIcon = MMUIViewUtil.CreateImage(RadomIcon,
					mMyAssetManager.MainfindRegion("BG_Star2-hd"));
		}
		Action action;
		if (fromLeft) {
			RadomIcon.setPosition(-100, 830);
			if (starOne) {
				action = Actions.parallel(Actions.forever(Actions.rotateBy(rotate, 0.5f)),
						Actions.moveTo(760, 760, num));
			} else {
				action = Actions.parallel(Actions.rotateBy(200, 0.05f),
						Actions.moveTo(760, 760, num));
			}
			RadomIcon.addAction(action);
		} else {
			RadomIcon.setPosition(800, 830);
			if (starOne) {
				action = Actions.parallel(Actions.forever(Actions.rotateBy(rotate, 0.5f)),
						Actions.moveTo(-140, 760, num));
			} else {
				action = Actions.parallel(Actions.moveTo(-140, 760, num));
			}
			RadomIcon.addAction(action);
		}
		// The star is inserted first among btnActor's children.
		btnActor.addActorAt(0, RadomIcon);
	}

	/**
	 * The cat moves only when both radar level and res count are 0, driven by the animation's run
	 * state: state 1 hops through SetCoord, state 0 draws no cat, and any other state draws it at
	 * rest, with states below 5 also running InstAnminAction. Otherwise the cat is always drawn at
	 * rest at (520, 516), 92x114.
	 */
	public void SafetyCat(SpriteBatch batch) {
		if (0 == MMConnfig.getIntialize().getRadarLevel()
				&& 0 == MMConnfig.getIntialize().getResNum()) {
			if (1 == animation.getRunnState()) {
				SetCoord(batch);
			} else if (0 != animation.getRunnState()) {
				batch.draw(safetyCat, 520, 516, 92, 114);
				if (5 > animation.getRunnState())
					animation.InstAnminAction(batch);
			}
		} else
			batch.draw(safetyCat, 520, 516, 92, 114);

	}

	/**
	 * With num 1 from (420, 520): 46 frames rising 2 px each to (466, 612), then 50 frames falling
	 * to (516, 512); the next call sets run state 2 and draws the cat at its rest spot.
	 */
	public void SetCoord(SpriteBatch batch) {
		if (SafetyCatx < 466) {
			SafetyCatx += num;
			SafetyCaty += (num * 2);
			batch.draw(safetyCat, SafetyCatx, SafetyCaty, 92, 114);
		} else if (SafetyCatx < 516) {
			SafetyCatx += num;
			SafetyCaty -= (num * 2);
			batch.draw(safetyCat, SafetyCatx, SafetyCaty, 92, 114);
		} else {
			animation.setRunnState(2);
			batch.draw(safetyCat, 520, 516, 92, 114);
		}
	}

	@Override
	public void resize(int width, int height) {
		Gdx.app.log(getClass().getName(), "resize()-----------");
		// CameraResize also stores the size that CameraRender later uses for the GL viewport.
		CameraResize(width, height);
		System.out.println("width===" + width);
		System.out.println("height===" + height);
	}

	@Override
	public void show() {
		Gdx.app.log(getClass().getName(), "show()-----------");
		// CameraInit sets OutHeight, which the button actor receives below.
		CameraInit();
		// A show after another screen replaces the stage, so the old one and its batch are freed.
		if (null != stage)
			stage.dispose();
		stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
		SoundUtil sound = SoundUtil.getIntialize();
		sound.setSoundSt(MMUIViewUtil.MuicsBool);
		sound.setMusicSt(MMUIViewUtil.MuicsBool);
		sound.startMusic();
		MMutil.StarIndex = 0;
		init();
		BackGroundinit();
		// The meow actor and the animation outlive repeated shows and are only created after
		// startup or a Clear.
		if (null == meowActor) {
			meowActor = MainMeow14Actor.getIntialize();
			meowActor.init();
		}
		safetyCat = mMyAssetManager.MainfindRegion("Game_Leader-hd");
		btnActor = new MainButtonActor(OutHeight);
		if(animation==null){
			animation = new AnimationStyle();
		}
		// The radar index is refreshed on every show even when the animation is reused.
		animation.setRadarIndex(MMConnfig.getIntialize().getRadarLevel());
		// Needs both animation and btnActor, so it must follow their creation.
		UpDateProgress();
		stage.addActor(meowActor);
		stage.addActor(btnActor);
		Gdx.input.setInputProcessor(stage);
		// The Android back key is routed to the input processor instead of leaving the app
		// directly.
		Gdx.input.setCatchBackKey(true);
		MainNoticeActor NoticeActor = MainNoticeActor.getIntialize();
		NoticeActor.init();
		stage.addActor(NoticeActor);
	}

	@Override
	public void init() {
		mDaoImplFactory = DaoImplFactory.getIntialize();
		mMyAssetManager = MyAssetManager.getIntialize();
		mParticleAnimation = ParticleAnimation.getIntialize();
		mParticleAnimation.init();
	};

	/**
	 * Exits the application on BACK and reports every key as handled.
	 */
	public boolean keyDown(int keycode) {
		Gdx.app.log("keyDown()", "keycode======" + keycode);
		if (keycode == Keys.BACK) {
			Gdx.app.log("keyDown()", "key======back");
			Gdx.app.exit();
		}
		return true;
	};

	public void UpDateProgress() {
		animation.setProgress(btnActor);
	}

	public void BackGroundinit() {
		ground2 = mMyAssetManager.MainfindRegion("Game_Ground-hd");
		TextureFrog = mMyAssetManager.MainfindRegion("Game_Frog-hd");
	}

	/**
	 * Recomputes the hour band each call but reloads the sky region only when the band changes.
	 */
	public void getBackGrounp() {
		long time = System.currentTimeMillis();
		String hour = StringUtils.formatHour(new Date(time));
		int id = getBGID(hour);
		if (BGID != id) {
			TextureBG = getGameBG(id);
			BGID = id;
		}
	}

	/**
	 * Hours 19 to 21 give 1, 22 to 23 and 0 to 5 give 2, and 6 to 18 give 0; hourValue starts at
	 * 6, which maps to 0.
	 */
	public int getBGID(String hour) {
		byte hourValue = 6;
		if (StringUtils.isEmpty(hour)) {
			hourValue = Byte.parseByte(hour);
		}
		return (hourValue >= 19 && hourValue <= 21) ? 1 : (hourValue > 21 || hourValue < 6) ? 2 : 0;
	}

	/**
	 * Any id other than 0, 1 or 2 yields null, which render skips when drawing the sky.
	 */
	public TextureAtlas.AtlasRegion getGameBG(int id) { // 路灯天空背景
		TextureAtlas.AtlasRegion region = null;
		switch (id) {
			case 0 :
				region = mMyAssetManager.MainfindRegion("t77-hd");
				break;
			case 1 :
				region = mMyAssetManager.MainfindRegion("t6778-hd");
				break;
			case 2 :
				region = mMyAssetManager.MainfindRegion("t86-hd");
				break;
			default :
				break;
		}
		return region;
	}

	@Override
	public void resume() {
		Gdx.app.log(getClass().getName(), "resume()-----------");
	}

	@Override
	public void dispose() {
		Clear();
		Gdx.app.log(getClass().getName(), "dispose()-----------");
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
		Gdx.app.log(getClass().getName(), "pause()-----------");
		super.CameraPause();
	}

	/**
	 * After this every drawn field is null; render checks only stage, so rendering does nothing
	 * until show runs again. Resetting mMainScreen makes getIntialize build a new instance, while
	 * callers still holding this one keep it.
	 */
	@Override
	public void Clear() {
		MMLibgdxClearUtil.ClearAtlasRegion(safetyCat,TextureBG,ground2,TextureFrog);
		MMLibgdxClearUtil.ClearImage(RadomIcon);
		if (null != btnActor)
			btnActor.Clear();
		btnActor = null;
		if (null != mParticleAnimation)
			mParticleAnimation.Clear();
		mParticleAnimation = null;
		if (null != animation)
			animation.Clear();
		animation = null;
		if (null != meowActor)
			meowActor.Clear();
		meowActor = null;
		if (null != stage) {
			stage.clear();
			stage.dispose();
		}
		stage = null;
		mMainScreen = null;
	}
	public MainScreen() {

	};
}
