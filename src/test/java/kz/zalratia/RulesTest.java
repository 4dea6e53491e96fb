/*
 * Checks the model parsers, the hex serializer and joiner, the stored session and town, and the
 * two picker dialogs. Most tests build objects straight from JSON or lists; the picker tests open
 * BookingInfoActivity only to get a fragment manager to show the dialogs with. UserSession and
 * TownPrefs are singletons backed by storage, so the town test forgets the instances to prove a
 * value was read back from storage.
 */
package kz.zalratia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kz.zalratia.activities.BookingInfoActivity;
import kz.zalratia.dialogs.MultiChoiceDialog;
import kz.zalratia.dialogs.SingleChoiceDialog;
import kz.zalratia.model.Article;
import kz.zalratia.model.Carwash;
import kz.zalratia.model.Reservation;
import kz.zalratia.model.TownPrefs;
import kz.zalratia.model.UserSession;
import kz.zalratia.utils.HexSerializer;
import kz.zalratia.utils.ListJoiner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The parsing, storage and picker rules that the screens rest on. */
public class RulesTest extends AppTestBase {

    @Test
    public void carwashReadsStringNumbersAndReplacesItsListsWhenParsedAgain() throws Exception {
        // Numbers arrive quoted as strings, and the "0" and "1" keys of available_times are read
        // back as integer keys.
        Carwash carwash = new Carwash(new JSONObject("{\"id\":7,\"overall_rating\":\"4.5\",\"latitude\":\"43.25\","
                + "\"photos_urls\":[\"/a.png\",\"/b.png\"],\"phones\":[\"1\",\"2\"],"
                + "\"available_times\":{\"0\":[80,83],\"1\":[]}}"));
        assertEquals(4.5f, carwash.rating, 0f);
        assertEquals(43.25f, carwash.latitude, 1e-5f);
        assertEquals("1, 2", carwash.getPhonesText());
        assertEquals(Arrays.asList(80, 83), carwash.availableTimes.get(0));
        assertTrue(((ArrayList) carwash.availableTimes.get(1)).isEmpty());
        // Parsing again replaces photoUrls instead of appending to it, and fields missing from the
        // second JSON, such as id, keep their values.
        carwash.populate(new JSONObject("{\"photos_urls\":[\"/c.png\"]}"));
        assertEquals(Arrays.asList("/c.png"), carwash.photoUrls);
        assertEquals(7, carwash.id);
        // A missing photos_urls leaves the list null, not empty.
        assertNull(new Carwash(new JSONObject("{}")).photoUrls);
    }

    @Test
    public void listsSkipElementsThatAreNotObjectsAndMissingKeysKeepDefaults() throws Exception {
        JSONArray reservations = new JSONArray("[{\"book_time\":\"10:00\",\"sms_code\":\"1\"},5,{\"car_number\":\"A1\"}]");
        // The bare 5 in the array is skipped, so three elements yield two reservations.
        ArrayList parsed = Reservation.parseList(reservations);
        assertEquals(2, parsed.size());
        assertEquals("10:00", ((Reservation) parsed.get(0)).bookTime);
        // The second object has no book_time, so that field stays null.
        assertNull(((Reservation) parsed.get(1)).bookTime);
        Article article = (Article) Article.parseList(new JSONArray("[\"x\",{\"title\":\"T\"}]")).get(0);
        assertEquals("T", article.title);
        // The string element is skipped, and a missing id keeps the default 0.
        assertEquals(0, article.id);
    }

    @Test
    public void hexSerializerRoundTripsWithLettersAToP() throws Exception {
        ArrayList list = new ArrayList();
        HashMap carwash = new HashMap();
        carwash.put("id", "1");
        carwash.put("name", "Жемчуг");
        list.add(carwash);
        String hex = HexSerializer.serialize(list);
        // Each byte becomes two letters, 'a' plus the value of each nibble, so only a to p can
        // appear.
        assertTrue(hex.matches("[a-p]+"));
        assertEquals(list, HexSerializer.deserialize(hex));
        // 0x3C splits into nibbles 3 and 12, which give 'd' and 'm'.
        assertEquals("dm", HexSerializer.bytesToHex(new byte[] {0x3C}));
        // In "paap", "pa" gives nibbles 15 and 0, which is 0xF0, and "ap" gives 0 and 15, which is
        // 0x0F.
        assertArrayEquals(new byte[] {(byte) 0xF0, 0x0F}, HexSerializer.hexToBytes("paap"));
        // null serializes to an empty string, and an empty string deserializes back to null.
        assertEquals("", HexSerializer.serialize(null));
        assertNull(HexSerializer.deserialize(""));
    }

    @Test
    public void listJoinerJoinsWithTheDelimiterOnlyBetween() {
        // An empty list joins to null rather than to an empty string.
        assertNull(ListJoiner.join(new ArrayList(), ", "));
        assertEquals("a", ListJoiner.join(new ArrayList(Arrays.asList("a")), ", "));
        assertEquals("a, b, c", ListJoiner.join(new ArrayList(Arrays.asList("a", "b", "c")), ", "));
    }

