/*
 * Runs a swipeable first-launch tour. onCreate binds the views, lets content draw behind a
 * transparent status bar, builds one Datawelcome per index of the parallel arrays and gives them
 * to CustomPagerAdapterwelcome. A page-change listener redraws the dot indicator and switches the
 * Next/Start label and the Skip visibility. Next moves forward one page; on the last page it acts
 * like Skip, which records in PrefManager that the first launch is done, opens the login screen
 * and finishes this activity. Name2.length sets the page count, the dot count and the last-page
 * test.
 */
package com.solvatro.mediaadvisor.Activity.Welcome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.solvatro.mediaadvisor.Activity.Login.Activity_Login_Page;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.PrefManager;

import java.util.ArrayList;
import java.util.List;

public class Activity_Welcome extends AppCompatActivity implements CustomPagerAdapterwelcome.OnItemClick, View.OnClickListener {


    private CustomPagerAdapterwelcome.OnItemClick mCallback;
    private List<Datawelcome> mListFeederInfo;
    private PrefManager prefManager;
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private TextView[] dots;

    private Button btnSkip, btnNext;

    /**
     * These arrays are parallel: index h of Id, Name2, Colors and Imagewelcome together make page
     * h, so each must hold at least Name2.length entries.
     */
    String Id[]={"Id1","Id2","Id2","Id2","Id2"};
    String Name2[] = {"Data1", "Data2", "Data2", "Data2", "Data2"};
    String Colors[] = {"#f64c73", "#20d2bb", "#20d2bb", "#20d2bb", "#20d2bb"};
    Integer  Imagewelcome[] = { R.drawable.screenone,R.drawable.screentwo, R.drawable.screenthree,R.drawable.screenfour ,R.drawable.screenfive};

    /**
     * Required by the adapter's callback interface; page taps do nothing here.
     */
    @Override
    public void onClickedItem(int position, String strtitle, int type) {



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        mInitWidgets();
        mInitObjects();
        changeStatusBarColor();
        setUpRecycler();
    }

    private void mInitWidgets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the pages draw under the status bar, which
            // changeStatusBarColor then makes transparent.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
        viewPager = (ViewPager) findViewById(R.id.pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        btnSkip = (Button) findViewById(R.id.xbtnSkip);
        btnNext = (Button) findViewById(R.id.xbtnNext);
    }

    private void mInitObjects() {
        prefManager = new PrefManager(this);
        mCallback = this;
        // The dots for page 0 are drawn here because the page-change listener is attached only
        // later, in setUpRecycler.
        addBottomDots(0);
        btnSkip.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.xbtnNext:
                // checking for last page
                // if last page home screen will be launched
                int current = getItem(+1);
                if (current < Name2.length) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    launchHomeScreen();
                }
                break;

            case R.id.xbtnSkip:
                launchHomeScreen();
                break;
        }
    }

    /**
     * Built when the activity object is constructed and attached to the pager in setUpRecycler.
     * Only onPageSelected does any work.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Each selection rebuilds the whole indicator for the new page.
            addBottomDots(position);

            // changing the next button text between 'start' and 'next'
            if (position == Name2.length - 1) {
                // last page: show the start text and hide skip
                btnNext.setText(getString(R.string.start));
                btnSkip.setVisibility(View.GONE);
            } else {
                // still pages are left
                btnNext.setText(getString(R.string.next));
                btnSkip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };


    /**
     * Builds the welcome pages and attaches them to the pager
     */
    private void setUpRecycler() {
        // A new list is built on each call, one entry per index of the arrays.
        mListFeederInfo = new ArrayList<>();

        for (int h = 0; h < Name2.length; h++) {
            Datawelcome Info = new Datawelcome();
            Info.setId(Id[h]);
            Info.setUsername(Name2[h]);
            Info.setBgcolor(Colors[h]);
            Info.setImgwelcome(Imagewelcome[h]);
            mListFeederInfo.add(Info);
        }
        // mCallback is this activity, set in mInitObjects, which onCreate runs before this method.
        CustomPagerAdapterwelcome customPagerAdapters = new CustomPagerAdapterwelcome(this, mListFeederInfo, mCallback);
        viewPager.setAdapter(customPagerAdapters);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        viewPager.setCurrentItem(0);
    }

    /**
     * Rebuilds every dot view on each call. All dots take colorsInactive[currentPage], and the
     * current dot takes colorsActive[currentPage]. For example, page 2 uses entry 2 of both
     * resource arrays, so both need at least Name2.length entries.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[Name2.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(
                R.array.array_dot_inactive);

        // Clears the previous dots so repeated calls don't stack up extra views.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // An HTML entity rendered as a single round dot glyph.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // The guard avoids indexing an empty array when Name2 is empty.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * The flag is written before the login screen starts. finish removes this screen from the back
     * stack, so Back does not return to the tour.
     */
    private void launchHomeScreen() {
        prefManager.setFirstTimeLaunch(false);
        startActivity(new Intent(this, Activity_Login_Page.class));
        finish();
    }


    /**
     * Makes the status bar transparent
     */
    private void changeStatusBarColor() {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect. Both
        // calls exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

}
