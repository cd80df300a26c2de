/*
 * Singleton that owns the game's sound effects, keyed by file name, and one looping background
 * track. Playback is gated by the musicSt and soundSt switches and the isOpen flag. init has to
 * run before playback so that the sounds and the track exist.
 */
package xmc.ui.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;
import java.util.Map;

import xmc.util.StringUtils;

public class SoundUtil {
	/**audio dir path*/
	private final String AudioDirName = "audio_/";
	private static SoundUtil mSoundUtil = null;
	private Map<String, Sound> SoundMap;
	private Music music;
	/**
	 * The setters only flip these flags. setMusicSt(false) does not stop a track that is already
	 * playing; that takes pauseMusic, which ignores musicSt.
	 */
	private boolean musicSt = true;
	private boolean soundSt = true;
	/**
	 * Starts true, and no method in this class changes it.
	 */
	private boolean isOpen = true;
	
	public static synchronized SoundUtil getIntialize(){
		if(mSoundUtil == null){
			mSoundUtil = new SoundUtil();
		}
		return mSoundUtil;
	}
	
	public void init(){
		initSound();
		initMusic();
	}
	
	private void initSound(){
			if(!StringUtils.isEmpty(SoundMap)){
				SoundMap = new HashMap<String, Sound>();
				//meow声音
				SoundMap.put("meow.mp3", Gdx.audio.newSound(Gdx.files.internal(AudioDirName+"meow.mp3")));
				//按钮声音
				SoundMap.put("btn.wav", Gdx.audio.newSound(Gdx.files.internal(AudioDirName+"btn.wav")));	
				//猫币声音
				SoundMap.put("cashreg.mp3", Gdx.audio.newSound(Gdx.files.internal(AudioDirName+"cashreg.mp3")));	
				SoundMap.put("dudu.mp3", Gdx.audio.newSound(Gdx.files.internal(AudioDirName+"dudu.mp3")));
				//胜利或成就声音
				SoundMap.put("win.mp3", Gdx.audio.newSound(Gdx.files.internal(AudioDirName+"win.mp3")));
				//失败或者警报声音
				SoundMap.put("fail.mp3", Gdx.audio.newSound(Gdx.files.internal(AudioDirName+"fail.mp3")));
				//咚咚咚的声音
				SoundMap.put("teleport.wav", Gdx.audio.newSound(Gdx.files.internal(AudioDirName+"teleport.wav")));
			}
	}
	private void initMusic(){
		// Looping is set on every new track, including the one rebuilt by startMusic.
		music = Gdx.audio.newMusic(Gdx.files.internal(AudioDirName+"bgmusic.mp3"));
		music.setLooping(true);
	}
	public void playSound(String key){
		if(isOpen&&soundSt&&(StringUtils.isEmpty(SoundMap)||SoundMap.containsKey(key))){
			// Sound.stop halts every playing instance of this effect, so a repeated call restarts
			// the sound instead of layering it.
			SoundMap.get(key).stop();
			SoundMap.get(key).play(0.8f);
			if("dudu.mp3".equals(key)){
				// dudu.mp3 also gets a looping instance, which keeps playing until StopSound, or
				// the next playSound of the same key, stops it.
				SoundMap.get(key).loop(8.0f);
			}
		}
	}
	public void StopSound(String key){
		if(isOpen&&soundSt&&(StringUtils.isEmpty(SoundMap)||SoundMap.containsKey(key))){
			SoundMap.get(key).stop();
		}
	}
	public void pauseMusic(){
		if(isOpen&&music!=null&&music.isPlaying()){
			// stop rewinds the track, so the next startMusic takes the dispose-and-recreate
			// branch.
			music.stop();
		}
	}
	public void startMusic(){
		if(isOpen&&musicSt&&music!=null){
			if(!music.isPlaying()){
				// When not playing, the old Music object is freed and a fresh one is created and
				// started from the beginning.
				music.dispose();
				initMusic();
				music.play();
			}else {
				music.play();
			}
			
		}
	}
	public boolean isMusicSt() {
		return musicSt;
	}
	public void setMusicSt(boolean musicSt) {
		this.musicSt = musicSt;
	}
	public boolean isSoundSt() {
		return soundSt;
	}
	public void setSoundSt(boolean soundSt) {
		this.soundSt = soundSt;
	}
	
	public void boom(){
		// MyInputListener calls this on every touch-down.
		playSound("teleport.wav");
	}
}
