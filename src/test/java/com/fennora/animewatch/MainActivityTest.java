package com.fennora.animewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.pgcine.animewatch.R;

import org.junit.Test;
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
		SharedPreferences prefs = main.getSharedPreferences("com.pgcine.animewatch", Context.MODE_PRIVATE);
		assertEquals("http://appconfig.example/lists/anime.json", prefs.getString("List Link", ""));
		assertEquals("http://appconfig.example/php/episodes3.php", prefs.getString("PhpLink3", ""));
		assertTrue(prefs.getBoolean("Enable", false));
		assertTrue(((AdView) main.findViewById(R.id.adView)).isLoaded());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(main.interstitialAd.wasShown());
	}
}
