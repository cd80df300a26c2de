/*
 * Holds one record with an id, an icon name, a progress count and its maximum, plus two display
 * ints, ShowPlan and ShowPer. The numeric String setters parse with Integer.parseInt. The icon
 * name is stored as given, behind the same StringUtils.isEmpty guard. Progress changes at runtime
 * through setSuccessNum(int) or the additive AddSuccessNum.
 */
package xmc.mapp;

import xmc.util.StringUtils;

public class SuccessInfo {

    private int SuccessID;
    private String SuccessIconName;
    private int ShowPlan=0;
    private int SuccessNum=0;
    private int SuccessMax;
    private int ShowPer;
	public  int getSuccessID() {
		return SuccessID;
	}
	public  void setSuccessID(String successID) {
		if(StringUtils.isEmpty(successID)){
		SuccessID = Integer.parseInt(successID);
		}
	}
	public  int getSuccessMax() {
		return SuccessMax;
	}
	public  void setSuccessMax(String successMax) {
		if(StringUtils.isEmpty(successMax)){
		SuccessMax= Integer.parseInt(successMax);
		}
	}
	public  String getSuccessIconName() {
		return SuccessIconName;
	}
	public  void setSuccessIconName(String successIconName) {
		if(StringUtils.isEmpty(successIconName)){
			SuccessIconName = successIconName;
		}
	}
	public  int getShowPer() {
		return ShowPer;
	}
	public  void setShowPer(String showPer) {
		if(StringUtils.isEmpty(showPer)){
			ShowPer = Integer.parseInt(showPer);
		}
	}
	public  int getShowPlan() {
		return ShowPlan;
	}
	public  void setShowPlan(String showPlan) {
		if(StringUtils.isEmpty(showPlan)){
			ShowPlan = Integer.parseInt(showPlan);
		}
	}
	public  int getSuccessNum() {
		return SuccessNum;
	}
	public  void setSuccessNum(int successNum) {
		SuccessNum = successNum;
	}
	/**
	 * Accumulates progress: for example, 4 plus 1 gives 5. Nothing here compares the result with
	 * SuccessMax.
	 */
	public void AddSuccessNum(int successNum) {
		SuccessNum+=successNum;
	}
	public  void setSuccessNum(String successNum) {
		if(StringUtils.isEmpty(successNum)){
			SuccessNum = Integer.parseInt(successNum);
		}
	} 
	
}
