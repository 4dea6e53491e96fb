package kz.zalratia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import apistub.ApiServer;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.MapDelegate;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import kz.zalratia.activities.LoginActivity;
import kz.zalratia.model.TownPrefs;
import kz.zalratia.model.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs each test against a fresh API stand-in, with the app pointed at it and no session or town
 * left over from another test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer api;

    @Before
    public void startApi() throws Exception {
        serve(null);
        forgetInstances();
    }

    /** Starts the API stand-in on that seed file (null: its own seed) and points the app at it. */
    private void serve(String seed) throws Exception {
        // Port 0 leaves the choice of port to the server, so the addresses below are read from it
        // after it starts.
        api = ApiServer.start(0, seed);
        // The app takes its API and photo addresses from these properties. Changing them during a
        // test redirects the app's requests.
        System.setProperty("kz.zalratia.api", api.apiBase());
        System.setProperty("kz.zalratia.photos", api.photoHost());
    }

    /** Restarts the API stand-in on a copy of its seed in which each given text is replaced by the next. */
    protected void reseed(String... replacements) throws Exception {
        String seed = new String(Files.readAllBytes(Path.of("stubs/apistub/seed.json")), StandardCharsets.UTF_8);
        // Replacements come in pairs of old and new text; an odd count throws on the missing last
        // partner. Later pairs see earlier results: ("a","b","b","c") turns a into c.
        for (int i = 0; i < replacements.length; i += 2) {
            seed = seed.replace(replacements[i], replacements[i + 1]);
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.getBytes(StandardCharsets.UTF_8));
        // The temporary seed file is removed when the JVM exits.
        file.toFile().deleteOnExit();
        // The old server stops before the new one starts. Afterwards api refers to the new server,
        // so stopApi stops that one.
        api.stop();
        serve(file.toString());
    }

    /** Drops the process-wide session and town holders, as a new process would start without them. */
    protected static void forgetInstances() throws Exception {
        // Each class must declare a static field named instance, otherwise getDeclaredField
        // throws.
        for (Class c : new Class[] {UserSession.class, TownPrefs.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** Lets the main looper run, as the replies of the stand-in arrive, until done holds. */
    public static void await(BooleanSupplier done) {
        // The loop runs at most 400 rounds with a 25 ms sleep each, about 10 seconds, before the
        // final check.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt ends the wait by failing the test.
                throw new RuntimeException(e);
            }
        }
        // One last idle and check, so a condition met during the final sleep still passes. With a
        // condition that is already true, this is the only idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup drives the screen through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static Intent nextStarted() {
        // Each call removes the next started intent from the queue, so successive calls see
        // successive screens.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Signs in through the login screen, as a user would, and waits for it to close. */
    public static void signIn(String email, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // The login screen finishes only after the server's reply has been handled.
        await(login::isFinishing);
    }

    /** The first view of that type, depth first, whose text is the given one. */
    public static View find(View root, Class type, String text) {
        // Every view of the given type is read as a TextView, so type must be TextView or one of
        // its subclasses.
        if (type.isInstance(root) && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // The root is checked before its children, and the children are searched in order.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the option with that label in the picker dialog shown under the tag. */
    protected static void pick(FragmentActivity screen, String tag, String label) {
        // The dialog is added asynchronously, so the tag is waited for first.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        // A missing label gives null here and the click throws.
        find(dialog.getView(), TextView.class, label).performClick();
        // Runs the main looper once so the effects of the click are applied.
        await(() -> true);
    }

    /** The list once its adapter holds count rows (footers included), with its rows laid out. */
    public static ListView rows(View list, int count) {
        ListView view = (ListView) list;
        await(() -> view.getAdapter() != null && view.getAdapter().getCount() == count);
        // populateItems lays out the rows so getChildAt can return them.
        shadowOf(view).populateItems();
        return view;
    }

    /** The map stand-in behind the screen's map fragment. */
    public static MapDelegate mapOf(FragmentActivity screen) {
        return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).delegate();
    }

    /** The text of the info or progress dialog on screen, "" when none is showing. */
    protected static String shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is not showing, or that has no title view, counts as none.
        TextView title = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.title);
        return title == null ? "" : title.getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
