/*
 * Handles a close-button touch by switching the game back to the main screen, using one shared
 * instance from getIntialize. When MMUIViewUtil.isRunBool is false, it resets
 * MMUIViewUtil.SuccessNum to 0. If the current screen's class name matches one of the three names
 * below, it then pauses and disposes that screen and sets the MainScreen singleton as the new
 * screen. In every case the touch is passed on to MyInputListener.touchDown, and that call's
 * result is returned.
 */
package xmc.ui.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import xmc.ui.ApplicationGame;
import xmc.ui.MainScreen;

public class CloseBtnListener extends  MyInputListener {

	private static CloseBtnListener mCloseBtnListener;
	private final String ConsoleScreenName = "xmc.ui.ConsoleScreen";
	private final String HandbookScreenName ="xmc.ui.HandbookScreen";
	private final String SuccessScreenName= "xmc.ui.SuccessScreen";
	public CloseBtnListener() {
		super();
	}


	/**
	 * Creates the instance lazily under the class lock. The public constructor still allows other,
	 * separate instances.
	 */
	public static synchronized CloseBtnListener getIntialize(){
		if(mCloseBtnListener==null){
			mCloseBtnListener= new CloseBtnListener();
		}
		return  mCloseBtnListener;
	}


	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
							 int button) {
		System.out.println("enter --------->Closed");
		if(!MMUIViewUtil.isRunBool){
			MMUIViewUtil.SuccessNum=0;
			Gdx.app.log(getClass().getName(), "getClass()===="+ApplicationGame.getInitialize().getScreen().getClass());
			Gdx.app.log(getClass().getName(), "getName()===="+ApplicationGame.getInitialize().getScreen().getClass().getName());
			String name = ApplicationGame.getInitialize().getScreen().getClass().getName() ;
			// The comparison uses fully qualified name strings, so a screen class that is renamed
			// or moved stops matching and is no longer paused or disposed here.
			if(name.equals(ConsoleScreenName)
					||name.equals(HandbookScreenName)
					||name.equals(SuccessScreenName)
					){
				ApplicationGame.getInitialize().getScreen().pause();
				ApplicationGame.getInitialize().getScreen().dispose();
			}
			// Main screen itself and any screen not named above reach this line without being
			// disposed.
			MainScreen _mainscreen=MainScreen.getIntialize();
			ApplicationGame.getInitialize().setScreen(_mainscreen);
		}
		return super.touchDown(event, x, y, pointer, button);
	}
	public void CloseBtnClear(){}
}
