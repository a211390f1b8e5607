/*
 * Drives WebActivity's WebViewClient by hand, because Robolectric's WebView loads nothing. It
 * checks that the view stays hidden until the page finishes, that each link is kept in the WebView
 * or sent outside, and that a load error brings up the Error dialog.
 */
package com.fennora.animewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class WebActivityTest extends AppTestBase {

	static final String PAGE = "http://myanimelist.example/anime/clannad";

	static WebActivity open() {
		Intent intent = new Intent().putExtra("URL", PAGE);
		return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
	}

	@Test
	public void pageShowsAfterLoadingAndLinksOpenOutsideAfterAnAd() {
		WebActivity activity = open();
		assertEquals(PAGE, shadowOf(activity.webView).getLastLoadedUrl());
		assertEquals(View.INVISIBLE, activity.webView.getVisibility());
		WebViewClient client = shadowOf(activity.webView).getWebViewClient();
		// onPageFinished closes the progress dialog at once; the view turns visible only after 2
		// seconds of looper time.
		client.onPageFinished(activity.webView, PAGE);
		assertFalse(activity.progressDialog.isShowing());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, activity.webView.getVisibility());

		// A link under the page's own URL stays in the WebView (false is returned) and shows no
		// ad.
		assertFalse(client.shouldOverrideUrlLoading(activity.webView, PAGE + "/characters"));
		assertFalse(activity.interstitialAd.wasShown());
		assertNull(shadowOf(activity).getNextStartedActivity());

		String link = "http://anime.example/watch/clannad";
		// Any other link is taken over (true is returned): the first time it only shows the
		// interstitial, and the second time it opens the link with ACTION_VIEW.
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, link));
		assertTrue(activity.interstitialAd.wasShown());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, link));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(link, view.getDataString());
	}

	@Test
	public void loadErrorShowsErrorDialog() {
		WebActivity activity = open();
		shadowOf(activity.webView).getWebViewClient()
				.onReceivedError(activity.webView, -2, "net::ERR_NAME_NOT_RESOLVED", PAGE);
		latestDialog("Error");
	}
}
