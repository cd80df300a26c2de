/*
 * Checks the main scene of a new English game: its actors, hints, collecting and squatting cats,
 * the music switch, sky bands, ore draws and the layout of a taller window. All tests share the
 * one game that GameRunner starts, and state is read and changed on the render thread. Ore shares,
 * cat ore arrays and the window size are changed inside try blocks, and their finally blocks put
 * them back.
 */
package xmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.BufferUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MMConnfig;
import xmc.mapp.OreInfo;
import xmc.ui.FitScreen;
import xmc.ui.MainScreen;
import xmc.ui.actor.MainButtonActor;
import xmc.ui.actor.MainMeow14Actor;
import xmc.ui.actor.MainNoticeActor;
import xmc.ui.actor.MeowActor;
import xmc.ui.util.MMUIViewUtil;
import xmc.ui.util.SoundUtil;

/** The main scene of a new game (radar level 2): the scene, mining, squatting and music. */
public class MainSceneTest {

	@BeforeClass
	public static void start() {
		GameRunner.start();
	}

	/**
	 * The main scene holds 14 cat slots.
	 */
	private static MeowActor cat(int slot) {
		return MainMeow14Actor.getIntialize().getMeowActorArray()[slot];
	}

	@Test
	public void sceneShowsPulsingCatsRadarButtonsAndCoins() {
		final MainScreen main = MainScreen.getIntialize();
		for (int i = 0; i < 14; i++) {
			assertNotNull(cat(i).getStage());
		}
		// A standing cat in slot 13 has state code 1, and its first child has actions running.
		assertTrue(cat(13).code == 1 && cat(13).getChildren().first().getActions().size > 0);
		assertNotNull(main.animation.radarAnim);
		assertNotNull(main.btnActor.getEnterConsoleBtn().getStage());
		assertNotNull(main.btnActor.getEnterSuccessBtn().getStage());
		// The button layer's labels must include the saved coin total.
		assertTrue(GameRunner.texts(main.btnActor).contains("" + MMConnfig.getIntialize().getMoneyNum()));
	}

	@Test
	public void hintsAndShootingStarsShowFromLevelOne() {
		// The notice and the random show are triggered at once instead of waiting for their
		// timers.
		GameRunner.run(new Runnable() {
			public void run() {
				MainNoticeActor.getIntialize().ShowNotice();
				MainScreen.getIntialize().RadomShow();
			}
		});
		List<String> hints = new ArrayList<String>();
		for (int i = 0; i < 9; i++) {
			hints.add(DaoImplFactory.getIntialize().getLocalizableDataMap().get("leader" + i).replace("|", "\n"));
		}
		List<String> shown = GameRunner.texts(MainNoticeActor.getIntialize());
		assertTrue(shown.toString(), hints.contains(shown.get(0)));
		MainButtonActor buttons = MainScreen.getIntialize().btnActor;
		// The first child of the button layer is expected to be the star image, with an action
		// running.
		Image star = (Image) buttons.getChildren().first();
		assertTrue(GameRunner.region(star).startsWith("BG_Star"));
		assertTrue(star.getActions().size > 0);
	}

	@Test
	public void fallenCatIsCollectedByMovingAcrossIt() {
		// The ore that a cat shows when it falls is drawn beforehand.
		final int ore = cat(0).OreID;
		// The ore is looked up through the sort map, and four values are read: its count, coins,
		// the resource count and its pay.
		Callable<int[]> counts = new Callable<int[]>() {
			public int[] call() {
				DaoImplFactory f = DaoImplFactory.getIntialize();
				OreInfo info = f.getOreInfoList().get(f.getOreIDSortMap().get(ore));
				MMConnfig c = MMConnfig.getIntialize();
				return new int[] { info.getOreNum(), c.getMoneyNum(), c.getResNum(), info.getOrePay() };
			}
		};
		int[] before = GameRunner.call(counts);
		GameRunner.collect(0);
		int[] after = GameRunner.call(counts);
		assertEquals(before[0] + 1, after[0]);
		// Collecting adds half the ore's pay with integer division, so a pay of 15 adds 7 coins.
		assertEquals(before[1] + before[3] / 2, after[1]);
		assertEquals(before[2] + 1, after[2]);
	}

