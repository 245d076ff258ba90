package com.obranix.arabic.qasas.anbia;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a launcher does and follows it from screen to screen. */
public abstract class AppTest {

	/**
	 * These are kept so that a test can later stop and restart the very screens it opened.
	 */
	ActivityController<HeadingListActivity> chapters;
	ActivityController<SectionListActivity> sections;
	ActivityController<NewDataShow> readerScreen;

	HeadingListActivity startApp() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup() takes the screen through create, start and resume.
		chapters = Robolectric.buildActivity(HeadingListActivity.class, launch).setup();
		idle();
		return chapters.get();
	}

	static void idle() {
		// This runs every task waiting on the main thread, such as work the screens post.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next activity that the app started, waiting for one that a worker thread starts. */
	static Intent started(Activity from) throws InterruptedException {
		Intent intent = null;
		// There are at most 250 tries 20 ms apart, about five seconds, before the test fails.
		for (int i = 0; i < 250 && intent == null; i++) {
			intent = shadowOf(from).getNextStartedActivity();
			if (intent == null) {
				Thread.sleep(20);
			}
		}
		assertNotNull("no activity started", intent);
		idle();
		return intent;
	}

	static void clickRow(ListView list, int position) {
		// The row view is built from the adapter, so the click carries the view that a user's tap
		// would.
		list.performItemClick(list.getAdapter().getView(position, null, list), position,
				list.getItemIdAtPosition(position));
	}

	SectionListActivity openChapter(int chapter) throws InterruptedException {
		clickRow((ListView) chapters.get().findViewById(R.id.mListview), chapter);
		// Robolectric records a started activity without running it, so the test builds the next
		// screen from that intent.
		sections = Robolectric.buildActivity(SectionListActivity.class, started(chapters.get())).setup();
		return sections.get();
	}

	/** Opens the reader at a section, the way the two lists do. */
	NewDataShow openReader(int chapter, int section) throws InterruptedException {
		openChapter(chapter);
		// Row 0 of the section list is its header.
		clickRow((ListView) sections.get().findViewById(R.id.mListview), section + 1);
		readerScreen = Robolectric.buildActivity(NewDataShow.class, started(sections.get())).setup();
		idle();
		return readerScreen.get();
	}

	/** The page of the reader titled with the given section name, or null. */
	static View page(Activity reader, String title) {
		ViewGroup pager = (ViewPager) reader.findViewById(R.id.horizontal_pager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (((TextView) page.findViewById(R.id.section_heading_btn)).getText().toString().equals(title)) {
				return page;
			}
		}
		return null;
	}

	/** The text that a reader page shows below its title. */
	static String pageText(View page) {
		ViewGroup texts = (ViewGroup) page.findViewById(R.id.layoutTextView);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < texts.getChildCount(); i++) {
			text.append(((TextView) texts.getChildAt(i)).getText());
		}
		return text.toString();
	}

	static <T extends Activity> T restart(ActivityController<T> screen) {
		// This takes the screen through being left and returned to, without creating it anew.
		return screen.pause().stop().restart().resume().get();
	}
}
