package kz.zalratia;

import com.loopj.android.http.JsonHttpResponseHandler;

import kz.zalratia.utils.AppLog;

public class RequestFailureHandler extends JsonHttpResponseHandler {


    @Override
    public void onFailure(Throwable throwable, String content) {
        super.onFailure(throwable, content);
        throwable.printStackTrace();

        AppLog.log("Request failed: " + content);

    }
}
