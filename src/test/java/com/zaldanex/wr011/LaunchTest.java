/*
 * Launches the app through its launcher entry and checks that its window has FLAG_KEEP_SCREEN_ON
 * set, masking out every other flag.
 */
package com.zaldanex.wr011;

import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherEntryOpensGameThatKeepsScreenOn() throws Exception {
        assertEquals(FLAG_KEEP_SCREEN_ON, Launch.start().getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
    }
}
