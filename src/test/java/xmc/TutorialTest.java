/*
 * Starts from a config holding only radarLevel=0 and checks, in name order, the tutorial and then
 * how collected resources raise the radar level. The tests share the running game, so each one
 * starts from the state the one before left behind.
 */
package xmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MMConnfig;
import xmc.ui.MainScreen;
import xmc.ui.actor.MainMeow14Actor;
import xmc.ui.actor.MainNoticeActor;
import xmc.ui.actor.MeowActor;
import xmc.ui.util.MMUIViewUtil;

/** A game saved at radar level 0 with no resources: the tutorial, then the level-ups. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TutorialTest {

	@BeforeClass
	public static void start() {
		GameRunner.start(Locale.US, "mmconnfig.txt", "radarLevel=0\n");
	}

	private static String text(String key) {
		return DaoImplFactory.getIntialize().getLocalizableDataMap().get(key).replace("|", "\n");
	}

	@Test
	public void a_tutorialLandsTheRocketShowsTheHintsAndStartsTheCats() {
		final MainScreen main = MainScreen.getIntialize();
		final MeowActor cat = MainMeow14Actor.getIntialize().getMeowActorArray()[0];
		// Before the tutorial, the console button is off stage and slot 0's cat has code 0.
		assertNull(main.btnActor.getEnterConsoleBtn().getStage());
		assertEquals(0, cat.code);
		final List<String> hints = new ArrayList<String>();
		// Each check collects every new label of the notice, in order, until the animation reaches
		// run state 6; the last four must be tutorial1 to tutorial4.
		GameRunner.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<String> shown = new ArrayList<String>();
				for (com.badlogic.gdx.scenes.scene2d.Actor a : MainNoticeActor.getIntialize().getChildren()) {
					if (a instanceof com.badlogic.gdx.scenes.scene2d.ui.Label) {
						String t = ((com.badlogic.gdx.scenes.scene2d.ui.Label) a).getText().toString();
						if (!hints.contains(t)) {
							hints.add(t);
						}
					}
				}
				return main.animation.getRunnState() == 6;
			}
		});
		List<String> tutorial = new ArrayList<String>();
		for (int i = 1; i <= 4; i++) {
			tutorial.add(text("tutorial" + i));
		}
		assertEquals(tutorial, hints.subList(hints.size() - 4, hints.size()));
		// After the tutorial the cat has code 1, takes input through its first child and has a
		// fall time in the future; the console button is still hidden.
		assertEquals(1, cat.code);
		assertTrue(cat.getChildren().first().getListeners().contains(cat.getInputListener(), true));
		assertTrue(cat.FallTime > System.currentTimeMillis());
		assertNull(main.btnActor.getEnterConsoleBtn().getStage());
	}

	@Test
	public void b_firstLevelUpGivesCoinsShowsTwoDialogsAndTheButtons() {
		final MainScreen main = MainScreen.getIntialize();
		int coins = MMConnfig.getIntialize().getMoneyNum();
		// collect(0) leaves the game at level 0 and collect(1) reaches level 1, adding at least
		// 202 coins.
		GameRunner.collect(0);
		assertEquals(0, MMConnfig.getIntialize().getRadarLevel());
		GameRunner.collect(1);
		assertEquals(1, MMConnfig.getIntialize().getRadarLevel());
		assertTrue(MMConnfig.getIntialize().getMoneyNum() >= coins + 200 + 2);
		assertTrue(GameRunner.texts(main.btnActor).contains(text("levelup1")));
		// The tap at 334, 440 moves from the levelup1 dialog to levelup2 and then closes it; after
		// that the three screen buttons are on stage and the radar animation exists.
		GameRunner.tap(334, 440);
		assertTrue(GameRunner.texts(main.btnActor).contains(text("levelup2")));
		GameRunner.tap(334, 440);
		assertTrue(!GameRunner.texts(main.btnActor).contains(text("levelup2")));
		assertNotNull(main.btnActor.getEnterConsoleBtn().getStage());
		assertNotNull(main.btnActor.getEnterHandBookBtn().getStage());
		assertNotNull(main.btnActor.getEnterSuccessBtn().getStage());
		assertNotNull(main.animation.radarAnim);
	}

	@Test
	public void c_oneCollectCrossesSeveralLevelsUpToTheLast() {
		final MMConnfig config = MMConnfig.getIntialize();
		GameRunner.run(new Runnable() {
			public void run() {
				// One short of the first three thresholds together, so collect(2) crosses two
				// levels to reach 3, and the levelup3 dialog is shown twice and closed by two
				// taps.
				config.setResNum(MMUIViewUtil.RadarNums[0] + MMUIViewUtil.RadarNums[1] + MMUIViewUtil.RadarNums[2] - 1);
			}
		});
		GameRunner.collect(2);
		assertEquals(3, config.getRadarLevel());
		List<String> shown = GameRunner.texts(MainScreen.getIntialize().btnActor);
		assertEquals(2, java.util.Collections.frequency(shown, text("levelup3")));
		GameRunner.tap(334, 440);
		GameRunner.tap(334, 440);
		assertTrue(!GameRunner.texts(MainScreen.getIntialize().btnActor).contains(text("levelup3")));
		GameRunner.run(new Runnable() {
			public void run() {
				// A count of 1000000 takes one collect to level 9, which the test name calls the
				// last.
				config.setResNum(1000000);
			}
		});
		GameRunner.collect(0);
		assertEquals(9, config.getRadarLevel());
	}
}
