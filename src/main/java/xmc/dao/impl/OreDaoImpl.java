/*
 * Reads and writes ore records in the external text at TextPath, one comma-separated line each
 * with ID, type, pay, por and an optional count. ReadText maps lines to OreInfo, and OreWriteFile
 * writes the factory's ore list back in the same order. getTypeOreArray collects ores in the order
 * given by the factory's sort map.
 */
package xmc.dao.impl;

import java.util.ArrayList;
import java.util.List;

import xmc.dao.OreDao;
import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.OreInfo;
import xmc.util.LibgdxUtil;
import xmc.util.StringUtils;

/**
 * @Description： (读取矿txt设置信息)
 */

public class OreDaoImpl extends OreDao {

	/**
	 * Description： (加载矿文本信息) <br>
	 * 
	 * @return
	 */
	@Override
	public List<OreInfo> ReadText() {
		List<String> list = LibgdxUtil.ReadExternalText(TextPath);
		List<OreInfo> OreList = null;
		if (StringUtils.isEmpty(list)) {
			OreList = new ArrayList<OreInfo>();
			for (String line : list) {
				String[] StrArray = getC1Info(line);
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
	/**
	 * Description： (矿按难度排序) <br> 
	 * @return
	 */
	public ArrayList<OreInfo> getTypeOreArray() {
		// Indices run from typeID*9 = 108 up to 116, so nine ores are taken. Each index is looked
		// up in getOreIDSortMap, and the value found is used as the index into getOreInfoList.
		int typeID=12;
		ArrayList<OreInfo> CurrentMOreArray=new ArrayList<OreInfo>();
		DaoImplFactory mDaoImplFactory = DaoImplFactory.getIntialize();
		for (int i = typeID*9; i < 117; i++) {
			CurrentMOreArray.add(mDaoImplFactory.getOreInfoList().get(mDaoImplFactory.getOreIDSortMap().get(i)));
		}
		return CurrentMOreArray;
	}
	
	private OreInfo setMapping(String[] array) {
		OreInfo info = null;
		// A line whose type field parses above 11 under the guard becomes null and is left out; a
		// kept line needs at least four fields.
		if (StringUtils.isEmpty(array[1]) && Integer.parseInt(array[1]) > 11) {
		} else {
			info = new OreInfo();
			info.setOreID(array[0]);
			info.setOreType(array[1]);
			info.setOrePay(array[2]);
			info.setOrePor(array[3]);
			if (array.length >= 5) {
				info.setOreNum(array[4]);
			}
		}
		return info;
	}

	private String[] getC1Info(String txt) {
		// The comma is also the write separator, so a field holding a comma would shift the fields
		// after it.
		return txt.split("\\,");
	}

	/**
	 * 将设置数量写入文本
	 */
	@Override
	public void OreWriteFile() {
		List<OreInfo> infoList = DaoImplFactory.getIntialize().getOreInfoList();
		StringBuffer buffer = null;
		if (StringUtils.isEmpty(infoList)) {
			buffer = new StringBuffer();
			for (OreInfo info : infoList) {
				buffer.append(info.getOreID()).append(",");
				buffer.append(info.getOreType()).append(",");
				buffer.append(info.getOrePay()).append(",");
				buffer.append(info.getOrePor()).append(",");
				// The count comes last with no trailing comma, which matches the optional fifth
				// field that setMapping reads.
				buffer.append(info.getOreNum());
				buffer.append("\n");
			}
		}
		// An empty or unloaded list writes nothing, so the saved file keeps its counts.
		if (buffer != null)
			LibgdxUtil.WriteFile(TextPath, buffer.toString());
	}

}
