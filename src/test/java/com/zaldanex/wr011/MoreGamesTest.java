/*
 * Checks showDeveloperLink: false before any true adds nothing, true adds a WebView on GAME_LIST,
 * links open inside it, showAd 3 reloads the list, and false and true hide and re-show the same
 * page.
 */
package com.zaldanex.wr011;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {
    static final String GAME_LIST = "http://www.gamelist.example/list/game_list/android.html";

    @Test
    public void gameListIsShownKeepsLinksInsideReloadsAndHides() throws Exception {
        ViewGroup content = Launch.start().findViewById(android.R.id.content);
        Launch.call("showDeveloperLink false");
        assertEquals(0, content.getChildCount());
        Launch.call("showDeveloperLink true");
        WebView page = (WebView) content.getChildAt(0);
        assertTrue(page.isShown());
        assertEquals(GAME_LIST, page.getUrl());
        // A false return means the WebView loads the link itself, and the next assertion confirms
        // the URL moved.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://x.example/"));
        assertEquals("http://x.example/", page.getUrl());
        Launch.call("showAd 3");
        // After the showAd 3 call the page is back on GAME_LIST, replacing the link followed
        // above.
        assertEquals(GAME_LIST, page.getUrl());
        Launch.call("showDeveloperLink false");
        assertFalse(page.isShown());
        Launch.call("showDeveloperLink true");
        assertTrue(page.isShown());
    }
}
