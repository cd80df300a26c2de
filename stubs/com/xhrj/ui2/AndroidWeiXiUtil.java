package com.xhrj.ui2;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the bridge to the WeChat share service, which can't be had on the desktop. Its api
 * is set, so the share button shows; SendText only logs the text that it would share.
 */
public class AndroidWeiXiUtil {

	private static AndroidWeiXiUtil mAndroidWeiXiUtil = null;

	public Object api = new Object();

	public static synchronized AndroidWeiXiUtil getIntialize() {
		if (mAndroidWeiXiUtil == null) {
			mAndroidWeiXiUtil = new AndroidWeiXiUtil();
		}
		return mAndroidWeiXiUtil;
	}

	public void SendText(String text) {
		Gdx.app.log(getClass().getName(), "SendText: " + text);
	}

	public void Clear() {
		mAndroidWeiXiUtil = null;
	}
}
