/*
 * Robolectric tests that follow the bundled book from the chapter list to the section list and the
 * reader, and then through the side menu and sharing. Screens are opened with the AppTest helpers,
 * which click rows and build the activity from the intent that was started. Rows are counted from
 * 0, and the section list has a header row at 0.
 */
package com.obranix.arabic.qasas.anbia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookTest extends AppTest {

	@Test
	public void startShowsTheBookNameAndItsChapters() {
		HeadingListActivity start = startApp();
		String bookName = ((TextView) start.findViewById(R.id.mbookName)).getText().toString();
		ListView list = (ListView) start.findViewById(R.id.mListview);
		// The book name and rows are printed to standard output for inspection and do not affect
		// the result.
		System.out.println(bookName);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println("  " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
		}
		assertEquals("قصص الأنبياء", bookName);
		// The bundled book has four chapters, so the list has four rows.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("نوح عليه السلام", list.getAdapter().getItem(1));
	}

	@Test
	public void aChapterOpensItsSectionsUnderItsHeading() throws Exception {
		startApp();
		SectionListActivity screen = openChapter(1);
		ListView list = (ListView) screen.findViewById(R.id.mListview);
		assertEquals("نوح عليه السلام",
				((TextView) screen.findViewById(R.id.HeadingTextview)).getText().toString());
		assertEquals("قصص الأنبياء", ((TextView) screen.findViewById(R.id.bookName)).getText().toString());
		// The header row, then the chapter's three sections.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("بناء السفينة", list.getAdapter().getItem(2));
	}

	@Test
	public void aSectionOpensTheReaderAndTheListsMarkWhatWasOpened() throws Exception {
		startApp();
		// Section 1 is clicked as row 2 because of the header row, and the reader opens on page 1.
		NewDataShow reader = openReader(1, 1);
		ViewPager pager = (ViewPager) reader.findViewById(R.id.horizontal_pager);
		assertEquals("نوح عليه السلام", ((TextView) reader.findViewById(R.id.chapter_heading_btn)).getText().toString());
		assertEquals(1, pager.getCurrentItem());
		assertTrue(pageText(page(reader, "بناء السفينة")).startsWith("أوحى الله إلى نوح أن يصنع السفينة"));

		// The pager builds the new page only after the main looper runs.
		pager.setCurrentItem(2);
		idle();
		assertTrue(pageText(page(reader, "الطوفان")).startsWith("فُتحت أبواب السماء"));
		// A section longer than one 9000-character chunk shows whole.
		String longText = new String(new char[800]).replace("\0", "قصص الأنبياء ").trim();
		// Every section now returns longText. That is 800 copies of a 13-character phrase, or
		// 10,399 characters after trim.
		reader.reader = new JBKBookReader(reader, DataGetSet.getBookName()) {
			@Override
			public String adnangetSecData(int chap, int sec) {
				return longText;
			}
		};
		// instantiateItem builds page 0 anew, so the page goes through the replaced reader and is
		// not one already built.
		assertEquals(longText, pageText((View) pager.getAdapter().instantiateItem((View) pager, 0)));

		// The reader is stopped first, as going back would do, before the section list is
		// restarted.
		readerScreen.pause().stop();
		ListAdapter sectionRows = ((ListView) restart(sections).findViewById(R.id.mListview)).getAdapter();
		// Row 2 is section 1 after the header; it must be marked, and row 1 must not.
		assertMarked(sectionRows, 2, 1);
		sections.pause().stop();
		ListAdapter chapterRows = ((ListView) restart(chapters).findViewById(R.id.mListview)).getAdapter();
		// Chapter 1 was opened, so row 1 is marked and row 0 is not.
		assertMarked(chapterRows, 1, 0);
	}

	/**
	 * Both casts fail if a row's background is not a plain color. A marked row must be fully
	 * opaque, and any other row transparent.
	 */
	private static void assertMarked(ListAdapter rows, int marked, int other) {
		// The ListView serves only as a parent for getView.
		ListView parent = new ListView(org.robolectric.RuntimeEnvironment.getApplication());
		int markColor = ((ColorDrawable) rows.getView(marked, null, parent).getBackground()).getColor();
		int otherColor = ((ColorDrawable) rows.getView(other, null, parent).getBackground()).getColor();
		assertTrue(Color.alpha(markColor) == 255 && otherColor == Color.TRANSPARENT);
	}

	@Test
	public void theSideMenuOpensClosesAndItsItemsStartWhatTheyName() throws Exception {
		HeadingListActivity start = startApp();
		// An activity with a launcher filter is registered for that package, so the app can
		// resolve a launch intent for it, as if it were installed.
		shadowOf(start.getPackageManager()).addActivityIfNotPresent(
				new ComponentName("com.obranix.arabic.tafseer.jalalain", "Main"));
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(start.getPackageManager()).addIntentFilterForActivity(
				new ComponentName("com.obranix.arabic.tafseer.jalalain", "Main"), launcher);

		start.findViewById(R.id.title_menu).performClick();
		// 0 is View.VISIBLE and 8 is View.GONE.
		assertEquals(0, start.findViewById(R.id.leftMenuOptions).getVisibility());
		start.findViewById(R.id.title_menu).performClick();
		assertEquals(8, start.findViewById(R.id.leftMenuOptions).getVisibility());

		start.findViewById(R.id.title_menu).performClick();
		start.findViewById(R.id.layoutRateUs).performClick();
		// Choosing an item also closes the menu.
		assertEquals(8, start.findViewById(R.id.leftMenuOptions).getVisibility());
		assertEquals("https://play.google.com/store/apps/details?id=com.obranix.arabic.qasas.anbia",
				shadowOf(start).getNextStartedActivity().getDataString());
		start.findViewById(R.id.layoutShare).performClick();
		Intent chooser = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
				.getStringExtra(Intent.EXTRA_TEXT).contains("com.obranix.arabic.qasas.anbia"));
		start.findViewById(R.id.layoutSettings).performClick();
		assertEquals(SettingsMenu.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		start.findViewById(R.id.layoutMoreApps).performClick();
		assertTrue(shadowOf(start).getNextStartedActivity().getDataString().contains("/store/apps/developer?id="));

		start.findViewById(R.id.layoutTafseer).performClick();
		Intent launched = shadowOf(start).getNextStartedActivity();
		// An intent with no data means the installed app was launched, not a store page.
		assertNull(launched.getData());
		assertEquals("com.obranix.arabic.tafseer.jalalain", launched.getComponent().getPackageName());
		// None of these apps is registered, so each item opens its store page.
		int[] items = { R.id.layoutQuran, R.id.layoutPrayer, R.id.layoutIslanicSMS };
		String[] apps = { "sahih.bukhari", "tafseer.katheer", "arabaaen.nawawai" };
		for (int i = 0; i < items.length; i++) {
			start.findViewById(items[i]).performClick();
			Intent store = shadowOf(start).getNextStartedActivity();
			assertNotNull(store);
			assertEquals("https://play.google.com/store/apps/details?id=com.obranix.arabic." + apps[i],
					store.getDataString());
		}
	}

	@Test
	public void theReaderSharesTheShownSection() throws Exception {
		startApp();
		NewDataShow reader = openReader(0, 0);
		reader.findViewById(R.id.sharebutton).performClick();
		// The shared text is the chapter heading, a blank line, and then the shown section's text.
		assertEquals("آدم عليه السلام\n\nخلق الله آدم من طين، ونفخ فيه من روحه، وعلّمه الأسماء كلها.\n"
				+ "وكان آدم أول البشر وأبا الناس جميعًا.", sharedText(reader));

		((ViewPager) reader.findViewById(R.id.horizontal_pager)).setCurrentItem(1);
		idle();
		reader.findViewById(R.id.sharebutton).performClick();
		assertTrue(sharedText(reader).startsWith("آدم عليه السلام\n\nأمر الله الملائكة أن يسجدوا لآدم"));
	}

	private static String sharedText(NewDataShow reader) {
		// The share goes through a chooser, so the text sits in the intent it wraps.
		Intent chooser = shadowOf(reader).getNextStartedActivity();
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}
}
