/*
 * Keeps the signed-in user's profile, token, carwash list and notification flag in the app's
 * shared preferences, behind one shared instance. saveFromJson copies a login response into these
 * keys and then broadcasts "login"; logout clears them and broadcasts "logout". Both broadcasts
 * use the "kz.zalratia.user" action with the event name in the "message" extra. Being logged in
 * depends only on the stored refresh token.
 */
package kz.zalratia.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import kz.zalratia.utils.HexSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserSession {
    private static UserSession instance = null;

    private Context context;
    private SharedPreferences prefs;

    private UserSession(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("kz.zalratia", Context.MODE_PRIVATE);
    }

    /**
     * Возвращает единственный экземпляр
     */
    public static UserSession getInstance(Context context) {
        // The context given on the first call is kept for every later broadcast; contexts passed
        // afterwards are ignored.
        if (UserSession.instance == null) UserSession.instance = new UserSession(context);
        return UserSession.instance;
    }

    public String getFirstName() {
        // Missing first name, last name and mobile return a placeholder text rather than an empty
        // string.
        return this.prefs.getString("user.fname", "Н/Д");
    }

    public void setFirstName(String newFirstName) {
        this.prefs.edit().putString("user.fname", newFirstName).commit();
    }

    public String getLastName() {
        return this.prefs.getString("user.lname", "Н/Д");
    }

    public void setLastName(String newLastName) {
        this.prefs.edit().putString("user.lname", newLastName).commit();
    }

    public String getEmail() {
        return this.prefs.getString("user.email", "");
    }

    public void setEmail(String newEmail) {
        this.prefs.edit().putString("user.email", newEmail).commit();
    }

    public String getCarNumbers() {
        return this.prefs.getString("user.car_numbers", "");
    }

    public void setCarNumbers(String carNumbers) {
        this.prefs.edit().putString("user.car_numbers", carNumbers).commit();
    }

    public void setWasher(Boolean washer) {
        this.prefs.edit().putBoolean("user.washer", washer).commit();
    }

    public String getMobile() {
        return this.prefs.getString("user.mobile", "Н/Д");
    }

    public void setMobile(String newMobile) {
        this.prefs.edit().putString("user.mobile", newMobile).commit();
    }

    public void setRegistrationId(String newRegistrationId) {
        // apply queues the disk write in the background, unlike the commit used by most setters;
        // reads still see the new value at once.
        this.prefs.edit().putString("user.registration_id", newRegistrationId).apply();
    }

    public String getRegistrationId() { return this.prefs.getString("user.registration_id", ""); }

    public String getRefreshToken() {
        return this.prefs.getString("user.refresh_token", "");
    }

    public void setRefreshToken(String newRefreshToken) {
        this.prefs.edit().putString("user.refresh_token", newRefreshToken).commit();
    }

    /**
     * Only keys present in the object are written, so a partial response leaves the other stored
     * values as they were.
     */
    public void saveFromJson(JSONObject user) {
        try {
            if (user.has("first_name")) UserSession.instance.setFirstName(user.getString("first_name"));
            if (user.has("last_name")) UserSession.instance.setLastName(user.getString("last_name"));
            if (user.has("mobile")) UserSession.instance.setMobile(user.getString("mobile"));
            if (user.has("authentication_token")) UserSession.instance.setRefreshToken(user.getString("authentication_token"));
            if (user.has("washer")) UserSession.instance.setWasher(user.getBoolean("washer"));
            if (user.has("car_numbers_as_string")) UserSession.instance.setCarNumbers(user.getString("car_numbers_as_string"));
            if (user.has("carwashes")) {
                JSONArray carwashes = user.getJSONArray("carwashes");
                // An empty "carwashes" array is not saved, so a previously stored list stays.
                if (carwashes.length() > 0) {
                    UserSession.instance.saveCarwashes(carwashes);
                }
            }
            if (user.has("notify")) {
                UserSession.instance.setNotify(user.getBoolean("notify"));
            }
            // The "login" broadcast goes out only after every field is saved. A JSONException ends
            // the method before it, with the fields written so far kept.
            broadcastEvent("login");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only each carwash's id and name, both as strings, in a HashMap per entry, and stores
     * the whole list as one serialized string.
     */
    public void saveCarwashes(JSONArray items) {
        ArrayList array = new ArrayList();
        try {
            for (int i = 0; i < items.length(); i++) {
                HashMap carwash = new HashMap();
                carwash.put("id", items.getJSONObject(i).getString("id"));
                carwash.put("name", items.getJSONObject(i).getString("name"));
                array.add(carwash);
            }
            // Written only after the loop, so an entry missing "id" or "name" leaves the stored
            // list unchanged.
            this.prefs.edit().putString("user.carwashes", HexSerializer.serialize(array)).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setNotify(boolean notify) {
        this.prefs.edit().putBoolean("user.notify", notify).apply();
    }

    /**
     * When nothing is stored, the default is the serialized form of an empty list, so reading
     * gives back an empty list. On a read error the empty list made first is returned.
     */
    public ArrayList getCarwashes() {
        ArrayList carwashes = new ArrayList();
        try {
            carwashes = (ArrayList) HexSerializer.deserialize(this.prefs.getString(
                    "user.carwashes",
                    HexSerializer.serialize(carwashes)
            ));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return carwashes;
    }

    public boolean isNotify() {
        return this.prefs.getBoolean("user.notify", true);
    }

    /**
     * Logged in means a non-empty refresh token; clearSession writes an empty one, so this turns
     * false after logout.
     */
    public boolean isLoggedIn() {
        return !getRefreshToken().equals("");
    }

    private void clearSession() {
        // All user keys change in one commit; "user.email" and the town keys are left in place.
        this.prefs.edit()
                .putString("user.refresh_token", "")
                .remove("user.fname")
                .remove("user.lname")
                .remove("user.mobile")
                .remove("user.car_numbers")
                .remove("user.washer")
                .remove("user.carwashes")
                .remove("user.registration_id")
                .remove("user.notify")
                .commit();
    }

    /**
     * Широковещательный Intent
     */
    private void broadcastEvent(String message) {
        Intent intent = new Intent("kz.zalratia.user")
                .putExtra("message", message);
        this.context.sendBroadcast(intent);
    }

    public void logout() {
        clearSession();
        broadcastEvent("logout");
    }
}
