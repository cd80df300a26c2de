/*
 * Builds a scene2d popup group that shows one cat's details and lets the player hire another of
 * it, open the work panel, share it, or step left and right through found cats. The constructor
 * places the fixed actors in show, and init then adds the text labels with empty text. SetContext,
 * reached through ChangeInit, fills in the name, description, level, cost and remaining count.
 * UpdataMeowNum decides whether the work listener is attached. Hiring runs through a confirm
 * dialog whose ok listener updates the count, money and badges. MeowID is shared state that every
 * listener reads when touched, so navigating changes what hire and work act on.
 */
package xmc.ui.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.xhrj.ui2.AndroidWeiXiUtil;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MMConnfig;
import xmc.ui.ApplicationGame;
import xmc.ui.animation.ParticleAnimation;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.ConsoleViewAbstract;
import xmc.ui.util.FitFont;
import xmc.ui.util.MMImageName;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.ui.util.MyInputListener;

public class ConsolePopupActor extends AddGroupInterface implements ConsoleViewAbstract {
	/**
	 * Static, so one value is shared by all instances; each constructor and each UpdataMeowNum
	 * call reassigns it.
	 */
	private static DaoImplFactory mDaoImplFactory ;
	private MyAssetManager mMyAssetManager = null ; 
	/**
	 * Id of the cat shown. Listeners read it at touch time, not when they are created.
	 */
	private int MeowID = 0 ;
	/**
	 * Owned count of this cat minus the copies already placed in the main scene, written by
	 * UpdataMeowNum.
	 */
	public int SurNum = 0;///剩余数量
	private Image PopupBG;///背景板
	private Image MeowBG ;
	private ImageButton HireBtn;
	private ImageButton WorkBtn;///调查
	private Label HireLabel;
	private Label WorkLabel;
	private ImageButton ClosedBtn;///关闭
	private Image ClosedBtntmp ;
	private ImageButton LeftBtn;///向左
	private ImageButton RightBtn;///向右
	private ImageButton ShareBG;
	private WeiXiDialogActor ShareDialogActor; 
	private Label FindMeowNum;///剩余
	private Label MeowName;///名称
	private Label MeowDes;///描述
	private Label MeowLevev;///等级
	private DialogStyleActor dialogActor ;
	private ConsolePopup2Actor popup2Actor ;
	/**
	 * Index into ConsoleStarActor.MeowIconArray that left and right step from. It stays 0 after
	 * construction until ChangeInit sets it.
	 */
	public int ClickMeowIconID = 0 ;
	public ConsolePopupActor(int MeowID){
		mDaoImplFactory = DaoImplFactory.getIntialize() ;
		mMyAssetManager=MyAssetManager.getIntialize() ;
		this.MeowID = MeowID ;
		show();
	}
	
