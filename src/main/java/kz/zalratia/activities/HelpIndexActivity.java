/*
 * Lists help articles. The adapter is attached to the list before the "help_blocks" request is
 * sent, HelpIndexCallback receives the response for this activity, and HelpIndexItemListener
 * handles taps on list entries.
 */
package kz.zalratia.activities;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import kz.zalratia.ApiClient;
import kz.zalratia.R;
import kz.zalratia.utils.DialogHelper;

public class HelpIndexActivity extends BaseActivity {

    ArrayList articles;
    HelpIndexAdapter adapter;

    public void loadHelpBlocks(){
        // Sends no query parameters; it is called from onCreate after the list already has its
        // adapter.
        ApiClient.getJson("help_blocks", null, new HelpIndexCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Context and dialog helper are set up before the request goes out, since the request is
        // sent within onCreate.
        appContext = this.getApplicationContext();
        uiHelper = new DialogHelper(this);

        adapter = new HelpIndexAdapter(this, this);

        setContentView(R.layout.activity_help_index);
        this.setActivityTitle("Помощь");

        ListView listView = (ListView) findViewById(R.id.articles);
        listView.setAdapter(adapter);

        loadHelpBlocks();

        listView.setOnItemClickListener(new HelpIndexItemListener(this));

    }
}
