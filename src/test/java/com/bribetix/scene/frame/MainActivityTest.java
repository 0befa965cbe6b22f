/*
 * Robolectric tests that drive MainActivity through its views and check what it shows or starts: a
 * pager of four scenes with one indicator dot per scene, a full-screen preview opened by a button
 * or a page tap and closed by a tap or the back key, a like button that opens a web page, and an
 * apply button that either offers a store dialog or hands the selected scene to the locker app as
 * intent extras. launch() builds a fresh activity before every test, and the shadows record
 * started activities, dialogs and toasts and let tests add or remove packages.
 */
package com.bribetix.scene.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.bribetix.scene.tattoo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private JazzyViewPager pager;
	private View preview;

	@Before
	public void launch() {
		// setup() runs the activity through create, start and resume and makes it visible, so the
		// views are laid out; the pager height check in the first test relies on this.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		pager = activity.findViewById(R.id.jazzy_pager);
		preview = activity.findViewById(R.id.preview);
	}

	@Test
	public void startShowsFourScenesWithFirstDotSelectedAndPreviewHidden() {
		LinearLayout dots = activity.findViewById(R.id.guide_dots);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(4, pager.getAdapter().getCount());
		assertTrue(pager.getHeight() > 0);
		assertEquals(4, dots.getChildCount());
		assertTrue(dots.getChildAt(0).isSelected());
		assertFalse(dots.getChildAt(1).isSelected());
		assertEquals(View.GONE, preview.getVisibility());
	}

	@Test
	public void selectingAPageSelectsItsDotAlone() {
		LinearLayout dots = activity.findViewById(R.id.guide_dots);
		// Moving to page 2 must select dot 2 and clear every other dot, checked over all four.
		pager.setCurrentItem(2);
		for (int i = 0; i < 4; i++) {
			assertEquals(i == 2, dots.getChildAt(i).isSelected());
		}
	}

	@Test
	public void previewShowsTheCurrentSceneAndBackHidesItThenFinishes() {
		pager.setCurrentItem(1);
		activity.findViewById(R.id.preview_button).performClick();
		assertEquals(View.VISIBLE, preview.getVisibility());
		// getCreatedFromResId names the drawable resource the background was built from; page 1
		// maps to scene_two.
		assertEquals(R.drawable.scene_two, shadowOf(preview.getBackground()).getCreatedFromResId());
		preview.performClick();
		assertEquals(View.GONE, preview.getVisibility());

		pager.setCurrentItem(3);
		// A tap on the page shown previews it too.
		View page = null;
		// The pager's child order need not follow page order, so the shown page is found by its
		// background drawable; if none matches, page stays null and the click fails the test.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View child = pager.getChildAt(i);
			if (shadowOf(child.getBackground()).getCreatedFromResId() == R.drawable.scene_four) {
				page = child;
			}
		}
		page.performClick();
		assertEquals(View.VISIBLE, preview.getVisibility());
		assertEquals(R.drawable.scene_four, shadowOf(preview.getBackground()).getCreatedFromResId());
		// The first back press only hides the preview and leaves the activity running; the second,
		// with nothing previewed, finishes it.
		back();
		assertEquals(View.GONE, preview.getVisibility());
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void likeOpensThePageAndDoesNothingWhenNoAppCanOpenIt() {
		activity.findViewById(R.id.like).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.facebook.com/examplepage", intent.getDataString());

		// checkActivities(true) makes startActivity throw when no activity resolves the intent, so
		// the second click must start nothing and not crash.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.findViewById(R.id.like).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void applyWithoutLockerOffersTheStore() {
		activity.findViewById(R.id.download_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());

		activity.findViewById(R.id.download_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(MainActivity.DIY_LOCKER_GOOGLE_ADDRESS), intent.getData());

		// With no store app able to open the link, the download button shows the no_market toast
		// instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
		assertEquals(activity.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());

		// A locker that was uninstalled with its data kept is missing too.
		ComponentName locker = new ComponentName(MainActivity.DIY_LOCKER, "Locker");
		// The locker activity is registered and then its package deleted, so apply must treat the
		// locker as absent and open a new dialog, which assertNotSame checks against the one
		// captured just before.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(locker);
		shadowOf(activity.getPackageManager()).deletePackage(MainActivity.DIY_LOCKER);
		dialog = ShadowDialog.getLatestDialog();
		activity.findViewById(R.id.download_button).performClick();
		assertNotSame(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void applyWithLockerHandsOverTheSelectedScene() {
		ComponentName locker = new ComponentName(MainActivity.DIY_LOCKER, "Locker");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(locker);
		// With no launcher activity the locker can't be started, so the store is opened.
		activity.findViewById(R.id.download_button).performClick();
		assertEquals(Uri.parse(MainActivity.DIY_LOCKER_GOOGLE_ADDRESS), shadowOf(activity).getNextStartedActivity().getData());

		// Adding the MAIN plus LAUNCHER filter gives the locker a launch intent, so later clicks
		// start it directly.
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(locker, filter);

		// Page 0 is never selected by the pager, so its scene is the starting one.
		activity.findViewById(R.id.download_button).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("scene_one_bg", intent.getStringExtra(MainActivity.EXTRA_BACKGROUND_BITMAP_PATH));
		assertEquals("scene_one_pnormal", intent.getStringExtra(MainActivity.EXTRA_PATTERN_BITMAP_NORMAL_PATH));
		assertEquals(activity.getResources().getColor(R.color.calendar_font_one),
				intent.getIntExtra(MainActivity.EXTRA_CALENDAR_COLOR, 0));

		pager.setCurrentItem(2);
		activity.findViewById(R.id.download_button).performClick();
		intent = shadowOf(activity).getNextStartedActivity();
		int digitColor = activity.getResources().getColor(R.color.calendar_font_three);
		assertEquals(locker, intent.getComponent());
		// assertEquals on getFlags requires NEW_TASK and no other flag.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
		// The EXTRA_INTENT_FROM extra carries its own key as value.
		assertEquals(MainActivity.EXTRA_INTENT_FROM, intent.getStringExtra(MainActivity.EXTRA_INTENT_FROM));
		assertEquals(MainActivity.SELF_PACKAGE_NAME, intent.getStringExtra(MainActivity.EXTRA_PACKAGE_NAME));
		// Scene three uses digit unlock with one colour for both calendar and digits and the
		// strawberry digit shape; scene two below uses pattern unlock with normal and pressed
		// bitmaps.
		assertEquals(MainActivity.UNLOCK_STYLE_DIGIT, intent.getIntExtra(MainActivity.EXTRA_UNLOCK_STYLE, -1));
		assertEquals("scene_three_bg", intent.getStringExtra(MainActivity.EXTRA_BACKGROUND_BITMAP_PATH));
		assertEquals(digitColor, intent.getIntExtra(MainActivity.EXTRA_CALENDAR_COLOR, 0));
		assertEquals(digitColor, intent.getIntExtra(MainActivity.EXTRA_DIGIT_COLOR, 0));
		assertEquals(MainActivity.DIGIT_SHAPE_STRAWBERRY_ID, intent.getIntExtra(MainActivity.EXTRA_DIGIT_SHAPE_RESID, -1));

		pager.setCurrentItem(1);
		activity.findViewById(R.id.download_button).performClick();
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.UNLOCK_STYLE_PATTERN, intent.getIntExtra(MainActivity.EXTRA_UNLOCK_STYLE, -1));
		assertEquals("scene_two_bg", intent.getStringExtra(MainActivity.EXTRA_BACKGROUND_BITMAP_PATH));
		assertEquals("scene_two_pnormal", intent.getStringExtra(MainActivity.EXTRA_PATTERN_BITMAP_NORMAL_PATH));
		assertEquals("scene_two_ppressed", intent.getStringExtra(MainActivity.EXTRA_PATTERN_BITMAP_PRESSED_PATH));
		assertEquals(activity.getResources().getColor(R.color.calendar_font_two),
				intent.getIntExtra(MainActivity.EXTRA_CALENDAR_COLOR, 0));
	}

	private void back() {
		// Sends only a down event straight to onKeyDown, with no up event or dispatch through the
		// window.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