	public void show (){
		PopupBG= MMUIViewUtil.CreateImage(PopupBG, mMyAssetManager.ConsolefindRegion( MMImageName.ImageNameMap.get("DetailBG") ));
		HireBtn= MMUIViewUtil.getImageButton(mMyAssetManager.ConsolefindRegion( MMImageName.ImageNameMap.get("HireBtn_0") ),mMyAssetManager.ConsolefindRegion( MMImageName.ImageNameMap.get("HireBtn_1") ));
		WorkBtn= MMUIViewUtil.getImageButton(mMyAssetManager.ConsolefindRegion( MMImageName.ImageNameMap.get("WorkBtn_0") ),mMyAssetManager.ConsolefindRegion( MMImageName.ImageNameMap.get("WorkBtn_1") ));
		ClosedBtn= MMUIViewUtil.getImageButton(mMyAssetManager.ConsolefindRegion( MMImageName.ImageNameMap.get("DialogClose_0") ),mMyAssetManager.ConsolefindRegion( MMImageName.ImageNameMap.get("DialogClose_1") ));
		// Unlike the other images, this one is loaded from a file path rather than from the
		// console atlas. It is later stretched to 100x100 over ClosedBtn.
		ClosedBtntmp = MMUIViewUtil.CreateImage(ClosedBtntmp,"data/close_icon.png");
		ShareBG= MMUIViewUtil.getImageButton(mMyAssetManager.ConsolefindRegion( MMImageName.ImageNameMap.get("WeiXiBtn_0") ),mMyAssetManager.ConsolefindRegion( MMImageName.ImageNameMap.get("WeiXiBtn_1") ));
		HireLabel = new Label(mDaoImplFactory.getLocalizableDataMap().get("buttonHire"), mDaoImplFactory.getLabelStyle());
		HireLabel.setFontScale(1.5f);
		WorkLabel = new Label(mDaoImplFactory.getLocalizableDataMap().get("buttonWork"), mDaoImplFactory.getLabelStyle());
		WorkLabel.setFontScale(1.5f);
		MeowBG = MMUIViewUtil.CreateImage(MeowBG, MMUIViewUtil.getMeowBG(MeowID));
		LeftBtn = MMUIViewUtil.getImageButton(mMyAssetManager.ConsolefindRegion( MMImageName.ImageNameMap.get("LeftBtn_0") ), mMyAssetManager.ConsolefindRegion( MMImageName.ImageNameMap.get("LeftBtn_1") ));
		LeftBtn.setPosition(86, 560);
		RightBtn = MMUIViewUtil.getImageButton(mMyAssetManager.ConsolefindRegion( MMImageName.ImageNameMap.get("RightBtn_0") ), mMyAssetManager.ConsolefindRegion( MMImageName.ImageNameMap.get("RightBtn_1") ));
		RightBtn.setPosition(444, 560);
		HireBtn.setPosition(80, 34);
		WorkBtn.setPosition(300, 34);
		ClosedBtn.setPosition(20, 720);
		ClosedBtntmp.setPosition(20, 720);
		ClosedBtntmp.setWidth(100);
		ClosedBtntmp.setHeight(100);
		ShareBG.setPosition(180, 660);
		HireLabel.setColor(Color.BLACK);
		WorkLabel.setColor(Color.BLACK);
		HireLabel.setPosition(170, 74);
		WorkLabel.setPosition(390, 74);
		MeowBG.setPosition(260, 560);
		// Listeners go on before the actors are added. AddListener null-checks each actor anyway.
		AddListener();
		addActor(PopupBG);
		addActor(HireBtn);
		addActor(WorkBtn);
		addActor(ClosedBtn);
		addActor(HireLabel);
		addActor(WorkLabel);
		addActor(LeftBtn);
		addActor(RightBtn);
		addActor(MeowBG);
		// Added after ClosedBtn at the same position, so it lies on top, and scene2d hit testing
		// gives it the taps inside its 100x100 area.
		addActor(ClosedBtntmp);

		// The labels created here keep empty text until SetContext runs.
		init(MeowID);
		// Sharing is set up only when an Android activity and the WeiXi api both exist. Otherwise
		// ShareDialogActor stays null and ShareBG is never added, so its listener cannot fire.
		if(ApplicationGame.getInitialize().getActivity() != null&&AndroidWeiXiUtil.getIntialize().api!=null){
	    ShareDialogActor = new WeiXiDialogActor();
	    ShareDialogActor.WXDialogStyle(MeowID,"ww");
	    addActor(ShareBG);
		addActor(ShareDialogActor);
		}
		
	}
	
