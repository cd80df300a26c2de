/*
 * Keeps one shared factory that lazily creates the data-access objects, and in init loads the
 * meow, ore and success lists and text maps, builds ID-to-index sort maps from those lists,
 * creates the label font styles, and runs a one-time correction of the config's resource count.
 * Other code reads the loaded data through the getters. WriteFile saves through each DAO in turn.
 * AppClear clears or disposes the actor, screen, asset and config singletons before Clear drops
 * every field and the static instance, so the next getIntialize starts from scratch.
 */
package xmc.dao.factory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.xhrj.meowminner.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import xmc.dao.impl.MMConnfigDaoImpl;
import xmc.dao.impl.MeowDaoImpl;
import xmc.dao.impl.MeowInfoImpl;
import xmc.dao.impl.OreDaoImpl;
import xmc.dao.impl.OreInfoImpl;
import xmc.dao.impl.ReadFileDaoImpl;
import xmc.dao.impl.SuccessDaoImpl;
import xmc.dao.impl.SuccessInfoImpl;
import xmc.mapp.MMConnfig;
import xmc.mapp.MeowInfo;
import xmc.mapp.OreInfo;
import xmc.mapp.SuccessInfo;
import xmc.ui.ApplicationGame;
import xmc.ui.MainScreen;
import xmc.ui.actor.MainMeow14Actor;
import xmc.ui.animation.Animation;
import xmc.ui.util.MMLibgdxClearUtil;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.MyAssetManager;
import xmc.ui.util.SoundUtil;
import xmc.util.StringUtils;

public class DaoImplFactory {

	// 所有数据对象
	private MeowDaoImpl mMeowDaoImpl = null;
	private OreDaoImpl mOreDaoImpl = null;
	private SuccessDaoImpl mSuccessDaoImpl = null;
	private ReadFileDaoImpl mReadFileDaoImpl = null;
	private MMConnfigDaoImpl mMMConnfigDaoImpl = null;
	/**
	 * The single instance handed out by getIntialize; Clear resets it to null.
	 */
	private static DaoImplFactory mDaoImplFactory = null;
	private Random mRandom = null;
	private Label.LabelStyle labelStyle = null;
	private Label.LabelStyle NumStyle = null;

	private List<MeowInfo> MeowInfoList = null;
	private List<OreInfo> OreInfoList = null;
	private List<SuccessInfo> SuccessInfoList = null;

	/**
	 * Maps each SuccessID to its index in SuccessInfoList, filled in init; if two entries share an
	 * ID, the later index overwrites the earlier one.
	 */
	private Map<Integer, Integer> SuccessIDSortMap = new HashMap<Integer, Integer>();
	/**
	 * Maps each OreID to its index in OreInfoList, built the same way as the success map.
	 */
	private Map<Integer, Integer> OreIDSortMap = new HashMap<Integer, Integer>();
	private Map<String, String> LocalizableDataMap = null;
	private Map<String, String> SuccessDataMap = null;

	private Texture OutImage;
	private MainActivity activity;

	/**
	 * Synchronized so that concurrent first calls create only one instance; after Clear has nulled
	 * the field, the next call builds a new one.
	 */
	public static synchronized DaoImplFactory getIntialize() {
		if (mDaoImplFactory == null) {
			mDaoImplFactory = new DaoImplFactory();
		}
		return mDaoImplFactory;
	}

