/*
 * Static helpers and shared game-wide state for the UI. The class holds constant tables for radar
 * costs, find limits, cell positions and achievement grouping, along with public mutable flags
 * that other classes read and write directly. Image and button helpers either load a fresh Texture
 * from an internal file or wrap a texture or atlas region they are given. The meow name helpers
 * build the file paths and region names that asset lookups use. Achievement display always goes
 * through the one shared SuccessTitleActor, and BackAndroidHome polls key state, so it only
 * notices a press if it is called every frame.
 */
package xmc.ui.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.HashMap;
import java.util.Map;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.ApplicationGame;
import xmc.ui.LoadingScreenB;
import xmc.ui.actor.SuccessTitleActor;
import xmc.util.StringUtils;

public class MMUIViewUtil {
	public static final String MONEY_UNITL = "&";

	public static final String	SDCARD_DirName = "meow_mine/";
	public static final String Meow_OreDirName = "meow_ore/";
	public static final int ORE_ARRARY_MAX = 12;
	public static final int RARDAR_NUM_MAX = 9;
	public static final int STAR_PAG_MAX = 11;
	/**
	 * SortByOre reads this flag on every comparison: false gives a sign-only result, true gives
	 * the plain difference of ore values.
	 */
	public static boolean RunOSBool = false;
	public static boolean isRunBool = false;
	public static int NewOreID = 99999;
	public static boolean MuicsBool = true;
	public static int OutHeight = 0;	
	public static String GameOverState = "0";
	
	/**不條候成就*/
	private static final int[] EXCESS_ARRAY_ID = {100,101,103,102};
	/**成就個數*/
	public static int SuccessNum = 0;
/**雷達費用*/
	public static final int[] RADAR_PAY = {200,600,1000,1600,1800,2100,2400,2700,3000,3300,3800,3800};
	/**
	 * ErrorRadarNums and RadarNums both have 10 entries and share their first six values. From
	 * index 6 on they differ, with RadarNums holding 5000 four times.
	 */
	public static final int[] ErrorRadarNums = {2,630,1470,2730,4410,6510,11880,18880,30000,42000};
	private static int tmpNum = 100;
	public static final int[] RadarNums = new int[]{2,630,1470,2730,4410,6510,5000,5000,5000,5000};
	/**
	 * Nine entries, so valid indexes run from 0 to 8, which matches RARDAR_NUM_MAX. For example,
	 * index 4 gives 5 and index 8 gives 11.
	 */
	public static final int[] MaxFindMeows = new int[]{0, 1, 2, 3, 5, 7, 9, 10, 11};
	/**
	 * Fourteen {x, y} pairs laid out in four rows by y value (480, 412, 338, 272) holding 3, 4, 3
	 * and 4 cells.
	 */
	public static int[][] Positions = new int[][]{
			{ 130, 480},{270,480},{410, 480},{48,412},{188,412},{328, 412},{486,412},
			{130,338},{270,338},{410, 338},{48,272},{188,272},{328, 272},{486,272},};
	/**
	 * Public and mutable. The static block below fills it once at class load, mapping a statistic
	 * name to the achievement ids counted by that statistic.
	 */
	public static Map<String, Integer[]> SuccessConnfigMap = new HashMap<String, Integer[]>();
	/**
	 * Starts as fourteen zeros, the same length as Positions.
	 */
	public static int[] MeowIDArray = new int[14];
	
	/** achievement ids grouped by the statistic they track */
	static {
		SuccessConnfigMap.clear();
		Integer[] searchNum = {0, 1, 2, 28, 43};
		SuccessConnfigMap.put("SearchNum", searchNum);
		// Ids 100 and 103 here, and 101 and 102 under OreNum, are exactly the ids that Excess
		// matches.
		Integer[] starNum = {3, 4, 5, 23, 29, 34, 37, 48, 49, 52, 100, 103};
		SuccessConnfigMap.put("StarNum", starNum);
		Integer[] rerNum = {6, 7, 8, 26, 44};
		SuccessConnfigMap.put("RerNum", rerNum);
		Integer[] mudOreNum = {18, 45};
		SuccessConnfigMap.put("MudOreNum", mudOreNum);
		Integer[] costNum = {20, 21, 27};
		SuccessConnfigMap.put("CostNum", costNum);
		Integer[] meritNum = {9, 10, 11, 25, 30, 35, 42, 46, 50, 53};
		SuccessConnfigMap.put("MeritNum", meritNum);
		Integer[] oreNum = {12, 13, 14, 15, 16, 17, 24, 36, 36, 47, 51, 101, 102, 104};
		SuccessConnfigMap.put("OreNum", oreNum);
	}
	
