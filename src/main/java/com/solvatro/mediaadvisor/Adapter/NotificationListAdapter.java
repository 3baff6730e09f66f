/*
 * Displays notifications as rows with a name, a description and a date, shading unread entries
 * light gray and read ones white. The constructor copies the registration token and the user's id,
 * name, email and phone from two SharedPreferences files into fields, and stores the click
 * callback. Each time a view holder is created, the saved language is read again and normalized.
 * Binding reads only the NotificationList entry at the row's position.
 */
package com.solvatro.mediaadvisor.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Entity.NotificationList;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.JSONParser;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder> {
    private Context mCtx;
    private List<NotificationList> clearList;
    String strnotification;
    Integer selectposition;
    private NotificationListAdapter.OnItemClick mCallback;
    JSONParser jsonParser= new JSONParser();
    String strnotificationname;
    String  strnotificationtype;
    String locatelanguage;
    String registerToken,registeruserid,registername,registeremail,registerphone;
    private ProgressDialog pDialog;

    /**
     * Click contract taking two int arguments and three strings named for the notification, its
     * name and its type.
     */
    public interface OnItemClick {
        void onClickedItem(int pps, String strnotification, int position, String strnotificationname, String strnotificationtype);
    }
    public NotificationListAdapter(Context mCtx, List<NotificationList> clearList,NotificationListAdapter.OnItemClick mCallback) {
        this.mCtx = mCtx;
        this.clearList = clearList;
        this.mCallback=mCallback;
        // Missing keys come back as empty strings, so every registration field is non-null after
        // construction.
        SharedPreferences registersharedPreferences = mCtx.getSharedPreferences("registerToken", Context.MODE_PRIVATE);
        registerToken = registersharedPreferences.getString("registerToken", "");
        SharedPreferences registerusersharedPreferences = mCtx.getSharedPreferences("registeruser", Context.MODE_PRIVATE);
        registeruserid = registerusersharedPreferences.getString("registeruserid", "");
        registername = registerusersharedPreferences.getString("registername", "");
        registeremail = registerusersharedPreferences.getString("registeremail", "");
        registerphone = registerusersharedPreferences.getString("registerphone", "");
    }

    @Override
    public NotificationListAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mCtx).inflate(R.layout.item_notification, parent, false);
        NotificationListAdapter.NotificationViewHolder holder = new NotificationListAdapter.NotificationViewHolder(view);
        // The language is reread on each holder creation rather than on each bind, so the field
        // keeps the value read when the most recent holder was made.
        SharedPreferences sharedPreferences =mCtx.getSharedPreferences("language", Context.MODE_PRIVATE);
        locatelanguage = sharedPreferences.getString("language", "");
        // Blank, whitespace-only and the literal text "null" all become "default"; for example, a
        // stored value of " " trims to length 0 and is replaced.
        if(locatelanguage== null || locatelanguage.trim().length()==0 || locatelanguage.equals("null")){
            locatelanguage="default";
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, final int position) {
        //getting the comments of the specified position
        NotificationList comment = clearList.get(position);

        //binding the data with the viewholder views
         holder.textViewName.setText(comment.getNames());
        holder.textViewDescription.setText(comment.getViewDescription());
        holder.textViewDate.setText(comment.getViewedDate());



        // Status is checked only when it is non-null and not blank, and "read" and "unread" are
        // matched exactly and case-sensitively.
        if(comment.getReadstatus()!=null && comment.getReadstatus().trim().length()!=0 && !comment.equals("null")) {
             // Any other status, or a blank one, leaves the background untouched, so a recycled
             // row keeps the shade its previous notification set.
             if (comment.getReadstatus().equals("read")) {
                holder.linearlayout1.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else if (comment.getReadstatus().equals("unread")) {
                holder.linearlayout1.setBackgroundColor(Color.parseColor("#E0E0E0"));
             }

        }

     }

    @Override
    public int getItemCount() {
        return clearList.size();
    }


    /**
     * Caches the row container and the three text views, looked up by id once per inflated view.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder{


        LinearLayout linearlayout1;
        TextView textViewName, textViewDate, textViewDescription;
        public NotificationViewHolder(View itemView) {
            super(itemView);

            linearlayout1=(LinearLayout)itemView.findViewById(R.id.linearlayout1);
            textViewName = (TextView) itemView.findViewById(R.id.name_clear_text_view);
            textViewDate = (TextView) itemView.findViewById(R.id.date_clear_text_view);
            textViewDescription = (TextView) itemView.findViewById(R.id.review_text_view);

        }

    }


}
