/*
 * Reads the game data and every language's texts through the game's own readers, without opening a
 * window. It checks the counts, id order and value ranges of cats, ores and achievements. It also
 * checks that each of the four languages has every key listed and the placeholders the screens
 * fill in. Two more tests cover the launcher's locale mapping and fraction formatting under a
 * decimal-comma locale.
 */
package xmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.xhrj.meowminner.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import xmc.dao.impl.MeowInfoImpl;
import xmc.dao.impl.OreInfoImpl;
import xmc.dao.impl.ReadFileDaoImpl;
import xmc.dao.impl.SuccessInfoImpl;
import xmc.mapp.MeowInfo;
import xmc.mapp.OreInfo;
import xmc.mapp.SuccessInfo;
import xmc.ui.ApplicationGame;
import xmc.ui.util.MMUIViewUtil;
import xmc.util.LibgdxUtil;
import xmc.util.StringUtils;

/** The game data and the texts of the four languages, read through the game's own readers. */
public class DataTest {

	@BeforeClass
	public static void files() {
		// Gdx.files is the only backend service these readers get. It is set before any test runs.
		Gdx.files = new LwjglFiles();
	}

	@Test
	public void catsOresAndAchievementsLoadWhole() {
		List<MeowInfo> cats = new MeowInfoImpl().ReadText();
		// The 84 cats come 7 per planet, so id / 7 gives planets 0 to 11.
		assertEquals(84, cats.size());
		for (int i = 0; i < 84; i++) {
			MeowInfo cat = cats.get(i);
			assertEquals(i, cat.getMeowID());
			assertEquals(i / 7, cat.getStarID());
			// Positions are doubled into the 640x960 space. The sprite, spanning 40 left or below
			// to 56 right or above, must fit across 0 to 640 and lie strictly between 218 and 880
			// vertically. For example, an x of 20 gives 0 to 96.
			assertTrue(2 * cat.getMeowX() - 40 >= 0 && 2 * cat.getMeowX() + 56 <= 640);
			assertTrue(2 * cat.getMeowY() - 40 > 218 && 2 * cat.getMeowY() + 56 < 880);
			// A pay above 1 keeps the halved hire cost at 1 or more. CollectMax can be at most the
			// ore count of 117.
			assertTrue(cat.getCollectMax() <= 117 && cat.getMeowPay() > 1);
		}
		List<OreInfo> ores = new OreInfoImpl().ReadText();
		assertEquals(117, ores.size());
		for (int i = 0; i < 117; i++) {
			assertEquals(i, ores.get(i).getOreID());
			// The 117 ores fall into 13 types of 9 each.
			assertEquals(i / 9, ores.get(i).getOreType());
			assertTrue(i == 0 || ores.get(i).getOrePor() > ores.get(i - 1).getOrePor());
			// The values must rise strictly, and each rise must stay below the first ore's value.
			// With a first value of 100, the next must lie between 101 and 199.
			assertTrue(i == 0 || ores.get(i).getOrePor() - ores.get(i - 1).getOrePor() < ores.get(0).getOrePor());
		}
		List<SuccessInfo> achievements = new SuccessInfoImpl().ReadText();
		assertEquals(59, achievements.size());
		List<Integer> ids = new ArrayList<Integer>();
		for (SuccessInfo s : achievements) {
			ids.add(s.getSuccessID());
			assertTrue(s.getSuccessMax() > 0 && s.getSuccessIconName().length() > 4);
		}
		// Every achievement id grouped in SuccessConnfigMap must exist in the loaded list.
		for (Integer[] group : MMUIViewUtil.SuccessConnfigMap.values()) {
			for (int id : group) {
				assertTrue("achievement " + id, ids.contains(id));
			}
		}
		assertEquals(100, (int) ids.get(54));
	}

	@Test
	public void everyLanguageHoldsEveryTextTheCodeReads() {
		List<String> keys = new ArrayList<String>();
		for (String key : ("backbtntitle buttonHire buttonWork detailLevel hirecost detailHirePopup radaron1 radaron2 "
				+ "radaron3 radaron4 badge1 badge2 badge3 levelup1 levelup2 levelup3").split(" ")) {
			keys.add(key);
		}
		// Each entry gives a prefix and a half-open id range. For example, "tutorial", 1, 5 adds
		// tutorial1 to tutorial4.
		String[][] families = { { "tutorial", "1", "5" }, { "leader", "0", "9" }, { "planetname", "0", "12" },
				{ "catname", "0", "84" }, { "catdes", "0", "84" }, { "minetype", "0", "13" },
				{ "minename", "0", "117" }, { "minedes", "0", "117" } };
		for (String[] f : families) {
			for (int i = Integer.parseInt(f[1]); i < Integer.parseInt(f[2]); i++) {
				keys.add(f[0] + i);
			}
		}
		ReadFileDaoImpl reader = new ReadFileDaoImpl();
		for (int language = 0; language < 4; language++) {
			// The language id is set before reading, so that ReadLocalizable loads that language's
			// file.
			ApplicationGame.getInitialize().setLanguageID(language);
			Map<String, String> texts = reader.ReadLocalizable("");
			// The map must have as many entries as the file has lines, so each line must give a
			// distinct key.
			assertEquals(LibgdxUtil.ReadInternalText(reader.getLocalizablePath()).size(), texts.size());
			assertTrue(texts.keySet().containsAll(keys));
			for (String key : new String[] { "hirecost", "detailHirePopup", "radaron1", "radaron2" }) {
				assertTrue(key, texts.get(key).contains("%d") && texts.get(key).contains("\u76e6"));
			}
			assertTrue(texts.get("radaron3").contains("%@") && texts.get("badge3").contains("%@"));
			Map<String, String> achievements = reader.ReadSuccessData("");
			assertEquals(LibgdxUtil.ReadInternalText(reader.getSuccessPath()).size(), achievements.size());
			// Achievements 0 to 53 each need all four text keys.
			for (int id = 0; id < 54; id++) {
				for (String key : new String[] { "LN", "LD", "UNLN", "UNLD" }) {
					assertTrue(key + id, achievements.containsKey(key + id));
				}
			}
		}
	}

	@Test
	public void theLauncherMapsLocalesToLanguages() {
		assertEquals(3, MainActivity.getLanguageID(Locale.TAIWAN));
		assertEquals(3, MainActivity.getLanguageID(new Locale("zh", "HK")));
		assertEquals(0, MainActivity.getLanguageID(Locale.CHINA));
		assertEquals(0, MainActivity.getLanguageID(new Locale("zh")));
		assertEquals(2, MainActivity.getLanguageID(Locale.JAPAN));
		assertEquals(1, MainActivity.getLanguageID(Locale.US));
		assertEquals(1, MainActivity.getLanguageID(Locale.FRANCE));
	}

	@Test
	public void fractionsKeepTheirValueUnderADecimalCommaLocale() {
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.FRANCE);
		try {
			assertEquals(0.67, StringUtils.formatFenNumber(2, 3), 0);
			assertEquals(0.9, StringUtils.formatFenNumber2(12, 10), 0);
		} finally {
			// The default locale is put back even on failure, so later tests in this JVM format as
			// before.
			Locale.setDefault(before);
		}
	}
}
