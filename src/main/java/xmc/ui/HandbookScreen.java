/*
 * Shows a static 640x960 background with a HandbookButtonActor over it, using ScreenCamera for
 * camera setup and sizing. show builds the stage and runs init to load the background region from
 * MyAssetManager. It adds the image before the actor, so the actor is drawn on top, then routes
 * input to the stage. render draws MainScreen's frame first and then this stage; dispose delegates
 * to Clear.
 */
package xmc.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import xmc.ui.actor.HandbookButtonActor;
import xmc.ui.typeInfo.HandbookAbstract;
import xmc.ui.util.MMImageName;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;

public class HandbookScreen extends ScreenCamera implements Screen, HandbookAbstract{
	
	 private Stage stage;
	 private Image HandbookBG;
	 private MyAssetManager mMyAssetManager;
	 private HandbookButtonActor handbookActor;
	
	
	@Override
	public void show() {
		CameraInit();
		stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
		init();
		stage.addActor(HandbookBG);
		// The actor is given OutHeight, a field inherited from ScreenCamera.
		handbookActor= new HandbookButtonActor(OutHeight);
		stage.addActor(handbookActor);
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void init() {
		mMyAssetManager=MyAssetManager.getIntialize();
    	HandbookBG = MMUIViewUtil
				.CreateImage(HandbookBG, mMyAssetManager.HandbookfindRegion(MMImageName.ImageNameMap
						.get("HandBookBG")));
    	HandbookBG.setWidth(640 );
    	HandbookBG.setHeight(960 );
	}

	@Override
	public void dispose() {
		Clear();
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		super.CameraPause();
	}

	@Override
	public void render(float delta) {
		MainScreen.getIntialize().render(delta);
		CameraRender(stage);	
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		MMUIViewUtil.BackAndroidHome();
	}

	@Override
	public void resize(int width, int height) {
		CameraResize(width, height);
		
	}

	@Override
	public void resume() {
		
	}
	
	/**
	 * Clears the actor and the stage and nulls both references, so a repeated call skips their
	 * teardown.
	 */
	@Override
	public void Clear() {
		MMLibgdxClearUtil.ClearImage(HandbookBG); 
		if(null!=handbookActor){
			handbookActor.Clear();
		}
		handbookActor=null;
		if(null!=stage ){
			stage.clear();	
			stage.dispose();
		}
		stage=null;
	}

}
