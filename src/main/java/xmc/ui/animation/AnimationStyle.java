/*
 * Draws the main screen's rocket, conveyor and radar scene with its vertical resource progress
 * bar, and runs the first-launch tutorial. While the radar level and the resource count are both
 * zero, draw() steps RunnState frame by frame: the rocket descends, then the conveyor rises, then
 * tutorial notices and the meow actor are triggered, ending at state 6. Otherwise draw() loops the
 * conveyor, slides the current radar into place and draws the rocket and bar. setProgress(Group)
 * reads the shared MMConnfig resource count and redraws the bar. When the current level's
 * requirement is met, it raises the radar level, shows level-up dialogs and reloads the radar
 * animation.
 */
package xmc.ui.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MMConnfig;
import xmc.ui.MainScreen;
import xmc.ui.actor.DialogStyleActor;
import xmc.ui.actor.MainMeow14Actor;
import xmc.ui.actor.MainNoticeActor;
import xmc.ui.typeInfo.AddGroupInterface;
import xmc.ui.typeInfo.MainViewAbstract;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.ui.util.MyInputListener;
import xmc.util.StringUtils;

public class AnimationStyle  extends AddGroupInterface implements MainViewAbstract{
private TextureAtlas.AtlasRegion textureBG; //飞机
  /**
   * Built in init from the conveyor atlas at 2 seconds per frame; looped outside the tutorial,
   * held on its last frame in tutorial states 3 to 5.
   */
  public Animation coinAnim;     //飞机升起动画
  public Animation radarAnim;    //地基动画
  public Animation  InstAnim;    // 滚动
  private TextureAtlas.AtlasRegion Fireimage;    //火焰
  private TextureAtlas.AtlasRegion bareBG;      //进度条背景  驯服整个进度条的颜色
  /**
   * Sub-region of bareBG holding only the filled lower part of the bar; rebuilt by
   * setProgress(float).
   */
  private TextureRegion bareRegionBG;           //进度条
  public TextureRegion currentFrame;
  float stateTime;
  float progress = 0;                           //进度条的百分比
//-------------------------这是创建的雷达图片-------------------------//
  int RadarIndex = 3;
  /**
   * Chooses which layout ActionDraw uses; setProgress(Group) sets it to the new radar level after
   * a level-up.
   */
  public void setRadarIndex(int radarIndex) {RadarIndex = radarIndex;}
  
// RunnState 0  初始化  需要显示OBJ 然后使用动画
// RunnState 1  第一次进入 播放飞机升起的动画 
// RunnState 2 播放哇叽果 和滚动
// RunnState 3 播放提示    屏幕上方
// RunnState 4 播放提示2   屏幕上方
// RunnState 5 播放提示3   屏幕上方
// RunnState 6 播放提示4   屏幕上方+

  public int RunnState = 0;
  private DialogStyleActor dialogActor;//结果对话框
  private boolean isNewRadarbool = false;
  /**
   * ChangeRadarLevel sets this to -100 and draw() raises it by 4 per frame, so a new radar slides
   * up over 25 frames.
   */
  private int MoveDownY = 0; //进行上升和下降的式样
  /**
   * Drawn height of the bar in pixels, 220 times the filled fraction.
   */
  private int  bareRegionBGHeight = 0;
  /**
   * Last progress fraction handled by setProgress(Group); the bar is recomputed only when the
   * fraction differs from it.
   */
  private double CollTemp=0;
  private MyAssetManager mMyAssetManager = null;
  private MMConnfig mMMConnfig = null;
  public AnimationStyle(){
	   mMyAssetManager = MyAssetManager.getIntialize();
	   mMMConnfig = MMConnfig.getIntialize();
		show();
  }
  public void show() {init();}
  public void init(){
	TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("main/conveyor_image_list.pack"), Gdx.files.internal("main/"));
	coinAnim = new Animation(2f, atlas.getRegions());
	
