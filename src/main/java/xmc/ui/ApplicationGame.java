/*
 * Runs as the libGDX Game behind a lazily created singleton. It starts on LoadingScreenA and
 * exposes setScreen so that other screens can switch scenes. It also carries the host MainActivity
 * and a language id, both set from outside. Clear disposes the current screen and drops the
 * singleton, so the next getInitialize call builds a new one.
 */
package xmc.ui;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.xhrj.meowminner.MainActivity;

public class ApplicationGame extends Game {
	
	private static ApplicationGame appGames=null;
	private MainActivity activity=null;
	
	private int languageID=0; 
	
	public synchronized static ApplicationGame getInitialize(){   
    	if(null==appGames){
    		appGames = new ApplicationGame();
    	}
    	return appGames;
    }
	
	/**
	 * 创建消息 
	 */
	@Override
	public void create() {		 
		Screen sc=new LoadingScreenA();
		setScreen(sc); 
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void pause() {
		super.pause();
	}

	public MainActivity getActivity() {
		return activity;
	}

	public void setActivity(MainActivity mainActivity) {
		activity = mainActivity;
	}
	
	public void setCurrentScreen(Screen sc){
		setScreen(sc); 
	}
	
	@Override
	public void resume() {
		super.resume();
	}
	public int getLanguageID() {
		return languageID;
	}

	public void setLanguageID(int languageID) {
		this.languageID = languageID;
	}
	
	public void Clear(){
		if(null!=appGames&&appGames.getScreen()!=null){
			appGames.getScreen().dispose();
		}
		appGames=null;
	}
	
}
