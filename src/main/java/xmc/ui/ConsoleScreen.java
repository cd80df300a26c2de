/*
 * Shows a ScreenCamera-based screen with a button actor, particle effects and an image drawn each
 * frame through the DAO factory. show prepares the camera and the stage, loads data and helpers
 * through init, then hands input to the stage. render draws MainScreen's frame first, then this
 * stage, the buttons, the particles and the OutImage. Clear and dispose tear the stage down.
 */
package xmc.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.actor.ConsoleButtonActor;
import xmc.ui.animation.ParticleAnimation;
import xmc.ui.typeInfo.ConsoleViewAbstract;
import xmc.ui.util.MMImageName;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;

public class ConsoleScreen extends ScreenCamera implements Screen, ConsoleViewAbstract {

	private Stage stage;
    private ConsoleButtonActor btnActor;
    private MyAssetManager mMyAssetManager=null;
	private ParticleAnimation mParticleAnimation=null;
	
	@Override
	public void init() {
    	// init runs from show before any render call, so mParticleAnimation and mMyAssetManager
    	// are set by the time render and resize use them; libGDX's Game.setScreen calls show
    	// before resize.
    	DaoImplFactory.getIntialize().getMeowDaoImpl().ReadText();
    	mMyAssetManager=MyAssetManager.getIntialize();	
		mParticleAnimation=ParticleAnimation.getIntialize();
		mParticleAnimation.init();
	}
	
	@Override
	public void show() {
		CameraInit();
		stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
				false);
		init();
		btnActor = new ConsoleButtonActor();
		stage.addActor(btnActor);
		Gdx.input.setInputProcessor(stage);
		ComeAction(stage);
		
	}

	@Override
	public void render(float delta) {
		MainScreen.getIntialize().render(delta);
		// Skips all drawing once Clear has nulled the stage.
		if (null != stage) {
			CameraRender(stage);
			Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			Gdx.gl.glClearColor(0, 0, 0, 0);
			if (null != Gdx.graphics) {
				stage.act(Gdx.graphics.getDeltaTime());
			}
			// Draw the graphics.
			stage.draw();
			btnActor.render();
			
			MMUIViewUtil.BackAndroidHome();// Android系统退出游戏
			
			mParticleAnimation.PlayParticle(stage.getSpriteBatch());
			// Drawn after the stage and the particles, on the same batch, so it appears over them;
			// it is placed using OutHeight from ScreenCamera.
			DaoImplFactory.getIntialize().OutImagePlay(stage.getSpriteBatch(), 
					mMyAssetManager.ConsolefindRegion(MMImageName.ImageNameMap.get("OutImage")), OutHeight);
		}
	}

	@Override
	public void resize(int width, int height) {
		mMyAssetManager.getAssetManager().update();
		CameraResize(width, height);
	}
	
	@Override
	public void resume() {
	}
	@Override
	public void dispose() {
		Gdx.app.log(getClass().getName(), getClass().getName() + "======" + "dispose");
		Clear();
	}
	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		CameraPause();
	}

	@Override
	public void Clear() {
		if(null!=btnActor){
			btnActor = null;
		}
		if(null!=stage ){
			stage.clear();
			stage.dispose();
		}
		stage = null;
	}

}
