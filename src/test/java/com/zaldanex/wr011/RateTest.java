/*
 * Checks that showMarketLink starts exactly one ACTION_VIEW intent for the app's market details
 * page, with no second start after a wait.
 */
package com.zaldanex.wr011;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
    @Test
    public void marketLinkOpensStorePageOnce() throws Exception {
        var activity = shadowOf(Launch.start());
        Launch.call("showMarketLink");
        Intent store = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zaldanex.wr011", store.getDataString());
        // The 2.5 s wait gives time for any later start to be queued before the check below.
        Thread.sleep(2500);
        assertNull(activity.getNextStartedActivity());
    }
}
