/*
 * A scene2d Group subclass whose two overloads set the width and height of an ImageButton or an
 * Image from int values, so any Group built on it can size these children directly.
 */
package xmc.ui.typeInfo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * 设置图层自适应的
 * 
 ********************************/
public class AddGroupInterface extends Group {

	/**********************************************************************
	 * @describe:专注为自适应的时候，设置按钮的大小
	 * 
	 **********************************************************************/
	public void SetWidthHeight(ImageButton imagebtn, int width, int height) {
		imagebtn.setWidth(width);
		imagebtn.setHeight(height);
	}

	/**
	 * Same as the ImageButton overload. The int arguments widen to float for setWidth and
	 * setHeight.
	 */
	public void SetWidthHeight(Image image, int width, int height) {
		image.setWidth(width);
		image.setHeight(height);
	}

}
