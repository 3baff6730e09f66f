/*
 * Drives the product search flow through the app's screens. openSearch opens search from the home
 * menu and returns the screen once its results list has an adapter. The tests then type a query,
 * read rows, open details, choose a size and add to cart. The cart test checks the outcome twice,
 * on screen and through the server's cart total, so a size that changed only on screen would fail.
 * The gallery test starts the gallery on its own with an images extra, and the last test checks
 * the screen's empty-result state.
 */
package com.solvatro.mediaadvisor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solvatro.mediaadvisor.Activity.Activity_ProductDetails;
import com.solvatro.mediaadvisor.Activity.Activity_SearchProducts;
import com.solvatro.mediaadvisor.Activity.Gallery_Images;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Model.Login.UserDetailsModel;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Product search, product details and add to cart with the chosen size. */
public class ProductSearchTest extends AppTest {

    /** Search from the home menu, its first list (every product, for the empty term) loaded. */
    private static Activity_SearchProducts openSearch() {
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_search);
        Activity_SearchProducts search = next(Activity_SearchProducts.class);
        RecyclerView results = search.findViewById(R.id.rv_pending);
        // The wait ends once any adapter is set; callers then keep that adapter reference to tell
        // a later result apart from this first one.
        waitFor("the first list", () -> results.getAdapter() != null);
        return search;
    }

    @Test
    public void aFoundProductShowsItsDetailsAndItsChosenSizeLandsInTheCart() throws Exception {
        UserDetailsModel user = loggedInUser();
        Activity_SearchProducts search = openSearch();
        RecyclerView results = search.findViewById(R.id.rv_pending);
        // This adapter is compared by identity at the next wait, so results count as arrived only
        // once the screen installs a different adapter object for the query.
        RecyclerView.Adapter<?> first = results.getAdapter();
        ((SearchView) search.findViewById(R.id.search)).setQuery("front page", false);
        waitFor("the results", () -> results.getAdapter() != first);
        assertEquals(1, results.getAdapter().getItemCount());
        View row = row(results, 0);
        assertEquals("Front page advertisement", text(row, R.id.textname));

        row.performClick();
        Activity_ProductDetails details = next(Activity_ProductDetails.class);
        waitFor("the details", () -> details.findViewById(R.id.relativelayoutmain).getVisibility() == View.VISIBLE);
        assertEquals("NP-FRONT-01", text(details, R.id.textsku));
        assertEquals("A colour advertisement on the front page of a daily newspaper.", text(details, R.id.textdesc).trim());
        Spinner sizes = details.findViewById(R.id.spinsize);
        assertEquals(2, sizes.getAdapter().getCount());
        assertEquals("Quarter page", sizes.getAdapter().getItem(0));
        sizes.setSelection(1);
        // Advances the main looper's clock by 100 ms so that work posted by the size selection
        // runs before the price, size and title are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Rs.22000", text(details, R.id.offer_price_text));
        assertEquals("Half page", text(details, R.id.textsize));
        assertEquals("Front page, half page", text(details, R.id.texttitle));

        click(details, R.id.product_image);
        Gallery_Images gallery = next(Gallery_Images.class);
        assertEquals(Arrays.asList("https://api-host.example/images/product_front_page_1.png",
                "https://api-host.example/images/product_front_page_2.png"), gallery.getIntent().getStringArrayListExtra("images"));

        click(details, R.id.textaddtocart);
        waitFor("the details to close", details::isFinishing);
        assertEquals("Front page advertisement (Half page) added to cart", toast());
        JSONObject total = api("POST", "rest/cart/total", "user_id", "" + user.getId()).getJSONObject("data");
        // 22000 matches the Rs.22000 shown for Half page, so the cart got the second size rather
        // than the first, Quarter page.
        assertEquals("22000", total.getString("sub_total"));
    }

    @Test
    public void galleryKeepsOneThumbnailPerImageAfterSwipingFarAndBack() {
        ArrayList<String> images = new ArrayList<>(Collections.nCopies(15, "https://api-host.example/images/product_front_page_1.png"));
        Gallery_Images gallery = start(Gallery_Images.class, new Intent(app(), Gallery_Images.class).putStringArrayListExtra("images", images));
        ViewPager pager = gallery.findViewById(R.id.pager);
        for (int page = 1; page < 29; page++) {
            // Pages 1 to 14 move forward to the last index, 14; then 28 - page, for page 15 to 28,
            // gives 13 down to 0, back to the first page.
            pager.setCurrentItem(page < 15 ? page : 28 - page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LinearLayout strip = gallery.findViewById(R.id.thumbnails);
        // After the trip out and back, the strip still holds exactly one view per entry of the
        // 15-entry list.
        assertEquals(15, strip.getChildCount());
        strip.getChildAt(3).performClick();
        // Thumbnail index 3 selects pager item 3, so strip position and page index line up.
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void aTermThatMatchesNothingShowsNoProducts() throws Exception {
        loggedInUser();
        Activity_SearchProducts search = openSearch();
        ((SearchView) search.findViewById(R.id.search)).setQuery("teleport", false);
        waitFor("the empty result", () -> search.findViewById(R.id.xTvProduct).getVisibility() == View.VISIBLE);
        assertEquals("No products found", text(search, R.id.xTvProduct));
        assertEquals(View.GONE, search.findViewById(R.id.rv_pending).getVisibility());
    }
}