	public void init(int meowID){
		FindMeowNum = new Label("", mDaoImplFactory.getLabelStyle());
		FindMeowNum.setFontScale(1.3f);
		FindMeowNum.setPosition(340, 532);
		MeowName = new Label("", mDaoImplFactory.getLabelStyle());
		MeowName.setFontScale(1.4f);
		// Centres the label on x 300 using half its preferred width. Here the text is empty, so x
		// is about 300; SetContext redoes this once real text is set.
		MeowName.setPosition(300-((int)MeowName.getPrefWidth() >>1), 448);
		MeowDes = new Label("", mDaoImplFactory.getLabelStyle());
		MeowDes.setFontScale(FitFont.getIntialize().getConsoleMeowDesFontScale());
		MeowDes.setPosition(110, 320);
		MeowLevev = new Label("  ", mDaoImplFactory.getLabelStyle());
		MeowLevev.setFontScale(1.2f);
		MeowLevev.setPosition(100, 178);
		FindMeowNum.setColor(Color.BLACK);
		MeowName.setColor(Color.BLACK);
		MeowDes.setColor(Color.BLACK);
		MeowLevev.setColor(Color.BLACK);
		addActor(FindMeowNum);
		addActor(MeowName);
		addActor(MeowDes);
		addActor(MeowLevev);
	}

