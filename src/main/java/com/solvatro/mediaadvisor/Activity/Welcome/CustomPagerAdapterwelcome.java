/*
 * Builds the tour pages for a ViewPager, one inflated view per Datawelcome. Each view shows the
 * entry's name in two text views, a background parsed from its hex color string and, when set, its
 * image resource. instantiateItem adds the view to the container and returns the view itself as
 * the page key; destroyItem removes it. The constructor also reads stored registration values from
 * SharedPreferences into fields, which page building does not use.
 */
package com.solvatro.mediaadvisor.Activity.Welcome;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.solvatro.mediaadvisor.R;

import java.util.List;

public class CustomPagerAdapterwelcome extends PagerAdapter {
    Integer selectposition;
    String strtopicid,registeruserid,registername,registeremail,registerphone;
    String likestatus,qty;

    @Override
    public int getCount() {
        // The list reference comes straight from the caller, so the count follows any changes the
        // caller makes to that same list.
        return dataObjectList.size();
    }

    /**
     * Callback define for interface
     */
    public interface OnItemClick {
        void onClickedItem(int position, String title, int type);
    }

    ImageView userimage,imglike,imagelike2;
    ImageView imgbg,imgplay;
    TextView textlike2;
    private Context context;
    private LayoutInflater layoutInflater;
    private List<Datawelcome> dataObjectList;
    private OnItemClick mCallback;


    public CustomPagerAdapterwelcome(Context context, List<Datawelcome> usersArrayList,  OnItemClick listener) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dataObjectList = usersArrayList;
        this.mCallback = listener;
        // Missing keys fall back to an empty string. The token read here is written to the
        // error-level log.
        SharedPreferences prefstatus = context.getSharedPreferences("registerToken", Context.MODE_PRIVATE);
        registerToken = prefstatus.getString("registerToken", "");
        Log.e("testing", "status in main activity = " + registerToken);
        SharedPreferences prefname = context.getSharedPreferences("registeruser", Context.MODE_PRIVATE);
        registeruserid = prefname.getString("registeruserid", "");
        registername = prefname.getString("registername", "");
        registeremail = prefname.getString("registeremail", "");
        registerphone = prefname.getString("registerphone", "");
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so an identity comparison
        // is enough.
        return view == ((View) object);
    }

    String registerToken;
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // attachToRoot is false because the view is added to the container explicitly before it is
        // returned.
        final View view = layoutInflater.inflate(R.layout.pager_list_items_welcome, container, false);
        RelativeLayout relativebg = (RelativeLayout) view.findViewById(R.id.relativebg);
        TextView txtusername1 = (TextView) view.findViewById(R.id.username);
        TextView txtdesc = (TextView) view.findViewById(R.id.textdesc);
        ImageView imgwelcome = (ImageView) view.findViewById(R.id.imgwelcome);



       
        txtusername1.setText(dataObjectList.get(position).getUsername());
        // The description shows the same name field as the title.
        txtdesc.setText(dataObjectList.get(position).getUsername());
        // Color.parseColor throws IllegalArgumentException for a malformed string; values such as
        // "#20d2bb" parse.
        relativebg.setBackgroundColor(Color.parseColor(dataObjectList.get(position).getBgcolor()));

        // The null test comes first so the Integer is not unboxed when null. A null or 0 resource
        // id leaves the ImageView as inflated.
        if (dataObjectList.get(position).getImgwelcome()!= null && dataObjectList.get(position).getImgwelcome()!= 0 && !dataObjectList.get(position).getImgwelcome().equals("null")) {


            imgwelcome.setImageResource(dataObjectList.get(position).getImgwelcome());
        }



        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The removed view is the same object that was added in instantiateItem.
        container.removeView((View) object);
    }
}
