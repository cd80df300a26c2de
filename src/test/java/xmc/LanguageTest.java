/*
 * Starts the game in Locale.TAIWAN, which gives language 3. It then checks that language's font
 * and two font scales, and that the achievement screen shows texts read straight from the _hg
 * language files, including the app name. GameRunner.start returns at once if the game already
 * runs in this JVM, so the Taiwan locale applies only when this test is the one that starts it. At
 * the end, every language id is switched through to check its font, and 3 is put back.
 */
package xmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.Test;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.ApplicationGame;
import xmc.ui.SuccessScreen;
import xmc.ui.actor.SuccessButtonActor;
import xmc.ui.util.FitFont;

/** A start in Traditional Chinese shows that language's texts, font, scales and app name. */
public class LanguageTest {

	/**
	 * The text is taken after the key, " = " and one more character, and the last two characters
	 * of the line are dropped. The method returns null if no line starts with the key.
	 */
	private static String value(String file, String key) throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(
				LanguageTest.class.getResourceAsStream("/data/language/" + file), "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			if (line.startsWith(key + " = ")) {
				return line.substring(key.length() + 4, line.length() - 2);
			}
		}
		return null;
	}

	@Test
	public void traditionalChineseStartShowsItsLanguage() throws Exception {
		GameRunner.start(Locale.TAIWAN);
		assertEquals(3, ApplicationGame.getInitialize().getLanguageID());
		BitmapFont font = DaoImplFactory.getIntialize().getLabelStyle().font;
		assertEquals("tw_font.fnt", font.getData().getFontFile().name());
		assertEquals(1.1f, FitFont.getIntialize().getSuccessContextFontScale(), 0);
		assertEquals(1.2f, FitFont.getIntialize().getHandBookOreDesFontScale(), 0);
		// The tap at (630, 885) opens the achievement screen.
		GameRunner.open(630, 885, SuccessScreen.class);
		List<String> shown = GameRunner.texts(GameRunner.root());
		assertTrue(shown.contains(value("localizable_hg.txt", "backbtntitle")));
		assertTrue(shown.contains(value("mmadata_hg.txt", "LN0")));
		// The actor is made on the render thread.
		String name = GameRunner.call(new Callable<String>() {
			public String call() {
				return new SuccessButtonActor().getAppName();
			}
		});
		assertTrue(name.length() > 0 && shown.contains(name));
		// The font file names are indexed by language id 0 to 3.
		final String[] fonts = { "china_font31.fnt", "en_font.fnt", "jp_font6.fnt", "tw_font.fnt" };
		GameRunner.run(new Runnable() {
			public void run() {
				for (int language = 0; language < 4; language++) {
					ApplicationGame.getInitialize().setLanguageID(language);
					assertEquals(fonts[language], DaoImplFactory.getIntialize().getBitmapFont().getData().getFontFile().name());
				}
				// Language 3 is set again so that later reads in this JVM match the started game.
				ApplicationGame.getInitialize().setLanguageID(3);
			}
		});
	}
}
