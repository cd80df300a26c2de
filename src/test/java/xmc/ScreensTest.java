package xmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MMConnfig;
import xmc.mapp.OreInfo;
import xmc.mapp.SuccessInfo;
import xmc.ui.ApplicationGame;
import xmc.ui.ConsoleScreen;
import xmc.ui.HandbookScreen;
import xmc.ui.MainScreen;
import xmc.ui.SuccessScreen;
import xmc.ui.actor.HandbookButtonActor;
import xmc.ui.actor.HandbookItemActor;
import xmc.ui.actor.SuccessItemActor;
import xmc.ui.actor.SuccessListActor;
import xmc.ui.actor.SuccessTitleActor;
import xmc.ui.util.MMUIViewUtil;
import xmc.util.MMutil;

/** A new game: the achievement pop-up, the handbook, the achievements and the close buttons. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScreensTest {
	/**
	 * Id of the ore mined by the first collect; ore / 9 is its handbook page and ore % 9 is its
	 * place on that page.
	 */
	private static int ore;

	@BeforeClass
	public static void start() {
		GameRunner.start();
	}

	/**
	 * Localized text with | turned into a newline, as the labels show it.
	 */
	private static String text(String key) {
		return DaoImplFactory.getIntialize().getLocalizableDataMap().get(key).replace("|", "\n");
	}

	/** Closes with a button or label, checks that the main scene is back, saved, and still mines. */
	private static void closeAndMine(float x, float y) {
		final MMConnfig config = MMConnfig.getIntialize();
		// A marker value: finding it in the saved file proves that the close wrote the config.
		config.setMoneyNum(4321);
		GameRunner.tap(x, y);
		assertSame(MainScreen.getIntialize(), ApplicationGame.getInitialize().getScreen());
		assertSame(MainScreen.getIntialize().stage, Gdx.input.getInputProcessor());
		assertTrue(GameRunner.read("mmconnfig.txt").contains("MoneyNum=4321\n"));
		// collect(2) must add exactly one resource and some coins, showing that mining runs again
		// after the close.
		int resources = config.getResNum();
		GameRunner.collect(2);
		assertEquals(resources + 1, config.getResNum());
		assertTrue(config.getMoneyNum() > 4321);
	}

	@Test
	public void a_achievementPopupAppearsFadesAndLeaves() {
		GameRunner.collect(0);
		for (OreInfo info : DaoImplFactory.getIntialize().getOreInfoList()) {
			// Keeps the last ore that has a count, which is the one just mined.
			ore = info.getOreNum() > 0 ? info.getOreID() : ore;
		}
		// The OreNum achievement for that ore's page; its unlock text must appear in the pop-up.
		int achievement = MMUIViewUtil.SuccessConnfigMap.get("OreNum")[ore / 9];
		SuccessTitleActor popup = SuccessTitleActor.getIntialize();
		assertSame(MainScreen.getIntialize().btnActor, popup.getParent());
		assertTrue(GameRunner.texts(popup).contains(
				DaoImplFactory.getIntialize().getSuccessDataMap().get("UNLN" + achievement)));
		GameRunner.waitForPopups();
		// Once pop-ups are done, the pop-up is parked off screen at x -1000 and is fully
		// transparent.
		assertEquals(-1000, popup.getX(), 0);
		assertEquals(0, popup.getColor().a, 0);
	}

	@Test
	public void b_handbookPagesShowOresCountsAndDescriptions() {
		GameRunner.open(67, 767, HandbookScreen.class);
		assertTrue(GameRunner.texts(GameRunner.root()).contains(text("minetype0")));
		// Going back from page 0 wraps to page 12, and going forward from page 12 wraps to page 0.
		GameRunner.tap(177, 189);
		assertEquals(12, MMutil.OreTypeIndex);
		assertTrue(GameRunner.texts(GameRunner.root()).contains(text("minetype12")));
		GameRunner.tap(445, 189);
		assertEquals(0, MMutil.OreTypeIndex);
		for (int i = 0; i < ore / 9; i++) {
			GameRunner.tap(445, 189);
		}
		// Example: ore 20 sits on page 2 at place 2, and place 3 holds an ore the test expects to
		// be unfound.
		int num = ore % 9, other = (num + 1) % 9;
		HandbookItemActor collected = item(num), unknown = item(other);
		assertEquals(ore, collected.getOreID());
		Image icon = (Image) collected.getChildren().first();
		// A found ore's icon is not blacked out, is animated and shows the count X 1.
		assertNotEquals(Color.BLACK, icon.getColor());
		assertTrue(icon.getActions().size > 0);
		assertTrue(GameRunner.texts(collected).contains("X 1"));
		assertEquals(Color.BLACK, ((Image) unknown.getChildren().first()).getColor());

		// Taps 42 units inside each item's corner; an unfound ore shows ???? while the found one
		// shows its name and description.
		GameRunner.tap(unknown.getX() + 42, unknown.getY() + 42);
		assertTrue(GameRunner.texts(GameRunner.root()).contains("????"));
		GameRunner.tap(collected.getX() + 42, collected.getY() + 42);
		assertTrue(GameRunner.texts(GameRunner.root()).contains(text("minename" + ore)));
		assertTrue(GameRunner.texts(GameRunner.root()).contains(text("minedes" + ore)));
		Image arrow = GameRunner.call(new Callable<Image>() {
			public Image call() {
				for (Actor a : GameRunner.find(GameRunner.root(), xmc.ui.actor.HandbookOreActor.class).getChildren()) {
					if (a instanceof Image && "icon_arrows".equals(GameRunner.region((Image) a))) {
						return (Image) a;
					}
				}
				return null;
			}
		});
		// The selection arrow sits 20 to the right of and 80 above the selected item.
		assertEquals(collected.getX() + 20, arrow.getX(), 0);
		assertEquals(collected.getY() + 80, arrow.getY(), 0);

		while (MMutil.OreTypeIndex != 7) {
			GameRunner.tap(445, 189);
		}
		int shown = 0;
		for (int i = 0; i < 9; i++) {
			// On page 7 only six items lie left of x 640.
			shown += item(i).getX() < 640 ? 1 : 0;
		}
		assertEquals(6, shown);
		final OreInfo last = DaoImplFactory.getIntialize().getOreInfoList().get(80);
		// Ore 80 is the ninth item of page 8 (8 * 9 + 8); with its type set to 99 while the page
		// is built, that page has no ninth item. The type is set back right after the tap.
		last.setOreType("99");
		GameRunner.tap(445, 189);
		last.setOreType("8");
		assertEquals(null, item(8));
		closeAndMine(41, 921);
	}

	private static HandbookItemActor item(final int num) {
		// Returns the num-th handbook item of the current page, or null if the page has fewer
		// items.
		return GameRunner.call(new Callable<HandbookItemActor>() {
			public HandbookItemActor call() {
				int i = 0;
				for (Actor a : GameRunner.find(GameRunner.root(), xmc.ui.actor.HandbookOreActor.class).getChildren()) {
					if (a instanceof HandbookItemActor && i++ == num) {
						return (HandbookItemActor) a;
					}
				}
				return null;
			}
		});
	}

	/**
	 * Fakes a held touch moving by deltaY for the given number of frames, then hands input back to
	 * the real device.
	 */
	private static void drag(int deltaY, int frames) {
		GameRunner.pollAs("isTouched", true);
		GameRunner.pollAs("getDeltaY", deltaY);
		GameRunner.frames(frames);
		GameRunner.realInput();
	}

	@Test
	public void c_achievementsListFromTheFirstRowWithProgressAndScrolls() {
		GameRunner.open(630, 885, SuccessScreen.class);
		int done = 0;
		for (SuccessInfo info : DaoImplFactory.getIntialize().getSuccessInfoList()) {
			// Counts completed achievements up to the first id that Excess marks; the header must
			// show that count out of 54.
			if (MMUIViewUtil.Excess(info.getSuccessID())) {
				break;
			}
			done += info.getSuccessNum() >= info.getSuccessMax() ? 1 : 0;
		}
		assertTrue(done > 0);
		java.util.List<String> shown = GameRunner.texts(GameRunner.root());
		assertTrue(shown.contains(done + "/54"));
		assertTrue(shown.contains(DaoImplFactory.getIntialize().getSuccessDataMap().get("LN0")));
		SuccessListActor list = GameRunner.find(GameRunner.root(), SuccessListActor.class);
		// The list starts at y -1030, which puts the first row at the top.
		assertEquals(-1030, list.getY(), 0);

		drag(-10, 20);
		// After a small drag the list shows a row with progress 2/10, and the row of the
		// achievement unlocked in test a is marked found, with the completed and ore images.
		assertTrue(GameRunner.texts(GameRunner.root()).contains("2/10"));
		int achievement = MMUIViewUtil.SuccessConnfigMap.get("OreNum")[ore / 9];
		SuccessItemActor row = (SuccessItemActor) list.getChildren().get(achievement);
		assertTrue(row.getFindbool());
		assertEquals("completedCell@2x", GameRunner.region((Image) row.getChildren().get(0)));
		assertEquals("ore@2x", GameRunner.region((Image) row.getChildren().get(1)));

		drag(-200, 60);
		// Long drags reach near y 6800 at the end and near -1030 back at the start, within 800
		// either way.
		assertTrue(list.getY() >= 6800 && list.getY() <= 6800 + 800);
		drag(200, 60);
		assertTrue(list.getY() <= -1030 && list.getY() >= -1030 - 800);
		// Two close points, the button and the label; the screen is reopened between them.
		closeAndMine(533, 932);
		GameRunner.open(630, 885, SuccessScreen.class);
		closeAndMine(600, 945);
	}

	@Test
	public void d_consoleCloseReturnsToTheMainScene() {
		// Lets any pop-up leave before the console is opened.
		GameRunner.waitForPopups();
		GameRunner.open(67, 877, ConsoleScreen.class);
		closeAndMine(41, 921);
	}

	@Test
	public void e_goingBackToTheMainSceneFreesTheStagesAndListenersLeft() {
		String meshes = null;
		// Two rounds: after each return to the main scene, the handbook close button has no
		// listeners left, and the managed mesh status is the same in both rounds.
		for (int round = 0; round < 2; round++) {
			GameRunner.open(67, 767, HandbookScreen.class);
			ImageButton close = GameRunner.call(new Callable<ImageButton>() {
				public ImageButton call() {
					return GameRunner.find(GameRunner.find(GameRunner.root(), HandbookButtonActor.class), ImageButton.class);
				}
			});
			assertNotNull(close);
			GameRunner.open(41, 921, MainScreen.class);
			assertEquals(0, close.getListeners().size);
			String now = GameRunner.call(new Callable<String>() {
				public String call() {
					return Mesh.getManagedStatus();
				}
			});
			assertTrue(meshes == null || meshes.equals(now));
			meshes = now;
		}
	}
}
