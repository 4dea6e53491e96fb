/*
 * Shows carwash search results as a plain list: the parent runs the searches and passes results to
 * showCarwashes, and item taps go to CarwashItemClickListener.
 */
package kz.zalratia.activities;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import kz.zalratia.R;

public class CarwashListActivity extends CarwashesSearchableActivity {
	
	
	private ListView listView;
	CarwashListAdapter adapter;
	
	
	@Override
	public void showCarwashList() {
		// do nothing
	}

	
	@Override
	public void showCarwashes(ArrayList carwashes) {
		// Replaces the adapter's items wholesale and redraws.
		adapter.items = carwashes;
		adapter.notifyDataSetChanged();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set here so the town views the parent looks up in onPostCreate exist by then.
		setContentView(R.layout.activity_carwashes_list);
		
		listView = (ListView) findViewById(R.id.carwashes_list);
		adapter = new CarwashListAdapter(this);
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CarwashItemClickListener(this));
	}
}
