/*
 * Runs once the config check finishes. It shows the main layout, saves the fetched links into
 * shared preferences, resets the image cache, loads the banner ad and attaches the menu. It reads
 * the static sharedStore, so ConfigCheckThread must have set it before sending its message.
 */
package com.fennora.animewatch;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.fennora.adapter.MainMenuAdapter;
import com.fennora.image.ImageLoader;
import com.fennora.model.ConfigLoader;
import com.pgcine.animewatch.R;

class MainHandler extends Handler {

    final MainActivity activity;

    MainHandler(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The layout must be set before the findViewById calls below, or they find no views.
        activity.setContentView(R.layout.activity_main);
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("List Link", MainActivity.sharedStore.listLink);
        activity.prefsEditor.putString("List Link Temp", MainActivity.sharedStore.listLinkTemp);
        activity.prefsEditor.putString("PhpLink", MainActivity.sharedStore.phpLink);
        activity.prefsEditor.putString("PhpLink1", MainActivity.sharedStore.phpLink1);
        activity.prefsEditor.putString("PhpLink2", MainActivity.sharedStore.phpLink2);
        activity.prefsEditor.putString("PhpLink3", MainActivity.sharedStore.phpLink3);
        activity.imageLoader = new ImageLoader(activity.getApplicationContext());
        activity.imageLoader.clearCache();
        // Enable is only ever written as true here. Any other value leaves an earlier stored flag
        // unchanged.
        if (MainActivity.sharedStore.enable.equals("yes")) {
            activity.prefsEditor.putBoolean("Enable", true);
        }
        // commit writes the whole batch synchronously, before the menu is built.
        activity.prefsEditor.commit();
        ConfigLoader.loadAd((AdView) activity.findViewById(R.id.adView));
        activity.menuAdapter = new MainMenuAdapter(activity, activity.menuItems);
        ListView menu = (ListView) activity.findViewById(R.id.listMenu);
        menu.setAdapter(activity.menuAdapter);
        menu.setOnItemClickListener(new MenuItemClickListener(this));
        // After 3000 ms, MenuDelayRunnable shows the interstitial, but only if it has finished
        // loading by then.
        new Handler().postDelayed(new MenuDelayRunnable(this), 3000);
    }
}
