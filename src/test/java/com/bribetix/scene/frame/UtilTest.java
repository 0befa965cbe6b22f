/*
 * Checks that Util.dpToPx converts density-independent pixels to pixels by the screen density.
 */
package com.bribetix.scene.frame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	@Test
	@Config(qualifiers = "hdpi")
	public void dpToPxScalesByDensity() {
		// hdpi density is 1.5, so 10 dp gives 15 px.
		assertEquals(15, Util.dpToPx(RuntimeEnvironment.getApplication().getResources(), 10));
	}
}
