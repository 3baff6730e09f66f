/*
 * Shows a "My Subscriptions" screen with a back button and two controls, the add icon and the
 * shopping text. Both controls open Activity_Products_List with no extras.
 */
package com.solvatro.mediaadvisor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.R;

public class Activity_SubscriptionList extends AppCompatActivity {

    TextView textshopping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_list);


        ImageView btnBack = (ImageView) findViewById(R.id.back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaves through the normal back handling rather than finish(), so any back
                // behaviour the activity defines still applies.
                onBackPressed();
            }
        });

        TextView title = (TextView) findViewById(R.id.textview_title1);
        // Set in code, so it replaces any text the layout gives this view.
        title.setText("My Subscriptions");

        ImageView imgadd = (ImageView) findViewById(R.id.imgadd);
        imgadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Activity_SubscriptionList.this, Activity_Products_List.class);
                startActivity(intent);
            }
        });

        textshopping=(TextView)findViewById(R.id.textshopping);
        textshopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same destination as the add icon, giving the user two ways into the product
                // list.
                Intent intent = new Intent(Activity_SubscriptionList.this, Activity_Products_List.class);
                startActivity(intent);            }
        });




    }
}
