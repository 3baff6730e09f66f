/*
 * Follows a logged-in user from the home category grid into a category's sub-categories and their
 * child lists. It goes on to the Book now packages and the category's product grid, ending with
 * add to cart. Each test waits for the adapter or loader reply it depends on before reading any
 * text, because replies are handled on the main looper only while waitFor idles it. Offline and
 * HTTP 404 cases check that a screen stays open with its content panel hidden or its adapter
 * unset. For add to cart, they check that the button label and a toast report the failure. Two
 * tests drive adapters directly, binding rows with data the host does not send.
 */
package com.solvatro.mediaadvisor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.Book.BookNowActivity;
import com.solvatro.mediaadvisor.Activity.CategoryWiseProducts.Activity_CategoryWiseListing;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.NewCategories.ChildSubCategoryActivity;
import com.solvatro.mediaadvisor.Activity.NewCategories.SubCategoryActivity;
import com.solvatro.mediaadvisor.Adapter.BookNowAdapter;
import com.solvatro.mediaadvisor.Model.Login.UserDetailsModel;
import com.solvatro.mediaadvisor.Retrofit.BookPackage.Package;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sub-categories, child list, Book now, category products and add to cart. */
public class CatalogueTest extends AppTest {


    /** Taps the home grid's category at this position (1 = Print Media 422, 2 = Digital Media 423). */
    private static SubCategoryActivity openCategory(MainActivity main, int position) {
        RecyclerView categories = main.findViewById(R.id.xRcvCategory);
        // The grid fills only after home's reply, so the wait covers the requested position rather
        // than just a non-null adapter.
        waitFor("home's categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > position);
        // The tap goes to the card view inside the row, which is where the category's click is
        // handled.
        row(categories, position).findViewById(R.id.card_view1).performClick();
        return next(SubCategoryActivity.class);
    }

    /**
     * Returns the sub-category strip once its adapter is set, which happens only after the reply
     * is handled; callers then count or lay out its rows.
     */
    private static RecyclerView loaded(SubCategoryActivity sub) {
        RecyclerView strip = sub.findViewById(R.id.xRecySubCategories);
        waitFor("sub-categories", () -> strip.getAdapter() != null);
        return strip;
    }

    @Test
    public void categoryShowsItsSubCategoriesWithTheFirstInTheHeader() throws Exception {
        loggedInUser();
        SubCategoryActivity sub = openCategory(start(MainActivity.class), 1);
        RecyclerView strip = loaded(sub);
        assertEquals(View.VISIBLE, sub.findViewById(R.id.xLinlaySubCategory).getVisibility());
        assertEquals("Print Media", text(sub, R.id.xTvTitle));
        // Before any tap, the header shows the first sub-category's name and description.
        assertEquals("Newspapers", text(sub, R.id.xTvSubTittle));
        assertEquals("Daily newspaper advertisements.", text(sub, R.id.xTvDescreption));
        // The header image arrives after the text, so it is waited for separately.
        waitFor("the header image", () -> ((ImageView) sub.findViewById(R.id.xIvSubImage)).getDrawable() != null);
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals("Newspapers", text(row(strip, 0), R.id.xTvCategoryName));
        assertEquals("Magazines", text(row(strip, 1), R.id.xTvCategoryName));
    }

    @Test
    public void offlineCategoryAndSubCategoryScreensSayNoInternet() throws Exception {
        loggedInUser();
        MainActivity main = start(MainActivity.class);
        RecyclerView strip = loaded(openCategory(main, 1));
        // The network is removed only after the strip has loaded, so the first screen shows
        // content and every later screen finds no connection.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        row(strip, 0).performClick();
        ChildSubCategoryActivity child = next(ChildSubCategoryActivity.class);
        // Exactly one toast so far: the child screen warns once and keeps its panel hidden.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("No internet connection", toast());
        assertEquals(View.GONE, child.findViewById(R.id.xLinlayChildSubCategory).getVisibility());

        SubCategoryActivity sub = openCategory(main, 2);
        // Reopening from home adds the second toast, which shows the sub-category screen makes its
        // own connection check.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No internet connection", toast());
        assertEquals(View.GONE, sub.findViewById(R.id.xLinlaySubCategory).getVisibility());
    }

    @Test
    public void anHttpErrorStatusLeavesTheCategoryAndSubCategoryScreensEmpty() throws Exception {
        // With every call answering 404, both screens are started directly with the extras they
        // read, so no earlier screen needs the host.
        apiAnswersNotFound();
        SubCategoryActivity sub = start(SubCategoryActivity.class, new Intent(app(), SubCategoryActivity.class)
                .putExtra("categoryid", "422").putExtra("productName", "Print Media"));
        // replied waits for the loader dialog to close, so the visibility check sees the error
        // already handled.
        replied();
        assertEquals(View.GONE, sub.findViewById(R.id.xLinlaySubCategory).getVisibility());
        ChildSubCategoryActivity child = start(ChildSubCategoryActivity.class,
                new Intent(app(), ChildSubCategoryActivity.class).putExtra("sub_categoryid", "501"));
        replied();
        assertEquals(View.GONE, child.findViewById(R.id.xLinlayChildSubCategory).getVisibility());
    }

    @Test
    public void subCategoryOpensItsChildListAndATapSwapsTheHeader() throws Exception {
        loggedInUser();
        RecyclerView strip = loaded(openCategory(start(MainActivity.class), 1));
        row(strip, 0).performClick();
        ChildSubCategoryActivity child = next(ChildSubCategoryActivity.class);
        assertEquals("Newspapers", text(child, R.id.xTvTitle));
        assertEquals("Daily newspaper advertisements.", text(child, R.id.xTvDescreption));
        RecyclerView list = child.findViewById(R.id.xRecyExtraList);
        waitFor("the child list", () -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, child.findViewById(R.id.xLinlayChildSubCategory).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Classifieds", text(row(list, 1), R.id.xTvCategoryName));
        // Before any tap, the child header names the first child entry, not the one at row 1.
        assertEquals("Front page", text(child, R.id.xTvSubChildTittle));

        // Tapping row 1 only swaps the header text; the test opens no further screen.
        row(list, 1).performClick();
        assertEquals("Classifieds", text(child, R.id.xTvSubChildTittle));
    }

    @Test
    public void bookNowListsThePackagesOfCategory422() throws Exception {
        loggedInUser();
        SubCategoryActivity sub = openCategory(start(MainActivity.class), 1);
        click(sub, R.id.xTvBookNow);
        BookNowActivity book = next(BookNowActivity.class);
        RecyclerView packages = book.findViewById(R.id.xRecyPack);
        waitFor("packages", () -> packages.getAdapter() != null);
        assertEquals(2, packages.getAdapter().getItemCount());
        View first = row(packages, 0);
        assertEquals("Starter print package", text(first, R.id.xTvPackageName));
        // The amount is shown with an RS prefix and the duration with a Duration label, as the
        // host's values are formatted by the adapter.
        assertEquals("RS 15000", text(first, R.id.xTvAmount));
        assertEquals("Duration : 7 days", text(first, R.id.xTvDays));
        assertEquals("Premium print package", text(row(packages, 1), R.id.xTvPackageName));
    }

    @Test
    public void bookNowAnsweredWithAnHttpErrorStaysOpenWithoutPackages() throws Exception {
        loggedInUser();
        apiAnswersNotFound();
        BookNowActivity book = start(BookNowActivity.class);
        replied();
        // An error reply leaves the adapter unset, so the list stays null while the screen remains
        // open.
        assertNull(((RecyclerView) book.findViewById(R.id.xRecyPack)).getAdapter());
    }

    @Test
    public void productsAreThoseOfTheOpenedCategoryAndAddToCartFillsTheServerCart() throws Exception {
        UserDetailsModel user = loggedInUser();
        SubCategoryActivity sub = openCategory(start(MainActivity.class), 2);
        click(sub, R.id.xTvProducts);
        Activity_CategoryWiseListing listing = next(Activity_CategoryWiseListing.class);
        RecyclerView grid = listing.findViewById(R.id.my_recycler_view);
        waitFor("products", () -> grid.getAdapter() != null);
        // The listing's title comes from the category opened at position 2, so the products must
        // belong to that category.
        assertEquals("Digital Media", text(listing, R.id.xTvTitle));
        assertEquals(1, grid.getAdapter().getItemCount());
        View card = row(grid, 0);
        assertEquals("Sponsored social media post", text(card, R.id.textsubtitle));
        assertEquals("DG-SOCIAL-01", text(card, R.id.tvTitle));

        TextView add = card.findViewById(R.id.textaddtocart);
        add.performClick();
        // The label changes to ADDED only after the reply is handled, so the wait comes before the
        // toast check.
        waitFor("the button to read ADDED", () -> add.getText().toString().equals("ADDED"));
        assertEquals("Sponsored social media post (One week) added to cart", toast());
        // The host's cart holds exactly the added product, matched by its sku.
        JSONArray cart = api("POST", "rest/cart/list", "user_id", "" + user.getId()).getJSONObject("data").getJSONArray("cart_list");
        assertEquals(1, cart.length());
        assertEquals("DG-SOCIAL-01", cart.getJSONObject(0).getString("sku"));
    }

    @Test
    public void aRecycledPackageRowShowsNoAmountOrNameForAPackageWithoutThem() throws Exception {
        loggedInUser();
        click(openCategory(start(MainActivity.class), 1), R.id.xTvBookNow);
        RecyclerView packages = next(BookNowActivity.class).findViewById(R.id.xRecyPack);
        View first = row(packages, 0);
        BookNowAdapter adapter = (BookNowAdapter) packages.getAdapter();
        // The adapter's public package list gets a third entry that has only extra_text.
        adapter.packages.add(new Gson().fromJson("{\"extra_text\": \"3 days\"}", Package.class));
        // Binding that entry into row 0's holder, which already shows a full package, mimics a
        // recycled row.
        adapter.bindViewHolder((BookNowAdapter.BookNowAdapterChild) packages.getChildViewHolder(first), 2);
        // Empty texts show the adapter clears the name and amount when an entry lacks them,
        // instead of keeping the previous package's values.
        assertEquals("", text(first, R.id.xTvAmount));
        assertEquals("", text(first, R.id.xTvPackageName));
        assertEquals("Duration : 3 days", text(first, R.id.xTvDays));
    }

    @Test
    public void addToCartAnsweredWithAnErrorStatusClosesTheDialogAndSaysSo() throws Exception {
        loggedInUser();
        SubCategoryActivity sub = openCategory(start(MainActivity.class), 2);
        click(sub, R.id.xTvProducts);
        RecyclerView grid = next(Activity_CategoryWiseListing.class).findViewById(R.id.my_recycler_view);
        TextView add = row(grid, 0).findViewById(R.id.textaddtocart);
        // The 404 is switched on only after the grid has loaded, so only the add-to-cart call
        // fails.
        apiAnswersNotFound();
        add.performClick();
        replied();
        assertEquals("Something went wrong", toast());
        // On failure the button keeps its Add to cart label, so the user can try again.
        assertEquals("Add to cart", add.getText().toString());
    }
}
