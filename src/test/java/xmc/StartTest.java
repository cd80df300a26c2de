package xmc;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The start: from an empty save folder the game reaches the main scene and writes its saves. */
public class StartTest {

	@Test
	public void startReachesMainSceneAndCreatesSaves() {
		GameRunner.start();
		for (String name : new String[] { "c0.txt", "c1.txt", "c3.txt", "mmconnfig.txt", "meow_state.txt" }) {
			assertTrue(name, GameRunner.save(name).isFile());
		}
	}
}
