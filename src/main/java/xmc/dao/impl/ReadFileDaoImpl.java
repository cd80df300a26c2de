/*
 * Loads text resources chosen by the game's language ID. ReadLocalizable and ReadSuccessData read
 * internal files of key = "value" lines into maps, taking the file from getLocalizablePath or
 * getSuccessPath. For each line they drop the last character and split it with setValues, which
 * also passes both halves through StringUtils.code2code. ReadMeowStateFile returns each '*'-split
 * line of an external state file as it is.
 */
package xmc.dao.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import xmc.dao.ReadFileDao;
import xmc.ui.ApplicationGame;
import xmc.util.J2sePrintLog;
import xmc.util.LibgdxUtil;
import xmc.util.StringUtils;

/**
 * @Description： (加载本地化锁链文件)
 */

public class ReadFileDaoImpl extends ReadFileDao {

	/**
	 * Description： (读取本地化文) <br>
	 * 
	 * @return
	 */
	@Override
	public Map<String, String> ReadLocalizable(String path) {
		List<String> list = LibgdxUtil.ReadInternalText(getLocalizablePath());
		Map<String, String> map = null;
		if (StringUtils.isEmpty(list)) {
			// A TreeMap keeps the keys sorted, while ReadSuccessData uses a HashMap.
			map = new TreeMap<String, String>();
			for (String line : list) {
				String[] array = null;
				// The guard tests the trimmed line, but the untrimmed line is cut, and its last
				// character is dropped before splitting.
				if (StringUtils.isEmpty(line.trim())) {
					array = setValues(line.substring(0, line.length() - 1));
				}
				if (array != null && array.length == 2 && array != null) {
					// The value loses its first and last characters, so a quoted "Back" is stored
					// as Back.
					map.put(array[0], array[1].substring(1, array[1].length() - 1));
				}
			}
		}
		// The key begins with a byte-order mark, which a file starting with one leaves on its
		// first key.
		J2sePrintLog.i(getClass().getName(), "ReadLocalizable()", "back===" + (map == null ? null : map.get("\uFEFFback")));
		return map;
	}
	
	public String getLocalizablePath() {
		String path = "";
		// IDs 0 to 3 pick the _cn, _us, _jp and _hg files, and any other ID falls through with no
		// file chosen.
		switch (ApplicationGame.getInitialize().getLanguageID()) {
		case 0:
			path = "data/language/localizable_cn.txt";
			break;
		case 1:
			path = "data/language/localizable_us.txt";
			break;
		case 2:
			path = "data/language/localizable_jp.txt";
			break;
		case 3:
			path = "data/language/localizable_hg.txt";
			break;
		}
		return path;
	}
	
	public String getSuccessPath() {
		String path = "";
		// This uses the same ID-to-suffix mapping as getLocalizablePath, applied to the mmadata
		// files.
		switch (ApplicationGame.getInitialize().getLanguageID()) {
		case 0:
			path = "data/language/mmadata_cn.txt";
			break;
		case 1:
			path = "data/language/mmadata_us.txt";
			break;
		case 2:
			path = "data/language/mmadata_jp.txt";
			break;
		case 3:
			path = "data/language/mmadata_hg.txt";
			break;
		}
		return path;
	}

	/**
	 * 
	 * @Description: (加载当做成就)
	 * @return
	 */
	@Override
	public Map<String, String> ReadSuccessData(String path) {
		List<String> list = LibgdxUtil.ReadInternalText(getSuccessPath());
		Map<String, String> map = null;
		if (StringUtils.isEmpty(list)) {
			map = new HashMap<String, String>();
			for (String line : list) {
				String[] array = null;
				// Unlike ReadLocalizable, the line is tested here without trimming.
				if (StringUtils.isEmpty(line)) {
					array = setValues(line.substring(0, line.length() - 1));
				}
				if (array != null && array.length == 2 && array != null) {
					map.put(array[0], array[1].substring(1, array[1].length() - 1));
				}
			}
		} else {
			return map;
		}
		return map;
	}

	public List<String[]> ReadMeowStateFile() {
		String path = "meow_mine/meow_state.txt";
		List<String> list = LibgdxUtil.ReadExternalText(path);
		List<String[]> StrList = null;
		if (StringUtils.isEmpty(list)) {
			StrList = new ArrayList<String[]>();
			for (String line : list) {
				String[] array = getInfo(line);
				// No field count is checked, so callers must check each array's length.
				StrList.add(array);
			}
		} else {
			return StrList;
		}
		return StrList;
	}
	
	@Override
	public void PullXml(String path) {
	}

	private String[] getInfo(String txt) {
		return txt.split("\\*");
	}

	public String[] setValues(String text) {
		// A value containing '=' splits into more than two parts, and the whole line is dropped;
		// example: a = "b=c" gives three parts and null.
		String[] array = text.split("=");
		if (StringUtils.isEmpty(array) && array.length == 2) {
			// The halves are trimmed first, so the spaces around '=' are not kept in the key or
			// the value.
			array[0] = StringUtils.code2code(array[0].trim(), "utf-16", "utf-8");
			array[1] = StringUtils.code2code(array[1].trim(), "utf-16", "utf-8");
		} else {
			array = null;
		}
		return array;
	}

}
