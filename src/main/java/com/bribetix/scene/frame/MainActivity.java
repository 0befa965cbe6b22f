/*
 * Shows four scene images in a swiping pager with a row of indicator dots, and hands the chosen
 * scene's settings to the separate DIY_LOCKER app. Swiping to a page rewrites the shared fields
 * for unlock style, background and pattern resource names and colors. The download button later
 * reads those fields and packs them as intent extras under the EXTRA_ keys. Tapping a page or the
 * preview button fills a full-size preview view, and a tap on it or Back hides it again. If
 * DIY_LOCKER is missing, a dialog offers its store listing, and any failure while launching also
 * falls back to that listing.
 */
package com.bribetix.scene.frame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bribetix.scene.tattoo.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Keys under which startDIYLocker packs the scene settings into the launch intent.
	 */
	public static final String EXTRA_PATTERN_BITMAP_NORMAL_PATH = "PATTERN_BITMAP_NORMAL_PATH";
	public static final String EXTRA_INTENT_FROM = "EXTRA_INTENT_FROM";
	public static final String EXTRA_PACKAGE_NAME = "PACKAGE_NAME";
	public static final String EXTRA_UNLOCK_STYLE = "UNLOCK_STYLE";
	public static final String EXTRA_BACKGROUND_BITMAP_PATH = "BACKGROUND_BITMAP_PATH";
	public static final String EXTRA_CALENDAR_COLOR = "CALENDAR_COLOR";
	public static final String EXTRA_DIGIT_COLOR = "DIGIT_COLOR";
	public static final String EXTRA_PATTERN_BITMAP_PRESSED_PATH = "PATTERN_BITMAP_PRESSED_PATH";
	public static final String EXTRA_DIGIT_SHAPE_RESID = "DIGIT_SHAPE_RESID";
	
	public static final String EXTRA_PICTURE_BITMAP_PATH_ZERO = "PICTURE_BITMAP_PATH_ZERO";
	public static final String EXTRA_PICTURE_BITMAP_PATH_ONE = "PICTURE_BITMAP_PATH_ONE";
	public static final String EXTRA_PICTURE_BITMAP_PATH_TWO = "PICTURE_BITMAP_PATH_TWO";
	public static final String EXTRA_PICTURE_BITMAP_PATH_THREE = "PICTURE_BITMAP_PATH_THREE";
	public static final String EXTRA_PICTURE_BITMAP_PATH_FOUR = "PICTURE_BITMAP_PATH_FOUR";
	public static final String EXTRA_PICTURE_BITMAP_PATH_FIVE = "PICTURE_BITMAP_PATH_FIVE";
	public static final String EXTRA_PICTURE_BITMAP_PATH_SIX = "PICTURE_BITMAP_PATH_SIX";
	public static final String EXTRA_PICTURE_BITMAP_PATH_SEVEN = "PICTURE_BITMAP_PATH_SEVEN";
	public static final String EXTRA_PICTURE_BITMAP_PATH_EIGHT = "PICTURE_BITMAP_PATH_EIGHT";
	public static final String EXTRA_PICTURE_BITMAP_PATH_NINE = "PICTURE_BITMAP_PATH_NINE";
	
	
	/**
	 * Values for mUnlockStyle and the EXTRA_UNLOCK_STYLE extra; onPageSelected uses SLIDE, PATTERN
	 * and DIGIT.
	 */
	public static final int UNLOCK_STYLE_SLIDE = 0;
	public static final int UNLOCK_STYLE_PATTERN = 1;
	public static final int UNLOCK_STYLE_DIGIT = 2;
	public static final int UNLOCK_STYLE_DPICTURE = 3;
	public static final int UNLOCK_STYLE_PPICTURE = 4;
	
	private static final String TAG = "MainActivity";
	public static final String DIY_LOCKER = "com.ztapps.bribetix";
	public static final String SELF_PACKAGE_NAME = "com.bribetix.scene.tattoo";

	/**
	 * Values for mDigitShape, which is sent under EXTRA_DIGIT_SHAPE_RESID.
	 */
	public static final int DIGIT_SHAPE_LOVE_ID = 0;
	public static final int DIGIT_SHAPE_CIRCLE_ID = 1;
	public static final int DIGIT_SHAPE_STAR_ID = 2;
	public static final int DIGIT_SHAPE_DIAMOND_ID = 3;
	public static final int DIGIT_SHAPE_TRIANGLE_ID = 4;
	public static final int DIGIT_SHAPE_HEXAGON_ID = 5;
	public static final int DIGIT_SHAPE_APPLE_ID = 6;
	public static final int DIGIT_SHAPE_STRAWBERRY_ID = 7;
	public static final int DIGIT_SHAPE_PEAR_ID = 8;
	public static final int DIGIT_SHAPE_MIKI_ID = 9;
	public static final int DIGIT_SHAPE_STARFISH_ID = 10;
	public static final int DIGIT_SHAPE_SPADES_ID = 11;
	
	/**
	 * Store link for DIY_LOCKER; the referrer's inner '=' and '&' are percent-encoded as %3D and
	 * %26 so they stay inside the single referrer value.
	 */
	public static final String DIY_LOCKER_GOOGLE_ADDRESS = "market://details?id="
			+ DIY_LOCKER
			+ "&referrer=utm_source%3DTheme_Tattoo%26utm_medium%3Dcpc";
	private static final String FACEBOOK_HOMEPAGE = "https://www.facebook.com/examplepage";

	
	
	private JazzyViewPager mJazzy;
	private LayoutInflater mInflater;
	private ArrayList<View> mViewList = new ArrayList<View>();

	private LinearLayout mDotsLayout;

	private ImageView mPreview;
	private Dialog mRecommendDialog;
	/**
	 * Index of the selected page, used to pick the preview drawable from mImages; it starts at 0
	 * to match the dot selected in initDots.
	 */
	private int mCurrentPage;

	/**
	 * These defaults match page 0 in onPageSelected, which is not called for the first page shown,
	 * so a download before any swipe sends them.
	 */
	private int mUnlockStyle = UNLOCK_STYLE_PATTERN;
	private String mPatternNormal = "scene_one_pnormal";
	private String mPatternPressed = "scene_one_ppressed";
	private String mBgPath = "scene_one_bg";

	private int mCalendarColor;
	private int mDigitColor;
	private int mDigitShape = DIGIT_SHAPE_STRAWBERRY_ID;

	/**
	 * One drawable per page; the length sets the page and dot counts, and the index order must
	 * match the cases in onPageSelected.
	 */
	private int[] mImages = new int[] { R.drawable.scene_one,
			R.drawable.scene_two, R.drawable.scene_three, R.drawable.scene_four};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Page 0's calendar color, matching the other page-0 defaults.
		mCalendarColor = getResources().getColor(R.color.calendar_font_one);

		mPreview = findViewById(R.id.preview);
		mPreview.setOnClickListener(this);

		findViewById(R.id.like).setOnClickListener(this);
		findViewById(R.id.download_button).setOnClickListener(this);
		findViewById(R.id.preview_button).setOnClickListener(this);

		mDotsLayout = findViewById(R.id.guide_dots);
		mJazzy = findViewById(R.id.jazzy_pager);
		mJazzy.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
		mJazzy.setPageMargin(30);
		// Must run before setAdapter, since it builds the list the adapter wraps and the dots the
		// listener toggles.
		initPager();

		mJazzy.setAdapter(new ViewPagerAdapter(mViewList));
		mJazzy.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Selects only the dot at the new position, so the dot row tracks the page.
				for (int i = 0; i < mDotsLayout.getChildCount(); i++) {
					if (i == position) {
						mDotsLayout.getChildAt(i).setSelected(true);
					} else {
						mDotsLayout.getChildAt(i).setSelected(false);
					}
				}
				mCurrentPage = position;
				// Each case overwrites the fields startDIYLocker reads; cases 2 and 3 leave the
				// pattern names from the last pattern page in place.
				switch (position) {
				case 0:
					mUnlockStyle = UNLOCK_STYLE_PATTERN;
					mBgPath = "scene_one_bg";
					mPatternNormal = "scene_one_pnormal";
					mPatternPressed = "scene_one_ppressed";
					mCalendarColor = getResources().getColor(
							R.color.calendar_font_one);
					break;
				case 1:
					mUnlockStyle = UNLOCK_STYLE_PATTERN;
					mBgPath = "scene_two_bg";
					mPatternNormal = "scene_two_pnormal";
					mPatternPressed = "scene_two_ppressed";
					mCalendarColor = getResources().getColor(
							R.color.calendar_font_two);
					break;
				case 2:
					mUnlockStyle = UNLOCK_STYLE_DIGIT;
					mBgPath = "scene_three_bg";
					// The digit page uses one color for both the calendar and the digits.
					mCalendarColor = mDigitColor = getResources().getColor(
							R.color.calendar_font_three);
					break;
				case 3:
					mUnlockStyle = UNLOCK_STYLE_SLIDE;
					mBgPath = "scene_four_bg";
					mCalendarColor = getResources().getColor(
							R.color.calendar_font_two);
					break;
				
				}
			}

		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open preview and finishes the activity only when none is shown;
		// returning true stops the default Back handling in both cases.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mPreview.getVisibility() == View.GONE) {
				MainActivity.this.finish();
			} else {
				mPreview.setVisibility(View.GONE);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initPager() {
		mViewList = new ArrayList<View>();
		for (int i = 0; i < mImages.length; i++) {
			mViewList.add(initView(mImages[i]));
		}
		initDots(mImages.length);
	}

	/**
	 * Builds one full-page image for a pager slot; a tap shows the preview with the current page's
	 * drawable and does nothing if the preview is already showing.
	 */
	private View initView(int res) {
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundResource(res);
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mPreview.getVisibility() == View.GONE) {
					mPreview.setVisibility(View.VISIBLE);
					mPreview.setBackgroundResource(mImages[mCurrentPage]);
				}
			}
		});
		return imageView;
	}

	private View initDot() {
		// Inflated with no parent, so the root's layout attributes are dropped and the dot gets
		// LinearLayout defaults when added.
		return LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.layout_dot, null);
	}

	private void initDots(int size) {
		for (int i = 0; i < size; i++) {
			mDotsLayout.addView(initDot());
		}
		// Selects the first dot to match the initial page; with size 0, getChildAt returns null
		// and this line throws.
		mDotsLayout.getChildAt(0).setSelected(true);
	}

	/**
	 * Adapter over fixed, prebuilt views: a page's view is added to the container when the pager
	 * needs it, removed when dropped, and serves as its own key.
	 */
	class ViewPagerAdapter extends PagerAdapter {

		private List<View> data;

		public ViewPagerAdapter(List<View> data) {
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the key, so an identity check is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(data.get(position));
			return data.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(data.get(position));
		}
	}

	@Override
	public void onClick(View v) {
		// Also handles the recommend dialog's cancel and download buttons, which
		// recommendDIYLockerDialog wires to this same listener.
		switch (v.getId()) {
		case R.id.like:
			MainActivity.openFaceBook(MainActivity.this);
			break;
		case R.id.preview_button:
			mPreview.setBackgroundResource(mImages[mCurrentPage]);
			mPreview.setVisibility(View.VISIBLE);
			break;
		case R.id.download_button:
			// Without DIY_LOCKER, shows the install prompt; otherwise launches it with the fields
			// from the last onPageSelected, or the page-0 defaults.
			if (!MainActivity.isAppInstalled(MainActivity.this, DIY_LOCKER)) {
				recommendDIYLockerDialog();
			} else {
				MainActivity.startDIYLocker(MainActivity.this,
						MainActivity.SELF_PACKAGE_NAME, mUnlockStyle, mDigitShape,
						mPatternNormal, mPatternPressed, mBgPath, mCalendarColor, mDigitColor);
			}
			break;
		case R.id.preview:
			mPreview.setVisibility(View.GONE);
			break;
		case R.id.cancel:
			// Set whenever this button exists, since only the recommend dialog contains it.
			mRecommendDialog.dismiss();
			break;
		case R.id.download:
			// The dialog stays open while the store opens.
			MainActivity.recommendDIYLocker(MainActivity.this);
			break;
		}
	}

	private void recommendDIYLockerDialog() {
		View chooseView = mInflater.inflate(R.layout.view_recommend_diy_locker,
				null);
		chooseView.findViewById(R.id.cancel).setOnClickListener(this);
		chooseView.findViewById(R.id.download).setOnClickListener(this);
		// A new dialog is built on each call, replacing the reference that cancel dismisses.
		mRecommendDialog = new AlertDialog.Builder(MainActivity.this).setView(
				chooseView).create();
		mRecommendDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mRecommendDialog.show();
	}

	public static void recommendDIYLocker(Context context) {
		// Shows a toast instead if no activity can open the store link.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(DIY_LOCKER_GOOGLE_ADDRESS));
			context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(context, R.string.no_market, Toast.LENGTH_SHORT)
					.show();
		}
	}

	public static void openFaceBook(Context context) {
		// Opens the page in whatever handles the link; failures are ignored.
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(FACEBOOK_HOMEPAGE));
			context.startActivity(intent);

		} catch (Exception e) {

		}
	}

	/**
	 * Check given app is installed before or not.
	 * 
	 * @param pkgName
	 *            pkgName The pakage name of the app.
	 * @return true:installed. false:uninstalled.
	 */
	public static boolean isAppInstalled(Context context, String pkgName) {
		// getPackageInfo throws NameNotFoundException for an unknown package, or one uninstalled with
		// its data kept, which is treated as not installed.
		try {
			context.getPackageManager().getPackageInfo(pkgName, 0);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Enter scene
	 */
	public static void startDIYLocker(Activity activity, String packageName,
			int unlockStyle, int digitShape, String patternBitmapNormalPath,
			String patternBitmapPressedPath, String backgroundBitmapPath,
			int calendarColor, int digitColor) {
		// getLaunchIntentForPackage returns null if the app has no launcher activity or was
		// removed after the check. The resulting exception falls into the catch, which opens the
		// store instead.
		try {
			Intent intent = activity.getPackageManager()
					.getLaunchIntentForPackage(DIY_LOCKER);
			// setFlags replaces any flags the launch intent carried rather than adding to them.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The key is also sent as its value.
			intent.putExtra(EXTRA_INTENT_FROM, EXTRA_INTENT_FROM);
			intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
			intent.putExtra(EXTRA_UNLOCK_STYLE, unlockStyle);
			intent.putExtra(EXTRA_BACKGROUND_BITMAP_PATH,
					backgroundBitmapPath);
			intent.putExtra(EXTRA_CALENDAR_COLOR, calendarColor);
			intent.putExtra(EXTRA_DIGIT_COLOR, digitColor);
			intent.putExtra(EXTRA_PATTERN_BITMAP_NORMAL_PATH,
					patternBitmapNormalPath);
			intent.putExtra(EXTRA_PATTERN_BITMAP_PRESSED_PATH,
					patternBitmapPressedPath);
			intent.putExtra(EXTRA_DIGIT_SHAPE_RESID, digitShape);
			activity.startActivity(intent);
		} catch (Exception e) {
			recommendDIYLocker(activity);
		}
	}
}
