/*
 * Launches the app through its launcher intent under Robolectric and replays calls to static
 * methods of the activity class by name. The run test reads a comma-separated list from the
 * "calls" property and prints each content child's visibility and URL, plus any activities
 * started. Other tests call start once and then call repeatedly. Each call waits on the static
 * flags updateAd, updateMore and rateState, then drains the main looper so that view changes can
 * be asserted.
 */
package com.zaldanex.wr011;

import static com.zaldanex.wr011.WR011_Android.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: launches the app as the phone does, then makes the calls in -Dcalls. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        WR011_Android activity = start();
        // Commas absorb surrounding spaces, so " showAd 1 , showMarketLink " yields "showAd 1" and
        // "showMarketLink". An empty property yields one empty entry, which the next line skips.
        for (String call : System.getProperty("calls", "").trim().split("\\s*,\\s*")) {
            if (call.isEmpty()) continue;
            call(call);
            System.out.println(call + ":");
            ViewGroup content = activity.findViewById(android.R.id.content);
            for (int i = 0; i < content.getChildCount(); i++) {
                View v = content.getChildAt(i);
                System.out.println("  " + v.getClass().getSimpleName() + (v.isShown() ? " shown " : " hidden ")
                        + (v instanceof WebView ? ((WebView) v).getUrl() : ""));
            }
            // The loop drains the queue of started intents, so each one is printed only once.
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) System.out.println("  started " + i.getData());
        }
    }

    static WR011_Android start() throws Exception {
        // The activity class comes from the manifest's launcher entry, so the test starts whatever
        // the phone would start.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zaldanex.wr011");
        // setup() takes the activity through creation to a resumed, visible state before any call
        // is made.
        return Robolectric.buildActivity((Class<WR011_Android>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
    }

    /** Makes a call, waits for the trigger thread to act on it (5 s at most), runs the main looper. */
    static void call(String call) throws InterruptedException {
        // Words are split on single spaces, and w[1] is the argument, so showAd or
        // showDeveloperLink without one throws ArrayIndexOutOfBoundsException.
        String[] w = call.split(" ");
        if (w[0].equals("showAd")) showAd(Integer.parseInt(w[1]));
        else if (w[0].equals("showDeveloperLink")) showDeveloperLink(Boolean.parseBoolean(w[1]));
        else if (w[0].equals("showMarketLink")) showMarketLink();
        else throw new IllegalArgumentException(call);
        // 500 polls of 10 ms cap the wait at 5 s. The loop stops early once updateAd and
        // updateMore are false and rateState is not 1. A timeout does not fail the call.
        for (int i = 0; i < 500 && (updateAd || updateMore || rateState == 1); i++) Thread.sleep(10);
        Thread.sleep(100);
        // Runs the main-looper tasks posted so far, so UI changes are in place when call returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
