/*
 * Touch listener that plays the shared teleport sound on each touch-down, then returns the base
 * InputListener result, which is false.
 */
package xmc.ui.util;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyInputListener extends InputListener {
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
			SoundUtil.getIntialize().boom();
		return super.touchDown(event, x, y, pointer, button);
	}
}
