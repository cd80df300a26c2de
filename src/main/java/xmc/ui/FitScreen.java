/*
 * Fits a fixed 640x960 virtual area into any window, keeping its aspect ratio and centring it with
 * bars at the sides or at the top and bottom. show creates a camera centred on that area, and
 * resize computes the viewport rectangle. Subclasses call render(Stage) each frame to apply both,
 * so show and resize must have run before it.
 */
package xmc.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class FitScreen implements Screen {
	private static final int VIRTUAL_WIDTH = 640;
	private static final int VIRTUAL_HEIGHT = 960;
	private static final float ASPECT_RATIO = (float) VIRTUAL_WIDTH
			/ (float) VIRTUAL_HEIGHT;
	private Rectangle viewport;
	private Camera camera;

	private int ResizeWidth = 0;
	private int Resizeheight = 0;
	/**
	 * Left empty; subclasses draw from their own render(float) and call render(Stage) from there.
	 */
	public void render(float delta) {
		
	}
	
	public void render(Stage stage) {
		camera.update();

		// set viewport
		Gdx.gl.glViewport((int) viewport.x, (int) viewport.y,
				(int) viewport.width, (int) viewport.height);

		// clear previous frame
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// apply the camera to the stage
		stage.setCamera(camera);

	}

	@Override
	public void resize(int width, int height) {
		this.ResizeWidth = width;
		this.Resizeheight = height;
		float aspectRatio = (float) width / (float) height;
		float scale = 1f;
		Vector2 crop = new Vector2(0f, 0f);

		// Wider than 2:3, e.g. 1280x800: scale 800/960 ≈ 0.833, width ≈ 533, crop.x ≈ 373 on each
		// side. Taller, e.g. 1080x1920: scale 1080/640 = 1.6875, height 1620, crop.y = 150.
		if (aspectRatio > ASPECT_RATIO) {
			scale = (float) height / VIRTUAL_HEIGHT;
			crop.x = (width - VIRTUAL_WIDTH * scale) / 2f;
		} else if (aspectRatio < ASPECT_RATIO) {
			scale = (float) width / VIRTUAL_WIDTH;
			crop.y = (height - VIRTUAL_HEIGHT * scale) / 2f;
		} else {
			scale = (float) width / (float) VIRTUAL_WIDTH;
		}

		float w = (float) VIRTUAL_WIDTH * scale;
		float h = (float) VIRTUAL_HEIGHT * scale;
		viewport = new Rectangle(crop.x, crop.y, w, h);
	}

	@Override
	public void show() {
		camera = new OrthographicCamera(VIRTUAL_WIDTH, VIRTUAL_HEIGHT);
		camera.position.set((float) VIRTUAL_WIDTH / 2,
				(float) VIRTUAL_HEIGHT / 2, 0);
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}
}
