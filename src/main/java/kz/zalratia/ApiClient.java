package kz.zalratia;

import android.content.Context;

import com.b.a.a.a;
import com.b.a.a.f;
import com.b.a.a.j;

import java.io.UnsupportedEncodingException;

import kz.zalratia.utils.AppLog;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

public class ApiClient {


    /**
     * Формирует корретный урл,добавляя адрес хоста.
     */
    public static String buildUrl(String path) {
        return "https://api.example/api/" + path;
    }


    /**
     * Выполняет POST-запрос с JSON данными на нужный урл.
     *
     * @param path    урл
     * @param params  параметры
     * @param handler обработчик
     */
    public static void postJson(Context context, String path, JSONObject params, f handler) {
        a client = new a();


        StringEntity entity = null;
        try {
            entity = new StringEntity(params.toString(), "UTF-8");
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Logs the same JSON text that is sent as the body.
        logRequest(path, params.toString());
        client.a("Accept", "application/json");

        client.a(context, buildUrl(path), entity, "application/json", handler);


    }

    /**
     * Выполняет запрос с параметрами на нужный урл, добавляя идентификатор клиента.
     *
     * @param path    урл
     * @param params  параметры
     * @param handler обработчик
     */
    public static void getJson(String path, j params, f handler) {
        a client = new a();

        // A null params is replaced with an empty set, so the client parameter below is always
        // added.
        if (params == null) {
            params = new j();
        }
        params.a("client", "YOUR_CLIENT_ID");

        logRequest(path, params.toString());
        client.a("Accept", "application/json");
        client.a("Content-Type", "application/json");
        client.a(buildUrl(path), params, handler);


    }


    /**
     * A null params logs only the URL, without the "with params" suffix.
     */
    private static void logRequest(String path, String params) {
        if (params == null) {
            AppLog.log("Requesting url: '" + buildUrl(path) + "'");
        } else {
            AppLog.log("Requesting url: '" + buildUrl(path) + "' with params: " + params);
        }
    }
}
