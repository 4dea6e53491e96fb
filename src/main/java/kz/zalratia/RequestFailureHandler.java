package kz.zalratia;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kz.zalratia.utils.AppLog;

public class RequestFailureHandler extends JsonHttpResponseHandler {

    /**
     * The client posts a request's messages to the main thread through a weak reference to its
     * handler, so each handler is kept here until its finish message is handled; otherwise a
     * collection in between drops the callbacks.
     */
    private static final Set pending = Collections.synchronizedSet(new HashSet());

    public RequestFailureHandler() {
        super();
        pending.add(this);
    }

    @Override
    protected void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == FINISH_MESSAGE) {
            pending.remove(this);
        }
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
        super.onFailure(throwable, content);
        throwable.printStackTrace();

        AppLog.log("Request failed: " + content);

    }
}
