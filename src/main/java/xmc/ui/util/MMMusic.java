/*
 * A singleton that loads and keeps the looping background music and seven sound effects from the
 * internal "audio/" folder. Musicinit must run before StartMusicPlay or any getter, because until
 * then music and every Sound field are null. StartMusicPlay records the requested state and starts
 * or stops the track only when its playing state differs from the request.
 */
package xmc.ui.util;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class MMMusic {
	private final String DirName="audio/";
	private static  MMMusic mMMMusic=null;
	private Music music=null;
	/**
	 * Holds the last value passed to StartMusicPlay; nothing else reads it.
	 */
	private boolean isPlayBGMusic =false;


	private    Sound BtnSound;
	private    Sound cashregSound;
	private    Sound duduSound;
	private    Sound failSound;
	private    Sound meowSound;
	private    Sound teleportSound;
	private    Sound winSound;


	    public  static synchronized MMMusic getIntialize(){
			if(mMMMusic == null){
				mMMMusic=new MMMusic();
			}
	    	return  mMMMusic;
	    }

	/**********************************************************************
	 * @DESCRIBE:音乐和音效初始化
	 *
	 **********************************************************************/
	    public void  Musicinit(){

			// Music streams from its file rather than loading it all at once. With looping on, it
			// keeps playing until StartMusicPlay(false) stops it.
			music = Gdx.audio.newMusic(Gdx.files.getFileHandle(DirName+"bgmusic.mp3", Files.FileType.Internal));
			music.setVolume(0.5f);
			music.setLooping(true);



			// Each getter below returns this one shared Sound, so disposing it through one caller
			// breaks it for all of them.
			BtnSound= Gdx.audio.newSound(Gdx.files.internal(DirName+"btn.wav"));
			cashregSound= Gdx.audio.newSound(Gdx.files.internal(DirName+"cashreg.mp3"));
			duduSound= Gdx.audio.newSound(Gdx.files.internal(DirName+"dudu.mp3"));
			failSound= Gdx.audio.newSound(Gdx.files.internal(DirName+"fail.mp3"));
			meowSound= Gdx.audio.newSound(Gdx.files.internal(DirName+"meow.mp3"));
			teleportSound= Gdx.audio.newSound(Gdx.files.internal(DirName+"teleport.wav"));
			winSound= Gdx.audio.newSound(Gdx.files.internal(DirName+"win.mp3"));


		}
	/**********************************************************************
	 *
	 * @DESCRIBE:启动或停止背景音乐
	 *
	 **********************************************************************/

    public void StartMusicPlay(boolean ispaly){
		isPlayBGMusic=ispaly;
		if(isPlayBGMusic){
	      // The isPlaying checks make repeated calls with the same flag do nothing.
	      if(!music.isPlaying()){
			  music.play();
		  }
		}else {
			if(music.isPlaying()){
				// stop rewinds the track, so the next StartMusicPlay(true) plays it from the
				// start.
				music.stop();
			}

		}
	}



	public Sound getBtnSound() {
		return BtnSound;
	}

	public Sound getCashregSound() {
		return cashregSound;
	}

	public Sound getDuduSound() {
		return duduSound;
	}

	public Sound getFailSound() {
		return failSound;
	}

	public Sound getMeowSound() {
		return meowSound;
	}

	public Sound getTeleportSound() {
		return teleportSound;
	}

	public Sound getWinSound() {
		return winSound;
	}
}
