package xmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import xmc.ui.ConsoleScreen;
import xmc.ui.actor.ConsolePopup2Actor;

/** The start: from an empty save folder the game reaches the main scene and writes its saves. */
public class StartTest {

	@Test
	public void startReachesMainSceneAndCreatesSaves() {
		GameRunner.start();
		for (String name : new String[] { "c0.txt", "c1.txt", "c3.txt", "mmconnfig.txt", "meow_state.txt" }) {
			assertTrue(name, GameRunner.save(name).isFile());
		}
	}

	/** A new game's 14 main-scene cats are cat 0, found on planet 0 and hired 14 times. */
	@Test
	public void catZeroOfTheMainSceneIsFoundAndHired() {
		GameRunner.start();
		assertEquals(1, ConsoleTest.count(3));
		GameRunner.open(67, 877, ConsoleScreen.class);
		GameRunner.frames(40);
		assertTrue(ConsoleTest.found(0));
		GameRunner.tap(128, 748);
		GameRunner.frames(40);
		assertTrue(ConsoleTest.card().contains(ConsoleTest.text("catname0")));
		assertTrue(ConsoleTest.card().contains("X0"));
		GameRunner.tap(432, 213);
		assertTrue(!GameRunner.shows(ConsolePopup2Actor.class));
		GameRunner.tap(212, 213);
		GameRunner.tap(461, 476);
		assertTrue(ConsoleTest.card().contains("X1"));
		GameRunner.tap(432, 213);
		assertTrue(GameRunner.shows(ConsolePopup2Actor.class));
	}
}
