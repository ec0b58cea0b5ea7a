/*
 * Robolectric tests that check MainActivity from launch through link handling to back navigation.
 * Each test starts the activity through the launcher intent, then drives its WebView, its
 * WebViewClient or its back handling directly. Results are read from the shadows: the WebView's
 * last loaded URL and goBack count, the application's next started activity, and the latest toast.
 * Link tests call the client's shouldOverrideUrlLoading themselves to stand in for a tap inside
 * the page.
 */
package com.beltafen.beltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Chat link prefix that ends at the text parameter, so each test appends only its message.
     */
    private static final String CHAT = "https://api.whatsapp.com/send?phone=910000000000&text=";

    /**
     * Its shadow records every activity the app starts, which the link tests then inspect or
     * expect to be empty.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity the way the launcher does, from the manifest's MAIN/LAUNCHER entry. */
    private MainActivity start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry resolves to any class other than MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static WebViewClient client(MainActivity activity) {
        // Reads the client the activity installed on its webview field, so tests see the real
        // routing logic.
        return shadowOf(activity.webview).getWebViewClient();
    }

    @Test
    public void launchLoadsStartPageWithJavaScript() {
        MainActivity activity = start();
        WebView webview = (WebView) activity.findViewById(R.id.webview);
        assertEquals("https://services.example/", shadowOf(webview).getLastLoadedUrl());
        assertTrue(webview.getSettings().getJavaScriptEnabled());
        assertNotNull(activity.getSupportActionBar());
    }

    @Test
    public void siteLinkLoadsInWebView() {
        MainActivity activity = start();
        // A false return means the WebView keeps the navigation; no outside activity may be
        // started.
        assertFalse(client(activity).shouldOverrideUrlLoading(activity.webview, "https://services.example/plumbers"));
        assertEquals("https://services.example/plumbers", shadowOf(activity.webview).getLastLoadedUrl());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void knownChatLinkInOtherCaseStartsMessagingAppWithPresetText() {
        MainActivity activity = start();
        client(activity).shouldOverrideUrlLoading(activity.webview, CHAT + "HELLO%20acme,%20i%20want%20PLUMBER");
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("com.whatsapp", chat.getPackage());
        // The expected data shows the text decoded and recased word by word, "HELLO acme, i want
        // PLUMBER" becoming "Hello Acme, I Want Plumber", then form-encoded with spaces as + and
        // the comma as %2C.
        assertEquals(CHAT + "Hello+Acme%2C+I+Want+Plumber", chat.getDataString());
    }

    @Test
    public void unknownChatLinkStartsNothing() {
        MainActivity activity = start();
        client(activity).shouldOverrideUrlLoading(activity.webview,
                "https://api.whatsapp.com/send?phone=919999999999&text=Hello%20Acme,%20I%20Want%20Plumber");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void absentMessagingAppShowsToast() {
        MainActivity activity = start();
        // With this on, starting an activity that nothing resolves throws, standing in for the
        // messaging app being absent.
        shadowOf(app).checkActivities(true);
        client(activity).shouldOverrideUrlLoading(activity.webview, CHAT + "Hello%20Acme,%20I%20Want%20Mason");
        assertEquals("Whatsapp have not been installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWalksHistoryThenFinishes() {
        MainActivity activity = start();
        ShadowWebView webview = shadowOf(activity.webview);
        // While history exists, back must call goBack once and leave the activity running.
        webview.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, webview.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        webview.setCanGoBack(false);
        activity.onBackPressed();
        // With no history left, the count stays at one and back finishes the activity instead.
        assertEquals(1, webview.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
