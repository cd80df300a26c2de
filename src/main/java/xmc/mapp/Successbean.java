/*
 * A plain holder for four String properties, LN, UNLN, LD and UNLD, each stored and returned
 * unchanged with no parsing or checks.
 */
package xmc.mapp;

public class Successbean {
	
	private String LN;
	private String UNLN; 
	private String LD; 
	private String UNLD;  
	public  String getLN() {
		return LN;
	}
	public  void setLN(String lN) {
		LN = lN;
	}
	public  String getUNLN() {
		return UNLN;
	}
	public  void setUNLN(String uNLN) {
		UNLN = uNLN;
	}
	public  String getLD() {
		return LD;
	}
	public  void setLD(String lD) {
		LD = lD;
	}
	public  String getUNLD() {
		return UNLD;
	}
	public  void setUNLD(String uNLD) {
		UNLD = uNLD;
	}
 
}
