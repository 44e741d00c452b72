/*
 * Checks how showAd drives the banner: an argument of 0 before any 1 adds nothing, 1 adds a banner
 * anchored bottom-centre and shows it, and later 0 and 1 calls hide and show that same view
 * object.
 */
package com.zaldanex.wr011;

import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    @Test
    public void bannerIsShownAtBottomHiddenAndReused() throws Exception {
        ViewGroup content = Launch.start().findViewById(android.R.id.content);
        Launch.call("showAd 0");
        assertEquals(0, content.getChildCount());
        Launch.call("showAd 1");
        // The banner is the only child expected here, so it is taken from index 0.
        AdView banner = (AdView) content.getChildAt(0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(banner.isShown());
        Launch.call("showAd 0");
        assertFalse(banner.isShown());
        Launch.call("showAd 1");
        assertTrue(banner.isShown());
    }
}
