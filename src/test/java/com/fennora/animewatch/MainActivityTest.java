/*
 * Exercises the main screen: loading the config into preferences and ads at launch, the three menu
 * rows, the forced-update and offline dialogs, sharing, and opening the linked app.
 */
package com.fennora.animewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.pgcine.animewatch.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class MainActivityTest extends AppTestBase {

	@Test
	public void launchLoadsConfigAndShowsMenu() throws Exception {
		MainActivity main = launch();
		ListView menu = (ListView) main.findViewById(R.id.listMenu);
		assertEquals(3, menu.getAdapter().getCount());
		assertEquals("Online List", menu.getAdapter().getItem(0));
		assertEquals("Hollywood Cinema App", menu.getAdapter().getItem(2));
		// The config is saved under these preference keys, and Enable is stored as a boolean.
		SharedPreferences prefs = main.getSharedPreferences("com.pgcine.animewatch", Context.MODE_PRIVATE);
		assertEquals("https://appconfig.example/lists/anime.json", prefs.getString("List Link", ""));
		assertEquals("https://appconfig.example/php/episodes3.php", prefs.getString("PhpLink3", ""));
		assertTrue(prefs.getBoolean("Enable", false));
		assertTrue(((AdView) main.findViewById(R.id.adView)).isLoaded());
		// The banner loads at launch, but the interstitial shows only after the main looper has
		// run 3 seconds ahead.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(main.interstitialAd.wasShown());
	}

	/**
	 * Idles after the click so that anything the button handler posts runs before the test checks.
	 */
	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void forcedUpdateOpensChangeLinkOrCloses() throws Exception {
		// With Change set to "yes", every menu row shows the Update dialog instead of its own
		// action: the positive button opens the change link, and the negative one finishes the
		// screen without starting anything.
		setConfig("Change", "yes");
		MainActivity main = launch();
		tap(main, 2);
		press(latestDialog("Update"), AlertDialog.BUTTON_POSITIVE);
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://apps.example/animewatch-new", view.getDataString());

		tap(main, 0);
		press(latestDialog("Update"), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void offlineListShowsNoInternetDialog() throws Exception {
		launch();
		// Built but not set up, so the active network can be removed before onCreate runs.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		MainActivity main = controller.get();
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		controller.setup();
		waitFor(() -> main.findViewById(R.id.listMenu) != null);

		tap(main, 0);
		AlertDialog dialog = latestDialog("No Internet");
		// The negative button only dismisses the dialog; the positive one finishes this screen and
		// starts MainActivity again.
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		tap(main, 0);
		press(latestDialog("No Internet"), AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareOpensChooser() throws Exception {
		MainActivity main = launch();
		// Row 1 wraps an ACTION_SEND text intent in a chooser, and the text contains the app's
		// package id.
		tap(main, 1);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/html", send.getType());
		assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("id=com.pgcine.animewatch"));
	}

	@Test
	public void linkedAppOpensAppLink() throws Exception {
		MainActivity main = launch();
		// With Change left unset, row 2 opens the app link directly.
		tap(main, 2);
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://apps.example/cinema", view.getDataString());
	}
}
