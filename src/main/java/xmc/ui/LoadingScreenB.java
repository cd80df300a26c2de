/*
 * Shows a loading image that fades in over one second, and the fade action's runnable then loads
 * the dialog, success and console-background assets, sets up the data factory and font scale, and
 * hands the game to the MainScreen singleton. show and resume both build the stage through Init. A
 * show with the back-home flag set builds no stage: it clears the data factory and asset manager
 * and exits the process. Disposing goes through Clear.
 */
package xmc.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.util.FitFont;
import xmc.ui.util.MyAssetManager;

public class LoadingScreenB extends FitScreen implements Screen {
	private Texture Loading = null;
	private Stage stage = null;
	/**
	 * Read by show and pause and written through setBackHome; resume forces it back to false.
	 */
	private boolean isBackHome = false;
	private MyAssetManager mMyAssetManager = null;
	/**
	 * Refreshed from the window size in resize and Init; Init uses them to size the stage.
	 */
	private float Width = 0;
	private float Height = 0;

	@Override
	public void dispose() {
		Gdx.app.log(getClass().getName(), "dispose()=====");
		Clear();
	}

	/**
	 * Besides the stage and the loading texture, this disposes the ApplicationGame singleton, so
	 * disposing this screen takes the game down with it.
	 */
	public void Clear() {
		if (stage != null) {
			stage.clear();
			stage.dispose();
		}
		if (Loading != null)
			Loading.dispose();
		ApplicationGame.getInitialize().dispose();
	}

	@Override
	public void hide() {
		Gdx.app.log(getClass().getName(), "hide()=====");

	}

	@Override
	public void pause() {
		Gdx.app.log(getClass().getName(), "pause()=====");
		Gdx.app.log(getClass().getName(), "isBackHome=====" + isBackHome);
	}

	@Override
	public void render(float delta) {
		super.render(stage);
		// The clear uses whatever colour was set before it, so the transparent black set on the
		// next line applies from the following frame's clear.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);
		if (stage != null) {
			// Advances with the global frame delta rather than the delta argument.
			stage.act(Gdx.graphics.getDeltaTime());
			stage.draw();
		}
	}

	@Override
	public void resize(int width, int height) {
		Gdx.app.log(getClass().getName(), "resize()=====");
		// The arguments are ignored; the size passed on is read back from Gdx.graphics.
		Width = Gdx.graphics.getWidth();
		Height = Gdx.graphics.getHeight();
		super.resize((int) Width, (int) Height);
	}

	@Override
	public void resume() {
		Gdx.app.log(getClass().getName(), "resume()");
		// The flag is cleared just above, so every resume rebuilds the stage and texture through
		// Init, after freeing the ones it replaces.
		setBackHome(false);
		if (!isBackHome) {
			if (stage != null)
				stage.dispose();
			if (Loading != null)
				Loading.dispose();
			Init();
			DaoImplFactory.getIntialize().OutImageInit();
		}
	}

	@Override
	public void show() {
		super.show();
		// With the flag set, System.exit(0) ends the process, so this screen never gets a stage
		// and render only skips its stage work.
		if (isBackHome) {
			Gdx.app.log(getClass().getName(), "Clear=====true");
			DaoImplFactory.getIntialize().AppClear();
			MyAssetManager.getIntialize().Clear();
			System.exit(0);
		} else {
			Init();
			DaoImplFactory.getIntialize().OutImageInit();
		}
	}

	public void Init() {
		Gdx.app.log(getClass().getName(), "show()=====");
		Width = Gdx.graphics.getWidth();
		Height = Gdx.graphics.getHeight();

		// The stage is sized in screen pixels, while the image below is fixed at 640x960 whatever
		// the window size.
		stage = new Stage(Width, Height, false);
		Loading = new Texture(Gdx.files.internal("data/loading.jpg"));
		Image image = new Image(Loading);
		image.setWidth(640);
		image.setHeight(960);
		Action action = Actions.fadeIn(1);
		ApplicationGame appGame = ApplicationGame.getInitialize();
		// With no activity, the fade and the runnable start together, so loading begins on the
		// first act instead of after the fade. With an activity, the runnable runs only after the
		// fade and only if getSDCardBool is true; otherwise no action is attached and the loading
		// image stays up.
		if (appGame.getActivity() == null) {
			image.addAction(Actions.parallel(action, Actions.run(new MyRunnable())));
		} else if (appGame.getActivity() != null && appGame.getActivity().getSDCardBool()) {
			image.addAction(Actions.sequence(action, Actions.run(new MyRunnable())));
		}
		stage.addActor(image);
		Gdx.input.setInputProcessor(stage);
	}

	
	/**
	 * Runs the asset manager's Init before the data and font setup in init.
	 */
	public void ResInit() {
		mMyAssetManager = MyAssetManager.getIntialize();
		mMyAssetManager.Init();
		init();
	}
	
	/**
	 * The font scale is chosen from the game's current language id after the data factory is
	 * initialised.
	 */
	public void init() {
		DaoImplFactory.getIntialize().init();
		FitFont.getIntialize().setFitFontScale(ApplicationGame.getInitialize().getLanguageID());
	}

	public void AssetManagerinit() {
		mMyAssetManager = MyAssetManager.getIntialize();
		mMyAssetManager.DialogLoad();
		mMyAssetManager.SuccessLoad();
		mMyAssetManager.ConsoleBGLoad();
		// block until every queued asset has finished loading
		boolean done = true;
		// The loop spins on the thread that called it, which is the render thread when reached
		// from the stage action, so no frame is drawn until update reports all queued assets
		// loaded.
		while (done) {
			if (!mMyAssetManager.getAssetManager().update()) {
				done = true;
			} else {
				done = false;
			}
		}
	}

	/**
	 * Runs inside stage.act during render, so the loading, setup and screen switch all happen
	 * within one frame of this screen.
	 */
	private class MyRunnable implements Runnable {
		public void run() {
			AssetManagerinit();
			init();
			MainScreen mMainScreen = MainScreen.getIntialize();
			ApplicationGame.getInitialize().setScreen(mMainScreen);
		}
	}

	public boolean getBackHome() {
		return isBackHome;
	}

	public void setBackHome(boolean isBackHome) {
		this.isBackHome = isBackHome;
	}
}
