/*
 * Holds one cat entry read from text fields: ids, count, map coordinates, collection limit, price
 * and a found flag. Each field is set by a String setter that parses with Integer.parseInt.
 * setCrood splits a brace-wrapped coordinate pair and passes the parts to the X and Y setters. The
 * count also has int set and add methods for changes at runtime.
 */
package xmc.mapp;

import xmc.util.StringUtils;

public class MeowInfo {
    private int MeowID;
    private int StarID;
    private int MeowNum=0; //猫数量
    private int MeowX;
    private int MeowY;
    private int CollectMax;//最大的收集数量
    private int MeowPay;//购买价格
    private int MeowFind=0; //是否已经寻找到
    
	/**
	 * Expects text like "{12,34}": x is the text between "{" and the last comma, which gives "12",
	 * and y is the text between the first comma and "}", which gives "34".
	 */
	public void setCrood(String Crood){
		if(StringUtils.isEmpty(Crood)){
			String x=Crood.substring(Crood.indexOf("{")+1, Crood.lastIndexOf(","));
			String y=Crood.substring(Crood.indexOf(",")+1, Crood.lastIndexOf("}"));
			this.setMeowX(x);
			this.setMeowY(y);
		}
	}

	
	public  int getMeowID() {
		return MeowID;
	}
	public  void setMeowID(String meowID) {
		if(StringUtils.isEmpty(meowID)){
		MeowID = Integer.parseInt(meowID);
		}
	}
	public  int getStarID() {
		return StarID;
	}
	public  void setStarID(String starID) {
		if(StringUtils.isEmpty(starID)){
		  StarID = Integer.parseInt(starID);
		}
	}
	public  int getMeowX() {
		return MeowX;
	}
	public  void setMeowX(String meowX) {
		if(StringUtils.isEmpty(meowX)){
		  MeowX = Integer.parseInt(meowX);
		}
	}
	public  int getMeowY() {
		return MeowY;
	}
	public  void setMeowY(String meowY) {
		if(StringUtils.isEmpty(meowY)){
		  MeowY = Integer.parseInt(meowY);
		}
	}
	public  int getCollectMax() {
		return CollectMax;
	}
	public  void setCollectMax(String collectMax) {
		if(StringUtils.isEmpty(collectMax)){
		  CollectMax = Integer.parseInt(collectMax);
		}
	}
	public  int getMeowPay() {
		return MeowPay;
	}
	public  void setMeowPay(String meowPay) {
		if(StringUtils.isEmpty(meowPay)){
		  MeowPay = Integer.parseInt(meowPay);
		}
	}
	public  int getMeowNum() {
		return MeowNum;
	}
	public  void setMeowNum(String meowNum) {
		if(StringUtils.isEmpty(meowNum)){
		  MeowNum = Integer.parseInt(meowNum);
		}
	}
	public  void setMeowNum(int meowNum) {
		MeowNum = meowNum;
	}
	/**
	 * Adds a signed delta: for example, 3 plus -1 leaves 2.
	 */
	public void addMeowNum(int meowNum) {
		MeowNum+=meowNum;
	}
	public  int getMeowFind() {
		return MeowFind;
	}
	public  void setMeowFind(String meowFind) {
		if(StringUtils.isEmpty(meowFind)){
		MeowFind = Integer.parseInt(meowFind);
		}
	}
	public  void setMeowFind(int meowFind) {
		MeowFind = meowFind;
	}

}
