package kz.zalratia;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.android.gms.maps.internal.MapDelegate;
import com.google.android.gms.maps.model.internal.w;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command of the README, not a test: with the API stand-in running on its seed data,
 * opens the app's launcher screen in Robolectric, waits for the replies, and prints what the
 * screen shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Takes the launcher screen from the manifest, so a change of launcher needs no change
        // here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("kz.zalratia");
        Class screen = Class.forName(launch.getComponent().getClassName());
        Activity map = (Activity) Robolectric.buildActivity(screen, launch).setup().get();
        // Assumes the launcher screen is a FragmentActivity that holds a map.
        MapDelegate markers = mapOf((FragmentActivity) map);
        // Markers appear only after the car washes reply arrives, so the loop below would
        // otherwise print nothing.
        await(() -> !markers.markers().isEmpty());
        System.out.println("API stand-in: " + api.apiBase());
        System.out.println("Screen: " + screen.getSimpleName() + " — " + text(map.getWindow().getDecorView(), R.id.activity_title));
        System.out.println("Town in the search bar: " + text(map.findViewById(R.id.search_town), R.id.search_town_text));
        System.out.println("Car washes on the map:");
        for (w marker : markers.markers()) {
            View window = markers.infoWindow(marker);
            System.out.println("  " + text(window, R.id.name) + " — " + text(window, R.id.address) + ", " + text(window, R.id.rating));
        }
    }
}
