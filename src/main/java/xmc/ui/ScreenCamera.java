/*
 * Fits a 640x960 virtual portrait layout to the window for the screens built on it. CameraFit
 * builds an orthographic camera that stays 640 wide and grows by OutHeight virtual units when the
 * screen is taller than 2:3, and CameraInit publishes that surplus to MMUIViewUtil. CameraRender
 * installs the camera on a stage and sets the GL viewport to the size stored by CameraResize, so
 * before any resize that viewport is 0x0. The last two methods add fade actions to a stage.
 */
package xmc.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Scaling;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.util.MMUIViewUtil;
import xmc.util.StringUtils;

// 自适应的的屏幕
public class ScreenCamera {
	private final static int VIRTUAL_WIDTH = 640;
	private final static int VIRTUAL_HEIGHT = 960;

	// 虚拟竖形宽高比
	private final static float ASPECT_RATIO = (float) VIRTUAL_WIDTH / (float) VIRTUAL_HEIGHT;

	/**
	 * Virtual height over width (960 / 640), used to test the screen's shape against the layout.
	 */
	private final static float ASPECT = 1.5f;

	protected Camera camera;
	private Rectangle viewport;
	/**
	 * Last window size from CameraResize; zero until it runs.
	 */
	private int ResizeWidth = 0;
	private int Resizeheight = 0;
	private float scale = 1;
	public int OutHeight = 0;

	public void CameraInit() {
		CameraFit();
		MMUIViewUtil.OutHeight = OutHeight;
	}

	/**
	 * The camera is 640 wide and h high, where h stays 0 when formatFenNumber gives the same value
	 * for the screen and virtual sizes, and is otherwise the screen width times 1.5, e.g. 720 wide
	 * gives 1080; it is centred on the virtual middle (320, 480).
	 */
	public void init() {
		int h;
		int ScreenW = Gdx.graphics.getWidth();
		int ScreenH = Gdx.graphics.getHeight();
		h = 0;
		// 比较当前分辨率同VIRTUAL分辨率比例
		double screenRatio = StringUtils.formatFenNumber(ScreenH, ScreenW, 2);
		double virtualRatio = StringUtils.formatFenNumber(VIRTUAL_HEIGHT, VIRTUAL_WIDTH, 2);

		// 如果screenRatio不等于virtualRatio说明与VIRTUAL比例不同
		if (screenRatio != virtualRatio) {

			h = (int) (ScreenW * ASPECT);
			if (h != ScreenH) {
				int heightDiff = ScreenH - h;
			}
		}
		camera = new OrthographicCamera(VIRTUAL_WIDTH, h);
		camera.position.set(VIRTUAL_WIDTH / 2, VIRTUAL_HEIGHT / 2, 0);
	}

	public void CameraResize(int width, int height) {
		// scale always ends as the absolute difference of the two factors, since both inequalities
		// cannot be false at once; 720x1280 gives 1.333 - 1.125 = 0.208.
		float hscale = (float) height / (float) VIRTUAL_HEIGHT;
		float wscale = (float) width / (float) VIRTUAL_WIDTH;
		if (hscale != wscale || (hscale != (1 + wscale))) {
			if (hscale > wscale)
				scale = (hscale - wscale);
			else
				scale = (wscale - hscale);
		}
		ResizeWidth = width;
		Resizeheight = height;
		CameraFit();
		Vector2 newVirtualRes = new Vector2(0, 0);
		Vector2 crop = new Vector2(width, height);
		// For 720x1280, fitting 640x960 gives 720x1080, so the crop is (0, 200) halved to (0, 100)
		// and the rectangle is (0, 100, 720, 1080).
		newVirtualRes.set(Scaling.fit.apply(VIRTUAL_WIDTH, VIRTUAL_HEIGHT, width, height));
		crop.sub(newVirtualRes);
		crop.mul(.5f);
		viewport = new Rectangle(crop.x, crop.y, newVirtualRes.x, newVirtualRes.y);
	}

	public void CameraRender(Stage stage) {
		if (stage != null && camera != null) {
			camera.update();
			// The viewport covers the whole window, so the taller camera from CameraFit fills it
			// without bars.
			Gdx.gl.glViewport(0, 0, ResizeWidth, Resizeheight);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			stage.setCamera(camera);
		}
	}
	public void CameraPause(){
		Gdx.app.log(getClass().getName(), "CameraPause======Pause");
		// Pausing writes "0" through the data factory.
		DaoImplFactory.getIntialize().WriteFile("0");
	}

	// 屏幕比虚拟比例更长时，多出的高度记入 OutHeight
	public void CameraFit() {
		int ScreenW = Gdx.graphics.getWidth();
		int ScreenH = Gdx.graphics.getHeight();
		Gdx.app.log(getClass().getName(), "ScreenW======" + ScreenW);
		Gdx.app.log(getClass().getName(), "ScreenH======" + ScreenH);
		float fScalew = Gdx.graphics.getWidth() / (float) VIRTUAL_WIDTH;
		float fScaleh = Gdx.graphics.getHeight() / (float) VIRTUAL_HEIGHT;
		float width = VIRTUAL_WIDTH * fScalew;
		float height = VIRTUAL_HEIGHT * fScaleh;

		StringUtils.formatFenNumber(ScreenH, ScreenW, 2);
		StringUtils.formatFenNumber(VIRTUAL_HEIGHT, VIRTUAL_WIDTH, 2);

		// 如果当前分辨比例大于VIRTUAL_RATIO比例
		if (ScreenW * ASPECT > ScreenH) {
			width = 0;
			height = 0;
			Gdx.app.log(getClass().getName(), "ASPECT=================0");
		}
		// 与VIRTUAL成准确比例
		else if (ScreenW * ASPECT == ScreenH) {
			width = 0;
			height = 0;
			Gdx.app.log(getClass().getName(), "ASPECT================1");
			// 否则比VIRTUAL长
		} else if (ScreenW * ASPECT < ScreenH) {
			width = 0;
			// The surplus in screen pixels; e.g. 720x1280 gives 1280 - 1080 = 200.
			height = ScreenH - ScreenW * ASPECT;
			Gdx.app.log(getClass().getName(), "ASPECT================2");
		}
		// The surplus is scaled to virtual units. For 720x1280: OutHeight 177, camera 640x1137
		// centred at 320,568, so the extra strip lies above y 960.
		float valuesX = VIRTUAL_WIDTH + width;
		OutHeight = (int)( height/fScalew);
		float valuesY = OutHeight +VIRTUAL_HEIGHT;
		camera = new OrthographicCamera(valuesX, valuesY);
		camera.position.set(valuesX / 2, valuesY / 2, 0);
	}

	public void GotoAction(final Stage stage, Runnable onFinish) {
		// Fades the stage to half alpha over 0.4 s, then runs onFinish.
		Action action = Actions.sequence(Actions.alpha(0.5f, 0.4f), Actions.run(onFinish));
		stage.addAction(action);
	}

	public void ComeAction(final Stage stage) {
		// Fades the stage back to full alpha over 2 s.
		Action action = Actions.alpha(1, 2);
		stage.addAction(action);
	}

	public Camera getCamera() {
		return camera;
	}
}
