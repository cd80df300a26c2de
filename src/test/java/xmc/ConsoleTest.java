/*
 * Starts the game once with a generated planet-0 save and opens the console screen, then runs its
 * tests in name order (a_ to f_). Each test continues from the screen and game state the one
 * before left behind: the planet shown, which cats are found, hire counts, coins and the open
 * card. The helpers read the game's singletons and stage on the render thread through GameRunner.
 * Expected texts come from the loaded localized map, and taps use virtual 640x960 coordinates.
 */
package xmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MMConnfig;
import xmc.mapp.MeowInfo;
import xmc.ui.ConsoleScreen;
import xmc.ui.actor.ConsoleStarActor;
import xmc.ui.actor.MainMeow14Actor;
import xmc.ui.util.MMUIViewUtil;
import xmc.util.MMutil;

/**
 * The console at radar level 2, with the seven cats of planet 0 found and hired 0, 3, 7, 13, 0, 0
 * and 0 times: planets, radar search, cat card, hiring, work and share.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ConsoleTest {
	/**
	 * Hire counts by cat id 0 to 6, written into the save. The asserts expect these badges: 0
	 * hires gives none, 3 gives Badge1, 7 and 13 give Badge2, and 14 (cat 3 after one hire in test
	 * c) gives Badge3.
	 */
	private static final int[] HIRED = { 0, 3, 7, 13, 0, 0, 0 };

	@BeforeClass
	public static void start() throws Exception {
		// Each bundled line is split on '*' and keeps its first five fields, so a line with fewer
		// fields throws. Two fields are then appended: the find flag and the hire count. Ids below
		// 7 get "*1*" plus their count, for example id 3 gets "*1*13". Every other id gets "*0*0",
		// so no cat of another planet starts found.
		StringBuilder c0 = new StringBuilder();
		BufferedReader in = new BufferedReader(new InputStreamReader(
				ConsoleTest.class.getResourceAsStream("/data/c0.txt"), "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] f = line.split("\\*");
			int id = Integer.parseInt(f[0]);
			c0.append(f[0] + "*" + f[1] + "*" + f[2] + "*" + f[3] + "*" + f[4])
					.append(id < 7 ? "*1*" + HIRED[id] : "*0*0").append('\n');
		}
		// The file goes into the fresh save folder before the game starts, and the US locale makes
		// every text() lookup English.
		GameRunner.start(Locale.US, "c0.txt", c0.toString());
		// The tap at (67, 877) is the console button. The test then allows 40 frames before the
		// first test reads the screen.
		GameRunner.open(67, 877, ConsoleScreen.class);
		GameRunner.frames(40);
	}

	/**
	 * Labels show '|' as a line break, so the text is changed the same way before comparing. A
	 * missing key throws here.
	 */
	static String text(String key) {
		return DaoImplFactory.getIntialize().getLocalizableDataMap().get(key).replace("|", "\n");
	}

	/**
	 * This indexes by list position, so it relies on each cat sitting at the position of its id.
	 */
	private static MeowInfo cat(int id) {
		return DaoImplFactory.getIntialize().getMeowInfoList().get(id);
	}

	/** The badge region shown on a planet icon, or null. */
	private static String badge(final int icon) {
		return GameRunner.call(new Callable<String>() {
			public String call() {
				// The icon index is the cat's place on the current planet (0 to 6), not its id.
				// The first image whose atlas region name starts with Computer_Badge is taken as
				// the badge.
				for (Actor a : ConsoleStarActor.MeowIconArray[icon].getChildren()) {
					String region = a instanceof Image ? GameRunner.region((Image) a) : null;
					if (region != null && region.startsWith("Computer_Badge")) {
						return region;
					}
				}
				return null;
			}
		});
	}

	/**
	 * An icon counts as found when it holds an Image whose region is not a named atlas region,
	 * since region() returns null in that case.
	 */
	static boolean found(final int icon) {
		return GameRunner.call(new Callable<Boolean>() {
			public Boolean call() {
				for (Actor a : ConsoleStarActor.MeowIconArray[icon].getChildren()) {
					if (a instanceof Image && GameRunner.region((Image) a) == null) {
						return true;
					}
				}
				return false;
			}
		});
	}

	/**
	 * The send button is recognised only by its exact position (236, 120) among the children of
	 * the root's first child.
	 */
	private static boolean sendButtonShown() {
		return GameRunner.call(new Callable<Boolean>() {
			public Boolean call() {
				for (Actor a : ((Group) GameRunner.root().getChildren().first()).getChildren()) {
					if (a.getX() == 236 && a.getY() == 120) {
						return true;
					}
				}
				return false;
			}
		});
	}

	/**
	 * The left arrow at (177, 149) and the right arrow at (445, 149) step through planets 0 to 11
	 * and wrap at both ends. The send button is expected on planets 0 and 1 but not on 11 or 2.
	 * The test ends on planet 0, where the next test begins.
	 */
	@Test
	public void a_planetsBrowseAndWrapWithTheirCatsBadgesAndSendButton() {
		assertEquals(0, MMutil.StarIndex);
		assertTrue(GameRunner.texts(GameRunner.root()).contains(text("planetname0")));
		for (int i = 0; i < 7; i++) {
			assertTrue(found(i));
		}
		assertNull(badge(0));
		assertEquals("Computer_Badge1-hd", badge(1));
		assertEquals("Computer_Badge2-hd", badge(2));
		assertEquals("Computer_Badge2-hd", badge(3));
		assertTrue(sendButtonShown());
		// Going left from planet 0 wraps to planet 11, where no cat is found.
		GameRunner.tap(177, 149);
		assertEquals(11, MMutil.StarIndex);
		assertTrue(GameRunner.texts(GameRunner.root()).contains(text("planetname11")));
		assertTrue(!found(0));
		assertTrue(!sendButtonShown());
		// Two taps to the right go from 11 to 0, then from 0 to 1.
		GameRunner.tap(445, 149);
		GameRunner.tap(445, 149);
		assertEquals(1, MMutil.StarIndex);
		assertTrue(sendButtonShown());
		GameRunner.tap(445, 149);
		assertTrue(!sendButtonShown());
		// Two taps to the left go from 2 back to 1, then to 0.
		GameRunner.tap(177, 149);
		GameRunner.tap(177, 149);
		assertEquals(0, MMutil.StarIndex);
	}

	/**
	 * An achievement id is mapped to its list position through the sort map, and that entry's
	 * progress number is returned. The ids used are named by the local variables where this is
	 * called.
	 */
	static int count(final int successId) {
		return GameRunner.call(new Callable<Integer>() {
			public Integer call() {
				DaoImplFactory f = DaoImplFactory.getIntialize();
				return f.getSuccessInfoList().get(f.getSuccessIDSortMap().get(successId)).getSuccessNum();
			}
		});
	}

	/**
	 * This polls frame by frame until some visible label equals the whole text exactly.
	 */
	private static void waitForText(final String text) {
		GameRunner.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameRunner.texts(GameRunner.root()).contains(text);
			}
		});
	}

	/**
	 * Planet 1 starts with no found cats. A search there costs 600 coins, and the coins are taken
	 * as soon as it is confirmed at (449, 442). The search then runs while MMUIViewUtil.isRunBool
	 * is true, and must find one new cat and raise four achievement counters.
	 */
	@Test
	public void b_radarSearchFindsANewCatOrNothingAndCountsIt() {
		MMConnfig config = MMConnfig.getIntialize();
		GameRunner.tap(445, 149);
		int coins = config.getMoneyNum(), searches = count(0), cats = count(19), planet = count(4), spent = count(20);
		GameRunner.tap(313, 169);
		assertTrue(GameRunner.texts(GameRunner.root()).contains(text("radaron2").replace("\u76e6", "&").replace("%d", "600")));
		GameRunner.tap(449, 442);
		assertEquals(coins - 600, config.getMoneyNum());
		assertTrue(MMUIViewUtil.isRunBool);
		String found = text("radaron3");
		GameRunner.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !MMUIViewUtil.isRunBool;
			}
		});
		// None of cats 7 to 13 was flagged as found in the save, so the last id flagged now is the
		// cat this search found.
		int newCat = -1;
		for (int id = 7; id < 14; id++) {
			newCat = cat(id).getMeowFind() == 1 ? id : newCat;
		}
		assertTrue(GameRunner.texts(GameRunner.root()).contains(found.replace("%@", text("catname" + newCat))));
		assertTrue(found(newCat - 7));
		assertEquals(searches + 1, count(0));
		assertEquals(cats + 1, count(19));
		assertEquals(planet + 1, count(4));
		assertEquals(spent + 600, count(20));
		GameRunner.tap(334, 442);

		// Back on planet 0, all seven cats are already found. The search costs 200 and ends with
		// radaron4, so the coins are now 600 + 200 = 800 lower.
		GameRunner.tap(177, 149);
		GameRunner.tap(313, 169);
		GameRunner.tap(449, 442);
		waitForText(text("radaron4"));
		assertEquals(coins - 800, config.getMoneyNum());
		GameRunner.tap(334, 442);

		// 150 coins is below the 200 cost that radaron1 shows. Confirming must then take no coins,
		// start no search and close the prompt.
		config.setMoneyNum(150);
		GameRunner.tap(313, 169);
		assertTrue(GameRunner.texts(GameRunner.root()).contains(text("radaron1").replace("\u76e6", "&").replace("%d", "200")));
		GameRunner.tap(449, 442);
		assertEquals(150, config.getMoneyNum());
		assertTrue(!MMUIViewUtil.isRunBool);
		assertTrue(!GameRunner.texts(GameRunner.root()).contains(text("radaron1").replace("\u76e6", "&").replace("%d", "200")));
		// 10000 coins lets the hires in test c be paid.
		config.setMoneyNum(10000);
	}

	/** Sets the find flag of cats 0, 4, 5 and 6, leaving 1, 2 and 3 found. */
	private static void setFound(final int find) {
		// This runs on the render thread. The ids are list positions of planet-0 cats, so found(i)
		// of icon i reflects these flags.
		GameRunner.run(new Runnable() {
			public void run() {
				for (int id : new int[] { 0, 4, 5, 6 }) {
					cat(id).setMeowFind(find);
				}
			}
		});
	}

	static List<String> card() {
		return GameRunner.texts(GameRunner.root());
	}

	/**
	 * The tap at (308, 748) opens the card of cat 1. The card should show "X3" for its three
	 * hires, and its level followed by three spaces and the hire cost. The hire cost is the pay
	 * halved with integer division, so a pay of 301 would show 150.
	 */
	@Test
	public void c_catCardShowsTheCatStepsThroughFoundCatsAndHires() {
		MMConnfig config = MMConnfig.getIntialize();
		GameRunner.tap(308, 748);
		GameRunner.frames(40);
		assertTrue(card().contains(text("catname1")));
		assertTrue(card().contains(text("catdes1")));
		assertTrue(card().contains("X3"));
		assertTrue(card().contains(text("detailLevel").replace("%d", "2") + "   "
				+ text("hirecost").replace("\u76e6", "&").replace("%d", "" + cat(1).getMeowPay() / 2)));
		// From cat 2, three taps on the left arrow (149, 743) go 1, 0 and then wrap to 6. Three
		// more taps go 5, 4, 3.
		GameRunner.tap(507, 743);
		assertTrue(card().contains(text("catname2")));
		GameRunner.tap(149, 743);
		GameRunner.tap(149, 743);
		GameRunner.tap(149, 743);
		assertTrue(card().contains(text("catname6")));
		GameRunner.tap(149, 743);
		GameRunner.tap(149, 743);
		GameRunner.tap(149, 743);
		assertTrue(card().contains(text("catname3")));
		// With cats 0, 4, 5 and 6 unflagged, going right from 3 skips to 1 and going left from 1
		// wraps to 3. So stepping visits only found cats.
		setFound(0);
		GameRunner.tap(507, 743);
		assertTrue(card().contains(text("catname1")));
		GameRunner.tap(149, 743);
		assertTrue(card().contains(text("catname3")));
		// Restoring the flags lets later steps reach cat 4 again.
		setFound(1);

		// Hiring through (212, 213) and confirming at (461, 476) raises cat 3 from 13 to 14 hires.
		// It takes the shown cost from the coins, adds it to the coins-spent counter and adds 1 to
		// the merit counter. A Badge3 message names the cat.
		int coins = config.getMoneyNum(), cost = cat(3).getMeowPay() / 2, spent = count(20), merits = count(9);
		GameRunner.tap(212, 213);
		assertTrue(card().contains(text("detailHirePopup").replace("\u76e6", "&").replace("%d", "" + cost)));
		GameRunner.tap(461, 476);
		assertEquals(14, cat(3).getMeowNum());
		assertEquals(coins - cost, config.getMoneyNum());
		assertEquals(spent + cost, count(20));
		assertEquals(merits + 1, count(9));
		assertTrue(card().contains(text("badge3").replace("%@", text("catname3"))));
		assertEquals("Computer_Badge3-hd", badge(3));
		// Closing the message at (346, 476) must remove it and leave the coin label showing the
		// new total.
		GameRunner.tap(346, 476);
		assertTrue(!card().contains(text("badge3").replace("%@", text("catname3"))));
		assertTrue(card().contains("" + config.getMoneyNum()));

		// Cat 4 goes from 0 hires to 1, which is expected to give Badge1. The card stays on cat 4
		// for test d.
		GameRunner.tap(507, 743);
		GameRunner.tap(212, 213);
		GameRunner.tap(461, 476);
		assertEquals(1, cat(4).getMeowNum());
		assertTrue(card().contains(text("badge1").replace("%@", text("catname4"))));
		assertEquals("Computer_Badge1-hd", badge(4));
		GameRunner.tap(346, 476);
	}

	/**
	 * After the work button at (432, 213), the tap at (176, 420) picks main-scene slot 0. Slot 0
	 * then holds cat 4, and the count on the card drops from X1 to X0.
	 */
	@Test
	public void d_workPutsTheCatInAMainSceneSlot() {
		assertTrue(card().contains("X1"));
		GameRunner.tap(432, 213);
		GameRunner.frames(40);
		GameRunner.tap(176, 420);
		assertEquals(4, MainMeow14Actor.getIntialize().getMeowActorArray()[0].getMeowID());
		assertTrue(card().contains("X0"));
		GameRunner.tap(50, 502);
		GameRunner.frames(40);
	}

	@Test
	public void e_shareSendsTheTypedTextOrCancels() {
		assertTrue(!GameRunner.shows(TextField.class));
		GameRunner.waitForPopups();
		GameRunner.tap(250, 824);
		assertTrue(GameRunner.shows(TextField.class));
		assertTrue(card().contains(text("catname4")));
		GameRunner.tap(300, 570);
		GameRunner.run(new Runnable() {
			public void run() {
				// Characters are typed through the current input processor on the render thread.
				// The tap at (300, 570) before this is what gives the field the typed keys.
				for (char c : "hello".toCharArray()) {
					Gdx.input.getInputProcessor().keyTyped(c);
				}
			}
		});
		// Each of the two sends must log "SendText: hello" exactly once and close the dialog. The
		// second pass sends without typing again, so the field still holds the text when the
		// dialog is reopened. A split with limit -1 keeps trailing empty parts, so a match at the
		// very end is still counted.
		for (int i = 0; i < 2; i++) {
			assertEquals(1, send().split("SendText: hello", -1).length - 1);
			assertTrue(!GameRunner.shows(TextField.class));
			GameRunner.tap(250, 824);
		}
		assertTrue(GameRunner.shows(TextField.class));
		// The dialog is reopened, and the tap at (413, 429) must close it.
		GameRunner.tap(413, 429);
		assertTrue(!GameRunner.shows(TextField.class));
	}

	/** Taps Send in the share dialog and returns what the game logged meanwhile. */
	private static String send() {
		// System.out is swapped for the whole JVM while the tap's frames run, and the finally
		// block puts it back even if the tap fails.
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			GameRunner.tap(553, 429);
		} finally {
			System.setOut(out);
		}
		return log.toString();
	}

	@Test
	public void f_closeSlidesTheCardAway() {
		// The wait lets pop-ups leave the screen first. The tap at (102, 904) must then remove the
		// card, so cat 4's name is no longer among the visible labels.
		GameRunner.waitForPopups();
		GameRunner.tap(102, 904);
		GameRunner.frames(40);
		assertTrue(!card().contains(text("catname4")));
	}
}
