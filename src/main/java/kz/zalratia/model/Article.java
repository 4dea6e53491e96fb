/*
 * Plain article model built from a JSON object; parseList turns a JSON array into a list of
 * Articles.
 */
package kz.zalratia.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Article {
    public int id;
    public String title;
    public String reference;
    public String content;

    public Article() {

    }

    public Article(JSONObject json) {
        try {
            // Each field is set only when its key exists. An "id" that is not a number throws, the
            // error is printed, and the fields after it stay unset.
            if (json.has("id")) this.id = json.getInt("id");
            if (json.has("title")) this.title = json.getString("title");
            if (json.has("reference")) this.reference = json.getString("reference");
            if (json.has("content")) this.content = json.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static ArrayList parseList(JSONArray jsonArray) {
        ArrayList articles = new ArrayList();
        // Entries that are not JSON objects are printed and skipped, so the result can be shorter
        // than the array.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                articles.add(new Article(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return articles;
    }
}
