/*
 * Makes one blocking HTTP request with a new Apache client on each call and parses the UTF-8 reply
 * body into a JSONObject, so every error becomes a null result.
 */
package com.fennora.model;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JsonHttpClient {

    /**
     * Sends params form-encoded (for "GET", as the query string) and parses the reply as a JSON
     * object; returns null on any failure.
     */
    public JSONObject request(String url, String method, List<NameValuePair> params) {
        try {
            HttpClient client = new DefaultHttpClient();
            HttpUriRequest request;
            // Any method other than exactly "POST", including "post", is sent as GET; a null
            // method or null params throws inside the try, so the call returns null.
            if (method.equals("POST")) {
                HttpPost post = new HttpPost(url);
                post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                request = post;
            } else {
                // With an empty params list the URL still ends in "?".
                request = new HttpGet(url + "?" + URLEncodedUtils.format(params, "UTF-8"));
            }
            HttpResponse response = client.execute(request);
            // The status code is not checked, so a 404 body such as BackendStub's "not found"
            // fails JSON parsing and gives null; EpisodeActivityTest's error cases rely on this.
            return new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }
}
