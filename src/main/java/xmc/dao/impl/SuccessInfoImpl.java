/*
 * Builds the achievement list by reading definition rows from the internal file data/c3.txt and
 * laying progress counts saved in the external file meow_mine/c3.txt over them. containsAll runs
 * both reads and copies each saved count onto the definition with the same ID, so every field
 * except the count comes from the internal file.
 */
package xmc.dao.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xmc.mapp.SuccessInfo;
import xmc.util.LibgdxUtil;
import xmc.util.StringUtils;

public class SuccessInfoImpl {
	      
	private String TextPath="data/c3.txt";
	
	public List<SuccessInfo> ReadText(){
		List<String> list=LibgdxUtil.ReadInternalText(TextPath);
		List<SuccessInfo> OreList=null;
		if (StringUtils.isEmpty(list)) {
			OreList=new ArrayList<SuccessInfo>();
			for (String string : list) {
				String[] StrArray=getInfo(string);
				SuccessInfo info=setMapping(StrArray);
				if (info!=null) {
			    OreList.add(info);		
				}		 			
			}
		  return OreList;
		}
		return OreList;
	}
	
	public Map<Integer,SuccessInfo> ReadUpdataText(){
		Map<Integer,SuccessInfo> SuccessMap=null;
		List<String> list=LibgdxUtil.ReadExternalText("meow_mine/c3.txt");
		if (StringUtils.isEmpty(list)) {	
			SuccessMap=new HashMap<Integer, SuccessInfo>();
			for (String string : list) {
				String[] StrArray=getInfo(string);			
				SuccessInfo info=setMapping2(StrArray);
				if (info!=null) {
			    // Saved entries are keyed by ID; when an ID repeats, the later line overwrites the
			    // earlier one.
			    SuccessMap.put(info.getSuccessID(),info);
				
				}
			}
			return SuccessMap;
		}
		return SuccessMap;
	}
	
	public List<SuccessInfo> containsAll(){
	List<SuccessInfo> SuccessInfolist=this.ReadText();
	Map<Integer,SuccessInfo> SuccessInfoMap=this.ReadUpdataText();
		for (SuccessInfo info:SuccessInfolist){	
		// When no saved map was read, each entry keeps the count setMapping gave it.
		if (SuccessInfoMap != null && SuccessInfoMap.containsKey(info.getSuccessID())) {
			SuccessInfo data=SuccessInfoMap.get(info.getSuccessID());
			info.setSuccessNum(data.getSuccessNum());
		}
	}
		return SuccessInfolist;
}
	
	/**
	 * Only the first five fields are read; any count in the internal file is ignored.
	 */
	private SuccessInfo setMapping(String[] array) {
	 	SuccessInfo info=new SuccessInfo();
	 	info.setSuccessID(array[0]);
		info.setSuccessMax(array[1]);
		info.setSuccessIconName(array[2]);
		info.setShowPer(array[3]);
		info.setShowPlan(array[4]);
		return info;
	}
	
	private SuccessInfo setMapping2(String[] array){
	 	SuccessInfo info=new SuccessInfo();
	 	info.setSuccessID(array[0]);
		// The count is read only when a sixth field exists.
		if (array.length>5) {
		info.setSuccessNum(array[5]);	
		}
		return info;
	}
		
	private String[] getInfo(String txt){
		return txt.split("\\,");
	}

}
