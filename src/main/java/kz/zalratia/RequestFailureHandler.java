package kz.zalratia;

import com.b.a.a.i;

import kz.zalratia.utils.AppLog;

public class RequestFailureHandler extends i {


    @Override
    public void a(Throwable throwable, String content) {
        super.a(throwable, content);
        throwable.printStackTrace();

        AppLog.log("Request failed: " + content);

    }
}
