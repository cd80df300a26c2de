/*
 * Builds the cat list by merging two '*'-separated texts. The bundled data/c0.txt gives each cat's
 * fixed fields, and the external meow_mine/c0.txt gives its saved find and count values.
 * containsAll calls ReadText and then ReadUpdataText, and copies MeowFind and MeowNum onto each
 * cat whose ID is in both. rational filters both reads on the second field.
 */
package xmc.dao.impl;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xmc.mapp.MeowInfo;
import xmc.util.LibgdxUtil;
import xmc.util.StringUtils;

/**
 * @Description： (读取猫txt设置信息)
 */
public class MeowInfoImpl  {
	
	private String TextPath = "data/c0.txt";
	/**
	 * Description： (加载猫文本信息) <br>
	 * 
	 * @return
	 */
	public List<MeowInfo> ReadText() {
		List<String> list = LibgdxUtil.ReadInternalText(TextPath);
		List<MeowInfo> MeowList = null;
		if (StringUtils.isEmpty(list)) {
			MeowList = new ArrayList<MeowInfo>();
			for (String line : list) {
				// Blank lines are skipped here, but ReadUpdataText does not skip them.
				if (line.length()>0) {
					String[] StrArray = getInfo(line);
					MeowInfo info = setMapping(StrArray);
					if (info!=null) {
						MeowList.add(info);
					}
				}
			}
			list.clear();
			return MeowList;
		}
		return MeowList;
	}

	/**
	 * Description： (加载猫文本信息并合并新数据) <br>
	 * 
	 * @return
	 */
	public List<MeowInfo> containsAll() {
		List<MeowInfo> Meowlist = ReadText();
		Map<Integer, MeowInfo> MeowMap = ReadUpdataText();
		for (MeowInfo info : Meowlist) {
			// A bundled cat with no saved line keeps its bundled values, and a null map leaves
			// every cat unchanged.
			if (MeowMap != null && MeowMap.containsKey(info.getMeowID())) {
				MeowInfo data = MeowMap.get(info.getMeowID());
				info.setMeowFind(data.getMeowFind());
				info.setMeowNum(data.getMeowNum());
			}
		}
		return Meowlist;
	}
	/***
	 * mylog
	 * @param info
	 */
	public void Log(MeowInfo info){
		Gdx.app.log(getClass().getName(), info.getMeowID()+","+info.getCollectMax()+","+info.getMeowFind()+","+info.getMeowNum());
	}
	/***
	 * 加载新数据
	 * @return
	 */
	public Map<Integer,MeowInfo> ReadUpdataText() {
		Map<Integer,MeowInfo> MeowMap=null;
		List<String> list = LibgdxUtil.ReadExternalText("meow_mine/c0.txt");
		if (StringUtils.isEmpty(list)) {
			MeowMap=new HashMap<Integer, MeowInfo>();
			for (String line : list) {
				String[] StrArray = getInfo(line);
				MeowInfo info = setMapping2(StrArray);
				if (info!=null) {
					// A later line with the same ID replaces an earlier one.
					MeowMap.put(info.getMeowID(), info);
				}
			}
		}
		list.clear();
		return MeowMap;
	}
	
	public String[] getInfo(String txt){
		return txt.split("\\*");
	}
	
	public boolean rational(String[] array){
		// Example: "4*12*..." is rejected and "4*11*..." is kept, when the field passes the
		// isEmpty guard.
		if (StringUtils.isEmpty(array[1]) && Integer.parseInt(array[1]) > 11) {
			return false;
		}else {
			return true;
		}
	}
	
	public MeowInfo setMapping(String[] array){
		MeowInfo info=null;
		if (rational(array)) {
			info=new MeowInfo();
			info.setMeowID(array[0]);
			info.setStarID(array[1]);
			info.setCrood(array[2]);
			info.setCollectMax(array[3]);
			info.setMeowPay(array[4]);
		}
		return info;
	}
	
	public MeowInfo setMapping2(String[] array){
		MeowInfo info=null;
		if (rational(array)) {
			info=new MeowInfo();
			info.setMeowID(array[0]);
			// Only the ID and the sixth and seventh fields are read, so a short line gives a
			// record with just its ID.
			if (array.length>5) {
				info.setMeowFind(array[5]);
			}
			if (array.length>6) {
				info.setMeowNum(array[6]);
			}
		}
		return info;
	}
	
	/**
	 * Reads find and count from fields two and three, but rational still tests field two as a star
	 * value.
	 */
	public MeowInfo setMapping3(String[] array){
		MeowInfo info=null;
		if (rational(array)) {
			info=new MeowInfo();
			info.setMeowID(array[0]);
			if (array.length>1) {
				info.setMeowFind(array[1]);
			}
			if (array.length>2) {
				info.setMeowNum(array[2]);
			}
		}
		return info;
	}
}
