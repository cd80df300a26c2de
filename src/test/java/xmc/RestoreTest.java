package xmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import xmc.dao.factory.DaoImplFactory;
import xmc.dao.impl.MeowInfoImpl;
import xmc.dao.impl.OreInfoImpl;
import xmc.dao.impl.SuccessInfoImpl;
import xmc.mapp.MMConnfig;
import xmc.mapp.MeowInfo;
import xmc.mapp.OreInfo;
import xmc.mapp.SuccessInfo;
import xmc.ui.MainScreen;
import xmc.ui.actor.MainMeow14Actor;
import xmc.ui.actor.MeowActor;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.SoundUtil;

/**
 * A start from saves of version 11 at radar level 7, music off, cat 5 found and hired twice and
 * working in slot 0, fallen over with ore 3; then the rules of saving and restoring.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RestoreTest {
	/**
	 * Fall time written into rows 1 to 13 of the cat state; it is 50 seconds after class load, so
	 * it lies in the future when the game restores it.
	 */
	private static final long FALL = System.currentTimeMillis() + 50000;

	/**
	 * Copies the bundled /data/ file line by line, appending mark to each line that starts with
	 * marked and rest to every other line, and ends each line with a newline. For c0.txt with
	 * marked "5*", cat 5's line ends in *1*2 and all others in *0*0, which test a reads back as
	 * found 1 and count 2.
	 */
	private static String data(String name, String marked, String mark, String rest) throws Exception {
		StringBuilder out = new StringBuilder();
		BufferedReader in = new BufferedReader(new InputStreamReader(
				RestoreTest.class.getResourceAsStream("/data/" + name), "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			out.append(line).append(line.startsWith(marked) ? mark : rest).append('\n');
		}
		return out.toString();
	}

	@BeforeClass
	public static void start() throws Exception {
		// Row 0 puts slot 0 at code 6 with ore 3; the loop adds 13 more rows, making the 14 that
		// the state file must hold to be applied (see test e).
		StringBuilder state = new StringBuilder("6*3*1000\n");
		for (int i = 1; i < 14; i++) {
			state.append("1*0*" + FALL + "\n");
		}
		// Files are given as name and content pairs; c1.txt gives ore 3 a count of 4 and c3.txt
		// gives achievement 6 a count of 7.
		GameRunner.start(Locale.US, "c0.txt", data("c0.txt", "5*", "*1*2", "*0*0"),
				"c1.txt", data("c1.txt", "3,", ",4", ",0"), "c3.txt", data("c3.txt", "6,", ",7", ",0"),
				"mmconnfig.txt", "MoneyNum=777\nSearchNum=3\nResNum=37072\nMeritNum=1\nradarLevel=7\n"
						+ "ShowMeowIDs=5,0,0,0,0,0,0,0,0,0,0,0,0,0,\nMusicBool=0\nAPPVersion=11\nGameOverState=0\n",
				"meow_state.txt", state.toString());
	}

	/**
	 * Cat actor in the given main-scene slot, as held in the singleton's array.
	 */
	private static MeowActor slot(int i) {
		return MainMeow14Actor.getIntialize().getMeowActorArray()[i];
	}

	@Test
	public void a_startRestoresTheSavedGame() {
		DaoImplFactory f = DaoImplFactory.getIntialize();
		MMConnfig c = MMConnfig.getIntialize();
		assertEquals(777, c.getMoneyNum());
		assertEquals(3, c.getSearchNum());
		assertEquals(1, c.getMeritNum());
		assertEquals(7, c.getRadarLevel());
		assertEquals(1, f.getMeowInfoList().get(5).getMeowFind());
		assertEquals(2, f.getMeowInfoList().get(5).getMeowNum());
		assertEquals(4, f.getOreInfoList().get(3).getOreNum());
		assertEquals(7, f.getSuccessInfoList().get(6).getSuccessNum());
		assertEquals(5, slot(0).getMeowID());
		assertEquals(6, slot(0).code);
		assertEquals(3, slot(0).OreID);
		assertEquals(FALL, slot(1).FallTime);
		// Music counts as off only when both the UI flag and the sound player are off, matching
		// MusicBool=0 in the save.
		assertFalse(MMUIViewUtil.MuicsBool || SoundUtil.getIntialize().isMusicSt());
		assertEquals(0, c.getMusicBool());
		// The saved version 11 is migrated at start: the version becomes 12 and ResNum drops from
		// 37072 to 23252 at radar level 7 (see test d).
		assertEquals("12", c.getAPPVersion());
		assertEquals(23252, c.getResNum());
		// Pausing the main screen writes the config, so the migrated version reaches the file.
		GameRunner.run(new Runnable() {
			public void run() {
				MainScreen.getIntialize().pause();
			}
		});
		assertTrue(GameRunner.read("mmconnfig.txt").contains("APPVersion=12\n"));
	}

	@Test
	public void b_aSaveIsReadBackFieldForField() {
		GameRunner.run(new Runnable() {
			public void run() {
				DaoImplFactory f = DaoImplFactory.getIntialize();
				// Changes one ore, one cat and one achievement so that the written files differ
				// from the bundled ones.
				f.getOreInfoList().get(20).setOreNum(9);
				f.getMeowInfoList().get(30).setMeowFind(1);
				f.getSuccessInfoList().get(40).setSuccessNum(5);
				f.WriteFile("0");
				// Fresh readers parse the files just written; each record is compared as one
				// joined string, so a failure shows the whole record at once.
				List<MeowInfo> cats = new MeowInfoImpl().containsAll();
				for (int i = 0; i < 84; i++) {
					MeowInfo a = f.getMeowInfoList().get(i), b = cats.get(i);
					assertEquals(a.getMeowID() + "*" + a.getStarID() + "*" + a.getMeowX() + "," + a.getMeowY() + "*"
							+ a.getCollectMax() + "*" + a.getMeowPay() + "*" + a.getMeowFind() + "*" + a.getMeowNum(),
							b.getMeowID() + "*" + b.getStarID() + "*" + b.getMeowX() + "," + b.getMeowY() + "*"
									+ b.getCollectMax() + "*" + b.getMeowPay() + "*" + b.getMeowFind() + "*" + b.getMeowNum());
				}
				List<OreInfo> ores = new OreInfoImpl().containsAll();
				for (int i = 0; i < 117; i++) {
					OreInfo a = f.getOreInfoList().get(i), b = ores.get(i);
					assertEquals(a.getOreID() + "," + a.getOreType() + "," + a.getOrePay() + "," + a.getOrePor() + "," + a.getOreNum(),
							b.getOreID() + "," + b.getOreType() + "," + b.getOrePay() + "," + b.getOrePor() + "," + b.getOreNum());
				}
				List<SuccessInfo> done = new SuccessInfoImpl().containsAll();
				for (int i = 0; i < done.size(); i++) {
					SuccessInfo a = f.getSuccessInfoList().get(i), b = done.get(i);
					assertEquals(a.getSuccessID() + "," + a.getSuccessMax() + "," + a.getSuccessIconName() + ","
							+ a.getShowPer() + "," + a.getShowPlan() + "," + a.getSuccessNum(), b.getSuccessID() + ","
							+ b.getSuccessMax() + "," + b.getSuccessIconName() + "," + b.getShowPer() + ","
							+ b.getShowPlan() + "," + b.getSuccessNum());
				}
				// Snapshot the config, then spoil three values, including an element of the live
				// ShowMeowIDs array; ReadText must reload all of them from the saved file.
				MMConnfig c = MMConnfig.getIntialize();
				String before = config(c);
				c.setMoneyNum(1);
				c.setRadarLevel(1);
				c.getShowMeowIDs()[3] = 9;
				f.getMMConnfigDaoImpl().ReadText();
				assertEquals(before, config(c));
				// Each of the 14 state rows holds code, ore and fall time in that order.
				List<String[]> rows = f.getReadFileDaoImpl().ReadMeowStateFile();
				for (int i = 0; i < 14; i++) {
					MeowActor m = slot(i);
					assertEquals(m.code + "*" + m.OreID + "*" + m.FallTime, rows.get(i)[0] + "*" + rows.get(i)[1] + "*" + rows.get(i)[2]);
				}
			}
		});
	}

	/**
	 * Joins the eight restored config fields into one line so that a whole config compares in a
	 * single assert.
	 */
	private static String config(MMConnfig c) {
		return c.getMoneyNum() + " " + c.getSearchNum() + " " + c.getResNum() + " " + c.getMeritNum() + " "
				+ c.getRadarLevel() + " " + java.util.Arrays.toString(c.getShowMeowIDs()) + " " + c.getMusicBool()
				+ " " + c.getAPPVersion();
	}

	@Test
	public void c_anUnknownMusicBoolLeavesTheMusicAsItWas() {
		// The config file now holds only MusicBool=2; ReadText must keep the current music flag
		// for this unknown value while still storing 2.
		GameRunner.write(GameRunner.save("mmconnfig.txt"), "MusicBool=2\n");
		GameRunner.run(new Runnable() {
			public void run() {
				MMUIViewUtil.MuicsBool = true;
				DaoImplFactory.getIntialize().getMMConnfigDaoImpl().ReadText();
				assertTrue(MMUIViewUtil.MuicsBool);
				MMUIViewUtil.MuicsBool = false;
				DaoImplFactory.getIntialize().getMMConnfigDaoImpl().ReadText();
				assertFalse(MMUIViewUtil.MuicsBool);
				assertEquals(2, MMConnfig.getIntialize().getMusicBool());
			}
		});
	}

	@Test
	public void d_versionElevenIsMigratedOnceBelowAndFromLevelSix() {
		GameRunner.run(new Runnable() {
			public void run() {
				MMConnfig c = MMConnfig.getIntialize();
				// At radar level 5 only the version moves to 12; ResNum 5000 stays.
				c.setAPPVersion("11");
				c.setRadarLevel(5);
				c.setResNum(5000);
				DaoImplFactory.getIntialize().correctResNum();
				assertEquals("12 5000", c.getAPPVersion() + " " + c.getResNum());
				c.setAPPVersion("11");
				c.setRadarLevel(6);
				// At level 6, 15752 + 2970 = 18722 becomes 17002; the second call finds version 12
				// and changes nothing, so the migration runs only once.
				c.setResNum(15752 + 11880 / 4);
				DaoImplFactory.getIntialize().correctResNum();
				assertEquals("12 17002", c.getAPPVersion() + " " + c.getResNum());
				DaoImplFactory.getIntialize().correctResNum();
				assertEquals("12 17002", c.getAPPVersion() + " " + c.getResNum());
			}
		});
	}

	@Test
	public void e_stateRowsApplyOnlyWhenThereAreFourteen() {
		// 13 and 15 rows are both wrong counts: each slot must fall back to code 1 rather than
		// take the rows' code 6, which also replaces slot 0's 6 from the start save.
		for (int rows : new int[] { 13, 15 }) {
			StringBuilder state = new StringBuilder();
			for (int i = 0; i < rows; i++) {
				state.append("6*3*1000\n");
			}
			GameRunner.write(GameRunner.save("meow_state.txt"), state.toString());
			GameRunner.run(new Runnable() {
				public void run() {
					MainMeow14Actor.getIntialize().MeowArrayinit();
					for (int i = 0; i < 14; i++) {
						assertEquals(1, slot(i).code);
					}
				}
			});
		}
	}

	@Test
	public void f_emptySavesLoadTheBundledDataAndAnEmptyListSavesTheRest() {
		final String achievements = GameRunner.read("c3.txt");
		GameRunner.run(new Runnable() {
			public void run() {
				DaoImplFactory f = DaoImplFactory.getIntialize();
				// Keeps a copy of the achievements and puts them back in finally, so later code
				// sees the full list even if the write fails.
				List<SuccessInfo> all = new ArrayList<SuccessInfo>(f.getSuccessInfoList());
				f.getSuccessInfoList().clear();
				MMConnfig.getIntialize().setMoneyNum(55);
				try {
					// With the achievement list empty, WriteFile must leave c3.txt as it was but
					// still write the config with MoneyNum=55.
					f.WriteFile("0");
				} finally {
					f.getSuccessInfoList().addAll(all);
				}
			}
		});
		assertEquals(achievements, GameRunner.read("c3.txt"));
		assertTrue(GameRunner.read("mmconnfig.txt").startsWith("MoneyNum=55\n"));
		// With empty save files, the readers fall back to the bundled data with zero counts, and
		// ReadText still reads MoneyNum even with an empty ShowMeowIDs.
		for (String name : new String[] { "c0.txt", "c1.txt", "c3.txt" }) {
			GameRunner.write(GameRunner.save(name), "");
		}
		GameRunner.write(GameRunner.save("mmconnfig.txt"), "MoneyNum=66\nShowMeowIDs=\n");
		GameRunner.run(new Runnable() {
			public void run() {
				assertEquals(0, new MeowInfoImpl().containsAll().get(5).getMeowNum());
				assertEquals(0, new OreInfoImpl().containsAll().get(3).getOreNum());
				assertEquals(0, new SuccessInfoImpl().containsAll().get(6).getSuccessNum());
				DaoImplFactory.getIntialize().getMMConnfigDaoImpl().ReadText();
				assertEquals(66, MMConnfig.getIntialize().getMoneyNum());
			}
		});
	}
}