	/**
	 * 初始化和准备好所有东西
	 */
	public void init() {
		if (mRandom == null)
			mRandom = new Random();
		// Each list and map below is loaded only when StringUtils.isEmpty returns false for the
		// field's current value.
		if (!StringUtils.isEmpty(MeowInfoList))
			MeowInfoList = new MeowInfoImpl().containsAll();
		if (!StringUtils.isEmpty(OreInfoList))
			OreInfoList = new OreInfoImpl().containsAll();
		if (!StringUtils.isEmpty(SuccessInfoList))
			SuccessInfoList = new SuccessInfoImpl().containsAll();

		if (!StringUtils.isEmpty(LocalizableDataMap))
			LocalizableDataMap = getReadFileDaoImpl().ReadLocalizable("");

		if (!StringUtils.isEmpty(SuccessDataMap))
			SuccessDataMap = getReadFileDaoImpl().ReadSuccessData("");

		// The sort-map loops below iterate OreInfoList and SuccessInfoList, so those lists must be
		// loaded above first; for example, an ore list with IDs 5 then 2 gives the map {5=0, 2=1}.
		getMMConnfigDaoImpl().ReadText();
		// 初始化矿石的排序表
		if (!StringUtils.isEmpty(OreIDSortMap))
			for (int i = 0; i < OreInfoList.size(); i++)
				OreIDSortMap.put(OreInfoList.get(i).getOreID(), i);
		// 初始化成就的排序表
		if (!StringUtils.isEmpty(SuccessIDSortMap))
			for (int i = 0; i < SuccessInfoList.size(); i++)
				SuccessIDSortMap.put(SuccessInfoList.get(i).getSuccessID(), i);

		OreBGinit();
		MeowBGInit();

		// Each style is built once per instance; Linear filtering for both minification and
		// magnification smooths glyphs when they are scaled.
		if (labelStyle == null) {
			BitmapFont bitmapFont = getBitmapFont();
			bitmapFont.getRegion().getTexture()
					.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			labelStyle = new Label.LabelStyle(bitmapFont, Color.WHITE);
		}
		if (NumStyle == null) {
			// The digit font is the same for every language; the final true makes libgdx place
			// glyphs at whole-pixel positions.
			BitmapFont bitmapFont = new BitmapFont(Gdx.files.internal("data/language/" + "font_num.fnt"),
					Gdx.files.internal("data/language/" + "font_num.png"), false, true);
			bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			NumStyle = new Label.LabelStyle(bitmapFont, Color.WHITE);
		}
		// Sound and animation are initialized after the fonts, and the resource-count correction
		// runs last.
		SoundUtil.getIntialize().init();
		Animation.getIntialize().init();

		correctResNum();
	}

	/**
	 * 修复数据
	 */
	public void correctResNum() {
		MMConnfig mIni = MMConnfig.getIntialize();
		// Runs only while the stored version is "11"; both branches set it to "12", so a later
		// init skips this block.
		if ("11".equals(mIni.getAPPVersion())) {
			// Radar levels below 6 only get the version bump, with no recount.
			if (mIni.getRadarLevel() >= 6) {

				// d is computed from the resource count minus the ErrorRadarNums total for all
				// levels below the current one, together with ErrorRadarNums at the current level;
				// with hypothetical values d = 0.5 and RadarNums at level 6 equal to 100, num is
				// 50, and the RadarNums total for levels 0 through 5 is then added to it.
				double d = StringUtils.formatFenNumber2(
						(mIni.getResNum() - getErrorRadarNum()), MMUIViewUtil.ErrorRadarNums[mIni.getRadarLevel()]);
				int num = (int) (MMUIViewUtil.RadarNums[mIni.getRadarLevel()] * d);
				int findnum = getRadarNum();
				mIni.setResNum(num + findnum);
				mIni.setAPPVersion("12");
				Gdx.app.log(getClass().getName(), "findnum: " + findnum);
				Gdx.app.log(getClass().getName(), "min: " + d);
				Gdx.app.log(getClass().getName(), "num: " + num);
			} else {
				mIni.setAPPVersion("12");
			}

		}
	}

	/**
	 * Sums RadarNums over every level below the current radar level; at level 0 the loop does not
	 * run and the result is 0.
	 */
	private int getRadarNum() {
		int num = 0;
		for (int i = 0; i < MMConnfig.getIntialize().getRadarLevel(); i++) {
			num += MMUIViewUtil.RadarNums[i];
		}
		return num;
	}

	/**
	 * Same sum as getRadarNum, but over ErrorRadarNums.
	 */
	private int getErrorRadarNum() {
		int num = 0;
		for (int i = 0; i < MMConnfig.getIntialize().getRadarLevel(); i++) {
			num += MMUIViewUtil.ErrorRadarNums[i];
		}
		return num;
	}

