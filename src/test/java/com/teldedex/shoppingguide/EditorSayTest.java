/*
 * Robolectric tests of the editor tab (bottom tab 4), a WebView inside a SwipeToLoadLayout.
 * openTab starts the app, shows the tab and keeps the fragment, its root view and its WebView in
 * fields, so each test calls it first. Through Robolectric's ShadowWebView, the tests check the
 * loaded URL, refresh and reload counts, and back-navigation history. They also call the
 * WebViewClient and WebChromeClient callbacks directly to drive the error layout and the progress
 * bar. The last test destroys the activity and checks that the WebView is destroyed and released
 * by the fragment.
 */
package com.teldedex.shoppingguide;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app696567.R;
import com.teldedex.shoppingguide.net.ApiClient;
import com.teldedex.shoppingguide.ui.fragment.index.IndexEditorSayFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 小编说页面（底部第 5 个标签） */
public class EditorSayTest extends AppTestBase {
    /**
     * The editor fragment's root view, set by openTab.
     */
    private View page;
    private WebView webView;
    private IndexEditorSayFragment editor;

    private void openTab() {
        startApp();
        activity.showTab(4);
        idle();
        // The editor fragment is found among the activity's top-level fragments; page stays null
        // if it is missing, and the lookup below then throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexEditorSayFragment) {
                editor = (IndexEditorSayFragment) fragment;
                page = fragment.getView();
            }
        }
        webView = page.findViewById(R.id.swipe_target);
    }

    @Test
    public void tabLoadsEditorPage() {
        openTab();
        assertEquals(ApiClient.pageUrl("page/editor"), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void pullToRefreshReloadsAndStopsIndicator() {
        openTab();
        SwipeToLoadLayout swipe = page.findViewById(R.id.swipeToLoadLayout);
        // Starting a refresh reloads the WebView once, and the indicator is already off again when
        // setRefreshing returns.
        swipe.setRefreshing(true);
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void backGoesBackInPageThenLeaves() {
        openTab();
        // Two history entries give the WebView a page to go back to.
        shadowOf(webView).pushEntryToHistory(ApiClient.pageUrl("page/editor"));
        shadowOf(webView).pushEntryToHistory(ApiClient.pageUrl("page/editor?p=2"));
        pressBack();
        // The first back press goes back inside the WebView and the activity stays open.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        pressBack();
        // With no page left to go back to, the second press does not call goBack again and the
        // activity finishes.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadShowsErrorLayoutWhoseButtonReloads() {
        openTab();
        ShadowWebView shadow = shadowOf(webView);
        View error = page.findViewById(R.id.linear_error_reload);
        // The client's error callback is called directly, as if the page load had failed.
        shadow.getWebViewClient().onReceivedError(webView, -2, "net::ERR_FAILED", shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, error.getVisibility());
        page.findViewById(R.id.btn_error_reload).performClick();
        assertEquals(1, shadow.getReloadInvocations());
        // A new page start hides the error layout again.
        shadow.getWebViewClient().onPageStarted(webView, shadow.getLastLoadedUrl(), null);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void progressBarShowsProgressUntilComplete() {
        openTab();
        View bar = page.findViewById(R.id.progress_webview_editor_say);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, ((ProgressBar) bar).getProgress());
        // At 40 the bar shows the value and stays visible; at 100 it is hidden.
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void leavingTheScreenDestroysTheWebView() {
        openTab();
        // Runs the activity through the rest of its lifecycle to destruction.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
        // The fragment also drops its reference to the destroyed WebView.
        assertNull(editor.getWebView());
    }

    private void pressBack() {
        // Both halves of the key press are sent, as on a device; idle then runs any work the press
        // posted.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