	public void ChangeInit(int meowID){
		MeowID=meowID;
		// Left and right step on from the icon of the cat shown.
		ClickMeowIconID = meowID % 7;
		// The old image is removed before it is replaced, so only one cat image stays in the
		// group. The new one sits at y 580 and is sized 92x116, unlike the one from show.
		removeActor(MeowBG);
		MeowBG = MMUIViewUtil.CreateImage(MeowBG, MMUIViewUtil.getMeowBG(MeowID));
		MeowBG.setPosition(260, 580);
		SetWidthHeight(MeowBG, 92, 116);
		SetContext(meowID);
		addActor(MeowBG);
		// Drops any open work panel so it cannot keep showing the previous cat.
		if(popup2Actor!=null){
			removeActor(popup2Actor);
		}
		// Each call adds one more close listener next to the one from AddListener. Every one of
		// them moves the group to (32, 1134).
		if(ClosedBtn !=null){
			ClosedBtn.addListener(new MyInputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					System.out.println("enter --------->close popup");
					// Slides the whole popup to (32, 1134) over half a second rather than removing
					// it.
					addAction(Actions.moveTo(32, 1134, 0.5f));
					return super.touchDown(event, x, y, pointer, button);
				}
			});

		}
	
	}
	///刷新菜单
	public void SetContext(int meowID){
		// The count and the Work button state are refreshed first, before the text.
		UpdataMeowNum(meowID);
		MeowName.setText(mDaoImplFactory.getLocalizableDataMap().get("catname"+meowID));
		// Recentres on x 300 for the new text. For example, a preferred width of 120 gives x = 300
		// - 60 = 240.
		MeowName.setPosition(300-((int)MeowName.getPrefWidth() >>1), 448);
       	MeowDes.setText(mDaoImplFactory.getLocalizableDataMap().get("catdes"+meowID).replace("|", "\n"));
       	
       	// The level shown is the entry's getMeowID() plus one, so an entry returning 4 prints 5.
       	String levevl=mDaoImplFactory.getLocalizableDataMap().get("detailLevel").replace("%d", ""+(mDaoImplFactory.getMeowInfoList().get(meowID).getMeowID()+1));
       	// The cost is half the pay via >>1; a pay of 250 shows 125, the same amount hiring
       	// charges. The "盦" character is swapped for "&" before the number goes in.
       	String payNum	=mDaoImplFactory.getLocalizableDataMap().get("hirecost").replace("盦", "&").replace("%d", ""+ (mDaoImplFactory.getMeowInfoList().get(meowID).getMeowPay()>>1));
       	MeowLevev.setText(levevl+"   "+payNum);
	}

	///更新数量
	public void UpdataMeowNum(int meowID){
		///统计场景中已有的同类猫
		int TempNum = 0 ;
		// Counts the actors in the main scene that carry this cat id.
		for(MeowActor m :MainMeow14Actor.getIntialize().getMeowActorArray()){
			if(meowID== m.getMeowID()){
				TempNum++;
			}
		}
		mDaoImplFactory = DaoImplFactory.getIntialize() ;
		// Assigns SurNum inside the expression. For example, 3 owned with 2 in the scene gives
		// SurNum 1 and the label "X1".
		FindMeowNum.setText("X"+(SurNum=mDaoImplFactory.getMeowInfoList().get(meowID).getMeowNum()-TempNum));
		///判断是否显示
		if(SurNum>0){
			if( WorkBtn!=null){
				WorkBtn.addAction(Actions.sequence(Actions.alpha(1,0.4f)));
			}
			AddWorkListener(true);
		}else{
			if( WorkBtn!=null){
				WorkBtn.addAction(Actions.sequence(Actions.alpha(0.3f,0.4f)));
			}
			AddWorkListener(false);
		}

	}
	
	////进入调查
		public void AddWorkListener(boolean bool){
			// Both paths use the single WorkInput field, so removeListener finds the very object
			// added earlier.
			if(bool){
				if( WorkBtn!=null){
					WorkBtn.addListener(WorkInput);
				}
				
				if(WorkLabel!=null){
					WorkLabel.addListener(WorkInput);
				}

			}else{
				if( WorkBtn!=null){
					WorkBtn.removeListener(WorkInput);
				}
				
				if(WorkLabel!=null){
					WorkLabel.removeListener(WorkInput);
				}
			}
		}
		
		private MyInputListener WorkInput = new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("enter --------->Work");
				// Any previous panel is removed first, so only one ConsolePopup2Actor is present
				// at a time.
				removeActor(popup2Actor);
				popup2Actor = new ConsolePopup2Actor(MeowID,ConsolePopupActor.this);
				// StateBool true makes the left and right listeners ignore touches while the panel
				// is up.
				popup2Actor.StateBool = true ;
				popup2Actor.setPosition(-32, -32);
				// Jumps to x 640 almost at once, then slides back to -32 over 0.5 s, so the panel
				// enters from the right.
				popup2Actor.addAction(Actions.sequence(Actions.moveTo(640, -32, 0.001f),Actions.moveTo(-32, -32, 0.5f)));
				addActor(popup2Actor);
				return super.touchDown(event, x, y, pointer, button);
			}
		};

	///按钮监听
	public void AddListener(){
		if(HireBtn != null){
			// Separate instances go on the button and on its label, so tapping the text also
			// starts a hire.
			HireBtn.addListener(new HireInputListener());
		}
		if(HireLabel !=null){
			HireLabel.addListener(new HireInputListener());
		}
		if(ClosedBtn !=null){
			ClosedBtn.addListener(new MyInputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					System.out.println("enter0 --------->close popup");
					addAction(Actions.sequence(Actions.moveTo(32, 1134, 0.5f)));
					
					return super.touchDown(event, x, y, pointer, button);
				}
			});

		}
		
		if(ClosedBtntmp !=null){
			ClosedBtntmp.addListener(new MyInputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					System.out.println("enter --------->close popup");
					
					// Because it sits inside the sequence, this runs only after the slide has
					// finished, and then removes any hire or badge dialog.
					Runnable run = new Runnable() {
						@Override
						public void run() {
							System.out.println("enter --------->close dialogActor");
							if(dialogActor !=null){
								removeActor(dialogActor);
							}

						} };
					addAction(Actions.sequence(
							Actions.moveTo(32, 1134, 0.5f),Actions.run(run)
							));
					return super.touchDown(event, x, y, pointer, button);
				}
			});

		}
		
		if(ShareBG != null){
		      ShareBG.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Passes the name text currently shown, so the share dialog matches the cat
					// that was navigated to.
					ShareDialogActor.Updatainfo(MeowID,	MeowName.getText().toString());
					ShareDialogActor.addAction(Actions.fadeIn(1.0f));
					
					return super.touchDown(event, x, y, pointer, button);
				}		    	  
		      });
		}
		
		if(LeftBtn !=null){
			LeftBtn.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Navigation works only with no work panel or one whose StateBool is false.
					// Otherwise it returns false and leaves the touch unhandled.
					if(popup2Actor==null||!popup2Actor.StateBool){
						///向左找到上一只已发现的猫，到头后从末尾开始
						if(ClickMeowIconID ==0){
							ClickMeowIconID=7;
						}
						// Steps back until an icon whose cat has a non-zero find flag turns up. Past
						// index 0 it goes on from the last icon, so the shown cat is found at the latest.
						while(true){
							ClickMeowIconID--;
							// This local shadows the field; the field changes only through
							// ChangeInit.
							int MeowID = ConsoleStarActor.MeowIconArray[ClickMeowIconID].getMeowID();
							int find = mDaoImplFactory.getMeowInfoList().get(MeowID).getMeowFind();
							if(find!=0){
								ChangeInit(MeowID);
								break ;
							}else{
								if(ClickMeowIconID>0){
									continue;
								}else{
									// With no find at index 0 it resets to 7, so the next pass
									// resumes at 6.
									ClickMeowIconID=7;
								}
							}
						}
						return super.touchDown(event, x, y, pointer, button);
					}
					return false;
				}
			});
		}
		
		if(RightBtn !=null){
			RightBtn.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if(popup2Actor==null||!popup2Actor.StateBool){
						///向右找到下一只已发现的猫，到尾后从开头开始
						if(ClickMeowIconID == ConsoleStarActor.MeowIconArray.length-1){
							ClickMeowIconID=-1;
						}
						// Steps forward until a found cat turns up. Past the last index it goes on
						// from the first icon, so the shown cat is found at the latest.
						while(true){
							ClickMeowIconID++;
							int MeowID = ConsoleStarActor.MeowIconArray[ClickMeowIconID].getMeowID();
							int find = mDaoImplFactory.getMeowInfoList().get(MeowID).getMeowFind();
							if(find!=0){
								ChangeInit(MeowID);
								break ;
							}else{
								if(ClickMeowIconID<ConsoleStarActor.MeowIconArray.length-1){
									continue;
								}else{
									// With no find at the end it wraps to -1, so the next pass
									// restarts at 0.
									ClickMeowIconID=-1;
								}
								
							}
							
						}
						return super.touchDown(event, x, y, pointer, button);
					}
					return false;
				}
			});
		}
	}
	
	///雇佣
	private class HireInputListener extends MyInputListener{
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			System.out.println("enter --------->hire");
		  	int Numcost 	= mDaoImplFactory.getMeowInfoList().get(MeowID).getMeowPay()>>1;
				int MoneyNum = 	MMConnfig.getIntialize().getMoneyNum();
				///金钱是否足够
				if(MoneyNum >= Numcost){
					// Replaces any earlier dialog, so repeated taps do not stack dialogs.
					removeActor(dialogActor);
					dialogActor = new DialogStyleActor();
					dialogActor.DialogTwoBtn(okListener,cancelListener);
					dialogActor.setLabel(mDaoImplFactory.getLocalizableDataMap().get("detailHirePopup").replace("|", "\n").replace("盦", "&").replace("%d", ""+Numcost));
					dialogActor.setPosition(80, 300);
					addActor(dialogActor);
				}
			return super.touchDown(event, x, y, pointer, button);
		}
	}
	
	private InputListener okListener = new MyInputListener(){
		  @Override
		  public boolean touchDown(InputEvent event, float x, float y,
		      int pointer, int button) {
		      System.out.println("Dialog=====0k");
		      // The count rises first, so both UpdataMeowNum and AddBadge see the new total.
		      mDaoImplFactory.getMeowInfoList().get(MeowID).addMeowNum(1);
		      UpdataMeowNum(MeowID);		  
		      ///删除对话框
		      removeActor(dialogActor);
		      // The cost is computed again the same way as in the hire check and deducted by
		      // adding its negative.
		      int		  Numcost 	= mDaoImplFactory.getMeowInfoList().get(MeowID).getMeowPay()>>1;
			  MMConnfig.getIntialize().AddMoneyNum(-Numcost);
			  mDaoImplFactory.getSuccessDaoImpl().SearchCostfinish(ConsolePopupActor.this,Numcost, -120);
			  ///添加徽章
			  int result = AddBadge();
			  if(result!=9999){
				  // Only the third badge also reports a MeritNum gain.
				  switch(result){
				  case 3:
					  mDaoImplFactory.getSuccessDaoImpl().SearchTemp(ConsolePopupActor.this,"MeritNum",1,-120);
					  break ;
				  }
				  // Removes the dialog again before the badge dialog takes the field, so only the
				  // badge dialog remains.
				  removeActor(dialogActor);
				  dialogActor = new DialogStyleActor();
				  dialogActor.DialogOneBtn(badgeListener);
				  dialogActor.setLabel(	mDaoImplFactory.getLocalizableDataMap().get("badge"+result).replace("|", "\n").replace("%@",mDaoImplFactory.getLocalizableDataMap().get("catname"+MeowID)));
				  dialogActor.setPosition(80, 300);
				  addActor(dialogActor);
			  }
			  
			  // Uses the same MeowID % 7 icon mapping that ChangeInit uses.
			  ConsoleStarActor.MeowIconArray[MeowID % 7].AddMerit();
		      return super.touchDown(event, x, y, pointer, button);
		  }
	  };   
	  
	  private InputListener badgeListener = new MyInputListener(){
		  @Override
		  public boolean touchDown(InputEvent event, float x, float y,
		      int pointer, int button) {
		      removeActor(dialogActor);
		      return super.touchDown(event, x, y, pointer, button);
		  }
	  };
	  
	  ///添加徽章
	  private int AddBadge(){
		  int      value = 9999  ;
		  switch(mDaoImplFactory.getMeowInfoList().get(MeowID).getMeowNum()){
		  case 1:
			 value = 1 ;
			  break ;
		  case 7:
			  value = 2 ;
			  break ;
		  case 14:
			  value = 3 ;
			  break ;
		  }
		  if(1==value||2==value||3==value){
		  	ParticleAnimation.getIntialize().AddParticle(640/2, 800);
		  	ParticleAnimation.getIntialize().AddParticle(640/2, 800);
		  }
		  return value ;
	  }

	  /**
	   * Closes the dialog without changing money or counts.
	   */
	  private InputListener cancelListener = new MyInputListener(){
		  @Override
		  public boolean touchDown(InputEvent event, float x, float y,
		      int pointer, int button) {
		      System.out.println("Dialog=====cancel");
		      removeActor(dialogActor);
		      return super.touchDown(event, x, y, pointer, button);
		  }
	  };




	public int getMeowID() {
		return MeowID;
	}


	/**
	 * Sets only the field and redraws nothing, unlike ChangeInit. Later hire and work taps still
	 * act on the new id.
	 */
	public void setMeowID(int meowID) {
		MeowID = meowID;
	}

	@Override
	public void Clear() {
		// The WeiXi helper is cleared only when an activity exists, matching the condition under
		// which sharing was set up.
		if(mDaoImplFactory.getActivity() !=null){
			AndroidWeiXiUtil.getIntialize().Clear();
		}
		MMLibgdxClearUtil.ClearImage(PopupBG,MeowBG);
		MMLibgdxClearUtil.ClearImageButton(ShareBG,HireBtn,WorkBtn,ClosedBtn,LeftBtn,RightBtn);
		MMLibgdxClearUtil.ClearLabel(HireLabel,WorkLabel,FindMeowNum,MeowName,MeowDes,MeowLevev);
		if(popup2Actor != null){
	       popup2Actor.Clear();
		}
		// Nulls the children after clearing them, so later listener calls see no panel or dialog.
		popup2Actor = null ;
		if(dialogActor != null){
			dialogActor.Clear();
		}
		dialogActor = null ;
		if(ShareDialogActor !=null){
			ShareDialogActor.Clear();
		}
		ShareDialogActor = null ;
	    // Finally empties the group of its remaining children and actions.
	    this.clear();
	}



}
