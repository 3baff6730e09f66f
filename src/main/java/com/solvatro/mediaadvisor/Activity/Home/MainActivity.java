package com.solvatro.mediaadvisor.Activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solvatro.mediaadvisor.Activity.Activity_Checkout;
import com.solvatro.mediaadvisor.Activity.Activity_SearchProducts;
import com.solvatro.mediaadvisor.Activity.Activity_SubscriptionList;
import com.solvatro.mediaadvisor.Activity.Activity_Wallet;
import com.solvatro.mediaadvisor.Activity.Cart.Activity_Cart;
import com.solvatro.mediaadvisor.Activity.EditProfile.Activity_Edit_Profile;
import com.solvatro.mediaadvisor.Activity.EnquiryList.Activity_EnquiryList;
import com.solvatro.mediaadvisor.Activity.Help.Activity_Help;
import com.solvatro.mediaadvisor.Activity.Journalist.JournalistPdfActivity;
import com.solvatro.mediaadvisor.Activity.MemberShipPackage.PackageRegistrationActivity;
import com.solvatro.mediaadvisor.Activity.MyAccount.Activity_MyAccount;
import com.solvatro.mediaadvisor.Activity.Notification.Activity_Notifications;
import com.solvatro.mediaadvisor.Fragment.AppInfoFragment;
import com.solvatro.mediaadvisor.Fragment.CallOrderFragment;
import com.solvatro.mediaadvisor.Fragment.Home.Fragment_Home;
import com.solvatro.mediaadvisor.Fragment.OffersFragment;
import com.solvatro.mediaadvisor.Fragment.PressReleaseFragment;
import com.solvatro.mediaadvisor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Home screen. The tabs swap Fragment_Home, offers, call order, press release and app info in one
 * container; the toolbar menu opens the screens that are reached from here only.
 */
public class MainActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(this);
        if (savedInstanceState == null) {
            showFragment(new Fragment_Home());
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.xFrameContainer, fragment).commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                showFragment(new Fragment_Home());
                break;
            case 1:
                showFragment(new OffersFragment());
                break;
            case 2:
                showFragment(new CallOrderFragment());
                break;
            case 3:
                showFragment(new PressReleaseFragment());
                break;
            case 4:
                showFragment(new AppInfoFragment());
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.menu_search:
                screen = Activity_SearchProducts.class;
                break;
            case R.id.menu_cart:
                screen = Activity_Cart.class;
                break;
            case R.id.menu_checkout:
                screen = Activity_Checkout.class;
                break;
            case R.id.menu_my_account:
                screen = Activity_MyAccount.class;
                break;
            case R.id.menu_edit_profile:
                screen = Activity_Edit_Profile.class;
                break;
            case R.id.menu_enquiries:
                screen = Activity_EnquiryList.class;
                break;
            case R.id.menu_notifications:
                screen = Activity_Notifications.class;
                break;
            case R.id.menu_journalist:
                screen = JournalistPdfActivity.class;
                break;
            case R.id.menu_wallet:
                screen = Activity_Wallet.class;
                break;
            case R.id.menu_subscriptions:
                screen = Activity_SubscriptionList.class;
                break;
            case R.id.menu_package_registration:
                screen = PackageRegistrationActivity.class;
                break;
            case R.id.menu_help:
                screen = Activity_Help.class;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, screen));
        return true;
    }
}
