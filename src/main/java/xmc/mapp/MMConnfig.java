/*
 * Holds player-wide counters and settings in one lazily created singleton: money, search, repair
 * and merit counts, radar level, a music flag, a recorded app version and a 14-slot int array.
 * Most counters have an int setter, a String setter that parses with Integer.parseInt, and an Add
 * method for a signed delta. Clear zeroes the counters and drops the singleton, so the next
 * getIntialize call builds a fresh object that starts again at 10000 money and radar level 2.
 */
package xmc.mapp;

import xmc.util.StringUtils;

public class MMConnfig {
	/**
	 * Shared instance, created by the first getIntialize call and set back to null by Clear.
	 */
	private static MMConnfig mMMConnfig= null;
	private int MoneyNum=10000;//金币数量
	private int SearchNum=0; //放大镜数量
	private int ResNum=0;//修理道具
	private int MeritNum=0; //功勋
	private int radarLevel=2;//雷达等级
	private String APPVersion="0";//记录首次运行时的版本
	/**
	 * Fourteen slots, all zero until setShowMeowIDs replaces the array.
	 */
	private int[] ShowMeowIDs=new int[14];//存入寻找的张数
	private int MusicBool=0;
	
	/**
	 * Synchronized so that two threads calling at the same moment cannot each create an instance.
	 */
	public synchronized static MMConnfig getIntialize(){
		if(null==mMMConnfig){
			mMMConnfig= new MMConnfig();
		}
		return mMMConnfig;
	}
	public  int getMoneyNum() {
		return MoneyNum;
	}
	public void setMoneyNum(int moneyNum) {
		MoneyNum = moneyNum;
	}
	/**
	 * Integer.parseInt throws NumberFormatException for non-numeric text such as "12a", and
	 * MoneyNum then keeps its old value.
	 */
	public void setMoneyNum(String moneyNum) {
		if(StringUtils.isEmpty(moneyNum)){
		  MoneyNum = Integer.parseInt(moneyNum);
		}
	}
	/**
	 * A negative num spends: for example, 10000 + (-300) leaves 9700.
	 */
	public void AddMoneyNum(int num) {
		this.MoneyNum +=num;
	}
	public  int getSearchNum() {
		return SearchNum;
	}
	public void setSearchNum(int searchNum) {
		SearchNum = searchNum;
	}
	public void setSearchNum(String searchNum) {
		if(StringUtils.isEmpty(searchNum)){
			SearchNum = Integer.parseInt(searchNum);
		}
	}
	public void AddSearchNum(int num) {
		this.SearchNum +=num;
	}
	public  int getResNum() {
		return ResNum;
	}
	public void setResNum(int resNum) {
		ResNum = resNum;
	}
	public void setResNum(String resNum) {
		if(StringUtils.isEmpty(resNum)){
			ResNum = Integer.parseInt(resNum);
		}
	}
	public void AddResNum(int resNum) {
		this.ResNum += resNum;
	}
	public  int getMeritNum() {
		return MeritNum;
	}
	public void setMeritNum(int meritNum) {
		MeritNum = meritNum;
	}
	public void setMeritNum(String meritNum) {
		if(StringUtils.isEmpty(meritNum)){
			MeritNum = Integer.parseInt(meritNum);
		}
	}
	public void AddMeritNum(int meritNum) {
		this.MeritNum +=meritNum;
	}
	public  int getRadarLevel() {
		return radarLevel;
	}
	public void setRadarLevel(int radarLevel) {
		this.radarLevel = radarLevel;
	}
	public void setRadarLevel(String radarLevel) {
		if(StringUtils.isEmpty(radarLevel)){
		   this.radarLevel = Integer.parseInt(radarLevel);
		}
	}
	public void AddRadarLevel(int radarLevel) {
		this.radarLevel +=radarLevel;
	}
	/**
	 * Returns the live array, not a copy, so a caller's writes change this object's state; it is
	 * null after Clear.
	 */
	public int[] getShowMeowIDs() {
		return ShowMeowIDs;
	}
	public void setShowMeowIDs(int[] showMeowIDs) {
		ShowMeowIDs = showMeowIDs;
	}
	public int getMusicBool() {
		return MusicBool;
	}
	public void setMusicBool(String musicBool) {
		if(StringUtils.isEmpty(musicBool)){
		   MusicBool = Integer.parseInt(musicBool);
		}
	}
	public void setMusicBool(int musicBool) {
         MusicBool = musicBool;
	}
	public String getAPPVersion() {
		return APPVersion;
	}
	public void setAPPVersion(String aPPVersion) {
		APPVersion = aPPVersion;
	}
	
	/**
	 * Callers still holding the old instance see the zeroed values, and APPVersion is left as it
	 * is.
	 */
	public void Clear(){
		MoneyNum =0;
		SearchNum = 0;
		ResNum = 0;
		MeritNum = 0;
		radarLevel = 0;
		MusicBool =0;
		ShowMeowIDs = null;
		mMMConnfig = null;
	}

}