    @Test
    public void sessionKeepsOwnedCarWashesOnAnEmptyListAndLogoutClearsAllButTheEmail() throws Exception {
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(session.isLoggedIn());
        session.setEmail("owner@example.kz");
        session.saveFromJson(new JSONObject("{\"first_name\":\"Ержан\",\"authentication_token\":\"t1\",\"notify\":false,"
                + "\"carwashes\":[{\"id\":1,\"name\":\"Жемчуг\"}]}"));
        // A later JSON with an empty carwashes list leaves the stored car washes alone instead of
        // clearing them.
        session.saveFromJson(new JSONObject("{\"carwashes\":[]}"));
        assertTrue(session.isLoggedIn());
        assertEquals("t1", session.getRefreshToken());
        assertFalse(session.isNotify());
        // The numeric id 1 is stored and read back as the string "1".
        assertEquals("1", ((HashMap) session.getCarwashes().get(0)).get("id"));
        // Logout resets the name to "Н/Д", empties the car washes and turns notify back on, but
        // keeps the email.
        session.logout();
        assertFalse(session.isLoggedIn());
        assertEquals("Н/Д", session.getFirstName());
        assertTrue(session.getCarwashes().isEmpty());
        assertTrue(session.isNotify());
        assertEquals("owner@example.kz", session.getEmail());
    }

    @Test
    public void townDefaultsToAlmatyOnlyWhenNoneIsStored() throws Exception {
        TownPrefs town = TownPrefs.getInstance(RuntimeEnvironment.getApplication());
        // With nothing stored, the town falls back to id 1, Almaty, whose coordinates are kept as
        // strings.
        assertEquals(1, town.getTownId());
        assertEquals("Алматы", town.getTownName());
        assertEquals("43.255058", town.getTownLatitude());
        assertEquals("76.912628", town.getTownLongitude());
        town.setTownId(2);
        // After the cached instances are dropped, a new instance still reads 2, so setTownId wrote
        // to storage.
        forgetInstances();
        assertEquals(2, TownPrefs.getInstance(RuntimeEnvironment.getApplication()).getTownId());
    }

    /**
     * Arguments alternate id and name, so an odd count throws on the last id.
     */
    static JSONArray options(String... idsAndNames) throws Exception {
        JSONArray data = new JSONArray();
        for (int i = 0; i < idsAndNames.length; i += 2) {
            data.put(new JSONObject().put("id", idsAndNames[i]).put("name", idsAndNames[i + 1]));
        }
        return data;
    }

    @Test
    public void singleChoiceDefaultsToTheFirstOptionInitsOnceAndShowsOnlyWhenLoaded() throws Exception {
        BookingInfoActivity screen = open(BookingInfoActivity.class, null);
        String[] chosen = new String[2];
        SingleChoiceDialog picker = new SingleChoiceDialog();
        // Showing before init adds no fragment, so a picker with nothing loaded stays hidden.
        picker.show(screen.getSupportFragmentManager(), "picker");
        await(() -> true);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("picker"));
        picker.init(options("5", "Пять", "6", "Шесть"), "Выбор", "");
        // This second init is ignored, so the options and default from the first init remain.
        picker.init(options("9", "Девять"), "Другой", "9");
        picker.setCallback((key, value) -> {
            chosen[0] = key;
            chosen[1] = value;
        });
        // Setting the callback reports the current choice at once; the empty default in the first
        // init selected the first option, "5".
        assertArrayEquals(new String[] {"5", "Пять"}, chosen);
        picker.show(screen.getSupportFragmentManager(), "picker");
        pick(screen, "picker", "Шесть");
        assertArrayEquals(new String[] {"6", "Шесть"}, chosen);
    }

    @Test
    public void multiChoiceJoinsIdsWithATrailingCommaAndNamesBetween() throws Exception {
        BookingInfoActivity screen = open(BookingInfoActivity.class, null);
        String[] chosen = new String[2];
        MultiChoiceDialog picker = new MultiChoiceDialog(options("3", "A", "7", "B"), "Услуги");
        picker.setCallback((ids, names) -> {
            chosen[0] = ids;
            chosen[1] = names;
        });
        // Before anything is picked, the callback gets an empty id string and "не выбраны".
        assertArrayEquals(new String[] {"", "не выбраны"}, chosen);
        picker.show(screen.getSupportFragmentManager(), "services");
        pick(screen, "services", "A");
        pick(screen, "services", "B");
        // Ids are each followed by a comma, giving "3,7,", while names are joined with ", " only
        // between them.
        assertArrayEquals(new String[] {"3,7,", "A, B"}, chosen);
        // Picking A again unchecks it, which removes it from both strings.
        pick(screen, "services", "A");
        assertArrayEquals(new String[] {"7,", "B"}, chosen);
        assertFalse(((CheckBox) find(picker.getView(), CheckBox.class, "A")).isChecked());
    }
}
