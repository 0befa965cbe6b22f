/*
 * Converts dp to whole pixels by display density, truncating: 3 dp at 1.5 gives 4.
 */
package com.bribetix.scene.frame;

import android.content.res.Resources;
import android.util.TypedValue;

public class Util {
	
	public static int dpToPx(Resources res, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, res.getDisplayMetrics());
	}
}
