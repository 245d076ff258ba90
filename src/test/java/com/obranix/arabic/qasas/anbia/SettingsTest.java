/*
 * A Robolectric test that changes the theme and font size in SettingsMenu and checks the reader,
 * the section heading and the chapter list. Each screen is restarted so it reads the saved
 * preferences again. Switching back to "Day" must bring back black text at the same size.
 */
package com.obranix.arabic.qasas.anbia;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

	@Test
	public void nightAndAFontSizeStyleTheListsAndTheReaderAndDayBringsTheLightStylingBack() throws Exception {
		startApp();
		NewDataShow reader = openReader(0, 0);
		reader.findViewById(R.id.layoutSettings).performClick();
		SettingsMenu settings = Robolectric.buildActivity(SettingsMenu.class, started(reader)).setup().get();
		// With nothing saved, the screen shows "Day" and 30.
		assertEquals(R.id.radioDay, ((RadioGroup) settings.findViewById(R.id.themeGroup)).getCheckedRadioButtonId());
		assertEquals("30", ((TextView) settings.findViewById(R.id.fontSizeText)).getText().toString());
		settings.findViewById(R.id.radioNight).performClick();
		((SeekBar) settings.findViewById(R.id.fontSeekBar)).setProgress(12);
		assertEquals("22", ((TextView) settings.findViewById(R.id.fontSizeText)).getText().toString());
		settings.finish();

		// Restarting the reader makes it read the preferences again; idle then lets its pages be
		// rebuilt.
		reader = restart(readerScreen);
		idle();
		ViewGroup texts = (ViewGroup) page(reader, "خلق آدم").findViewById(R.id.layoutTextView);
		// The test checks child 1 of the page's text layout.
		assertStyle((TextView) texts.getChildAt(1), Color.WHITE, 22);
		assertStyle((TextView) restart(sections).findViewById(R.id.HeadingTextview), Color.WHITE, 22);
		ListView chapterList = (ListView) restart(chapters).findViewById(R.id.mListview);
		assertStyle((TextView) chapterList.getAdapter().getView(0, null, chapterList), Color.WHITE, 22);
		assertEquals(Color.WHITE, ((TextView) chapters.get().findViewById(R.id.mbookName)).getCurrentTextColor());

		// The theme is set back from the chapter list, while the font size stays at 22.
		chapters.get().findViewById(R.id.layoutSettings).performClick();
		settings = Robolectric.buildActivity(SettingsMenu.class, started(chapters.get())).setup().get();
		settings.findViewById(R.id.radioDay).performClick();
		chapterList = (ListView) restart(chapters).findViewById(R.id.mListview);
		assertStyle((TextView) chapterList.getAdapter().getView(0, null, chapterList), Color.BLACK, 22);
		assertEquals(Color.BLACK, ((TextView) chapters.get().findViewById(R.id.mbookName)).getCurrentTextColor());
	}

	private static void assertStyle(TextView text, int color, float size) {
		assertEquals(color, text.getCurrentTextColor());
		// 0.01 is the tolerance for comparing float sizes.
		assertEquals(size, text.getTextSize(), 0.01f);
	}
}
