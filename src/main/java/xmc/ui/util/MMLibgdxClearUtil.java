/*
 * Static helpers that release scene2d actors, label styles and textures in bulk. The actor helpers
 * stop actions, detach listeners and remove the actor from its parent. The texture helpers call
 * dispose on the Texture, TextureAtlas or font they are given. Most varargs helpers loop only when
 * xmc.util.StringUtils.isEmpty returns true for the array; the array overload of ClearTextureAtlas
 * has no such check.
 */
package xmc.ui.util;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import xmc.util.StringUtils;

/**
 * Each method skips null elements, so arrays with gaps can be passed. Listeners are removed one by
 * one from a copy: a clear can run inside one of them, while their list may not be cleared at once.
 */
public class MMLibgdxClearUtil {

	/**********************************************************************
	 * @describe:Image数组,清空
	 */

	public static  void ClearImage(Image ... images){
		if(StringUtils.isEmpty(images)){
			for (Image i: images
				 ) {
				if(i!=null){
					i.clearActions();
					for (EventListener l : new Array<EventListener>(i.getListeners())) {
						i.removeListener(l);
					}
					// Setting the drawable to null only drops the image's reference to it. The
					// texture behind the drawable is not disposed here, so free it with
					// ClearTexture or ClearTextureAtlas.
					i.setDrawable(null);
					i.remove();
				}
			}
		}
		images=null;
	}


	/**********************************************************************
	 * @describe:LabelStyle数组,清空方法
	 */

	public static  void ClearLabelStyle(Label.LabelStyle ... lstyle){
		if(StringUtils.isEmpty(lstyle)){
			for (Label.LabelStyle s: lstyle
					) {
				if(s!=null){
					s.fontColor=null;
					s.background=null;
					// This disposes the BitmapFont itself, so any other style or label that shares
					// the same font loses it too. fontColor and background are only unlinked.
					s.font.dispose();
				}
			}
		}
		lstyle=null;
	}


	/**********************************************************************
	 * @describe:AtlasRegion清空
	 */

	public static  void ClearAtlasRegion(TextureAtlas.AtlasRegion ... regions){
		if(StringUtils.isEmpty(regions)){
			for (TextureAtlas.AtlasRegion a: regions
					) {
				if(a!=null){
					// An AtlasRegion draws from its atlas page texture, so this frees every region
					// on that page, not just this one.
					a.getTexture().dispose();
				}
			}
		}
		regions=null;
	}





	/**********************************************************************
	 * @describe:TextureRegion清空
	 */

	public static  void ClearTextureRegion(TextureRegion ... regions){
		if(StringUtils.isEmpty(regions)){
			for (TextureRegion a: regions
					) {
				if(a!=null){
					// Disposes the whole backing Texture, so every other region cut from the same
					// texture can no longer be drawn.
					a.getTexture().dispose();
				}
			}
		}
		regions=null;
	}



	/**********************************************************************
	 * @describe:ImageButton清空
	 */

	public static  void  ClearImageButton(ImageButton  ... btns){
		if(StringUtils.isEmpty(btns)){
			for (ImageButton i:btns
				 ) {
				if(i!=null){
					i.clearActions();
					for (EventListener l : new Array<EventListener>(i.getListeners())) {
						i.removeListener(l);
					}
					// Unlike ClearImage, this leaves the button's style drawables in place.
					i.remove();
				}
			}
		}
		btns=null;
	}





	/**********************************************************************
	 * @describe:Texture清空
	 */
	public static  void  ClearTexture(Texture  ... texs){
		if(StringUtils.isEmpty(texs)){
			for (Texture i:texs
					) {
				if(i!=null){
					i.dispose();
				}
			}
		}
		texs=null;
	}

	/**********************************************************************
	 * @describe:TextureAtlas清空
	 */

	public static void ClearTextureAtlas(TextureAtlas atlas){
		// Java picks this overload over the varargs version whenever exactly one TextureAtlas is
		// passed.
		if(atlas!=null){
			atlas.dispose();
		}

	}

	/**********************************************************************
	 * @describe:TextureAtlas清空
	 */

	public static void ClearTextureAtlas(TextureAtlas ... atlas){
		// Disposing an atlas frees all of its page textures, so regions taken from it must not be
		// drawn or passed to ClearAtlasRegion afterwards.
		for (TextureAtlas a:atlas
			 ) {
			if(a!=null){
				a.dispose();
			}
		}
		atlas=null;
	}




	/**********************************************************************
	 * @describe:Label清空
	 */

	public static  void  ClearLabel(Label  ... labels){
		if(StringUtils.isEmpty(labels)){
			for (Label i:labels
					) {
				if(i!=null){
					i.clearActions();
					for (EventListener l : new Array<EventListener>(i.getListeners())) {
						i.removeListener(l);
					}
					i.remove();
				}
			}
		}
		labels=null;
	}

}