	@Test
	public void standingCatSquatsWhenThePointerCrossesIt() {
		final MeowActor cat = cat(1);
		GameRunner.run(new Runnable() {
			public void run() {
				// The maximum fall time keeps this cat from falling during the test.
				cat.FallTime = Long.MAX_VALUE;
			}
		});
		GameRunner.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cat.code == 1;
			}
		});
		int x = MMUIViewUtil.Positions[1][0], y = MMUIViewUtil.Positions[1][1];
		// The pointer starts inside the cat and leaves below it, which should put the cat in state
		// 3 before it returns to 1.
		GameRunner.move(x + 46, y + 80);
		GameRunner.move(x + 46, y + 300);
		assertEquals(3, cat.code);
		GameRunner.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cat.code == 1;
			}
		});
	}

	@Test
	public void musicButtonSwitchesMusicAndSoundAndIsSaved() {
		final MainButtonActor buttons = MainScreen.getIntialize().btnActor;
		// The music switch is the image at x 592 of the button layer.
		Callable<String> image = new Callable<String>() {
			public String call() {
				for (com.badlogic.gdx.scenes.scene2d.Actor a : buttons.getChildren()) {
					if (a instanceof Image && a.getX() == 592) {
						return GameRunner.region((Image) a);
					}
				}
				return null;
			}
		};
		final List<String> music = new ArrayList<String>();
		GameRunner.run(new Runnable() {
			public void run() {
				// The audio is wrapped so that each new music is a fake that records "made" or
				// "freed". Its play and stop calls set its isPlaying answer, and its other methods
				// return null.
				final Audio device = Gdx.audio;
				Gdx.audio = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] { Audio.class },
						new InvocationHandler() {
							public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
								if (!m.getName().equals("newMusic")) {
									return m.invoke(device, args);
								}
								final int id = music.size();
								music.add("made");
								return Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[] { Music.class },
										new InvocationHandler() {
											boolean playing;

											public Object invoke(Object proxy, Method m, Object[] args) {
												playing = m.getName().equals("play") || playing && !m.getName().equals("stop");
												music.set(id, m.getName().equals("dispose") ? "freed" : music.get(id));
												return m.getName().equals("isPlaying") ? playing : null;
											}
										});
							}
						});
			}
		});
		assertEquals("UI_MusicOn-hd", GameRunner.call(image));
		// The tap at (630, 828) switches music and sound off, and the off state is stored as
		// MusicBool 0.
		GameRunner.tap(630, 828);
		assertEquals("UI_MusicOff-hd", GameRunner.call(image));
		assertFalse(SoundUtil.getIntialize().isMusicSt() || SoundUtil.getIntialize().isSoundSt());
		assertEquals(0, MMConnfig.getIntialize().getMusicBool());
		// Pausing writes the settings file, which must then contain MusicBool=0.
		GameRunner.run(new Runnable() {
			public void run() {
				MainScreen.getIntialize().pause();
			}
		});
		assertTrue(GameRunner.read("mmconnfig.txt").contains("MusicBool=0\n"));
		GameRunner.tap(630, 828);
		assertEquals("UI_MusicOn-hd", GameRunner.call(image));
		assertTrue(SoundUtil.getIntialize().isMusicSt() && MMUIViewUtil.MuicsBool);
		assertEquals(1, MMConnfig.getIntialize().getMusicBool());
		// The first switch-on made the first fake music. Switching off again frees it, and
		// switching on makes a second one, so the list ends as freed, made.
		GameRunner.tap(630, 828);
		GameRunner.tap(630, 828);
		assertEquals(Arrays.asList("freed", "made"), music);
	}

	@Test
	public void skyFollowsTheHourBands() {
		MainScreen main = MainScreen.getIntialize();
		// The sky should be 0 from 6 to 18, 1 from 19 to 21 and 2 from 22 to 5. The test checks
		// each band's edges.
		String[] hours = { "0", "5", "6", "12", "18", "19", "21", "22", "23" };
		int[] skies = { 2, 2, 0, 0, 0, 1, 1, 2, 2 };
		for (int i = 0; i < hours.length; i++) {
			assertEquals(hours[i], skies[i], main.getBGID(hours[i]));
		}
	}

	@Test
	public void optionOreDrawsOnlyFromTheCatsOresAndNeverTheLastGifts() {
		final MeowActor cat = cat(13);
		int[] drawn = GameRunner.call(new Callable<int[]>() {
			public int[] call() {
				int[] count = new int[117];
				// 3000 draws use the cat's own ore array, and 5000 more use cat 63's array. The
				// cat's own array is then restored.
				for (int i = 0; i < 3000; i++) {
					count[cat.OptionOre()]++;
				}
				cat.UpDataOreArray(63);
				for (int i = 0; i < 5000; i++) {
					count[cat.OptionOre()]++;
				}
				cat.UpDataOreArray(cat.getMeowID());
				return count;
			}
		});
		int collectMax = DaoImplFactory.getIntialize().getMeowInfoList().get(63).getCollectMax();
		int beyond = 0;
		// Ore 0 must be drawn more often than every other ore, and no ore at or above cat 63's
		// collectMax may be drawn. Some draw with an id of 12 or more must occur.
		for (int id = 1; id < 117; id++) {
			assertTrue("ore " + id, drawn[0] > drawn[id]);
			assertTrue("ore " + id, id < collectMax || drawn[id] == 0);
			beyond += id >= 12 ? drawn[id] : 0;
		}
		assertEquals(0, drawn[69] + drawn[70] + drawn[71]);
		assertTrue(beyond > 0);
	}

	@Test
	public void catsDigByTheOresSharesInRisingOrder() {
		final MeowActor cat = cat(13);
		int[] drawn = GameRunner.call(new Callable<int[]>() {
			public int[] call() {
				List<OreInfo> ores = DaoImplFactory.getIntialize().getOreInfoList();
				int share = ores.get(1).getOrePor();
				// Ore 1's value is set one above ore 3's, so the values no longer rise at ores 1
				// to 3. The test then expects ore 2 to be drawn more often than ore 1.
				ores.get(1).setOrePor("" + (ores.get(3).getOrePor() + 1));
				int[] count = new int[117];
				try {
					cat.UpDataOreArray(0);
					for (int i = 0; i < 5000; i++) {
						count[cat.OptionOre()]++;
					}
				} finally {
					ores.get(1).setOrePor("" + share);
					cat.UpDataOreArray(cat.getMeowID());
				}
				return count;
			}
		});
		assertTrue(drawn[2] > drawn[1]);
	}

	@Test
	public void aTallerWindowWidensTheSceneUpwardAndLetterboxesTheLoadingScreens() {
		// At 480x854 the main camera's height-to-width ratio should follow the window, about
		// 1.779. The loading screen should letterbox to a 480x720 viewport at y 67, which is (854
		// - 720) / 2.
		resize(480, 854);
		try {
			float[] shape = GameRunner.call(new Callable<float[]>() {
				public float[] call() {
					Camera camera = MainScreen.getIntialize().getCamera();
					FitScreen loading = new FitScreen();
					Stage stage = new Stage(480, 854, false);
					loading.show();
					loading.resize(480, 854);
					loading.render(stage);
					stage.dispose();
					// The buffer gives room for the four viewport values that GL_VIEWPORT returns.
					IntBuffer viewport = BufferUtils.newIntBuffer(16);
					Gdx.gl.glGetIntegerv(GL20.GL_VIEWPORT, viewport);
					return new float[] { camera.viewportHeight / camera.viewportWidth, viewport.get(0), viewport.get(1),
							viewport.get(2), viewport.get(3) };
				}
			});
			assertEquals(854f / 480, shape[0], 0.005);
			assertEquals("[0.0, 67.0, 480.0, 720.0]", Arrays.toString(Arrays.copyOfRange(shape, 1, 5)));
		} finally {
			resize(480, 720);
		}
	}

	/**
	 * The display mode is changed on the render thread. The method waits until the new height is
	 * reported, then allows three frames for the resize to reach the screens.
	 */
	private static void resize(final int width, final int height) {
		GameRunner.run(new Runnable() {
			public void run() {
				Gdx.graphics.setDisplayMode(width, height, false);
			}
		});
		GameRunner.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Gdx.graphics.getHeight() == height;
			}
		});
		GameRunner.frames(3);
	}
}
