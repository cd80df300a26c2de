/*
 * A dialog group for sending a typed text message, shown with a meow's icon and name.
 * WXDialogStyle builds the background, icon, name label, text field and two buttons, and wires the
 * button listeners. It must run once before Updatainfo, because Updatainfo uses those fields.
 * Updatainfo fills in a meow and adds the children. Either button then hides them through
 * RemoveAll.
 */
package xmc.ui.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.xhrj.ui2.AndroidWeiXiUtil;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.ui.util.MyInputListener;

public class WeiXiDialogActor extends AddGroupInterface {
	
	private DaoImplFactory mDaoImplFactory=null;
	private MyAssetManager mMyAssetManager=null;
	private Image ImageBG=null;
	private Image MeowIcon=null;
	private Label MeowName=null;
	private TextField txtField=null;
	private ImageButton OkBtn;
	private ImageButton CanelBtn;
	

	public WeiXiDialogActor() {
		mMyAssetManager=MyAssetManager.getIntialize();
		// remove() detaches the group from any parent. show() then loads the DAO factory, which
		// WXDialogStyle needs for the label style.
		remove();
        show();
		
	}
	public void show(){
		mDaoImplFactory=DaoImplFactory.getIntialize();
		
	}
	
	public void WXDialogStyle(int meowID,String name) {
		 ImageBG=MMUIViewUtil.CreateImage(null, mMyAssetManager.DialogfindRegion("UI_Weixin_BG@2x"));
		 MeowIcon=new Image(MMUIViewUtil.getMeowIcon(meowID));
		 MeowName=new Label(name, mDaoImplFactory.getLabelStyle());
		 MeowName.setFontScale(1.4f);
		 MeowName.setColor(Color.BLACK);
		 OkBtn=MMUIViewUtil.getImageButton(mMyAssetManager.DialogfindRegion("UI_Weixin_Send@2x"));
		 CanelBtn=MMUIViewUtil.getImageButton(mMyAssetManager.DialogfindRegion("UI_Weixin_Cancel@2x"));
		 
		 // The text field gets its own skin, loaded from the internal json file and atlas on each
		 // call.
		 FileHandle file=Gdx.files.internal("data/textbtn_skin.json");
		 TextureAtlas atlas=new TextureAtlas(Gdx.files.internal("data/uiskin.atlas"));
	     Skin skin=new Skin(file,atlas);
		 txtField=new TextField("", skin);
		 txtField.setMessageText("message");
		 txtField.setWidth(540f);
		 txtField.setHeight(116f);
		 
		 MeowIcon.setPosition(36, 220);
		 // At this point MeowIcon's width is still the image's own width, because the 96x96 resize
		 // comes later at SetWidthHeight.
		 MeowName.setPosition(MeowIcon.getWidth()+100, 260);
		
		 txtField.setPosition(22, 100);
		 // Both buttons are 115 wide, so Cancel spans x 300–415 and Send spans 440–555, inside the
		 // 582-wide background. The 540-wide text field runs from 22 to 562.
		 OkBtn.setPosition(440, 20);
		 CanelBtn.setPosition(300, 20);
		 
		 SetWidthHeight(ImageBG, 582, 337);
		 SetWidthHeight(MeowIcon, 96, 96);
		 SetWidthHeight(OkBtn,115,70);
		 SetWidthHeight(CanelBtn,115,70);
		 setPosition(24, 240);
		 // Registered once here: Updatainfo runs at every opening.
		 OkBtn.addListener(new MyInputListener(){
			 
			 @Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
				
				 System.out.println("Dialog=====OkBtn");
				 // Sends the field's text through the Android helper before the dialog's children
				 // are removed.
				 AndroidWeiXiUtil.getIntialize().SendText(txtField.getText());
				 RemoveAll();
				 return super.touchDown(event, x, y, pointer, button);
			}
			 
		 });
		 
		 CanelBtn.addListener(new MyInputListener(){
			 
			 @Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
				
				 System.out.println("Dialog=====CanelBtn");
				 RemoveAll();
				 return super.touchDown(event, x, y, pointer, button);
			}
			
		 });
	}
    
	public void Updatainfo(final int meowID,String name){
		

		 MeowIcon=new Image(MMUIViewUtil.getMeowIcon(meowID));
		 txtField.setMessageText("message");
		 MeowName.setText(name);
		
		 MeowIcon.setPosition(36, 220);
		 SetWidthHeight(MeowIcon, 96, 96);
		 addActor(MeowIcon);
		 // ImageBG is added before the name, field and buttons, so those draw on top of it.
		 addActor(ImageBG);
		 addActor(MeowIcon);
		 addActor(MeowName);
		 addActor(txtField);
		 addActor(OkBtn);
		 addActor(CanelBtn);
		
	 }
	 
	
	/**
	 * Only detaches the children. The fields stay set, so Updatainfo can add the same actors
	 * again.
	 */
	public void RemoveAll(){
		
		 removeActor(ImageBG);
		 removeActor(MeowIcon);
		 removeActor(MeowName);
		 removeActor(txtField);
		 removeActor(OkBtn);
		 removeActor(CanelBtn);

	}
	
	public void Clear() {
		
	}

}
