/*
 * Background check that runs before the main menu appears. When the device is online, it marks the
 * activity online and fetches the remote settings into the static sharedStore. In both cases it
 * then wakes the handler with message 0.
 */
package com.fennora.animewatch;

import android.os.Handler;

import com.fennora.model.ConfigLoader;

class ConfigCheckThread extends Thread {
    final MainActivity activity;
    final Handler handler;

    ConfigCheckThread(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The online flag is only ever set to true here, so a run while offline leaves it as it
        // was.
        if (activity.isOnline()) {
            activity.online = true;
            MainActivity.sharedStore = ConfigLoader.loadConfig();
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(0);
        }
    }
}
