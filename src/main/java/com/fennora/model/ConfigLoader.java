/*
 * Fetches the remote app settings and loads banner ads. loadConfig sends a GET for a fixed JSON
 * array and copies ten string fields into a new AnimeStore, which MainHandler later saves and
 * MenuItemClickListener reads. loadAd issues a default ad request into a view.
 */
package com.fennora.model;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigLoader {

    /**
     * Returns null on any failure, including a missing key. An empty array returns a store whose
     * fields were never set.
     */
    public static AnimeStore loadConfig() {
        try {
            AnimeStore store = new AnimeStore();
            HttpClient client = new DefaultHttpClient();
            HttpGet request = new HttpGet("https://appconfig.example/config/settings.json");
            HttpResponse response = client.execute(request);

            HttpEntity entity = response.getEntity();
            BufferedHttpEntity buf = new BufferedHttpEntity(entity);
            InputStream is = buf.getContent();

            BufferedReader r = new BufferedReader(new InputStreamReader(is));
            StringBuilder total = new StringBuilder();
            String line;
            while ((line = r.readLine()) != null) {
                total.append(line + "\n");
            }
            JSONArray jsonArray = new JSONArray(total.toString());
            // Each element overwrites the same store, so with two objects only the second one's
            // values remain.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String change = obj.getString("Change");
                String changeLink = obj.getString("ChangeLink");
                String listLink = obj.getString("ListLink");
                String listLinkTemp = obj.getString("ListLinkTemp");
                String phpLink = obj.getString("PhpLink");
                String phpLink1 = obj.getString("PhpLink1");
                String phpLink2 = obj.getString("PhpLink2");
                String phpLink3 = obj.getString("PhpLink3");
                // Enable and Change stay as strings, and callers compare them with "yes".
                String enable = obj.getString("Enable");
                String appLink = obj.getString("AppLink");
                store.change = change;
                store.changeLink = changeLink;
                store.listLink = listLink;
                store.listLinkTemp = listLinkTemp;
                store.phpLink = phpLink;
                store.phpLink1 = phpLink1;
                store.phpLink2 = phpLink2;
                store.phpLink3 = phpLink3;
                store.enable = enable;
                store.appLink = appLink;
            }
            return store;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Builds a request with no options and starts loading it into the given view. The layout
     * holding adView must already be set, so the lookup finds it.
     */
    public static void loadAd(AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
