/*
 * Covers the political campaign screens. openCampaign logs in and follows the first category on
 * home to the campaign screen, whose pager holds four tabs. page reads the fragment view the pager
 * keeps at a position, and the two names helpers turn an on-screen list and a server JSON array
 * into name arrays that are compared in order. Tests check that tabs and swipes stay in step and
 * that each tab's rows open the right screen with the server's data or link. They also check that
 * error answers leave each screen open with an empty or missing list.
 */
package com.solvatro.mediaadvisor;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.PoliticalCampain.Elections.SubElectionsActivity;
import com.solvatro.mediaadvisor.Activity.PoliticalCampain.InstitutionalElectionActivity;
import com.solvatro.mediaadvisor.Activity.PoliticalCampain.PoliticalCampaignActivity;
import com.solvatro.mediaadvisor.Activity.PoliticalCampain.PoliticalParty.PoliticalPartiesActivity;
import com.solvatro.mediaadvisor.Activity.Webview.WebviewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Political campaign tabs and the screens its tabs open. */
public class PoliticalCampaignTest extends AppTest {

    /** Home → first category → the campaign screen with its tabs loaded. */
    private PoliticalCampaignActivity openCampaign() throws Exception {
        // A logged-in user is set up before home starts.
        loggedInUser();
        MainActivity main = start(MainActivity.class);
        RecyclerView categories = main.findViewById(R.id.xRcvCategory);
        // The categories load from the server, so the test waits for rows before clicking the
        // first.
        waitFor("categories", () -> categories.getChildCount() > 0);
        row(categories, 0).performClick();
        PoliticalCampaignActivity campaign = next(PoliticalCampaignActivity.class);
        TabLayout tabs = campaign.findViewById(R.id.tab_layout);
        // All four tabs must exist before the tests select them by index.
        waitFor("tabs", () -> tabs.getTabCount() == 4);
        return campaign;
    }

