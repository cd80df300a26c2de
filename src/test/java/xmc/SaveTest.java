/*
 * Starts a fresh game, mines once, and changes a cat, an achievement and two config values through
 * GameRunner.call, returning the lines each save should then hold. It then exits the app and joins
 * the loop thread, so the exit-time writes are finished before the five files are read.
 */
package xmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MMConnfig;
import xmc.mapp.MeowInfo;
import xmc.mapp.OreInfo;
import xmc.mapp.SuccessInfo;
import xmc.ui.actor.MainMeow14Actor;
import xmc.ui.actor.MeowActor;

/** Closing the window saves the five files of meow_mine/ from the game's state. */
public class SaveTest {

	@Test
	public void closingTheWindowSavesEveryFile() throws Exception {
		GameRunner.start();
		GameRunner.collect(0);
		List<String> expected = GameRunner.call(new Callable<List<String>>() {
			public List<String> call() {
				DaoImplFactory f = DaoImplFactory.getIntialize();
				MeowInfo cat = f.getMeowInfoList().get(10);
				cat.setMeowFind(1);
				cat.addMeowNum(2);
				SuccessInfo search = f.getSuccessInfoList().get(1);
				search.setSuccessNum(4);
				MMConnfig c = MMConnfig.getIntialize();
				c.setSearchNum(5);
				c.setMeritNum(2);
				// Ends as the last ore with a count above zero, which is expected in c1.txt with
				// count 1.
				OreInfo ore = null;
				for (OreInfo o : f.getOreInfoList()) {
					ore = o.getOreNum() > 0 ? o : ore;
				}
				StringBuilder ids = new StringBuilder(), state = new StringBuilder();
				for (MeowActor m : MainMeow14Actor.getIntialize().getMeowActorArray()) {
					ids.append(m.getMeowID()).append(',');
					state.append(m.code + "*" + m.OreID + "*" + m.FallTime + "\n");
				}
				// In c0.txt a cat's coordinates are kept in braces, and the line ends with found
				// and count. The config text is compared whole, so its key order is part of the
				// expected format.
				return Arrays.asList("10*1*{" + cat.getMeowX() + "," + cat.getMeowY() + "}*" + cat.getCollectMax() + "*" + cat.getMeowPay() + "*1*2",
						ore.getOreID() + "," + ore.getOreType() + "," + ore.getOrePay() + "," + ore.getOrePor() + ",1",
						"1,10,search.png,0,1,4",
						"MoneyNum=" + c.getMoneyNum() + "\nSearchNum=5\nResNum=1\nMeritNum=2\nradarLevel=2\nShowMeowIDs="
								+ ids + "\nMusicBool=1\nAPPVersion=0\nGameOverState=0\n",
						state.toString());
			}
		});
		// The thread GameRunner.call runs on is taken as the game loop; joining it for at most 30
		// seconds waits out the exit.
		Thread loop = GameRunner.call(new Callable<Thread>() {
			public Thread call() {
				return Thread.currentThread();
			}
		});
		Gdx.app.exit();
		loop.join(30000);
		// c0, c1 and c3 hold many rows, so only the changed row is looked for; the config and
		// state files must match exactly.
		assertTrue(GameRunner.read("c0.txt").contains(expected.get(0) + "\n"));
		assertTrue(GameRunner.read("c1.txt").contains(expected.get(1) + "\n"));
		assertTrue(GameRunner.read("c3.txt").contains(expected.get(2) + "\n"));
		assertEquals(expected.get(3), GameRunner.read("mmconnfig.txt"));
		assertEquals(expected.get(4), GameRunner.read("meow_state.txt"));
	}
}
