/*
 * Callbacks to show or hide a full-screen ad and a normal ad.
 */
package xmc.ui.admob;

public interface IReqHandler {

	public void showFullAd(boolean show);
	public void showAd(boolean show);
	
}