    /** The page the pager holds at a position (the current one or its neighbour). */
    private static View page(PoliticalCampaignActivity campaign, int position) {
        ViewPager pager = campaign.findViewById(R.id.viewpager);
        // Reads the view of the fragment the adapter returns for the position; callers select or
        // swipe to a nearby page first so that view exists.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private static String[] names(RecyclerView list) {
        // Sized from the adapter's count and read row by row, so a list with more or fewer rows
        // than the server array fails the comparison.
        String[] names = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) row(list, i).findViewById(R.id.name)).getText().toString();
        }
        return names;
    }

    private static String[] names(JSONArray items) throws Exception {
        String[] names = new String[items.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.getJSONObject(i).getString("name");
        }
        return names;
    }

    private static String loadedUrl(WebviewActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.xWebview)).getLastLoadedUrl();
    }

    @Test
    public void firstCategoryOpensFourTabsFilledFromTheServerAndTabsFollowSwipesAndTaps() throws Exception {
        PoliticalCampaignActivity campaign = openCampaign();
        JSONObject data = api("GET", "rest/category/elections").getJSONObject("data");
        TabLayout tabs = campaign.findViewById(R.id.tab_layout);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals("[ELECTIONS, POLITICAL PARTY, VOTER DESK, INSTITUTIONAL ELECTION]", labels.toString());
        ViewPager pager = campaign.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Page 0 lists the elections in the server's order.
        assertArrayEquals(names(data.getJSONArray("elections")), names((RecyclerView) page(campaign, 0)));

        // A leftward fake drag of 70% of the width passes halfway, so on release the pager moves
        // to the next page and the tab strip must follow.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        waitFor("swipe to the political party page", () -> pager.getCurrentItem() == 1);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("Registered political parties",
                ((TextView) page(campaign, 1).findViewById(R.id.toKnowRegisterTextView)).getText().toString());

        // Selecting a tab moves the pager, which is the other direction of the same link.
        tabs.getTabAt(2).select();
        waitFor("voter desk page", () -> pager.getCurrentItem() == 2);
        assertArrayEquals(names(data.getJSONArray("voterDesk")), names((RecyclerView) page(campaign, 2)));
        tabs.getTabAt(3).select();
        waitFor("institutional page", () -> pager.getCurrentItem() == 3);
        assertArrayEquals(names(data.getJSONArray("institutionalElection")),
                names((RecyclerView) page(campaign, 3)));
    }

    @Test
    public void eachTabOpensItsScreenWithTheServersData() throws Exception {
        PoliticalCampaignActivity campaign = openCampaign();
        JSONObject data = api("GET", "rest/category/elections").getJSONObject("data");
        TabLayout tabs = campaign.findViewById(R.id.tab_layout);

        // Elections → that election's packages.
        JSONObject election = data.getJSONArray("elections").getJSONObject(1);
        // Uses the second election: its packages screen takes the title and description from it
        // and loads packages for its id, each shown with an "RS " prefix.
        row((RecyclerView) page(campaign, 0), 1).performClick();
        SubElectionsActivity packages = next(SubElectionsActivity.class);
        assertEquals(election.getString("name"), text(packages, R.id.xTvTitle));
        assertEquals(election.getString("description"), text(packages, R.id.xTvDescreption));
        RecyclerView packageList = packages.findViewById(R.id.xRecyPack);
        waitFor("packages", () -> packageList.getAdapter() != null);
        JSONArray expected = api("GET", "rest/category/packages/list", "category_id", election.getString("id"))
                .getJSONObject("data").getJSONArray("packages");
        assertEquals(expected.length(), packageList.getAdapter().getItemCount());
        View first = row(packageList, 0);
        assertEquals(expected.getJSONObject(0).getString("name"), text(first, R.id.xTvPackageName));
        assertEquals("RS " + expected.getJSONObject(0).getString("amount"), text(first, R.id.xTvAmount));

        // Political party → the parties grid (a site opens, no site is told) and the registration link.
        tabs.getTabAt(1).select();
        // The registered parties link opens the grid; the first party has a URL and opens it in
        // the web view titled with its name, while the second has none and gets a toast without
        // any new screen.
        page(campaign, 1).findViewById(R.id.toKnowRegisterTextView).performClick();
        PoliticalPartiesActivity parties = next(PoliticalPartiesActivity.class);
        RecyclerView partyList = parties.findViewById(R.id.politicalListRv);
        waitFor("parties", () -> partyList.getAdapter().getItemCount() > 0);
        JSONArray partyData = api("GET", "rest/category/political/parties").getJSONObject("data").getJSONArray("political_parties");
        assertArrayEquals(names(partyData), names(partyList));
        row(partyList, 0).performClick();
        WebviewActivity site = next(WebviewActivity.class);
        assertEquals(partyData.getJSONObject(0).getString("url"), loadedUrl(site));
        assertEquals(partyData.getJSONObject(0).getString("name"), text(site, R.id.xTvTitle));
        row(partyList, 1).performClick();
        assertEquals("Website link needs to update", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // The registration link opens a fixed page in the web view.
        page(campaign, 1).findViewById(R.id.toRegisterTextView).performClick();
        assertEquals("https://eci.gov.in/candidate-political-parties/political-parties-registration/", loadedUrl(next(WebviewActivity.class)));

        // Voter desk → the item's link.
        tabs.getTabAt(2).select();
        JSONObject desk = data.getJSONArray("voterDesk").getJSONObject(1);
        // Voter desk rows open their own URL with their name as the title.
        row((RecyclerView) page(campaign, 2), 1).performClick();
        WebviewActivity deskPage = next(WebviewActivity.class);
        assertEquals(desk.getString("url"), loadedUrl(deskPage));
        assertEquals(desk.getString("name"), text(deskPage, R.id.xTvTitle));

        // Institutional election → its entries, call, WhatsApp and e-mail.
        tabs.getTabAt(3).select();
        JSONObject institution = data.getJSONArray("institutionalElection").getJSONObject(0);
        row((RecyclerView) page(campaign, 3), 0).performClick();
        InstitutionalElectionActivity entries = next(InstitutionalElectionActivity.class);
        assertEquals(institution.getString("name"), text(entries, R.id.xTvTitle));
        RecyclerView entryList = entries.findViewById(R.id.recycler_view);
        waitFor("entries", () -> entryList.getAdapter().getItemCount() > 0);
        assertArrayEquals(names(api("GET", "rest/category/child_list", "id", institution.getString("id"))
                .getJSONObject("data").getJSONArray("child_list")), names(entryList));

        // Call dials a fixed number; the messaging button opens the store page while the messaging
        // app is missing and, once a package of that name is installed, opens a chat link to the
        // same number.
        click(entries, R.id.callus);
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:+91 9000000000", call.getAction() + " " + call.getDataString());
        click(entries, R.id.what_app);
        assertEquals("market://details?id=com.whatsapp", shadowOf(app()).getNextStartedActivity().getDataString());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app().getPackageManager()).installPackage(whatsApp);
        click(entries, R.id.what_app);
        assertEquals("https://api.whatsapp.com/send?phone=+91 9000000000", shadowOf(app()).getNextStartedActivity().getDataString());
        click(entries, R.id.email);
        // The e-mail button starts a chooser, and the send intent with the address travels inside
        // it as EXTRA_INTENT.
        Intent mail = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"contact@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void anHttpErrorStatusLeavesEachScreenOpenWithoutItsList() throws Exception {
        // From here the API answers with a not-found status; each screen is started directly and
        // must stay open with no tabs, an empty list or, for the packages screen, no adapter at
        // all.
        apiAnswersNotFound();
        PoliticalCampaignActivity campaign = start(PoliticalCampaignActivity.class);
        replied();
        assertEquals(0, ((TabLayout) campaign.findViewById(R.id.tab_layout)).getTabCount());
        PoliticalPartiesActivity parties = start(PoliticalPartiesActivity.class);
        replied();
        assertEquals(0, ((RecyclerView) parties.findViewById(R.id.politicalListRv)).getAdapter().getItemCount());
        SubElectionsActivity packages = start(SubElectionsActivity.class,
                new Intent(app(), SubElectionsActivity.class).putExtra("sub_categoryid", "701"));
        replied();
        assertNull(((RecyclerView) packages.findViewById(R.id.xRecyPack)).getAdapter());
        InstitutionalElectionActivity entries = start(InstitutionalElectionActivity.class,
                new Intent(app(), InstitutionalElectionActivity.class).putExtra("sub_categoryid", "801"));
        replied();
        assertEquals(0, ((RecyclerView) entries.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void anIdTheServerRefusesShowsItsMessage() throws Exception {
        // Ids the server does not know get an error body whose message is shown as a toast; the
        // packages list again gets no adapter while the entries list stays empty.
        SubElectionsActivity packages = start(SubElectionsActivity.class, new Intent(app(), SubElectionsActivity.class)
                .putExtra("sub_categoryid", "799").putExtra("sub_category_title", "Gone").putExtra("sub_category_desc", ""));
        waitFor("packages refused", () -> "No category or election with id 799".equals(toast()));
        assertNull(((RecyclerView) packages.findViewById(R.id.xRecyPack)).getAdapter());
        InstitutionalElectionActivity entries = start(InstitutionalElectionActivity.class,
                new Intent(app(), InstitutionalElectionActivity.class).putExtra("sub_categoryid", "899"));
        waitFor("entries refused", () -> "No sub-category or institutional election with id 899".equals(toast()));
        assertEquals(0, ((RecyclerView) entries.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