	textureBG = mMyAssetManager.MainfindRegion("Game_Rocket-hd"); //飞机
	Fireimage = mMyAssetManager.MainfindRegion("Game_RocketFire-hd");   //火
	bareBG =mMyAssetManager.MainfindRegion("UI_Prograssbar-hd");  //进度条背景
	// Starts as the whole bar image until setProgress trims it.
	bareRegionBG=new TextureRegion(bareBG,0,0,bareBG.getRegionWidth(),bareBG.getRegionHeight());
	// Loads the radar or tutorial animation that matches the stored radar level.
	ChangeRadarLevel();
  }
  ////-------------------------雷达的升级问题---------------///
  private TextureAtlas radarAtlas;
  public void getRadarActionInit(int level){
		String name = "radar" + level + "_image_list.pack";
		// The previous level's atlas is freed with the animation that it replaces.
		if(radarAtlas != null){radarAtlas.dispose();}
		// For level 3 this opens main/radar3_image_list.pack; each frame lasts 1 second.
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("main/"+name), Gdx.files.internal("main/"));
		radarAtlas = atlas;
		radarAnim = new Animation(1f, atlas.getRegions());
		
  }
  public void InstAninit(){
 		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("main/phph_image_list.pack"), Gdx.files.internal("main/"));
     	// Frames last 0.2 seconds and loop in InstAnminAction.
     	InstAnim = new Animation(0.2f, atlas.getRegions());
   }
    private void setProgress(float pro){
	   progress = pro;
	   // A value of exactly 1 is kept; only larger ones become 0.99.
	   if(progress > 1){progress = 0.99f;}
	   int temp =(int)(bareBG.getRegionHeight()*progress);      //进度条占剩余高度 的高度
	   int start = bareBG.getRegionHeight() - temp;            //进度条占剩余高度 开始的起始点
	   // height always equals temp, so the region covers the lower temp rows of the image, since
	   // texture-region y grows downward; a 200-pixel bar at 0.5 keeps rows 100 to 199.
	   int height = bareBG.getRegionHeight() - start;            //进度条剩下的高度
	   bareRegionBG=new TextureRegion(bareBG,0,start,bareBG.getRegionWidth(),height);
	   //基础数据来自与  bareBG
	   int tmp= bareRegionBG.getRegionHeight();               //现在的高度
	   double num=0;
	   // A full-height region counts as 1 without calling formatFenNumber2.
	   if( tmp>= bareBG.getRegionHeight()){num= 1;}
	   else{num = StringUtils.formatFenNumber2(tmp,bareBG.getRegionHeight());}	  
	    bareRegionBGHeight =(int) (220 * num);
  }
  //--------------------------------------------初始化完毕-------------------------------------------------//
  public void setProgress(Group g) {
	   // Cumulative resources needed to finish the current level: RadarNums summed from index 0
	   // through the current level.
	   int max =getRadarNum();           //获得数值
	   /** 0.0-1.0 prograss*/
	   double temp=StringUtils.formatFenNumber(CurrentLevelNum(max),MMUIViewUtil.RadarNums[mMMConnfig.getRadarLevel()]);  //当前值占用等级的百分比
	   if(CollTemp !=temp){
		   // Stored before a level-up re-evaluates, so the new level compares with this value.
		   CollTemp=temp;
		   if(temp>0){setProgress((float)temp);}    //进度条变化
		   else{setProgress(0);}
		   // A level-up needs the total to reach max and the level to be below RARDAR_NUM_MAX; at
		   // the cap only the bar updates.
		   if((mMMConnfig.getResNum() >=max)  //要大于等于雷达的升级所需火星岩值
			&&( mMMConnfig.getRadarLevel() < MMUIViewUtil.RARDAR_NUM_MAX)
		){
			   // The first level-up also grants 200 money and uses a two-step dialog chain; later
			   // ones show a single dialog.
			   if(mMMConnfig.getRadarLevel() ==0){
				   mMMConnfig.AddMoneyNum(200);
			    	AddDialog01(g);
			   }else{
					   dialogActor=new DialogStyleActor();
					   dialogActor.DialogOneBtn(new CloseDialogListener(g));
					   dialogActor.setLabel(DaoImplFactory.getIntialize().getLocalizableDataMap().get("levelup3"));
					   g.addActor(dialogActor);
			   }
			   mMMConnfig.AddRadarLevel(1);
			   mainButtonState();
			   // Re-evaluates against the new level; if resources already cover it too, another
			   // level-up and dialog follow through this recursion.
			   setProgress(g);
			   // Loads the new level's radar atlas and restarts the slide-in.
			   ChangeRadarLevel();
			   setRadarIndex(mMMConnfig.getRadarLevel());
		   }
	   }
   }


  /**
   * Returns resources earned within the current level: the total minus the requirements of all
   * lower levels.
   */
  public int CurrentLevelNum(int max) {
	mMMConnfig.getResNum();  //现在总的岩石方式
	int num = 0;
	for(int i=0;i<mMMConnfig.getRadarLevel();i++){  //都当前的等级高度的ID
		num = num + MMUIViewUtil.RadarNums[i];
	}
	 return mMMConnfig.getResNum() - num;
}
  
   public void AddDialog01( Group g){
		dialogActor=new DialogStyleActor();
		dialogActor.DialogOneBtn(new NextDialogListener(g));
		dialogActor.setLabel(DaoImplFactory.getIntialize().getLocalizableDataMap().get("levelup1"));
   	   g.addActor(dialogActor);
   }
   private class NextDialogListener extends MyInputListener {Group g;
	   public NextDialogListener(Group g) {this.g = g;}
	   @Override
	   public boolean touchDown(InputEvent event, float x, float y,int pointer, int button)  {
		   // Removes the dialog of the touched button; a later level-up may have replaced dialogActor.
		   g.removeActor(event.getListenerActor().getParent());
		   dialogActor=new DialogStyleActor();
		   dialogActor.DialogOneBtn(new CloseDialogListener(g));
		   // The levelup2 text uses | as a line separator, turned into newlines here.
		   dialogActor.setLabel(DaoImplFactory.getIntialize().getLocalizableDataMap().get("levelup2").replace("|","\n"));
		   g.addActor(dialogActor);
		   return super.touchDown(event, x, y, pointer, button);
	   }
   }
   /**
    * Removes the dialog whose button was touched.
    */
   private class CloseDialogListener extends MyInputListener {Group g;
		public CloseDialogListener(Group g) {this.g = g;}
		@Override
		public boolean touchDown(InputEvent event, float x, float y,int pointer, int button)  {
			   // Group.clear removes the dialog's children and actions before the dialog itself is
			   // detached from g.
			   event.getListenerActor().getParent().clear();
		 	   g.removeActor(event.getListenerActor().getParent());
			   return super.touchDown(event, x, y, pointer, button);
	    }
    }
     public void mainButtonState(){
       // Level 1 is reached only by the first level-up, so the button state changes once.
       if(1==mMMConnfig.getRadarLevel()){//这里只判断一次即可
         MainScreen.getIntialize().btnActor.setState();
       }
     }
  public void ChangeRadarLevel(){
	   // Levels 1 to 9 take the same steps; any other level except 0 loads nothing and only sets
	   // the slide flag.
	   switch(mMMConnfig.getRadarLevel()){
	      case 0: InstAninit();break;
	      case 1: {	
	    	  getRadarActionInit(mMMConnfig.getRadarLevel());
	    	  MoveDownY  = -100;
	    	  
	      }; break;
	      case 2: {	
	    	  getRadarActionInit(mMMConnfig.getRadarLevel());
	    	  MoveDownY  = -100;
	        
	      }; break;
	      case 3: {	
	    	  getRadarActionInit(mMMConnfig.getRadarLevel());
	    	  MoveDownY  = -100;
	       
	      }; break;
	      case 4: {	
	    	  getRadarActionInit(mMMConnfig.getRadarLevel());
	    	  MoveDownY  = -100;
	        
	      }; break;
	      case 5: {	
	    	  getRadarActionInit(mMMConnfig.getRadarLevel());
	    	  MoveDownY  = -100;
	      
	      }; break;
	      case 6: {	
	    	  getRadarActionInit(mMMConnfig.getRadarLevel());
	    	  MoveDownY  = -100;
	       
	      }; break;
	      case 7: {	
	    	  getRadarActionInit(mMMConnfig.getRadarLevel());
	    	  MoveDownY  = -100;
	     
	      }; break;
	      case 8: {	
	    	  getRadarActionInit(mMMConnfig.getRadarLevel());
	    	  MoveDownY  = -100;
	      
	      }; break;
	      case 9: {	
	    	  getRadarActionInit(mMMConnfig.getRadarLevel());
	    	  MoveDownY  = -100;
	       
	      }; break;
		}
	    // Starts the slide-in in draw(), which clears the flag once MoveDownY reaches 0.
	    isNewRadarbool = true;
	    
}
  public void ActionDraw(SpriteBatch batch){
    	// Each radar index has its own position and size, shifted vertically by radartemp and
    	// MoveDownY; indices outside 1 to 9 draw nothing.
    	switch (RadarIndex) {
			case 1: 
				{
				// stateTime is advanced by draw(), not here.
				currentFrame = radarAnim.getKeyFrame(stateTime, true);
				batch.draw(currentFrame,374, 790+MoveDownY + radartemp,95,94);
				}
				;break;
			case 2:
		    	 {
		    	currentFrame = radarAnim.getKeyFrame(stateTime, true);
		    	batch.draw(currentFrame,364, 796+MoveDownY + radartemp,104 ,113);
		    	 }
		    	;break;
			case 3: 
				{
				currentFrame = radarAnim.getKeyFrame(stateTime, true);
				batch.draw(currentFrame,352, 796+MoveDownY + radartemp,140,136);
				}
				;break;
			case 4: 
			{
				currentFrame = radarAnim.getKeyFrame(stateTime, true);
				batch.draw(currentFrame,336, 790+MoveDownY+radartemp,168 ,120);
			}
				;break;
			case 5: 
			{
				currentFrame = radarAnim.getKeyFrame(stateTime, true);
				batch.draw(currentFrame,338, 796+MoveDownY+radartemp,168 ,120);
			}
			;break;
			case 6:
			{
				currentFrame = radarAnim.getKeyFrame(stateTime, true);
				batch.draw(currentFrame,342, 796+MoveDownY+radartemp+4,168 ,120);
			}
				;break;
			case 7:
			{
				currentFrame = radarAnim.getKeyFrame(stateTime, true);
				batch.draw(currentFrame,336, 790+MoveDownY+radartemp+4,168 ,120);
			}
				;break;
			case 8: {
				currentFrame = radarAnim.getKeyFrame(stateTime, true);
				batch.draw(currentFrame,336, 790+MoveDownY+radartemp+4,168 ,120);}
				;break;
			case 9: {
				currentFrame = radarAnim.getKeyFrame(stateTime, true);
				batch.draw(currentFrame,320, 790+MoveDownY+radartemp+4,168 ,120);}
			   ;break;
		}
  }
