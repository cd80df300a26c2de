/*
 * Turns the sound and music flags off on the SoundUtil singleton, then pauses the music.
 */
package xmc.test;

import xmc.ui.util.SoundUtil;

public class TestActor {
	
	public static void TestMainMuisc(){
		SoundUtil.getIntialize().setSoundSt(false);
		SoundUtil.getIntialize().setMusicSt(false);
		SoundUtil.getIntialize().pauseMusic();
	}

}
