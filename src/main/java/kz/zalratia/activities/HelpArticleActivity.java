/*
 * Shows one help block in a WebView by loading the server URL built from the block id passed in
 * the intent.
 */
package kz.zalratia.activities;

import android.os.Bundle;
import android.webkit.WebView;

import kz.zalratia.ApiClient;
import kz.zalratia.R;
import kz.zalratia.utils.AppLog;

public class HelpArticleActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_article);

        this.setActivityTitle("Помощь");

        WebView wv = (WebView) findViewById(R.id.web);

        // Here and in the URL a missing "id" extra falls back to block 1.
        AppLog.log("block/" + getIntent().getIntExtra("id", 1));

        wv.loadUrl(ApiClient.buildUrl("block/" + getIntent().getIntExtra("id", 1) + "?client=3grc8"));

        wv.setMinimumWidth(320);
    }
}
