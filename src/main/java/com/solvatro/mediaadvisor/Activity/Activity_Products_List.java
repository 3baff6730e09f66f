/*
 * Shows a vertical list of category sections under the title "Popular Subscriptions". onCreate
 * sets up the back button and title and gives allSampleData to RecyclerViewDataAdapter.
 * createDummyData then fills that list with one SectionDataModel per entry in categorynames, each
 * holding SingleItemModel items built from subscriptionimages.
 */
package com.solvatro.mediaadvisor.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Adapter.RecyclerViewDataAdapter;
import com.solvatro.mediaadvisor.Entity.SectionDataModel;
import com.solvatro.mediaadvisor.Entity.SingleItemModel;
import com.solvatro.mediaadvisor.R;

import java.util.ArrayList;

public class Activity_Products_List extends AppCompatActivity {
    /**
     * Section headers in display order; an entry such as "BAKERY, DAIRY, EGGS" is one title whose
     * commas are part of the text.
     */
    String[] categorynames = {"MILK", "VEGETABLES", "FRUITS", "BAKERY, DAIRY, EGGS",
            "BEVERAGES", "BREAKFAST, SNACKS, BRANDED FOODS", "FOOD GRAINS, OIL, MASALAS", "POOJA NEEDS",
            "BABY CARE", "BEAUTY, HYGIENE", "CLEANING, HOUSEHOLD", "PET CARE"};
/**
 * Empty, so the inner loop in createDummyData never runs and every section is created with an
 * empty item list.
 */
Integer[] subscriptionimages={};
    ArrayList<SectionDataModel> allSampleData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_list);

        ImageView imageviewback = (ImageView) findViewById(R.id.back);
        imageviewback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Products_List.this.onBackPressed();
            }
        });
        TextView textview_title1 = (TextView) findViewById(R.id.textview_title1);
        textview_title1.setText("Popular Subscriptions");

        allSampleData = new ArrayList<SectionDataModel>();

        RecyclerView my_recycler_view = (RecyclerView) findViewById(R.id.my_recycler_view);
        my_recycler_view.setHasFixedSize(true);
        // The adapter receives allSampleData while it is still empty; createDummyData adds the
        // sections afterwards.
        RecyclerViewDataAdapter adapter = new RecyclerViewDataAdapter(Activity_Products_List.this, allSampleData);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(Activity_Products_List.this,LinearLayoutManager.VERTICAL,false);
        my_recycler_view.setLayoutManager(linearLayoutManager);

        my_recycler_view.setAdapter(adapter);


        createDummyData();
    }




    /**
     * Builds every section from categorynames and subscriptionimages; call it once, since each
     * call appends another full set of sections to allSampleData.
     */
    public void createDummyData() {
        // One section per name: twelve names give 12 sections.
        for (int i = 0; i < categorynames.length; i++) {

            SectionDataModel dm = new SectionDataModel();

            dm.setHeaderTitle(categorynames[i]);

            ArrayList<SingleItemModel> singleItem = new ArrayList<SingleItemModel>();
            // Each section gets one item per entry in subscriptionimages, in array order.
            for (int j = 0; j < subscriptionimages.length; j++) {
                SingleItemModel singleItemModel = new SingleItemModel();
                singleItemModel.setImage(subscriptionimages[j]);
                singleItem.add(singleItemModel);
            }


            dm.setAllItemsInSection(singleItem);

            allSampleData.add(dm);

        }
    }
}
