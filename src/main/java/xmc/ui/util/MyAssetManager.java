/*
 * Singleton around one libGDX AssetManager covering eight texture atlas packs. Each pack has a
 * load method that only queues it and a lookup method that returns a named region. Init must run
 * first, because the manager starts null and every load call uses it. Queued packs are ready only
 * after the caller drives loading through getAssetManager, for example with update or
 * finishLoading; a lookup before that makes AssetManager.get throw. Each atlas is fetched on its
 * first lookup and cached in its field, and Clear disposes everything and drops the singleton.
 */
package xmc.ui.util;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class MyAssetManager {
	/**对话框资源存放文件夹*/
	private static final String DialogDirName = "dialog/";
	/**成就资源存放文件夹*/
	private static final String SuccessDriname = "success/";
	/**控制台资源存放文件夹*/
	private static final String ConsoleDirName = "console/";
	/**图鉴资源存放文件夹*/
	private static final String HandbookDirName = "handbook/";
	/**主界面资源存放文件夹*/
	private static final String MainDirName = "main/";
	/**矿石资源*/
	private TextureAtlas OreImageAtlas;
	/**对话框资源*/
	private TextureAtlas DialogImageAtlas;
	/**成就资源*/
	private TextureAtlas SuccessFinishImageAtlas;
	/**成就未完成资源*/
	private TextureAtlas SuccessUnFinishImageAtlas;
	/**控制台资源*/
	private TextureAtlas ConsoleImageAtlas;
	/**控制台背景加载*/
	private TextureAtlas ConsoleBGImageAtlas;
	/**图鉴资源*/
	private TextureAtlas HandbookImageAtlas;
	/**主界面资源*/
	private TextureAtlas MainImageAtlas;
	/**资源加载*/
	private AssetManager mAssetManager = null;
	/**
	 * Becomes null again after Clear, so the next getIntialize builds a fresh instance.
	 */
	private static MyAssetManager mMyAssetManager = null;
	
	/**
	 * Synchronized lazy creation. A new instance has a null AssetManager until Init runs.
	 */
	public static synchronized MyAssetManager getIntialize(){
		if(mMyAssetManager == null){
			mMyAssetManager = new MyAssetManager();
		}
		return mMyAssetManager;
	}
	
	public void Init() {
		mAssetManager = new AssetManager();		
	}

	/**
	 * 获取矿石图片资源
	 */
	public void OreIconLoad(){
		// AssetManager keys assets by file name, so this string has to match the one passed to get
		// below exactly.
		mAssetManager.load("meow_ore"+"/"+"icon_ore"+".pack", TextureAtlas.class);
	}
	
	private TextureAtlas OreTextureAtlas(){
		// After the first fetch the cached field is returned directly, so the atlas stays bound to
		// the manager that loaded it.
		if(OreImageAtlas == null){
			OreImageAtlas = mAssetManager.get("meow_ore"+"/"+"icon_ore"+".pack", TextureAtlas.class);
		}
		return OreImageAtlas;
	}
	
	public TextureAtlas.AtlasRegion OrefindRegion(String name){
		// findRegion returns null when the atlas has no region with that name.
		return OreTextureAtlas().findRegion(name);
	}
	
	/**
	 * 对话框资源加载
	 */
	public void DialogLoad(){
		mAssetManager.load(DialogDirName+"dialog_image_list"+".pack", TextureAtlas.class);
	}
	private TextureAtlas DialogTextureAtlas(){
		if(DialogImageAtlas == null){
			DialogImageAtlas = mAssetManager.get(DialogDirName+"dialog_image_list"+".pack", TextureAtlas.class);
		}
		return DialogImageAtlas;
	}
	public TextureAtlas.AtlasRegion DialogfindRegion(String name){
		return DialogTextureAtlas().findRegion(name);
	}
	
	/**
	 * 成已经完成的就对话框加载
	 */
	public void SuccessLoad(){
		// The finished and unfinished success packs sit in the same folder but are separate
		// atlases with separate caches.
		mAssetManager.load(SuccessDriname+"succes_finish_list"+".pack", TextureAtlas.class);
	}
	
	private TextureAtlas SuccessTextureAtlas(){
		if(SuccessFinishImageAtlas == null){
			SuccessFinishImageAtlas = mAssetManager.get(SuccessDriname+"succes_finish_list"+".pack", TextureAtlas.class);
		}
		return SuccessFinishImageAtlas;
	}
	
	public TextureAtlas.AtlasRegion SuccessfindRegion(String name){
		return SuccessTextureAtlas().findRegion(name);
	}
	
	/**
	 * 成已经未完成的就对话框加载
	 */
	public void SuccessUnFinishLoad(){
		mAssetManager.load(SuccessDriname+"success_unfinish_list"+".pack", TextureAtlas.class);
	}
	
	private TextureAtlas SuccessUnFinishTextureAtlas(){
		if(SuccessUnFinishImageAtlas == null){
			SuccessUnFinishImageAtlas = mAssetManager.get(SuccessDriname+"success_unfinish_list"+".pack", TextureAtlas.class);
		}
		return SuccessUnFinishImageAtlas;
	}
	
	public TextureAtlas.AtlasRegion SuccessUnFinishfindRegion(String name){
		return SuccessUnFinishTextureAtlas().findRegion(name);
	}
	
	/**
	 * 控制台资源加载
	 */
	public void ConsoleLoad(){
		mAssetManager.load(ConsoleDirName+"con_button_list"+".pack", TextureAtlas.class);
	}
	
	private TextureAtlas ConsoleTextureAtlas(){
		if(ConsoleImageAtlas == null){
			ConsoleImageAtlas = mAssetManager.get(ConsoleDirName+"con_button_list"+".pack", TextureAtlas.class);
		}
		return ConsoleImageAtlas;
	}
	
	public TextureAtlas.AtlasRegion ConsolefindRegion(String name){
		return ConsoleTextureAtlas().findRegion(name);
	}
	
	/**
	 * 控制台背景加载
	 */
	public void ConsoleBGLoad(){
		mAssetManager.load(ConsoleDirName+"con_bg_list"+".pack", TextureAtlas.class);
	}
	
	private TextureAtlas ConsoleBGTextureAtlas(){
		if(ConsoleBGImageAtlas == null){
			ConsoleBGImageAtlas = mAssetManager.get(ConsoleDirName+"con_bg_list"+".pack", TextureAtlas.class);
		}
		return ConsoleBGImageAtlas;
	}
	
	public TextureAtlas.AtlasRegion ConsoleBGfindRegion(String name){
		return ConsoleBGTextureAtlas().findRegion(name);
	}
	
	/**
	 * Returns the whole background atlas rather than a single named region.
	 */
	public TextureAtlas getConsoleBGImageAtlas(){
		return ConsoleBGTextureAtlas();
	}
	
	/**
	 * 图鉴资源加载
	 */
	public void HandbookLoad(){
		mAssetManager.load(HandbookDirName+"handbook_image_list"+".pack", TextureAtlas.class);
	}
	
	private TextureAtlas HandbookTextureAtlas(){
		if(HandbookImageAtlas == null){
			HandbookImageAtlas = mAssetManager.get(HandbookDirName+"handbook_image_list"+".pack", TextureAtlas.class);
		}
		return HandbookImageAtlas;
	}
	
	public TextureAtlas.AtlasRegion HandbookfindRegion(String name){
		return HandbookTextureAtlas().findRegion(name);
	}
	
	/**
	 * 主界面资源加载
	 */
	public void MainLoad(){
		mAssetManager.load(MainDirName+"main_image_list"+".pack", TextureAtlas.class);
	}
	
	private TextureAtlas MainTextureAtlas(){
		if(MainImageAtlas == null){
			MainImageAtlas = mAssetManager.get(MainDirName+"main_image_list"+".pack", TextureAtlas.class);
		}
		return MainImageAtlas;
	}
	
	public TextureAtlas.AtlasRegion MainfindRegion(String name){
		return MainTextureAtlas().findRegion(name);
	}
	
	public void Clear(){
		// Only atlases already fetched through their getters are non-null here; disposing the
		// AssetManager frees the rest of what it loaded. After the reset, getIntialize builds a new
		// instance that needs Init again.
		MMLibgdxClearUtil.ClearTextureAtlas(OreImageAtlas,DialogImageAtlas,SuccessFinishImageAtlas,SuccessUnFinishImageAtlas,ConsoleImageAtlas,ConsoleBGImageAtlas,HandbookImageAtlas,MainImageAtlas);
		// The null check lets Clear run even when Init was never called.
		if (mAssetManager != null)
			mAssetManager.dispose();
		mMyAssetManager = null;
		System.gc();
	}
	public AssetManager getAssetManager() {
		return mAssetManager;
	}
	public void setAssetManager(AssetManager mAssetManager) {
		// Swapping the manager does not reset the cached atlas fields, which keep pointing at
		// atlases fetched from the previous manager.
		this.mAssetManager = mAssetManager;
	}
	
}
