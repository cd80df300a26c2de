/*
 * A singleton that holds font scale factors for success, console, handbook and dialog text. All
 * factors start at 1.0 until setFitFontScale applies a preset: index 0 or 3 runs ChinaFont, index
 * 1 or 2 runs USFont, and any other index leaves the current values as they are. The getters only
 * read these values, so callers see whichever preset ran last.
 */
package xmc.ui.util;

public class FitFont {


	private static FitFont mFitFont = null;
	private float SuccessBackFontScale=1.0f;
	private float SuccessTitleFontScale=1.0f;
	private float SuccessContextFontScale=1.0f;
	private float SuccessAppNameFontScale=1.0f;
	private float ConsoleStarTypeFontScale=1.0f;//猫名字
	private float ConsoleMeowDesFontScale=1.0f;//猫的描述的字体
	private float HandBookOreDesFontScale=1.0f;//矿石的描述的字体
	private float DialogFontScale=1.0f;

	
	public static synchronized FitFont getIntialize() {

		if (mFitFont == null) {
			mFitFont = new FitFont();
		}
		return mFitFont;
	}

	
	
	/**
	 * For example, setFitFontScale(2) runs USFont, so getHandBookOreDesFontScale returns 1.0,
	 * while setFitFontScale(3) makes it return 1.2. Passing 7 changes nothing.
	 */
	public void setFitFontScale(int _index) {

	  switch (_index) {
        case  0:
        	ChinaFont();
			break;
      case  1:
    	  USFont();
		break;
      case  2:
    	  USFont();
    	break;
	  case  3:
		  ChinaFont();
		break;
		default:
			break;
		}
	}

	/**
	 * Sets all eight scales, so calling it overwrites any earlier preset completely.
	 */
	public void ChinaFont(){
		SuccessContextFontScale=1.1f;
		SuccessTitleFontScale=1.6f;
		SuccessBackFontScale =1.6f;
		SuccessAppNameFontScale =1.8f;
		ConsoleStarTypeFontScale =1.4f;
		ConsoleMeowDesFontScale =1.1f;
		HandBookOreDesFontScale =1.2f;
		DialogFontScale=1.1f;

	}
	
	/**
	 * Differs from ChinaFont only in the context and ore-description scales, which are 1.0 here
	 * instead of 1.1 and 1.2. The other six values are the same in both presets.
	 */
	public void USFont(){
		SuccessContextFontScale=1.0f;
		SuccessTitleFontScale=1.6f;
		SuccessBackFontScale =1.6f;
		SuccessAppNameFontScale =1.8f;
		ConsoleStarTypeFontScale =1.4f;
		ConsoleMeowDesFontScale =1.1f;
		HandBookOreDesFontScale =1.0f;
		DialogFontScale=1.1f;
	}


	public float getSuccessAppNameFontScale() {
		return SuccessAppNameFontScale;
	}

	public float getSuccessTitleFontScale() {
		return SuccessTitleFontScale;
	}
	
	public float getSuccessContextFontScale() {
		return SuccessContextFontScale;
	}
	
	public float getSuccessBackFontScale() {
		return SuccessBackFontScale;
	}

	public float getConsoleStarTypeFontScale() {
		return ConsoleStarTypeFontScale;
	}




	public float getConsoleMeowDesFontScale() {
		return ConsoleMeowDesFontScale;
	}

	public float getHandBookOreDesFontScale() {
		return HandBookOreDesFontScale;
	}

	public float getDialogFontScale() {
		return DialogFontScale;
	}




	

}
