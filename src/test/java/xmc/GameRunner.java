package xmc;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.xhrj.meowminner.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;

import xmc.ui.ApplicationGame;
import xmc.ui.MainScreen;

/**
 * Starts the game once a test JVM the way MainActivity does, with saves in a fresh folder under
 * target/, and drives it on the render thread: taps and pointer moves go through the current input
 * processor at virtual 640x960 coordinates.
 */
public final class GameRunner {
	private static LwjglApplication app;
	private static File home;
	private static Thread renderThread;

	private GameRunner() {
	}

	/** Starts the game in English with no saves, and waits for the main scene. */
	public static void start() {
		start(Locale.US);
	}

	/**
	 * Starts the game once in this JVM with the given locale; saves holds pairs of a file name in
	 * meow_mine/ and its content, written before the start.
	 */
	public static synchronized void start(Locale locale, String... saves) {
		Assume.assumeTrue("the desktop natives of libGDX 0.9.9 are x86 only",
				System.getProperty("os.arch").matches("amd64|x86_64|x86|i386"));
		if (app != null) {
			return;
		}
		home = new File("target/home/" + System.nanoTime()).getAbsoluteFile();
		for (int i = 0; i < saves.length; i += 2) {
			write(save(saves[i]), saves[i + 1]);
		}
		System.setProperty("user.home", home.getPath());
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.forceExit = false;
		config.width = 480;
		config.height = 720;
		try {
			app = new LwjglApplication(MainActivity.Start(locale), config);
		} catch (Throwable e) {
			Assume.assumeNoException("no window can be opened here", e);
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ApplicationGame.getInitialize().getScreen() instanceof MainScreen
						&& MainScreen.getIntialize().stage != null;
			}
		});
	}

	/** A file of the save folder meow_mine/. */
	public static File save(String name) {
		return new File(home, "meow_mine/" + name);
	}

	public static void write(File file, String text) {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String read(String name) {
		try {
			return new String(Files.readAllBytes(save(name).toPath()), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The texts of the labels under an actor that a player can see: on a stage, visible, on the screen. */
	public static List<String> texts(final Actor root) {
		return call(new Callable<List<String>>() {
			public List<String> call() {
				List<String> out = new ArrayList<String>();
				collect(root, out);
				return out;
			}
		});
	}

	private static void collect(Actor a, List<String> out) {
		if (a.getStage() == null || !a.isVisible()) {
			return;
		}
		Vector2 at = a.localToStageCoordinates(new Vector2(0, 0));
		if (a instanceof Label && at.x >= 0 && at.x < 640 && at.y >= 0 && at.y < 960) {
			out.add(((Label) a).getText().toString());
		}
		if (a instanceof Group) {
			for (Actor child : ((Group) a).getChildren()) {
				collect(child, out);
			}
		}
	}

	/**
	 * Lets the main-scene cat of a top-row slot (0 to 2) fall over now, waits until it can be
	 * collected, then moves the pointer across it and waits until it stands again.
	 */
	public static void collect(int slot) {
		final xmc.ui.actor.MeowActor cat = xmc.ui.actor.MainMeow14Actor.getIntialize().getMeowActorArray()[slot];
		run(new Runnable() {
			public void run() {
				cat.FallTime = 0;
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cat.code == 6;
			}
		});
		frames(45);
		int x = xmc.ui.util.MMUIViewUtil.Positions[slot][0], y = xmc.ui.util.MMUIViewUtil.Positions[slot][1];
		move(x + 40, y + 30);
		move(x + 40, y + 300);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cat.code == 1;
			}
		});
	}

	/** Taps at virtual coordinates and waits until the game shows a screen of the given type. */
	public static void open(float x, float y, final Class<?> screen) {
		tap(x, y);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isInstance(ApplicationGame.getInitialize().getScreen());
			}
		});
		frames(5);
	}

	/** Whether the stage that takes the input now holds an actor of the type. */
	public static boolean shows(final Class<? extends Actor> type) {
		return call(new Callable<Boolean>() {
			public Boolean call() {
				return find(root(), type) != null;
			}
		});
	}

	/** The root of the stage that takes the input now. */
	public static Group root() {
		return ((Stage) Gdx.input.getInputProcessor()).getRoot();
	}

	/** The first actor of a type under an actor, depth first, or null. */
	public static <T extends Actor> T find(Actor a, Class<T> type) {
		if (type.isInstance(a)) {
			return type.cast(a);
		}
		if (a instanceof Group) {
			for (Actor child : ((Group) a).getChildren()) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The atlas region that an image shows, or null. */
	public static String region(Image image) {
		Object region = ((TextureRegionDrawable) image.getDrawable()).getRegion();
		return region instanceof AtlasRegion ? ((AtlasRegion) region).name : null;
	}

	/** Runs a step on the render thread and returns its result. */
	public static <T> T call(final Callable<T> step) {
		if (Thread.currentThread() == renderThread) {
			try {
				return step.call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		final Object[] result = new Object[2];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				renderThread = Thread.currentThread();
				try {
					result[0] = step.call();
				} catch (Throwable e) {
					result[1] = e;
				}
				done.countDown();
			}
		});
		try {
			assertTrue("the render thread answers", done.await(60, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		if (result[1] != null) {
			throw new AssertionError("step failed on the render thread", (Throwable) result[1]);
		}
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	public static void run(final Runnable step) {
		call(new Callable<Object>() {
			public Object call() {
				step.run();
				return null;
			}
		});
	}

	/** Waits, frame by frame, until the condition holds; fails after 30 seconds. */
	public static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!call(condition)) {
			assertTrue("condition reached in time", System.currentTimeMillis() < end);
			frames(1);
		}
	}

	public static void frames(int n) {
		for (int i = 0; i < n; i++) {
			run(new Runnable() {
				public void run() {
				}
			});
		}
	}

	/** Waits until achievement pop-ups (two seconds in, two out) have left the screen. */
	public static void waitForPopups() {
		try {
			Thread.sleep(4500);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Taps at virtual coordinates, then lets the screen act. */
	public static void tap(final float x, final float y) {
		run(new Runnable() {
			public void run() {
				Vector2 p = screen(x, y);
				InputProcessor input = Gdx.input.getInputProcessor();
				input.touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
				input.touchUp((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
			}
		});
		frames(3);
	}

	/** Moves the mouse pointer to virtual coordinates, then lets the screen act. */
	public static void move(final float x, final float y) {
		run(new Runnable() {
			public void run() {
				Vector2 p = screen(x, y);
				Gdx.input.getInputProcessor().mouseMoved((int) p.x, (int) p.y);
			}
		});
		frames(3);
	}

	private static Vector2 screen(float x, float y) {
		return ((Stage) Gdx.input.getInputProcessor()).stageToScreenCoordinates(new Vector2(x, y));
	}

	private static Input realInput;
	private static final java.util.Map<String, Object> polled = new java.util.HashMap<String, Object>();

	/**
	 * Puts an input in front of the backend's one that answers the named polled method with the
	 * given value (isKeyPressed answers true for the key given as value) and passes the rest on.
	 */
	public static void pollAs(final String method, final Object value) {
		run(new Runnable() {
			public void run() {
				if (realInput == null) {
					realInput = Gdx.input;
				}
				polled.put(method, value);
				Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(),
						new Class<?>[] { Input.class }, new InvocationHandler() {
							public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
								if (!polled.containsKey(m.getName())) {
									return m.invoke(realInput, args);
								}
								Object v = polled.get(m.getName());
								return m.getName().equals("isKeyPressed") ? v.equals(args[0]) : v;
							}
						});
			}
		});
	}

	/** Gives the backend's input back. */
	public static void realInput() {
		run(new Runnable() {
			public void run() {
				polled.clear();
				if (realInput != null) {
					Gdx.input = realInput;
				}
			}
		});
	}
}
