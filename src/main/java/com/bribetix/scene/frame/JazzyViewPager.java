package com.bribetix.scene.frame;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The scene pager. Standard, the only transition effect asked for, is the pager's own slide.
 */
public class JazzyViewPager extends ViewPager {

	/**
	 * Adding a constant changes nothing unless setTransitionEffect is made to act on it.
	 */
	public enum TransitionEffect {
		Standard
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		// Standard needs nothing beyond the pager's own slide.
	}
}
