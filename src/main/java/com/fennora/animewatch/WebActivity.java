/*
 * Opens the page given in the "URL" intent extra in a WebView with JavaScript and multiple windows
 * enabled. The view starts invisible under a cancelable progress dialog, and PageWebViewClient
 * receives this activity together with an AlertDialog that is created but not shown. onCreate also
 * requests an interstitial and loads the banner ad.
 */
package com.fennora.animewatch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fennora.model.ConfigLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pgcine.animewatch.R;

public class WebActivity extends Activity {
	
	WebView webView;
	ProgressDialog progressDialog;
	String url;
	boolean adShown = false;
	
	InterstitialAd interstitialAd;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		
		// Without extras url stays null when it reaches loadUrl.
		Bundle b = getIntent().getExtras();
		if(b != null) {
			url = b.getString("URL");
		}
		
		Log.d("funimg", "----------------------------"+url);
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialRequest);
		
		ConfigLoader.loadAd((AdView) findViewById(R.id.adView));
		
		webView = (WebView) findViewById(R.id.webAnime);
		// Set invisible here; nothing in onCreate makes it visible again.
		webView.setVisibility(View.INVISIBLE);
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setSupportMultipleWindows(true);
		
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// Not shown here; it is only handed to the web client.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	    
	    // Indeterminate, and cancelable because the last argument is true.
	    progressDialog = ProgressDialog.show(this, "Getting Content", "Loading...", true, true);
		
	    webView.setWebViewClient(new PageWebViewClient(this, alertDialog));
		
	    // Called last, after the client is set, so the client sees this page load.
	    webView.loadUrl(url);
	}
	
}
