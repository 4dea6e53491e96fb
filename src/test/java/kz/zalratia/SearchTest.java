/*
 * Exercises the car wash map and list screens for the town stored in TownPrefs, together with the
 * town picker and the search side menu. The default town, Almaty, yields three car washes and
 * Astana yields two, so counts in each test follow the stored town. search drives the secondary
 * sliding menu the way a user would: it picks a sort, then services, then applies. The tests then
 * read the list rows or the dialog shown.
 */
package kz.zalratia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.android.gms.maps.model.internal.w;

import kz.zalratia.activities.CarwashActivity;
import kz.zalratia.activities.CarwashListActivity;
import kz.zalratia.activities.WashMapActivity;
import kz.zalratia.model.TownPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The map and the list of car washes, the town picker and the search menu. */
public class SearchTest extends AppTestBase {

    /**
     * Hands the carwashes list to rows together with the row count to expect, and returns it for
     * reading rows.
     */
    static ListView listOf(CarwashListActivity list, int count) {
        return rows(list.findViewById(R.id.carwashes_list), count);
    }

    @Test
    public void mapShowsTheStoredTownsCarWashes() {
        WashMapActivity map = open(WashMapActivity.class, null);
        await(() -> mapOf(map).markers().size() == 3);
        assertEquals("Алматы", text(map.findViewById(R.id.search_town), R.id.search_town_text));
        // The camera is centred on the stored town's coordinates, not on a car wash; the first
        // marker sits at 43.2381.
        assertEquals(43.255058, mapOf(map).camera().target.latitude, 1e-6);
        assertEquals(43.2381, mapOf(map).markers().get(0).getPosition().latitude, 1e-4);
    }

    @Test
    public void aCarWashWithoutCoordinatesLeavesTheOthersOnTheMap() throws Exception {
        // Empties one latitude in the seed data; the screen must still load and place the three
        // markers waited for below.
        reseed("\"latitude\": \"43.2565\"", "\"latitude\": \"\"");
        WashMapActivity map = open(WashMapActivity.class, null);
        await(() -> mapOf(map).markers().size() == 3);
    }

    @Test
    public void markerWindowShowsTheCarWashAndOpensIt() {
        WashMapActivity map = open(WashMapActivity.class, null);
        await(() -> mapOf(map).markers().size() == 3);
        // Takes the first marker, which belongs to car wash 1, as the info window and its click
        // show.
        w marker = mapOf(map).markers().get(0);
        View window = mapOf(map).infoWindow(marker);
        assertEquals("Жемчуг", text(window, R.id.name));
        assertEquals("пр. Абая, 150", text(window, R.id.address));
        // The rating is shown as "value/5", and the phones follow "Телефоны:" joined with ", ".
        assertEquals("4.4/5", text(window, R.id.rating));
        assertEquals("Телефоны:\n+7 (727) 123-45-67, +7 (701) 222-33-44", text(window, R.id.phone));
        mapOf(map).clickInfoWindow(marker);
        Intent opened = nextStarted();
        assertEquals(CarwashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("id", 0));
    }

    @Test
    public void listShowsRowsAndOpensTheTappedCarWash() {
        CarwashListActivity list = open(CarwashListActivity.class, null);
        ListView rows = listOf(list, 3);
        View row = rows.getChildAt(1);
        assertEquals("Чистый кузов", text(row, R.id.name));
        assertEquals("ул. Панфилова, 98", text(row, R.id.address));
        assertEquals(3.5f, ((RatingBar) row.findViewById(R.id.rating)).getRating(), 0.01f);
        // Clicking position 2 opens car wash id 3, so rows keep the order of the ids here.
        shadowOf(rows).performItemClick(2);
        assertEquals(3, nextStarted().getIntExtra("id", 0));
    }

