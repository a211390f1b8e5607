/*
 * Drives the in-app browser. It hides the progress dialog and reveals the web view 2000 ms after
 * each page finishes. Load errors are reported in a toast and a dialog. Links to other hosts leave
 * the WebView, taking turns with an interstitial ad.
 */
package com.fennora.animewatch;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

class PageWebViewClient extends WebViewClient {

    final WebActivity activity;
    final AlertDialog dialog;

    PageWebViewClient(WebActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This runs for every finished page, so the check skips a dialog that is already closed.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        new Handler().postDelayed(new ShowViewRunnable(this), 2000);
    }

    @Override
    public void onReceivedError(WebView view,
                                int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
        dialog.setTitle("Error");
        dialog.setMessage(description);
        dialog.setButton("OK", new EmptyClickListener(this));
        dialog.show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links on the same host as activity.url return false and load inside the WebView.
        if (!Uri.parse(activity.url).getHost().equals(Uri.parse(url).getHost())) {
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            activity.interstitialAd.loadAd(interstitialRequest);
            // adShown makes outside links take turns. If an ad is ready and none was just shown,
            // the ad is shown and the flag set; the next link clears the flag and opens the
            // browser. With an ad always loaded, links 1, 3 and 5 show the ad and links 2 and 4
            // open externally.
            if (activity.interstitialAd.isLoaded() && !activity.adShown) {
                activity.interstitialAd.show();
                activity.adShown = true;
            } else {
                activity.adShown = false;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            }
        } else {
            return false;
        }
        // Returning true tells the WebView this link was handled here.
        return true;
    }

}
