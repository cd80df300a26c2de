/*
 * Merges bundled ore data with saved counts. ReadText maps the internal data/c1.txt to OreInfo
 * with ID, type, pay and por. ReadUpdataText maps the external meow_mine/c1.txt by ore ID and
 * keeps only the count. containsAll copies each saved count onto the bundled ore with the same ID,
 * and rational filters both reads on the type field.
 */
package xmc.dao.impl;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xmc.mapp.OreInfo;
import xmc.util.LibgdxUtil;
import xmc.util.StringUtils;

/**
 * @Description： (加载猫矿状态)
 */

public class OreInfoImpl {
	private String TextPath="data/c1.txt";
	/**
	 * 
	 * @Description: (加载矿信息)
	 * @return
	 */
	public List<OreInfo> ReadText() {
		List<String> list = LibgdxUtil.ReadInternalText(TextPath);
		List<OreInfo> OreList = null;
		if (StringUtils.isEmpty(list)) {
			OreList = new ArrayList<OreInfo>();
			for (String line : list) {
				String[] StrArray = getInfo(line);
				OreInfo info = setMapping(StrArray);
				if (info != null) {
					OreList.add(info);
				}
			}
		} else {
			return OreList;
		}
		return OreList;
	}
	
	//mylog
	public void log(String[] array){
		// Each field is followed by a comma, so the logged text ends in one.
		StringBuffer buffer=new StringBuffer();
		buffer.append("StrArray: ");
		for(String s:array){
			buffer.append(s).append(",");
		}
		Gdx.app.log(getClass().getName(), buffer.toString());
	}
	
	/***
	 * 加载新文件中数据MAP
	 * @return
	 */
	public Map<Integer,OreInfo> ReadUpdataText() {
		Map<Integer,OreInfo> OrewMap=null;
		List<String> list = LibgdxUtil.ReadExternalText("meow_mine/c1.txt");
		if (StringUtils.isEmpty(list)) {
			OrewMap=new HashMap<Integer, OreInfo>();
			for (String line : list) {
				String[] StrArray = getInfo(line);
				OreInfo info = setMapping2(StrArray);
				if (info != null) {
					// A later line with the same ore ID replaces an earlier one.
					OrewMap.put(info.getOreID(), info);
				}
			}
		} else {
			return OrewMap;
		}
		return OrewMap;
	}
	
	/***
	 * 加载新文件中数据
	 * @return
	 */
	public List<OreInfo> containsAll(){
		List<OreInfo> Orelist=ReadText();
		Map<Integer,OreInfo> OreMap=ReadUpdataText();
		for(OreInfo info:Orelist){
			// A null map leaves every bundled ore with its own count.
			if (OreMap != null && OreMap.containsKey(info.getOreID())) {
				OreInfo data=OreMap.get(info.getOreID());
				info.setOreNum(data.getOreNum());
			}
		}
		return Orelist;
	}
	
	public String[] getInfo(String txt){
		return txt.split("\\,");
	}
	
	/***
	 * mylog
	 * @param info
	 */
	public void Log(OreInfo info){
		Gdx.app.log(getClass().getName(), info.getOreID()+","+info.getOrePor()+","+info.getOreNum());
	}
	
	public boolean rational(String[] array){
		// The length test lets a one-field line return true without parsing. Example: "5,13,..."
		// is rejected and "5,12,..." is kept.
		if (StringUtils.isEmpty(array) && array.length>1 && Integer.parseInt(array[1])>12) {
			return false;
		}else {
			return true;
		}
	}
	
	private OreInfo setMapping(String[] array) {
		OreInfo info=null;
		if (rational(array)) {
			info=new OreInfo();
			info.setOreID(array[0]);
			info.setOreType(array[1]);
			info.setOrePay(array[2]);
			info.setOrePor(array[3]);
		}
		return info;
	}

	private OreInfo setMapping2(String[] array){
		OreInfo info=null;
		if (rational(array)) {
			info=new OreInfo();
			info.setOreID(array[0]);
			// Only the ID and the fifth field are taken; the count is the only value containsAll
			// copies.
			if (array.length>4) {
				info.setOreNum(array[4]);
			}
		}
		return info;
	}
}