	/**
	 * 排除不要的成就任务
	 * **/
	public static boolean Excess(int num){
		// Linear scan of the four excluded ids. For example, 102 returns true, while 104, which is
		// also listed under OreNum, returns false.
		boolean bool = false;
		for (int id : EXCESS_ARRAY_ID) {
			if(num == id){
				bool = true;
				break;
			}
		}
		return bool;
	}
	/**
	 * 背景监听
	 */
	public static void  BackAndroidHome(){
			// isKeyPressed reports the key state at the moment of the call, so a press between
			// calls is missed.
			if(Gdx.input.isKeyPressed(Keys.BACK)){
				Gdx.app.log("BackAndroidHome()", "key======BACK");
			// The DAO write happens before the screen switch, so it completes before
			// LoadingScreenB takes over.
			DaoImplFactory.getIntialize().WriteFile("1");
			LoadingScreenB screen = new LoadingScreenB();
			screen.setBackHome(true);
				ApplicationGame.getInitialize().setScreen(screen);
			}else  if(Gdx.input.isKeyPressed(Keys.HOME)){
				Gdx.app.log("BackAndroidHome()", "key======HOME");
			}
	}
	/**
	 * 成就
	 */
	public static void AddSuccessDialog(Group g,int successID){
		// Every overload uses the same singleton actor. In scene2d, addActor detaches an actor
		// from its previous parent, so showing the dialog in one group removes it from any other
		// group.
		SuccessTitleActor.getIntialize().ChangeItem(successID);
		SuccessTitleActor.getIntialize().setPosition(0, 0);
		g.addActor(SuccessTitleActor.getIntialize());
	}
	/**
	 * re-write addSuccessDialog
	 * @param g
	 * @param successID
	 * @param y
	 */
	public static void AddSuccessDialog(Group g,int successID,int y){
		SuccessTitleActor.getIntialize().ChangeItem(successID);
		// Unlike the two-argument overload, this one shifts the actor 60 units left and places it
		// at the caller's y.
		SuccessTitleActor.getIntialize().setPosition(-60, y);
		g.addActor(SuccessTitleActor.getIntialize());
	}
	
	/**
	 * 成就对话框
	 */
	public static void AddSuccessDialog(int successID){
		// Only changes the shown item. The actor is neither positioned nor attached, so it updates
		// wherever it is already displayed.
		SuccessTitleActor.getIntialize().ChangeItem(successID);
	}
	
	public static Image CreateImage(Image image,String name){
		// The image argument is replaced, so the result is always a new Image built from the file.
		// The caller owns the new Texture and has to dispose it.
		image= new Image(new Texture(Gdx.files.internal(name)));
		return image;
	}
	
	public static Image getMMImage(String name){
		Image image = new Image(new Texture(Gdx.files.internal(name)));
		return image;
	}
	
	public static Image CreateImage(Image image,TextureAtlas.AtlasRegion texture){
		// When the region is null, the passed image is returned unchanged as a fallback.
		return texture != null?new Image(texture):image;
	}
	
	public static Image CreateImage(Image image,Texture texture){
		return texture != null?new Image(texture):image;
	}
	
	public static ImageButton getImageButton(String name0,String name1){
		// Each call loads two new Textures whose disposal falls to the caller.
		Texture temp0  =new Texture(Gdx.files.internal(name0));
		Texture temp1  =new Texture(Gdx.files.internal(name1));
		TextureRegion Texture0 = new TextureRegion(temp0);
		TextureRegion Texture1 = new TextureRegion(temp1);
		ImageButton ImageBtn = new ImageButton(new TextureRegionDrawable(Texture0), new TextureRegionDrawable(Texture1));
		return ImageBtn;
	}
	
