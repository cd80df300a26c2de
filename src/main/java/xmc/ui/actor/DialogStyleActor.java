/*
 * Builds a dialog group in one of three layouts: a confirm and cancel pair, a single OK button, or
 * a share form with a meow icon, its name and a text field. Each layout method first calls
 * clear(), so calling one replaces whatever the group held, and setLabel has to come after it. The
 * two button layouts use listeners passed in by the caller, while the share form attaches its own:
 * one sends the typed text through AndroidWeiXiUtil and the other just empties the group. Clear()
 * releases the buttons and the label and disposes the skin.
 */
package xmc.ui.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.xhrj.ui2.AndroidWeiXiUtil;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.util.FitFont;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.ui.util.MyInputListener;

public class DialogStyleActor extends AddGroupInterface {
	
	private ImageButton OkBtn,CanelBtn,RightBtn;
	private Label label;
	private Skin skin;
	private DaoImplFactory mDaoImplFactory = null;
	private MyAssetManager mMyAssetManager = null;
	public DialogStyleActor() {
		mMyAssetManager = MyAssetManager.getIntialize();
		remove();
		// show() fetches the DAO factory whose label style setLabel needs, so it must run before
		// any setLabel call.
		show();
	}
	
	public void show() {
		mDaoImplFactory = DaoImplFactory.getIntialize();
	}
	
	public void DialogTwoBtn(InputListener okListener,InputListener canelListener){
		// clear() also removes the listeners and actions on the group itself, not only its
		// children.
		clear();
		Image image = MMUIViewUtil.CreateImage(null, mMyAssetManager.DialogfindRegion("Popup_BG-hd"));
		OkBtn = MMUIViewUtil.getImageButton(mMyAssetManager.DialogfindRegion("Popup_Confirm-hd"),mMyAssetManager.DialogfindRegion("Popup_ConfirmDown-hd"));
		CanelBtn = MMUIViewUtil.getImageButton(mMyAssetManager.DialogfindRegion("Popup_Cancel-hd"),mMyAssetManager.DialogfindRegion("Popup_CancelDown-hd"));
		SetWidthHeight(image, 468, 329);
		SetWidthHeight(OkBtn, 233, 85);
		SetWidthHeight(CanelBtn, 233, 85);
		// Cancel sits at x 0 and OK at x 233, the cancel button's width, so the two 233-wide
		// buttons fill 466 of the background's 468-wide bottom edge.
		OkBtn.setPosition(CanelBtn.getWidth(), 0);
		CanelBtn.setPosition(0, 0);
		OkBtn.addListener(okListener);
		CanelBtn.addListener(canelListener);
		addActor(image);
		addActor(OkBtn);
		addActor(CanelBtn);
		setPosition(100, 400);
	}
	
	public void setLabel(String text){
		label = new Label(text, mDaoImplFactory.getLabelStyle());
		label.setFontScale(FitFont.getIntialize().getDialogFontScale());
		// With the Widget defaults, max width is 0 and min height equals the preferred height, so
		// the label starts at x 48 with its top edge at y 200.
		label.setPosition(48-label.getMaxWidth(), 200-label.getMinHeight());
		label.setColor(Color.BLACK);
		addActor(label);
	}
	
	public void DialogOneBtn(InputListener okListener){
		clear();
		Image image = MMUIViewUtil.CreateImage(null, mMyAssetManager.DialogfindRegion("Popup_BG-hd"));
		OkBtn = MMUIViewUtil.getImageButton(mMyAssetManager.DialogfindRegion("Popup_OK-hd"),mMyAssetManager.DialogfindRegion("Popup_OKDown-hd"));
		SetWidthHeight(image, 468, 329);
		// The single button spans the full 468 width of the background.
		SetWidthHeight(OkBtn, 468, 85);
		OkBtn.setPosition(0, 0);
		OkBtn.addListener(okListener);
		addActor(image);
		addActor(OkBtn);
		setPosition(100, 400);
	}
	
	public void WXDialogStyle(int meowID,String name){
		clear();
		Image ImageBG = MMUIViewUtil.CreateImage(null, mMyAssetManager.DialogfindRegion("UI_Weixin_BG@2x"));
		Image MeowIcon = new Image(MMUIViewUtil.getMeowIcon(meowID));
		Label MeowName = new Label(name, mDaoImplFactory.getLabelStyle());
		MeowName.setFontScale(1.2f);
		OkBtn = MMUIViewUtil.getImageButton(mMyAssetManager.DialogfindRegion("UI_Weixin_Send@2x"));
		CanelBtn = MMUIViewUtil.getImageButton(mMyAssetManager.DialogfindRegion("UI_Weixin_Cancel@2x"));
		FileHandle file =Gdx.files.internal("data/textbtn_skin.json");//data下面是放到assets文件夹里面的 不是绝对路径
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("data/uiskin.atlas"));
		// The skin owns the atlas; the one of the dialog cleared above is freed with it.
		if (skin != null)
			skin.dispose();
		skin = new Skin(file, atlas);
		// Final so the OK listener can read its text when touched.
		final TextField txtField =new TextField("", skin);
		txtField.setMessageText("message");//设置默认显示的文字
		txtField.setWidth(540);
		txtField.setHeight(116);
		MeowIcon.setPosition(36, 220);
		// MeowIcon's width is read here before SetWidthHeight resizes it to 96, so this x is the
		// icon region's own width plus 100.
		MeowName.setPosition(MeowIcon.getWidth()+100, 260);
		txtField.setPosition(22, 100);
		OkBtn.setPosition(440, 20);
		CanelBtn.setPosition(300, 20);
		SetWidthHeight(ImageBG, 582, 337);
		SetWidthHeight(MeowIcon, 96, 96);
		SetWidthHeight(OkBtn, 115, 70);
		SetWidthHeight(CanelBtn, 115, 70);
		OkBtn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("Dialog=====OkBtn");
				// Sends the field's current text, then empties the whole group, which takes the
				// form off the screen.
				AndroidWeiXiUtil.getIntialize().SendText(txtField.getText());
				DialogStyleActor.this.clear();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		CanelBtn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("Dialog=====OkBtn");
				DialogStyleActor.this.clear();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		addActor(ImageBG);
		addActor(MeowIcon);
		addActor(MeowName);
		addActor(txtField);
		addActor(OkBtn);
		addActor(CanelBtn);
		setPosition(24, 240);
	}
	
	public void Clear() {
		MMLibgdxClearUtil.ClearImageButton(OkBtn,CanelBtn,RightBtn);
		MMLibgdxClearUtil.ClearLabel(label);
		if (skin != null)
			skin.dispose();
	}



}