    @Test
    public void pickedTownIsStoredShownAndReloaded() {
        CarwashListActivity list = open(CarwashListActivity.class, null);
        listOf(list, 3);
        list.findViewById(R.id.search_town).performClick();
        // Picking Astana stores its id, name and coordinates, updates the label and reloads the
        // list with Astana's two car washes.
        pick(list, "search_town", "Астана");
        TownPrefs town = TownPrefs.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(2, town.getTownId());
        assertEquals("Астана", town.getTownName());
        assertEquals("51.169392", town.getTownLatitude());
        assertEquals("71.449074", town.getTownLongitude());
        assertEquals("Астана", text(list.findViewById(R.id.search_town), R.id.search_town_text));
        assertEquals("Снежинка", text(listOf(list, 2).getChildAt(0), R.id.name));
    }

    @Test
    public void aRecreatedScreenKeepsTheTownPickerAndTheOpenServicesDialog() {
        // Built through a controller so the same screen can be recreated below.
        ActivityController<CarwashListActivity> screen = Robolectric.buildActivity(CarwashListActivity.class).setup();
        listOf(screen.get(), 3);
        // The services label fills only after services load, and the picker is opened only after
        // that.
        await(() -> !text(screen.get().findViewById(R.id.search_services), R.id.search_services_text).isEmpty());
        screen.get().findViewById(R.id.search_services).performClick();
        // The services dialog must be open when the screen is recreated, so the recreation has to
        // survive a showing dialog.
        await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("search_services") != null);
        // After recreation the town label is restored, and the town picker still works and still
        // updates the label.
        CarwashListActivity list = screen.recreate().get();
        assertEquals("Алматы", text(list.findViewById(R.id.search_town), R.id.search_town_text));
        list.findViewById(R.id.search_town).performClick();
        pick(list, "search_town", "Астана");
        assertEquals("Астана", text(list.findViewById(R.id.search_town), R.id.search_town_text));
    }

    /** Opens the search menu, picks a sort and services as a user would, and applies them. */
    static void search(CarwashListActivity list, String sort, String... services) {
        // The search button is found by its label in the window's view tree.
        find(list.getWindow().getDecorView(), Button.class, "Поиск").performClick();
        assertTrue(list.getSlidingMenu().isSecondaryMenuShowing());
        list.findViewById(R.id.search_sort).performClick();
        pick(list, "search_sort", sort);
        // The services label fills only once services have loaded, so the picker is not opened
        // before that.
        await(() -> !text(list.findViewById(R.id.search_services), R.id.search_services_text).isEmpty());
        list.findViewById(R.id.search_services).performClick();
        for (String service : services) {
            pick(list, "search_services", service);
        }
        // Applying closes the search menu and reloads the list with the chosen sort and services.
        list.findViewById(R.id.search_apply).performClick();
    }

    @Test
    public void searchMenuSortsAndFiltersTheResults() {
        CarwashListActivity list = open(CarwashListActivity.class, null);
        listOf(list, 3);
        // Sorting by distance with only "Полировка" leaves two rows: Жемчуг first, then Aqua
        // Drive.
        search(list, "По расстоянию", "Полировка");
        assertFalse(list.getSlidingMenu().isSecondaryMenuShowing());
        assertEquals("Полировка", text(list.findViewById(R.id.search_services), R.id.search_services_text));
        ListView rows = listOf(list, 2);
        assertEquals("Жемчуг", text(rows.getChildAt(0), R.id.name));
        assertEquals("Aqua Drive", text(rows.getChildAt(1), R.id.name));
    }

    @Test
    public void searchWithoutMatchOrConnectionSaysSo() {
        // Astana is stored before opening, so the list starts with its two car washes.
        TownPrefs.getInstance(RuntimeEnvironment.getApplication()).setTownId(2);
        CarwashListActivity list = open(CarwashListActivity.class, null);
        listOf(list, 2);
        search(list, "По рейтингу", "Химчистка салона", "Полировка");
        // A filter that matches nothing is reported in a dialog rather than as an empty list
        // alone.
        await(() -> shownDialog().equals("По вашему запросу ничего не найдено"));
        // With the api stopped, applying again shows a connection error dialog and leaves the list
        // empty.
        api.stop();
        list.findViewById(R.id.search_apply).performClick();
        await(() -> shownDialog().equals("Ошибка подключения!"));
        assertEquals(0, ((ListView) list.findViewById(R.id.carwashes_list)).getAdapter().getCount());
    }
}