	public static ImageButton getImageButton(String name0){
		Texture temp0  =new Texture(Gdx.files.internal(name0));
		TextureRegion Texture0 = new TextureRegion(temp0);
		// The same drawable serves as both up and down image, so pressing the button does not
		// change its look.
		ImageButton ImageBtn = new ImageButton(new TextureRegionDrawable(Texture0), new TextureRegionDrawable(Texture0));
		return ImageBtn;
	}
	
	public static ImageButton getImageButton(Texture temp0,Texture temp1){
		TextureRegion Texture0 = new TextureRegion(temp0);
		TextureRegion Texture1 = new TextureRegion(temp1);
		ImageButton ImageBtn = new ImageButton(new TextureRegionDrawable(Texture0), new TextureRegionDrawable(Texture1));
		return ImageBtn;
	}
	
	public static ImageButton getImageButton(TextureAtlas.AtlasRegion temp0,TextureAtlas.AtlasRegion temp1){
		TextureRegion Texture0 = new TextureRegion(temp0);
		TextureRegion Texture1 = new TextureRegion(temp1);
		ImageButton ImageBtn = new ImageButton(new TextureRegionDrawable(Texture0), new TextureRegionDrawable(Texture1));
		return ImageBtn;
	}
	
	public static ImageButton getImageButton(TextureAtlas.AtlasRegion temp0){
		TextureRegion Texture0 = new TextureRegion(temp0);
		ImageButton ImageBtn = new ImageButton(new TextureRegionDrawable(Texture0), new TextureRegionDrawable(Texture0));
		return ImageBtn;
	}
	
	public static TextureAtlas.AtlasRegion getMeowIcon(int meowID){
		// The path is meow_ore/m + CheckString(meowID) + -i-hd.png, the same string that
		// getMeowIconName returns.
		Texture icon = new Texture(Gdx.files.internal(Meow_OreDirName+"m"+StringUtils.CheckString(meowID)+"-i-hd.png"));
		// Wraps the whole texture, from 0,0 to its full size, as a single atlas region.
		TextureAtlas.AtlasRegion region = new TextureAtlas.AtlasRegion(icon,0,0, icon.getWidth(), icon.getHeight());
		return region;
	}
	
	public static String getMeowIconName(int meowID){
		return Meow_OreDirName+"m"+StringUtils.CheckString(meowID)+"-i-hd.png";
	}
	
	public static String getAMeowIconName(int meowID){
		// The same stem as getMeowIconName but without the directory or the .png extension, which
		// is the form a region name takes inside a TextureAtlas.
		return "m"+StringUtils.CheckString(meowID)+"-i-hd";
	}
	
	public static TextureAtlas.AtlasRegion getMeowBG(int meowID){
		Texture icon = new Texture(Gdx.files.internal(Meow_OreDirName+"m"+StringUtils.CheckString(meowID)+"-w-hd.png"));
		TextureAtlas.AtlasRegion region = new TextureAtlas.AtlasRegion(icon,0,0, icon.getWidth(), icon.getHeight());
		return region;
	}
	
	public static String getMeowBGName(int meowID){
		return Meow_OreDirName+"m"+StringUtils.CheckString(meowID)+"-w-hd.png";
	}
	
	public static String getAMeowBGName(int meowID){
		return "m"+StringUtils.CheckString(meowID)+"-w-hd";
	}
	
	public static TextureAtlas.AtlasRegion getMeowFall(int meowID){
		Texture icon = new Texture(Gdx.files.internal(Meow_OreDirName+"m"+StringUtils.CheckString(meowID)+"-r-hd.png"));
		TextureAtlas.AtlasRegion region = new TextureAtlas.AtlasRegion(icon,0,0, icon.getWidth(), icon.getHeight());
		return region;
	}
	
	public static String getMeowFallName(int meowID){
		return Meow_OreDirName+"m"+StringUtils.CheckString(meowID)+"-r-hd.png";
	}
	
	public static String getAMeowFallName(int meowID){
		return "m"+StringUtils.CheckString(meowID)+"-r-hd";
	}
	
	public static String getOreIconName(int oreID){
		// Uses the raw int without CheckString: oreID 5 gives "mine5-hd".
		return "mine"+oreID+"-hd";
	}

}
