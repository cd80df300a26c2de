/*
 * Shows the success list: each frame it first runs the MainScreen singleton's render, then
 * installs its own camera on its own stage, draws the list and button actors, and has the data
 * factory draw an image into the extra height strip using OutHeight. show must run before render,
 * which uses stage, btnActor and listActor without null checks. Clear resets
 * MMUIViewUtil.SuccessNum and releases the actors and the stage, and dispose goes through it.
 */
package xmc.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.actor.SuccessButtonActor;
import xmc.ui.actor.SuccessListActor;
import xmc.ui.typeInfo.SuccessViewAcstract;
import xmc.ui.util.MMImageName;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;

public class SuccessScreen extends ScreenCamera implements Screen, SuccessViewAcstract {
	private SuccessListActor listActor;
	private SuccessButtonActor btnActor;
	private Stage stage;
	private float Width = 0;
	private float Height = 0;
	public SuccessScreen() {}

	public void dispose() {
		Clear();
	}

	public void hide() {}

	public void pause() {
		super.CameraPause();
	}

	public void render(float delta) {
		// Running the main screen's render also advances its stage and the shared asset manager
		// each frame.
		MainScreen.getIntialize().render(delta);
		CameraRender(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		btnActor.draw();
		if (Gdx.input.isCursorCatched()) {
			System.out.println("========isCursorCatched");
		}
		listActor.render();
		MMUIViewUtil.BackAndroidHome();
		DaoImplFactory.getIntialize().OutImagePlay(stage.getSpriteBatch(),MyAssetManager.getIntialize().SuccessUnFinishfindRegion(MMImageName.ImageNameMap.get("SuccessOutImage")),OutHeight);
	}

	public void resize(int width, int height) {
		// Also stores the window size that CameraRender uses for the viewport.
		CameraResize(width, height);
	}

	public void show() {
		CameraInit();
		Width = Gdx.graphics.getWidth();
		Height = Gdx.graphics.getHeight();
		// The stage is sized in screen pixels; CameraRender later swaps in the fitted camera.
		stage = new Stage(Width, Height, false);
		listActor = new SuccessListActor();
		stage.addActor(listActor);
		btnActor = new SuccessButtonActor();
		stage.addActor(btnActor);
		Gdx.input.setInputProcessor(stage);
	}

	public void Clear() {
		MMUIViewUtil.SuccessNum = 0;
		if (null != listActor)
			listActor.Clear();
		listActor = null;
		if (null != btnActor)
			btnActor.Clear();
		btnActor = null;
		if (null != stage) {
			stage.clear();
			stage.dispose();
		}
		stage = null;
	}

	@Override
	public void resume() {
		
	}
}
