/*
 * Handles the reply to a rating or comment request for a carwash. It shows progress while the
 * request runs, and on an HTTP 200 reply whose "success" is true it copies the sent rating and
 * comment onto the activity. A 403 reply logs the user out and opens the login screen. Other
 * status codes change nothing.
 */
package kz.zalratia.activities;

import android.content.Intent;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.utils.AppLog;

class RatingCallback extends RequestFailureHandler {
    final CarwashActivity activity;
    final int rating;
    final String comment;

    RatingCallback(CarwashActivity activity, int rating, String comment) {
        this.activity = activity;
        this.rating = rating;
        this.comment = comment;
    }

    @Override
    public void onStart() {
        activity.uiHelper.showProgress("Загрузка...");
    }

    @Override
    public void onSuccess(int statusCode, JSONObject body) {
        try {
            AppLog.log("Status: " + statusCode + ", body: " + body.toString());
            if (statusCode == HttpStatus.SC_OK) {
                if (body.getBoolean("success")) {
                    // A rating of -1 and a null comment mark values that were not sent, so only
                    // the sent values replace the activity's.
                    if (rating != -1) {
                        activity.reviewRating = rating;
                        activity.userRatingBar.setRating(rating);
                    }
                    if (comment != null) activity.reviewComment = comment;
                }
            } else if (statusCode == HttpStatus.SC_FORBIDDEN) {
                // Logout clears the stored session and broadcasts "logout" before the login screen
                // starts.
                activity.userSession.logout();
                Intent intent = new Intent(activity.appContext, LoginActivity.class);
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        activity.uiHelper.dismissProgress();
    }
}
