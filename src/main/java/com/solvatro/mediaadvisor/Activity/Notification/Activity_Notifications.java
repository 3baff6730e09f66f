/*
 * Shows a notification screen with a back header, a switch, a "clear" row and a RecyclerView whose
 * NotificationListAdapter is built over allItems1. onCreate first looks up the header views, then
 * fills in the title and back handler, reads the saved registration details, and wires the list,
 * the switch and the clear row. The adapter reports item taps back through onClickedItem, which
 * keeps the tapped values in fields. A scroll listener checks whether the last row is fully
 * visible, and warns when there is no connection. The switch and the clear row keep their own
 * state in fields of the activity.
 */
package com.solvatro.mediaadvisor.Activity.Notification;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Adapter.NotificationListAdapter;
import com.solvatro.mediaadvisor.Entity.NotificationList;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;
import com.solvatro.mediaadvisor.Utilities.JSONParser;

import java.util.ArrayList;

public class Activity_Notifications extends AppCompatActivity implements NotificationListAdapter.OnItemClick,View.OnClickListener {

    /**
     * Only allItems1 gets the new ArrayList; clearedList, declared in the same statement, starts
     * as null.
     */
    private ArrayList<NotificationList> clearedList, allItems1 = new ArrayList<>();
    RecyclerView mClearedListRecyclerView;
    NotificationListAdapter mcleareddAdapter;



    String registeruserid,status,message,response,registername,registeremail,registerphone;
    String strnotification,strnotificationname,strnotificationtype;

    JSONParser jsonParser = new JSONParser();
    ProgressDialog pDialog;
    private NotificationListAdapter.OnItemClick mCallback;


    private int requestCount = 1;
    LinearLayout linearmain_clear;
    SwitchCompat switcher;
    TextView textnodate;
    private TextView mTvTitle;
    RelativeLayout mRelayBack;
    String strswitchstatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notifications);
        // mInitWidgets must run before mInitObjects, because mInitObjects dereferences mRelayBack
        // and mTvTitle, which stay null until the views are found.
        mInitWidgets();
        mInitObjects();
        mInitSetValues();

        // Set before the adapter is built below, so the adapter receives this activity as its
        // callback and not null.
        mCallback = this;

        // Any missing key reads as an empty string.
        SharedPreferences settings = getSharedPreferences("registeruser", MODE_PRIVATE);

        // Restore preferences
        registeruserid = settings.getString("registeruserid", "");
        registername = settings.getString("registername", "");
        registeremail = settings.getString("registeremail", "");
        registerphone = settings.getString("registerphone", "");

        switcher = (SwitchCompat) findViewById(R.id.switcher);
        linearmain_clear = (LinearLayout)findViewById(R.id.linearmain_clear);
        // The clear row starts hidden, so its click handler cannot be reached until something
        // makes the row visible.
        linearmain_clear.setVisibility(View.GONE);
        textnodate = (TextView)findViewById(R.id.textnodate);


        mClearedListRecyclerView =  findViewById(R.id.clear_list_recycler_view);
        // Tells the RecyclerView that changes to the items never resize the view itself, which
        // saves layout passes.
        mClearedListRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mClearedListRecyclerView.setLayoutManager(mLayoutManager);
        // recyclerViewOnScrollListener is a field initializer, so it has already been created by
        // the time onCreate runs.
        mClearedListRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);

        mcleareddAdapter =new NotificationListAdapter(Activity_Notifications.this,allItems1,mCallback);

        mClearedListRecyclerView.setAdapter(mcleareddAdapter);

        ConnectionDetector cd = new ConnectionDetector(Activity_Notifications.this);

        // With no connection the screen only shows a toast; setup carries on, so the list and
        // listeners still exist.
        if (!cd.isConnectingToInternet()) {

            Toast.makeText(this, "Internet Connection Not Available Enable Internet And Try Again", Toast.LENGTH_LONG).show();
        }


        // Maps the switch state to the text "active" or "inactive" in strswitchstatus; the field
        // stays null until the switch is first toggled.
        switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton btn, boolean on)
            {
                if (on)
                {
                    strswitchstatus = "active";
                }
                else
                {
                    strswitchstatus = "inactive";

                }
            }
        });



        linearmain_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                final ConnectionDetector cd = new ConnectionDetector(Activity_Notifications.this);

                if (cd.isConnectingToInternet()) {



                    // A null or empty list gets a short toast and no confirmation dialog.
                    if (allItems1 == null || allItems1.size() == 0)
                    {
                        Toast.makeText(Activity_Notifications.this,
                                "No Data to clear", Toast.LENGTH_SHORT).show();

                    }
                    else
                    {

                        // The confirmation dialog has one OK button, whose listener has an empty
                        // body.
                        AlertDialog alertDialog = new AlertDialog.Builder(Activity_Notifications.this).create();
                        alertDialog.setTitle("Notifications");
                        alertDialog.setMessage("\"Are you sure you want to clear Notifications?");
                        alertDialog.setIcon(R.drawable.tick);

                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                        alertDialog.show();



                    }


                }
                else
                {
                    Toast.makeText(Activity_Notifications.this, "Internet Connection Not Available Enable Internet And Try Again",
                            Toast.LENGTH_LONG).show();

                }

            }
        });

    }
    /**
     * Returns true only if the adapter has items and the last completely visible position equals
     * count minus one. For example, with 10 items a visible position of 9 gives true and 8 gives
     * false. NO_POSITION (-1) means no row is fully visible. The cast relies on the
     * LinearLayoutManager set in onCreate.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // This runs on every scroll callback while the last row stays fully visible, so the
            // offline toast can appear repeatedly during one scroll.
            if (isLastItemDisplaying(recyclerView)) {

                ConnectionDetector cd = new ConnectionDetector(Activity_Notifications.this);

                if (!cd.isConnectingToInternet()) {

                    Toast.makeText(Activity_Notifications.this, "Internet Connection Not Available Enable Internet And Try Again",
                            Toast.LENGTH_LONG).show();
                }

            }

        }
    };
    @Override
    public void onClickedItem(int position,String str,int from_bool_data,String strnotitype,String strtype) {


        // Only a from_bool_data of 1 stores the tapped values; any other value leaves the previous
        // ones in place.
        if (from_bool_data == 1)
        {
            strnotification = str;
            strnotificationname = strnotitype;
            strnotificationtype = strtype;

        }

    }
    private void mInitWidgets() {
        mRelayBack = (RelativeLayout) findViewById(R.id.xRelayBack);
        mTvTitle = (TextView) findViewById(R.id.xTvTitle);
    }

    private void mInitObjects() {
        mRelayBack.setOnClickListener(this);
        mTvTitle.setText(getString(R.string.screen_Notifications));
    }
    private void mInitSetValues() {

    }
    @Override
    public void onClick(View v) {
        // Only the back header id is handled; it closes this activity and returns to the previous
        // screen.
        switch (v.getId()) {
            case R.id.xRelayBack:
                finish();
                break;

        }
    }


}
