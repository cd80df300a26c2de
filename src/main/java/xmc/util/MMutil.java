/*
 * Holds app-wide constants and two helpers, one that queues textures on an AssetManager and one
 * that detaches widgets. It also keeps two static index fields that any code can read and change,
 * so they act as shared mutable state.
 */
package xmc.util;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

public class MMutil {

	public static final String APP_ID = "YOUR_WECHAT_APP_ID";

	public static final int ERROE_CODE = 9999;

	/**
	 * Returned by StringUtils.ConvertIndex for any key other than A to D.
	 */
	public static final String ERROE_CODE_STR = "9999";

	public static void getTexture(AssetManager assetsManager, String url) {
		// Only queues the load; the texture is usable once the manager has finished loading, and
		// an already loaded url is not queued again.
		if (!assetsManager.isLoaded(url)) {
			assetsManager.load(url, Texture.class);
		}
	}

	public static void Clear(final Widget... widget) {
		for (Widget w : widget) {
			if (w != null) {
				// Null entries are skipped; actions are cleared before removal so none keep
				// running on the detached widget.
				w.clearActions();
				w.remove();
			}
		}
	}

	/**
	 * 用这个标记该选哪个星星
	 */
	public static int StarIndex = 0;

	public static int OreTypeIndex = 0;
}
