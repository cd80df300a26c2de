/*
 * Loads and saves the key=value settings text at TextPath. ReadText reads the external file,
 * splits each line on '=' through setmapp into a map, and copies the known keys into the MMConnfig
 * singleton. ShowIDs turns a comma list into that singleton's show-ID array, and MusicBool also
 * sets the global MMUIViewUtil.MuicsBool. ConnfigWriteFile rebuilds every line from the singleton
 * and from the actors held by MainMeow14Actor, and adds a GameOverState line from its argument.
 */
package xmc.dao.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xmc.dao.MMConnfigDao;
import xmc.mapp.MMConnfig;
import xmc.ui.actor.MainMeow14Actor;
import xmc.ui.actor.MeowActor;
import xmc.ui.util.MMUIViewUtil;
import xmc.util.LibgdxUtil;
import xmc.util.StringUtils;

/**
 * @Description： (读取与写入配置文件)
 */

public class MMConnfigDaoImpl extends MMConnfigDao {

	@Override
	public void ReadText() {
		List<String> list = LibgdxUtil.ReadExternalText(TextPath);
		// The map stays null unless the read list passes the StringUtils.isEmpty guard, and in
		// that case the later guard on map skips every setter.
		Map<String, String> map = null;
		if (StringUtils.isEmpty(list)) {
			map = new HashMap<String, String>();
			for (String line : list) {
				// Only parts [0] and [1] are used, so "a=b=c" stores a -> b; a key with an empty
				// value, such as "ShowMeowIDs=", splits into one part and is skipped.
				String[] StrArray = setmapp(line);
				if (StringUtils.isEmpty(StrArray) && StrArray.length > 1) {
					map.put(StrArray[0], StrArray[1]);
				}
				StrArray = null;
			}
		}
		MMConnfig mMMConnfig = MMConnfig.getIntialize();
		if (StringUtils.isEmpty(map)) {
			mMMConnfig.setMoneyNum(map.get("MoneyNum"));
			mMMConnfig.setSearchNum(map.get("SearchNum"));
			mMMConnfig.setResNum(map.get("ResNum"));
			mMMConnfig.setMeritNum(map.get("MeritNum"));
			// The key is read as lower-case radarLevel, the same spelling ConnfigWriteFile writes.
			mMMConnfig.setRadarLevel(map.get("radarLevel"));
			mMMConnfig.setAPPVersion(map.get("APPVersion"));
			ShowIDs(map.get("ShowMeowIDs"));
			mMMConnfig.setMusicBool(map.get("MusicBool"));
			// Only the exact strings 0 and 1 change the global music flag; a missing or other
			// value leaves it as it was.
			if("0".equals(map.get("MusicBool"))){
				MMUIViewUtil.MuicsBool = false;
			}else if("1".equals(map.get("MusicBool"))){
				MMUIViewUtil.MuicsBool = true;
			}
		}
	}

	public void ShowIDs(String text) {
		if (StringUtils.isEmpty(text)) {
			// Example: "3,7,12," splits into three entries because String.split drops trailing
			// empty strings, so slots 0 to 2 get 3, 7 and 12 and later slots keep their values.
			String[] ids = text.split(",");
			MMConnfig mMMConnfig = MMConnfig.getIntialize();
			for (int i = 0; i < ids.length; i++) {
				mMMConnfig.getShowMeowIDs()[i] = Integer.parseInt(ids[i]);
			}
		}
	}

	public String[] setmapp(String text) {
		// Text that fails the guard returns null, which the caller's own guard and length test
		// keep out of the map.
		String[] array = null;
		if (StringUtils.isEmpty(text)) {
			array = text.split("=");
		}
		return array;
	}

	/**
	 * 写入配置文件
	 */
	@Override
	public void ConnfigWriteFile(String state) {
		MMConnfig mMMConnfig = MMConnfig.getIntialize();
		StringBuffer buffer = new StringBuffer();
		buffer.append("MoneyNum").append("=")
				.append("" + mMMConnfig.getMoneyNum()).append("\n");
		buffer.append("SearchNum").append("=")
				.append("" + mMMConnfig.getSearchNum()).append("\n");
		buffer.append("ResNum").append("=").append("" + mMMConnfig.getResNum())
				.append("\n");
		buffer.append("MeritNum").append("=")
				.append("" + mMMConnfig.getMeritNum()).append("\n");
		buffer.append("radarLevel").append("=")
				.append("" + mMMConnfig.getRadarLevel()).append("\n");
		StringBuffer bufferChilren = new StringBuffer();
		if (StringUtils.isEmpty(MainMeow14Actor.getIntialize()
				.getMeowActorArray())) {
			for (MeowActor actor : MainMeow14Actor.getIntialize()
					.getMeowActorArray()) {
				// Each ID gets a trailing comma, so the saved line looks like ShowMeowIDs=3,7, and
				// ShowIDs reads it back as two entries.
				bufferChilren.append(actor.getMeowID()).append(",");
			}
		}
		buffer.append("ShowMeowIDs").append("=")
				.append(bufferChilren.toString()).append("\n");
		buffer.append("MusicBool").append("=").append(mMMConnfig.getMusicBool()).append("\n");

		buffer.append("APPVersion").append("=")
		.append("" + mMMConnfig.getAPPVersion()).append("\n");
		// ReadText never reads GameOverState back.
		buffer.append("GameOverState").append("=").append("" + state)
		.append("\n");
		// The order of keys here is free, since ReadText looks each one up by name.
		LibgdxUtil.WriteFile(TextPath, buffer.toString());
	}

}
