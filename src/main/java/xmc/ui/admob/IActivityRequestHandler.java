/*
 * Callbacks to show or hide ads and to move them to the bottom.
 */
package xmc.ui.admob;

public interface IActivityRequestHandler {

    public void showAds(boolean show);
    public void moveAds(boolean bottom);
    
}
