/*
 * Reads and writes per-cat records in the external text at TextPath, one record per line with
 * fields split on '*'. ReadText turns each line into a MeowInfo through setMapping, and
 * MeowWriteFile writes the factory's MeowInfo list back in the same field order, with the position
 * as {x,y}. catUnlock picks a cat index with the factory's shared Random.
 */
package xmc.dao.impl;

import java.util.ArrayList;
import java.util.List;

import xmc.dao.MeowDao;
import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MeowInfo;
import xmc.util.LibgdxUtil;
import xmc.util.StringUtils;

/**
 * @Description： (读取猫txt设置信息)
 */
public class MeowDaoImpl extends MeowDao {

	/**
	 * Every draw is reduced by modulo afterwards; 1000 is a multiple of 10, 100, 4 and 5, so each
	 * reduced value is equally likely.
	 */
	private final int RANDOM_NUM = 1000;

	/**
	 * Description： (加载猫文本信息) <br>
	 * 
	 * @return
	 */
	@Override
	public List<MeowInfo> ReadText() {
		List<String> list = LibgdxUtil.ReadExternalText(TextPath);
		List<MeowInfo> MeowList = null;
		if (StringUtils.isEmpty(list)) {
			MeowList = new ArrayList<MeowInfo>();
			for (String line : list) {
				String[] StrArray = getC0Info(line);
				MeowInfo info = setMapping(StrArray);
				if (info != null) {
					MeowList.add(info);
				}
			}
		}
		list.clear();
		return MeowList;
	}

	int textnum = 0;

	/**
	 * Description： (激活二类猫) <br>
	 * 
	 * @return
	 */
	public int catUnlock(int foundCount) {
		int rcat = 0;
		// Each branch draws fresh numbers. Half the time the result is 0 to 4. Of the rest, 70%
		// give 5 or 0 to 3 with even odds between them, and 30% give 6 or 0 to 4, with 6 possible
		// only when foundCount is above 4. Example: with foundCount 3 the result is never 6.
		if (DaoImplFactory.getIntialize().getRandom().nextInt(RANDOM_NUM) % 10 < 5) {
			rcat = DaoImplFactory.getIntialize().getRandom().nextInt(RANDOM_NUM) % 5;
		} else {
			if (DaoImplFactory.getIntialize().getRandom().nextInt(RANDOM_NUM) % 100 < 70) {
				if (DaoImplFactory.getIntialize().getRandom().nextInt(RANDOM_NUM) % 4 % 2 == 0) {
					rcat = 5;
				} else {
					rcat = DaoImplFactory.getIntialize().getRandom().nextInt(RANDOM_NUM) % 4;
				}
			} else {
				if (foundCount > 4) {
					if (DaoImplFactory.getIntialize().getRandom().nextInt(RANDOM_NUM) % 4 % 2 == 0) {
						rcat = 6;
					} else {
						rcat = DaoImplFactory.getIntialize().getRandom().nextInt(RANDOM_NUM) % 5;
					}
				} else {
					rcat = DaoImplFactory.getIntialize().getRandom().nextInt(RANDOM_NUM) % 5;
				}
			}
		}
		return rcat;
	}

	public MeowInfo setMapping(String[] array) {
		MeowInfo info = null;
		// A record whose second field parses above 10 under the guard returns null, and ReadText
		// drops it; a kept record must have at least five fields.
		if (StringUtils.isEmpty(array[1]) && Integer.parseInt(array[1]) > 10) {
		} else {
			info = new MeowInfo();
			info.setMeowID(array[0]);
			info.setStarID(array[1]);
			info.setCrood(array[2]);
			info.setCollectMax(array[3]);
			info.setMeowPay(array[4]);
			// The sixth and seventh fields are optional, so shorter lines still load.
			if (array.length >= 6) {
				info.setMeowFind(array[5]);
			}
			if (array.length >= 7) {
				info.setMeowNum(array[6]);
			}
		}
		return info;
	}

	private String[] getC0Info(String txt) {
		// The star is escaped because split takes a regular expression.
		return txt.split("\\*");
	}

	/**
	 * 数据写入文本
	 */
	@Override
	public void MeowWriteFile() {
		List<MeowInfo> infoList = DaoImplFactory.getIntialize().getMeowInfoList();
		StringBuffer buffer = null;
		if (StringUtils.isEmpty(infoList)) {
			buffer = new StringBuffer();
			for (MeowInfo info : infoList) {
				if (info != null) {
					buffer.append(info.getMeowID()).append("*");
					buffer.append(info.getStarID()).append("*");
					// The third field is written from MeowX and MeowY as {x,y}, the text ReadText
					// later passes to setCrood.
					buffer.append("{").append(info.getMeowX()).append(",");
					buffer.append(info.getMeowY()).append("}*");
					buffer.append(info.getCollectMax()).append("*");
					buffer.append(info.getMeowPay()).append("*");
					buffer.append(info.getMeowFind()).append("*");
					buffer.append(info.getMeowNum());
					buffer.append("\n");
				}
			}
		}
		// An empty or unloaded list writes nothing, so the saved file keeps its counts.
		if (buffer != null)
			LibgdxUtil.WriteFile(TextPath, buffer.toString());
	}
}
