/*
 * Opens My Subscriptions from the home menu, moves to Popular Subscriptions, and checks its 12
 * sections by title and content.
 */
package com.solvatro.mediaadvisor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.Activity_Products_List;
import com.solvatro.mediaadvisor.Activity.Activity_SubscriptionList;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Subscriptions and Popular subscriptions. */
public class SubscriptionsTest extends AppTest {

    @Test
    public void popularSubscriptionsShowTheSectionsTheScreenBuilds() throws Exception {
        loggedInUser();
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_subscriptions);
        Activity_SubscriptionList subscriptions = next(Activity_SubscriptionList.class);
        assertEquals("My Subscriptions", text(subscriptions, R.id.textview_title1));

        // The textshopping view is what leads to the popular list.
        click(subscriptions, R.id.textshopping);
        Activity_Products_List popular = next(Activity_Products_List.class);
        assertEquals("Popular Subscriptions", text(popular, R.id.textview_title1));
        RecyclerView sections = popular.findViewById(R.id.my_recycler_view);
        assertEquals(12, sections.getAdapter().getItemCount());
        // A 1000 by 100000 layout gives room for every row, so view holders exist for positions 0
        // and 11; findViewHolderForAdapterPosition gives null for rows that are not laid out.
        sections.measure(0, 0);
        sections.layout(0, 0, 1000, 100000);
        View first = sections.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("MILK", text(first, R.id.itemTitle));
        // The first section's own list has no items.
        assertEquals(0, ((RecyclerView) first.findViewById(R.id.recycler_view_list)).getAdapter().getItemCount());
        // Position 11 is the last of the 12 sections.
        View last = sections.findViewHolderForAdapterPosition(11).itemView;
        assertEquals("PET CARE", text(last, R.id.itemTitle));
    }
}
