package com.solvatro.mediaadvisor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.solvatro.mediaadvisor.CCAvenue.WebViewActivityOnline;
import com.solvatro.mediaadvisor.Model.Login.RegisterUserRequest;
import com.solvatro.mediaadvisor.Model.Login.UserDetailsModel;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.EndUrls;
import com.solvatro.mediaadvisor.Utilities.JSONParser;
import com.solvatro.mediaadvisor.Utilities.sharedPrefs;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the API host stand-in runs as its own process, the app runs under
 * Robolectric, and a test drives its screens the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 1_000_000_000L);

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; replies arrive on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The device as a user has it: location granted and known, GPS on. */
    protected static void deviceWithLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(12.9716);
        location.setLongitude(77.5946);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Until the test ends, the app's API calls go to a path the host does not know and get HTTP 404
     * with no body (the stand-in answers its refusals with HTTP 200).
     */
    protected static void apiAnswersNotFound() throws Exception {
        apiClient().set(null, ApiClient.getClient().newBuilder().baseUrl(EndUrls.APIURL + "gone/").build());
    }

    @After
    public void restoreApiClient() throws Exception {
        apiClient().set(null, null);
    }

    protected static Field apiClient() throws Exception {
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        return retrofit;
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app(), screen));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the next screen the app opens, checks it is the expected one, and starts it. */
    protected static <T extends Activity> T next(Class<T> screen) {
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName() + " to open", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return start(screen, started[0]);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list's row at position once the list has it, laid out so that its view holder exists. */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View row(Activity screen, int list, int position) {
        return row((RecyclerView) screen.findViewById(list), position);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Empties each field in turn and checks that the button refuses it with its own error. */
    protected static void assertEachFieldRequired(Activity form, int button, int[] fields, String[] errors) {
        for (int i = 0; i < fields.length; i++) {
            EditText field = form.findViewById(fields[i]);
            CharSequence value = field.getText();
            field.setText("");
            click(form, button);
            assertEquals(errors[i], String.valueOf(field.getError()));
            field.setText(value);
            field.setError(null);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest loader dialog closes, that is until its screen's reply is handled. */
    protected static void replied() {
        Dialog loader = ShadowDialog.getLatestDialog();
        waitFor("the reply", () -> !loader.isShowing());
    }

    /** Every visible text on the screen, in layout order. */
    protected static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * The host's part of an online payment: Robolectric's WebView loads no page, so this posts what
     * the activity posts to the gateway, hands the result page to the page's JavaScript interface
     * on a thread of its own, as the WebView does, and waits until the app has reported the outcome.
     */
    protected static void payAtGateway(WebViewActivityOnline online) throws Exception {
        WebView webView = online.findViewById(R.id.webview);
        waitFor("the payment page", () -> shadowOf(webView).getJavascriptInterface("HTMLOUT") != null);

        Field encVal = WebViewActivityOnline.class.getDeclaredField("encVal");
        encVal.setAccessible(true);
        Connection post = Jsoup.connect("https://secure.ccavenue.com/transaction/initTrans").method(Connection.Method.POST);
        for (String key : new String[]{"access_code", "merchant_id", "order_id", "redirect_url", "cancel_url"}) {
            post.data(key, online.getIntent().getStringExtra(key));
        }
        String page = post.data("enc_val", (String) encVal.get(online)).execute().body();
        Object htmlOut = shadowOf(webView).getJavascriptInterface("HTMLOUT");
        Method processHtml = htmlOut.getClass().getMethod("processHTML", String.class);
        processHtml.setAccessible(true);
        FutureTask<Object> bridge = new FutureTask<>(() -> processHtml.invoke(htmlOut, page));
        new Thread(bridge).start();
        bridge.get();
        shadowOf(Looper.getMainLooper()).idle();

        replied();
    }

    protected static String newPhone() {
        return String.valueOf(9_000_000_000L + PHONES.incrementAndGet());
    }

    /** Calls the API host directly, as a test's setup or check. */
    protected static JSONObject api(String method, String path, String... keyValues) {
        List<BasicNameValuePair> params = new ArrayList<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.add(new BasicNameValuePair(keyValues[i], keyValues[i + 1]));
        }
        JSONObject reply = new JSONParser().makeHttpRequest("https://api-host.example/api/" + path, method, params);
        assertNotNull(path + " answered", reply);
        return reply;
    }

    /** A user registered on the server and logged in on the device, as the login screen leaves it. */
    protected static UserDetailsModel loggedInUser() throws Exception {
        RegisterUserRequest request = new RegisterUserRequest("Test User", "", "tester", "test@example.com", newPhone(),
                "secret1", "1/1/1990", "Male", "token", "fcm", "device", "+91", "India");
        UserDetailsModel user = ApiClient.getClient().create(Api.class).RegisterUser(request).execute().body().getData();
        sharedPrefs.sharedPreferences = app().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sharedPrefs.saveToSharedPreferece(user);
        return user;
    }
}
