/*
 * Network calls for the list, episode and video screens. fetchAnimeList sends a GET for a JSON
 * array and maps each object to an AnimeItem. fetchEpisodes and fetchVideoLink each post one form
 * field through JsonHttpClient and read the reply object. All three return null instead of
 * throwing when parsing fails, so callers have to check for null.
 */
package com.fennora.model;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ApiClient {

    /**
     * Any failure returns null, never a partial list: the request, a body that is not an array, or
     * a missing key. An empty array returns an empty list.
     */
    public static ArrayList<AnimeItem> fetchAnimeList(String link) {
        try {
            ArrayList<AnimeItem> result = new ArrayList<AnimeItem>();
            HttpClient client = new DefaultHttpClient();
            HttpGet request = new HttpGet(link);
            HttpResponse response = client.execute(request);

            HttpEntity entity = response.getEntity();
            // BufferedHttpEntity reads the whole body into memory before it is parsed.
            BufferedHttpEntity buf = new BufferedHttpEntity(entity);
            InputStream is = buf.getContent();

            BufferedReader r = new BufferedReader(new InputStreamReader(is));
            StringBuilder total = new StringBuilder();
            String line;
            while ((line = r.readLine()) != null) {
                // Lines are joined again with newlines, which the JSON parser treats as
                // whitespace.
                total.append(line + "\n");
            }
            JSONArray jsonArray = new JSONArray(total.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                AnimeItem item = new AnimeItem();
                JSONObject obj = jsonArray.getJSONObject(i);
                // getString throws on a missing key, so every object must carry all six keys.
                String title = obj.getString("Title");
                String href = obj.getString("Link");
                String thumb = obj.getString("Thumb");
                String genres = obj.getString("Genres");
                String popular = obj.getString("Popular");
                String ongoing = obj.getString("OnGoing");
                item.title = title;
                item.genres = genres;
                item.thumb = thumb;
                item.popular = popular;
                item.onGoing = ongoing;
                item.link = href;
                result.add(item);
            }
            return result;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Posts animeUrl as the Episodes field to link and expects an object holding an episodes array
     * of title and href pairs.
     */
    public static ArrayList<EpisodeItem> fetchEpisodes(String animeUrl, String link) {
        ArrayList<EpisodeItem> result = new ArrayList<EpisodeItem>();
        JsonHttpClient json = new JsonHttpClient();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("Episodes", animeUrl));
        // The request sits outside the try. If it yields null, the dereference below throws inside
        // the try and the method returns null.
        JSONObject jsonObject = json.request(link, "POST", param);
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("episodes");
            for (int i = 0; i < jsonArray.length(); i++) {
                EpisodeItem item = new EpisodeItem();
                JSONObject obj = jsonArray.getJSONObject(i);
                String title = obj.getString("title");
                String href = obj.getString("href");
                item.title = title;
                item.href = href;
                result.add(item);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Posts the episode as the Link field and returns the reply's link string, or null when the
     * reply lacks it or is null.
     */
    public static String fetchVideoLink(String episode, String link) {
        JsonHttpClient json = new JsonHttpClient();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("Link", episode));
        JSONObject jsonObject = json.request(link, "POST", param);
        try {
            return jsonObject.getString("link");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