	/**
	 * 获取字体
	 */
	public BitmapFont getBitmapFont() {
		BitmapFont bitmapFont = null;
		// Chooses the font files by language ID 0 to 3; any other ID leaves the font null.
		switch (ApplicationGame.getInitialize().getLanguageID()) {
		case 0:
			bitmapFont = new BitmapFont(Gdx.files.internal("data/language/" + "china_font" + "31.fnt"),
					Gdx.files.internal("data/language/" + "china_font" + "31.png"), false, true);
			break;
		case 1:
			bitmapFont = new BitmapFont(Gdx.files.internal("data/language/" + "en_font.fnt"),
					Gdx.files.internal("data/language/" + "en_font.png"), false, true);
			break;
		case 2:
			bitmapFont = new BitmapFont(Gdx.files.internal("data/language/" + "jp_font" + "6.fnt"),
					Gdx.files.internal("data/language/" + "jp_font" + "6.png"), false, true);
			break;
		case 3:
			bitmapFont = new BitmapFont(Gdx.files.internal("data/language/" + "tw_font.fnt"),
					Gdx.files.internal("data/language/" + "tw_font.png"), false, true);
			break;
		}
		return bitmapFont;
	}

	// 初始化OutImage背景图
	public void OutImageInit() {
		// Loads the texture at most once; the OutImagePlay overload that takes no texture draws
		// this field, so this method must run first.
		if (OutImage == null)
			OutImage = new Texture(Gdx.files.internal("data/wall_play_bg.png"));
	}

	/**
	 * 清理
	 */
	public void AppClear() {
		// After Clear, getIntialize returns a new factory whose fields start from their initial
		// values.
		MainMeow14Actor.getIntialize().Clear();
		MainScreen.getIntialize().dispose();
		MyAssetManager.getIntialize().Clear();
		MMConnfig.getIntialize().Clear();
		Clear();
	}

	/** 播放大气层动画 */
	public void OutImagePlay(final SpriteBatch batch, int s) {
		// Each overload wraps its draw in begin and end, so the batch must not already be drawing;
		// the image goes at x 0, y 960, 640 wide and s high.
		batch.begin();
		batch.draw(OutImage, 0, 480 * 2, 640, s);
		batch.end();
	}
	/** 播放大气层动画 */
	public void OutImagePlay(final SpriteBatch batch, Texture t, int s) {
		// Same placement, drawing the given texture.
		batch.begin();
		batch.draw(t, 0, 480 * 2, 640, s);
		batch.end();
	}
	/** 播放大气层动画 */
	public void OutImagePlay(final SpriteBatch batch, TextureAtlas.AtlasRegion t, int s) {
		// Same placement, drawing the given atlas region.
		batch.begin();
		batch.draw(t, 0, 480 * 2, 640, s);
		batch.end();
	}
	/***
	 * 写数据
	 */
	public void WriteFile(String state) {
		// The meow state is written before the files are saved, and state goes only to the config
		// writer.
		MainMeow14Actor.getIntialize().WriteMoewState();
		getMeowDaoImpl().MeowWriteFile();
		getOreDaoImpl().OreWriteFile();
		getSuccessDaoImpl().SuccessWriteFile();
		getMMConnfigDaoImpl().ConnfigWriteFile(state);
	}

	public void OreBGinit() {
	}

	public void MeowBGInit() {
	}

	/**
	 * Each DAO getter creates its object on first use and returns that same object until Clear
	 * nulls the field.
	 */
	public MeowDaoImpl getMeowDaoImpl() {
		if (mMeowDaoImpl == null)
			mMeowDaoImpl = new MeowDaoImpl();
		return mMeowDaoImpl;
	}

	public OreDaoImpl getOreDaoImpl() {
		if (mOreDaoImpl == null)
			mOreDaoImpl = new OreDaoImpl();
		return mOreDaoImpl;
	}

	public SuccessDaoImpl getSuccessDaoImpl() {
		if (mSuccessDaoImpl == null)
			mSuccessDaoImpl = new SuccessDaoImpl();
		return mSuccessDaoImpl;
	}

