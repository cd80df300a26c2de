package xmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;
import org.junit.Test;

/**
 * The Back key saves with GameOverState 1 and leaves the game through LoadingScreenB, which ends
 * the process: the game runs in a JVM of its own, started by this test.
 */
public class BackKeyTest {

	/** The game's JVM: starts, presses Back on the main scene and waits for the game to end it. */
	public static void main(String[] args) throws Exception {
		GameRunner.start();
		System.out.println("SETTINGS=" + GameRunner.save("mmconnfig.txt").getPath());
		GameRunner.pollAs("isKeyPressed", Keys.BACK);
		Thread.sleep(60000);
		System.exit(3);
	}

	@Test
	public void backSavesWithGameOverStateOneAndLeaves() throws Exception {
		Assume.assumeTrue(System.getProperty("os.arch").matches("amd64|x86_64|x86|i386"));
		Process game = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), BackKeyTest.class.getName()).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(game.getInputStream(), StandardCharsets.UTF_8));
		String settings = null;
		for (String line; (line = out.readLine()) != null;) {
			settings = line.startsWith("SETTINGS=") ? line.substring(9) : settings;
		}
		assertTrue(game.waitFor(90, TimeUnit.SECONDS));
		assertEquals(0, game.exitValue());
		String saved = new String(Files.readAllBytes(new File(settings).toPath()), StandardCharsets.UTF_8);
		assertTrue(saved, saved.endsWith("GameOverState=1\n"));
	}
}