//--------最大高度---------雷达的升级问题---------------/////
 private int getRadarNum() {
		int num = 0;
		//--------最大高度---------雷达的升级问题---------------/////
		for (int i = 0; i <= mMMConnfig.getRadarLevel(); i++) {num = num +MMUIViewUtil.RadarNums[i];}
		
		return num;
 }
 int radartemp=-14;
  public void draw(SpriteBatch batch) {
	  // Tutorial path, taken only with no radar level and no resources; the state methods run in
	  // this order on every frame.
	  if((mMMConnfig.getRadarLevel()  == 0) && (mMMConnfig.getResNum() ==0)){
		   CoinAnimUPAction(batch);
		   FlyShipAction(batch);              //创建的OBJ
		   StartMeowplay(batch);
		   StartHandBook();
	       if(bareRegionBG != null){
	    	   batch.draw(bareRegionBG,395,radartemp+583,53,bareRegionBGHeight);    //进度条plus
	       }
	  }
	  else{
		   stateTime += Gdx.graphics.getDeltaTime();                 //时间累加
		   currentFrame = coinAnim.getKeyFrame(stateTime, true);   //播放飞机升起动画
		   batch.draw(currentFrame, 90, 532, 260, 127);
           if( isNewRadarbool &&  (MoveDownY < 0)){ //开始动画 MoveDownY<0
       	       MoveDownY = MoveDownY +4;
       	       if(MoveDownY >= 0){  isNewRadarbool = false;MoveDownY = 0;}
           }
		   ActionDraw(batch);
		   // Drawn after the radar so the rocket covers it.
		   batch.draw(textureBG, 320, 526, 201, 271);
		   if(bareRegionBG != null){
				batch.draw(bareRegionBG,395,radartemp+583,53,bareRegionBGHeight);    //进度条plus
		    }
	    }
  }
       private int FlyShipX=1100;
       public void FlyShipAction(SpriteBatch batch){
              // FlyShipX is used as the vertical draw position: from 1100 it falls 4 per frame and
              // stops at 526.
              if(mMMConnfig.getRadarLevel() == 0){
                    if(FlyShipX>526){FlyShipX -=4;}else{FlyShipX=526;}
             		batch.draw(textureBG, 320, FlyShipX, 201, 271);
             	    // Fire shows while the rocket is above 600, alternating between an offset of 0
             	    // and fireNum each frame to flicker; the 125th call reaches 600.
             	    if(FlyShipX>600){
             	    		if(isbool){
             	    			batch.draw(Fireimage, 368, FlyShipX -50, 111, 63);
             	    			isbool=false;
             	    		}else{
             	    			batch.draw(Fireimage, 368,FlyShipX -50 - fireNum, 111, 63);
             	    			isbool=true;
             	    		}
             	    }else{
             	    	// Leaves state 0 once the descent reaches 600.
             	    	if(RunnState == 0){
             	    		RunnState=1;
             	    	}
             	    }
            }else{
                batch.draw(textureBG, 320, 526, 201, 271);
            }

       }
       private int fireNum= 8;
       boolean isbool=false;
       private int num = 4;     //播放动画的速度=提示框的速度
       int InstTime = 1600;     //播放动画的时间
       int InstNum = 0;
       boolean isInstBool=false;      ///动画播放完毕
       public void InstAnminAction(SpriteBatch  batch){
    	   		
    	   		stateTime += Gdx.graphics.getDeltaTime();                 //时间 累加
    	   		currentFrame = InstAnim.getKeyFrame(stateTime, true);
    	   		batch.draw(currentFrame,460, 526,48,99);    
     	   		if(!isInstBool){
      	   			// At 4 per call InstNum passes 1600 on call 401, which moves the tutorial to
      	   			// state 3 once.
      	   			InstNum = InstNum +num;
      	   			if(InstNum > InstTime){setRunnState(3);isInstBool = true;}
      	   		}
     	   
       }
       
