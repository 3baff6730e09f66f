/*
 * Tests Home's server-fed parts. openHome logs in, starts MainActivity and keeps the category
 * list, the news list and the banner pager in fields. It then waits until all three have content,
 * and the tests compare them with the server's own lists or tap them and read the started intent.
 * Two tests swap the app's API client through holdReplies, so replies are held back and run at a
 * chosen moment: after the host answers with an error, or after the activity is destroyed.
 */
package com.solvatro.mediaadvisor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.MemberShipPackage.Activity_Membership;
import com.solvatro.mediaadvisor.Activity.NewCategories.SubCategoryActivity;
import com.solvatro.mediaadvisor.Activity.NewsUpdateActivity;
import com.solvatro.mediaadvisor.Activity.PoliticalCampain.PoliticalCampaignActivity;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.EndUrls;
import com.solvatro.mediaadvisor.library.SliderLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: banners, categories and latest news from the server, and where each leads. */
public class HomeTest extends AppTest {

    private MainActivity home;
    private RecyclerView categories, news;
    private ViewPager banners;

    private void openHome() throws Exception {
        loggedInUser();
        home = start(MainActivity.class);
        categories = home.findViewById(R.id.xRcvCategory);
        news = home.findViewById(R.id.xRcvMedia);
        // The banner pager is the slider layout's first child, and its adapter count is the number
        // of banners.
        banners = (ViewPager) ((SliderLayout) home.findViewById(R.id.xPackageslider)).getChildAt(0);
        waitFor("home's lists", () -> categories.getChildCount() > 0 && news.getChildCount() > 0
                && banners.getAdapter().getCount() > 0);
    }

    @Test
    public void homeShowsTheServersBannersCategoriesAndNews() throws Exception {
        openHome();
        JSONObject data = api("GET", "rest/category/list").getJSONObject("data");
        JSONArray sentCategories = data.getJSONArray("category");
        JSONArray sentNews = data.getJSONArray("latest_news");
        // Counts are read from the server at test time rather than fixed, so the check follows
        // whatever data the server holds.
        assertEquals(sentCategories.length(), categories.getAdapter().getItemCount());
        assertEquals(sentNews.length(), news.getAdapter().getItemCount());
        assertEquals(api("GET", "component/banner/list").getJSONArray("data").length(), banners.getAdapter().getCount());
        String shown = screenText(home);
        assertTrue(shown, shown.contains(sentCategories.getJSONObject(1).getString("name")));
        assertTrue(shown, shown.contains(sentNews.getJSONObject(0).getString("name")));
    }

    @Test
    public void eachPartOfHomeOpensItsScreen() throws Exception {
        openHome();
        // Category 0 and category 1 lead to different screens; the second also passes its
        // categoryid extra.
        tap(categories, 0, R.id.card_view1);
        assertEquals(PoliticalCampaignActivity.class.getName(), opened().getComponent().getClassName());

        tap(categories, 1, R.id.card_view1);
        Intent category = opened();
        assertEquals(SubCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("422", category.getStringExtra("categoryid"));

        tap(news, 0, R.id.card_view1);
        Intent article = opened();
        assertEquals(NewsUpdateActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("newsLink").startsWith("https://"));

        // A banner and the membership image both open the membership screen.
        banners.getChildAt(0).performClick();
        assertEquals(Activity_Membership.class.getName(), opened().getComponent().getClassName());
        click(home, R.id.xGifMemberShip);
        assertEquals(Activity_Membership.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void homeStaysUsableWhenTheHostAnswersAnErrorStatus() throws Exception {
        loggedInUser();
        // Points the client at a path for which the host answers with an error status.
        List<Runnable> held = holdReplies(EndUrls.APIURL + "gone/");
        MainActivity main = start(MainActivity.class);
        // Two replies are expected, for categories and banners, before they are run together.
        waitFor("the category and banner replies", () -> held.size() == 2);
        new ArrayList<>(held).forEach(Runnable::run);
        // After the error replies the loading dialog is closed, and the category list never gets
        // an adapter.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(((RecyclerView) main.findViewById(R.id.xRcvCategory)).getAdapter());
    }

    @Test
    public void leavingHomeWhileItLoadsClosesItsDialogAndDropsTheLateReplies() throws Exception {
        loggedInUser();
        List<Runnable> held = holdReplies(EndUrls.APIURL);
        // setup() brings the activity to resumed, so its loading dialog is showing and its
        // requests are sent before it is torn down.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        home.pause().stop().destroy();
        assertFalse(loading.isShowing());
        waitFor("the late replies", () -> held.size() == 2);
        // Running the held replies after destroy is the check here: the test fails if the
        // callbacks throw against the destroyed activity.
        new ArrayList<>(held).forEach(Runnable::run);
    }

    /** Puts the app's API calls on base and holds their replies until the test runs them. */
    private static List<Runnable> holdReplies(String base) throws Exception {
        // Synchronized, because the callback executor adds to the list from another thread while
        // the test's wait reads its size.
        List<Runnable> held = Collections.synchronizedList(new ArrayList<>());
        // Rebuilds the app's client with base as its URL and held::add as its callback executor,
        // so each reply becomes a Runnable in held instead of being delivered. The new client is
        // set through apiClient() with a null target.
        apiClient().set(null, ApiClient.getClient().newBuilder().baseUrl(base).callbackExecutor(held::add).build());
        return held;
    }

    private static void tap(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (row.getId() == id ? row : row.findViewById(id)).performClick();
    }

    private static Intent opened() {
        return shadowOf(app()).getNextStartedActivity();
    }
}
