/*
 * Shows a full-size splash image that fades in over 2 seconds. It then resets the shared config,
 * DAO and asset state, loads the main and ore-icon assets, and switches to LoadingScreenB.
 * FitScreen supplies the camera and the letterboxed viewport, so show calls super.show first and
 * render passes the stage to super.render. The loading work runs inside a scene2d run action, so
 * it executes on the render thread during stage.act.
 */
package xmc.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MMConnfig;
import xmc.ui.util.MyAssetManager;
import xmc.util.ReadFile;

public class LoadingScreenA extends FitScreen {

    private Stage stage;
	private Texture Loading;
	/**
	 * 设置启动
	 */

	public void show() {
		super.show();
		stage = new Stage(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight(), false);
		Loading = new Texture(Gdx.files.internal("data/defaulta.png"));
		Image image = new Image(Loading);
		/*
		 * 控件的追加
		 */
		image.setWidth(640);
		image.setHeight(960);
		/*
		 * 控件的出场动画
		 */
		Action action=Actions.fadeIn(2.0f);
		ApplicationGame appGame=ApplicationGame.getInitialize();
		// Without an activity, loading starts together with the fade. Otherwise it waits for the 2
		// s fade to finish, and only if the SD card can be used.
		if(appGame.getActivity()==null){
			image.addAction(Actions.parallel(action,
					Actions.run(new MyRunnable())));
		}else if(appGame.getActivity()!=null&&
		appGame.getActivity().getSDCardBool()){
			image.addAction(Actions.sequence(action,
			Actions.run(new MyRunnable())));
		}
		stage.addActor(image);
		// Called in show after the action is queued, so it runs before the first act and therefore
		// before MyRunnable.
		ReadFile.WriteFile();
	};
	
	public void init() {
		MMConnfig.getIntialize().Clear();
		DaoImplFactory.getIntialize().AppClear();
		MyAssetManager.getIntialize().Clear();
	}
	
	public void AssetManagerinit() {
		// 初始化所有的图片
		MyAssetManager mMyAssetManager = MyAssetManager.getIntialize();
		mMyAssetManager.Init();
		mMyAssetManager.MainLoad();
		mMyAssetManager.OreIconLoad();
		boolean bool = true;
	    // Blocks until AssetManager.update returns true, which happens once every queued asset has
	    // finished loading; no frame is drawn in the meantime.
	    while (bool) {
			if (!(mMyAssetManager.getAssetManager().update())) {
				bool=true;
			}else{
				bool=false;//取消
			}
		}
	}
	
	private class MyRunnable implements Runnable {
		public void run() {
			System.out.print("------------");
			// MMConnfig.Clear drops its singleton, so later getIntialize calls start from default
			// values.
			init();//摧毁资源
			AssetManagerinit();
			LoadingScreenB screen = new LoadingScreenB();
			ApplicationGame.getInitialize().setScreen(screen);// 切换场景
		}
	}
	
	
	@Override
	public void render(float delta) {
		super.render(stage);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);

		stage.act(Gdx.graphics.getDeltaTime());
		// Draw the graphics.
		stage.draw();
	}
	
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}
	@Override
	public void resume() {
	    
	}
	@Override
	public void hide() {

	}
	@Override
	public void pause() {

	}
	


	@Override
	public void dispose() {
		super.dispose();
		stage.clear();
		Loading.dispose();
		stage.dispose();
	}




	
}