private int CoinY =0;
private int  CoinTime =0;
private int 	Meowplaytime=0;
		public void CoinAnimUPAction(SpriteBatch batch ){
				// State 3: the conveyor rises 4 per frame up to y 532, and on call 201 CoinTime
				// passes 800 and state 4 starts with the second notice.
				if(3 == RunnState){//坐飞机升起
					//提示
				   MainNoticeActor.getIntialize().AddNoticeTutorial1();
					stateTime += Gdx.graphics.getDeltaTime();                 //时间 累加
					currentFrame = coinAnim.getKeyFrame(stateTime, false);   //播放飞机升起动画
				    CoinY=CoinY+4;
				    if(CoinY<532){batch.draw(currentFrame, 90, CoinY, 260, 127);}
				    else{batch.draw(currentFrame, 90, 532, 260, 127);}
				    CoinTime = CoinTime + num;
				   if(CoinTime > 800){setRunnState(4);
				   //2提示
				    MainNoticeActor.getIntialize().AddNoticeTutorial2();
				    //屏幕下方的动画播放
				    MainMeow14Actor.getIntialize().SitDownMeow();
				   }
					
				}else{  
					playCoinAnim(batch);
				}
			}

	  private boolean isPlaybool=false;

       public void StartMeowplay(SpriteBatch batch ){
    	   if(4 == RunnState){
    		   if(!isPlaybool){//只执行一次
        		   // Meowplaytime grows by 4 after the checks, so the third notice fires on call
        		   // 202 and state 5 begins on call 302.
        		   if(Meowplaytime > 800){
        		        //提示3
        			    MainNoticeActor.getIntialize().AddNoticeTutorial3();
        			    //屏幕下方 窝居跑上来 
        			    MainMeow14Actor.getIntialize().StartScaleTo8();
        		        isPlaybool=true;
        		   }
    		  
    		   }
    		   if(Meowplaytime>1200){
    			   RunnState=5;
    		   }
    		   Meowplaytime= Meowplaytime + num;
    	   }

       }
       public void StartHandBook(){
    	     // Shows the fourth notice once and ends the tutorial at state 6.
    	     if(5 == RunnState){
    	       //提示4
			    MainNoticeActor.getIntialize().AddNoticeTutorial4();
			    RunnState = 6;
    	     }
       }

       public void playCoinAnim(SpriteBatch batch ){
	        stateTime += Gdx.graphics.getDeltaTime();                 //时间累加
    	  	// Non-looping in states 4 and 5, so the conveyor holds its last frame; looping from
    	  	// state 6; other states draw nothing here.
    	  	if(4 == RunnState || 5 == RunnState){
    	     	currentFrame = coinAnim.getKeyFrame(stateTime, false);   //播放飞机升起动画
    		    batch.draw(currentFrame, 90, 532);
    	  	}
    	  	else if(6 == RunnState){
    	  		currentFrame = coinAnim.getKeyFrame(stateTime, true);   //播放飞机升起动画
    		    batch.draw(currentFrame, 90, 532);
    	  	}
     }


  @Override
  public void Clear() {
	  MMLibgdxClearUtil.ClearAtlasRegion(textureBG,Fireimage,bareBG);
	  MMLibgdxClearUtil.ClearTextureRegion(bareRegionBG,currentFrame);
	  if(dialogActor !=null){
		  dialogActor.Clear();
	  }
	  dialogActor=null;
	  ClearAnim(coinAnim);ClearAnim(radarAnim); ClearAnim(InstAnim);
  }
  public void ClearAnim(Animation tem) {
 	   } 
public int getRunnState() {
	return RunnState;
}
public void setRunnState(int runnState) {
	RunnState = runnState;
}


}