	public ReadFileDaoImpl getReadFileDaoImpl() {
		if (mReadFileDaoImpl == null)
			mReadFileDaoImpl = new ReadFileDaoImpl();
		return mReadFileDaoImpl;
	}

	public MMConnfigDaoImpl getMMConnfigDaoImpl() {
		if (mMMConnfigDaoImpl == null)
			mMMConnfigDaoImpl = new MMConnfigDaoImpl();
		return mMMConnfigDaoImpl;
	}

	/**
	 * These data getters return null before init has loaded the field and again after Clear.
	 */
	public List<MeowInfo> getMeowInfoList() {
		return MeowInfoList;
	}


	public MainActivity getActivity() {
		return activity;
	}

	public void setActivity(MainActivity activity) {
		this.activity = activity;
	}

	public List<OreInfo> getOreInfoList() {
		return OreInfoList;
	}

	public List<SuccessInfo> getSuccessInfoList() {
		return SuccessInfoList;
	}

	public Map<String, String> getSuccessDataMap() {
		return SuccessDataMap;
	}

	public Label.LabelStyle getLabelStyle() {
		return labelStyle;
	}

	public Map<String, String> getLocalizableDataMap() {
		return LocalizableDataMap;
	}

	/**
	 * Null until init runs, and null again after Clear.
	 */
	public Random getRandom() {
		return mRandom;
	}

	public Map<Integer, Integer> getSuccessIDSortMap() {
		return SuccessIDSortMap;
	}

	public Map<Integer, Integer> getOreIDSortMap() {
		return OreIDSortMap;
	}

	public Label.LabelStyle getNumStyle() {
		return NumStyle;
	}

	public void setNumStyle(Label.LabelStyle numStyle) {
		NumStyle = numStyle;
	}

	public Texture getOutImage() {
		return OutImage;
	}

	/**
	 * 清理数据
	 */
	public void Clear() {
		// ClearArray runs first; it nulls the lists, the maps and the activity, and disposes
		// OutImage.
		ClearArray();
		MMLibgdxClearUtil.ClearLabelStyle(labelStyle, NumStyle);
		mReadFileDaoImpl = null;
		mMeowDaoImpl = null;
		mOreDaoImpl = null;
		mSuccessDaoImpl = null;
		mReadFileDaoImpl = null;
		mMMConnfigDaoImpl = null;
		mRandom = null;
		activity = null;
		// With the static field null, the next getIntialize builds a new factory; any caller still
		// holding this one sees its nulled fields.
		mDaoImplFactory = null;
	}

	/**
	 * 清理集合中的数据
	 */
	private void ClearArray() {
		// Each collection is cleared only when StringUtils.isEmpty returns true for it, and its
		// field is set to null in either case.
		if (StringUtils.isEmpty(MeowInfoList)) {
			for(MeowInfo info : MeowInfoList){
				
			}
			MeowInfoList.clear();
		}
		MeowInfoList = null;
		if (StringUtils.isEmpty(OreInfoList)) {
			for (OreInfo info : OreInfoList) {
				
			}
			OreInfoList.clear();			
		}
		OreInfoList = null;
		if (StringUtils.isEmpty(SuccessInfoList)) {
			for (SuccessInfo info : SuccessInfoList) {
				
			}
			SuccessInfoList.clear();			
		}
		SuccessInfoList = null;
		if (StringUtils.isEmpty(SuccessIDSortMap)) {
			SuccessIDSortMap.clear();			
		}
		SuccessIDSortMap = null;
		if (StringUtils.isEmpty(OreIDSortMap)) {
			OreIDSortMap.clear();			
		}
		OreIDSortMap = null;
		if (StringUtils.isEmpty(LocalizableDataMap)) {
			LocalizableDataMap.clear();			
		}
		LocalizableDataMap = null;
		if (StringUtils.isEmpty(SuccessDataMap)) {
			SuccessDataMap.clear();			
		}
		SuccessDataMap = null;
		activity = null;
		// A libgdx Texture holds native GPU memory that garbage collection does not free, so it is
		// disposed before the reference is dropped.
		if (OutImage != null)
			OutImage.dispose();
		OutImage = null;
	}
}
