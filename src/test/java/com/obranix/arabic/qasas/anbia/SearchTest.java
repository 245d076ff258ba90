/*
 * Robolectric tests of searching the book. A query is typed into SearchMain and run by a
 * background task while a dialog shows. The tests then open a result in ArifNewData or stop the
 * scan early. Because the scan runs off the main thread, the helpers poll and idle the main looper
 * until the dialog closes or the task ends.
 */
package com.obranix.arabic.qasas.anbia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

	private SearchMain openSearch() throws InterruptedException {
		HeadingListActivity start = startApp();
		start.findViewById(R.id.search_btn).performClick();
		// The search screen is built from the intent that the search button started.
		return focused(Robolectric.buildActivity(SearchMain.class, started(start)).setup().get());
	}

	/** Robolectric's activity keeps its own focus: hand it the field that the layout focuses. */
	private static SearchMain focused(SearchMain search) {
		View field = search.findViewById(R.id.searcheditText);
		assertTrue(field.isFocused());
		// This stands in for the focus the layout gives, so keyboard handling in SearchMain sees
		// the field.
		shadowOf(search).setCurrentFocus(field);
		return search;
	}

	private static void startSearch(SearchMain search, String text) {
		((EditText) search.findViewById(R.id.searcheditText)).setText(text);
		search.findViewById(R.id.searchBtn).performClick();
	}

	/**
	 * Polls up to 400 × 25 ms (10 s) while the dialog shows, idling the main looper so results
	 * posted by the task are applied.
	 */
	private static ListView searchToTheEnd(SearchMain search, String text) throws InterruptedException {
		startSearch(search, text);
		for (int i = 0; i < 400 && search.dialog.isShowing(); i++) {
			Thread.sleep(25);
			idle();
		}
		return (ListView) search.findViewById(R.id.mListview);
	}

	@Test
	public void aSearchListsTheSectionsHoldingTheWordAndOpensOneWithTheWordMarked() throws Exception {
		SearchMain search = openSearch();
		ListView results = searchToTheEnd(search, "السفينة");
		// The search button shows again once the search has ended.
		assertEquals(View.VISIBLE, search.findViewById(R.id.searchBtn).getVisibility());
		assertEquals(2, results.getAdapter().getCount());
		// Each result reads as the chapter name, a newline, and then the section name.
		assertEquals("نوح عليه السلام\nبناء السفينة", results.getAdapter().getItem(0));
		assertEquals("نوح عليه السلام\nالطوفان", results.getAdapter().getItem(1));

		clickRow(results, 0);
		ArifNewData shown = Robolectric.buildActivity(ArifNewData.class, started(search)).setup().get();
		assertEquals("نوح عليه السلام\nبناء السفينة",
				((TextView) shown.findViewById(R.id.arifHeading)).getText().toString());
		Spanned text = (Spanned) ((TextView) shown.findViewById(R.id.arifText)).getText();
		assertTrue(text.toString().startsWith("أوحى الله إلى نوح"));
		BackgroundColorSpan[] marks = text.getSpans(0, text.length(), BackgroundColorSpan.class);
		// The word occurs once in that section, so there is exactly one mark.
		assertEquals(1, marks.length);
		assertEquals("السفينة", text.subSequence(text.getSpanStart(marks[0]), text.getSpanEnd(marks[0])).toString());

		// A new search screen looks for a word the book lacks, and the toast reports no result.
		searchToTheEnd(focused(Robolectric.buildActivity(SearchMain.class).setup().get()), "زيتون");
		assertEquals("No resault found  ... ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anEmptyFieldIsTooShortAndStopListsWhatWasFoundSoFar() throws Exception {
		SearchMain search = openSearch();
		// An empty field is refused before any task starts, so no dialog exists.
		search.findViewById(R.id.searchBtn).performClick();
		assertEquals("Too Short Text ", ShadowToast.getTextOfLatestToast());
		assertNull(search.dialog);

		// The scan holds in the first section, which holds "الله", until the results are listed or
		// a second has passed.
		CountDownLatch inSection = new CountDownLatch(1);
		search.reader = new JBKBookReader(search, HeadingListActivity.Book1) {
			@Override
			public String adnangetSecData(int chap, int sec) {
				inSection.countDown();
				long end = System.currentTimeMillis() + 1000;
				// This busy-waits up to 1 s until a result list with an adapter exists, so the
				// stop lands while the scan is still in the first section.
				while (System.currentTimeMillis() < end && (search.mList == null || search.mList.getAdapter() == null)) {
					Thread.yield();
				}
				return super.adnangetSecData(chap, sec);
			}
		};
		startSearch(search, "الله");
		// The stop is sent only after the scan has entered the first section.
		assertTrue(inSection.await(5, TimeUnit.SECONDS));
		search.dialog.findViewById(R.id.btnstop).performClick();
		// This waits up to 2 s for the first hit to be recorded.
		for (int i = 0; i < 200 && search.searchResult.isEmpty(); i++) {
			Thread.sleep(10);
		}
		// No list is shown that the scan still adds to unseen: its next layout would throw.
		assertTrue(search.mList == null || search.mList.getCount() == search.searchResult.size());
		// This waits up to 5 s for the task to finish, idling so its main-thread steps run.
		for (int i = 0; i < 200 && search.objMyTask.getStatus() != AsyncTask.Status.FINISHED; i++) {
			Thread.sleep(25);
			idle();
		}
		assertFalse(search.dialog.isShowing());
		ListView results = (ListView) search.findViewById(R.id.mListview);
		// The scan stopped after the first section, so only that one hit is listed.
		assertEquals(1, results.getCount());
		assertEquals(1, results.getAdapter().getCount());
		assertEquals(View.VISIBLE, search.findViewById(R.id.searchBtn).getVisibility());
	}
}
