/*
 * Holds one ore record with an id, a type, a price, an int named OrePor and a count. The String
 * setters parse with Integer.parseInt. Only the count also takes an int directly and accepts an
 * additive change through AddOreNum.
 */
package xmc.mapp;

import xmc.util.StringUtils;

public class OreInfo {
	 private int OreID;
	 private int OreType;
	 private int OrePay;
	 private int OrePor;
	 private int OreNum=0;
	public  int getOreID() {
		return OreID;
	}
	public  void setOreID(String oreID) {
		if(StringUtils.isEmpty(oreID)){
		   OreID = Integer.parseInt(oreID);
		}
	}
	public  int getOreType() {
		return OreType;
	}
	public  void setOreType(String oreType) {
		if(StringUtils.isEmpty(oreType)){
		OreType = Integer.parseInt(oreType);
		}
	}
	public  int getOrePay() {
		return OrePay;
	}
	public  void setOrePay(String orePay) {
		if(StringUtils.isEmpty(orePay)){
		OrePay = Integer.parseInt(orePay);
		}
	}
	public  int getOrePor() {
		return OrePor;
	}
	public  void setOrePor(String orePor) {
		if(StringUtils.isEmpty(orePor)){
		OrePor = Integer.parseInt(orePor);
		}
	}
	public  int getOreNum() {
		return OreNum;
	}
	public  void setOreNum(String oreNum) {
		if(StringUtils.isEmpty(oreNum)){
		OreNum = Integer.parseInt(oreNum);
		}
	}
	public  void setOreNum(int oreNum) {
		OreNum = oreNum;
	}
	/**
	 * A negative num lowers the count: for example, 5 plus -2 gives 3.
	 */
	public void AddOreNum(int num) {
		OreNum +=num;
	}
	 
	 

}
