package kz.zalratia;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;

import kz.zalratia.utils.AppLog;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

public class ApiClient {


    /**
     * Формирует корретный урл,добавляя адрес хоста. The host comes from the "kz.zalratia.api"
     * setting.
     */
    public static String buildUrl(String path) {
        return System.getProperty("kz.zalratia.api", "https://api.example/api/") + path;
    }


    /**
     * Выполняет POST-запрос с JSON данными на нужный урл.
     *
     * @param path    урл
     * @param params  параметры
     * @param handler обработчик
     */
    public static void postJson(Context context, String path, JSONObject params, AsyncHttpResponseHandler handler) {
        AsyncHttpClient client = new AsyncHttpClient();


        StringEntity entity = null;
        try {
            entity = new StringEntity(params.toString(), "UTF-8");
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Logs the same JSON text that is sent as the body, with its credentials masked.
        logRequest(path, params.toString());
        client.addHeader("Accept", "application/json");

        client.post(context, buildUrl(path), entity, "application/json", handler);


    }

    /**
     * Выполняет запрос с параметрами на нужный урл, добавляя идентификатор клиента.
     *
     * @param path    урл
     * @param params  параметры
     * @param handler обработчик
     */
    public static void getJson(String path, RequestParams params, AsyncHttpResponseHandler handler) {
        AsyncHttpClient client = new AsyncHttpClient();

        // A null params is replaced with an empty set, so the client parameter below is always
        // added.
        if (params == null) {
            params = new RequestParams();
        }
        params.put("client", "YOUR_CLIENT_ID");

        logRequest(path, params.toString());
        client.addHeader("Accept", "application/json");
        client.addHeader("Content-Type", "application/json");
        client.get(buildUrl(path), params, handler);


    }


    /**
     * A null params logs only the URL, without the "with params" suffix. The auth token and the
     * password are logged as "***", in JSON bodies and in query parameters alike.
     */
    private static void logRequest(String path, String params) {
        if (params == null) {
            AppLog.log("Requesting url: '" + buildUrl(path) + "'");
        } else {
            params = params.replaceAll("(\"?(auth_token|password)\"?[:=]\"?)[^\"&]*", "$1***");
            AppLog.log("Requesting url: '" + buildUrl(path) + "' with params: " + params);
        }
    }
}
