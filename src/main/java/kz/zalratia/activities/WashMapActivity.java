/*
 * Shows carwashes as map markers instead of a list by overriding the two display hooks of
 * CarwashesSearchableActivity. showCarwashList recentres on the stored town, and showCarwashes
 * replaces the markers. markers holds the markers currently on the map, and markerData maps each
 * marker id to its Carwash. onCreate gets the map from the fragment, places the camera from the
 * intent's coords or the stored town, and installs the info window adapter and click listener.
 */
package kz.zalratia.activities;

import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;

import kz.zalratia.R;
import kz.zalratia.model.Carwash;

public class WashMapActivity extends CarwashesSearchableActivity {

	private GoogleMap map = null;
	private ArrayList markers;
	/**
	 * Package-visible map from marker id to Carwash, rebuilt together with markers on every
	 * showMarkers call.
	 */
	HashMap markerData = new HashMap();


	/**
	 * coords holds latitude at index 0 and longitude at index 1; the camera uses zoom 12, no tilt
	 * and a 30-degree bearing, the same as moveToCurrentLocation.
	 */
	private void moveCamera(double[] coords) {
		LatLng latLng = new LatLng(coords[0], coords[1]);

		CameraPosition position = new CameraPosition.Builder()
				.target(latLng)
				.zoom(12.0F)
				.tilt(0.0F)
				.bearing(30.0F)
				.build();

		map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
	}


	private void showMarkers(final ArrayList carwashes) {
		try {

			if (markers == null) {
				markers = new ArrayList();
			}

			// Old markers are removed from the map and both collections cleared before new ones
			// are added, so a new search leaves no markers of the previous result; an empty list
			// leaves the map bare.
			for (Marker marker : (ArrayList<Marker>) markers) {
				marker.remove();
			}
			markers.clear();
			markerData.clear();

			for (Carwash carwash : (ArrayList<Carwash>) carwashes) {
				LatLng point = new LatLng(carwash.latitude, carwash.longitude);

				Marker marker = map.addMarker(
						new MarkerOptions()
								.position(point)
								.icon(BitmapDescriptorFactory.fromResource(R.drawable.im_map_marker)));
				markerData.put(marker.getId(), carwash);
				markers.add(marker);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	private void moveToCurrentLocation() {

		// Town coordinates are stored as strings and parsed here; a null or non-numeric value
		// makes Double.valueOf throw.
		LatLng latLng = new LatLng(Double.valueOf(this.dataStore.getTownLatitude()), Double.valueOf(this.dataStore.getTownLongitude()));
		CameraPosition position = new CameraPosition.Builder()
				.target(latLng)
				.zoom(12.0F)
				.tilt(0.0F)
				.bearing(30.0F)
				.build();

		map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
	}


	private void initMap() {
		if (map == null) {
			// The map is fetched from the fragment only while the field is still null.
			map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		}
	}


	@Override
	public void showCarwashes(final ArrayList carwashes) {
		showMarkers(carwashes);
	}


	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
	}


	@Override
	public void showCarwashList() {
		moveToCurrentLocation();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_map);

		double[] coords = this.getIntent().getDoubleArrayExtra("coords");

		initMap();

		// Without coords in the intent, the camera starts at the stored town.
		if (coords == null) {
			moveToCurrentLocation();
		} else {
			moveCamera(coords);
		}

		map.getUiSettings().setZoomControlsEnabled(false);
		map.setMyLocationEnabled(true);

		map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		map.setOnInfoWindowClickListener(new WashMapInfoWindowClickListener(this));
		map.setInfoWindowAdapter(new WashMapInfoWindowAdapter(this));
	}

}
