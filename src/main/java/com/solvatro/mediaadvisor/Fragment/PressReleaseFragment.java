/*
 * Shows a fixed web page inside the fragment: the layout holds a WebView that is configured and
 * pointed at the page once the activity is created.
 */
package com.solvatro.mediaadvisor.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solvatro.mediaadvisor.R;

public class PressReleaseFragment extends Fragment {

    View mRootView;

    public PressReleaseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_press_release, container, false);


        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mRootView is already set when the WebView is looked up.
        mInitWidgets();
    }

    private void mInitWidgets() {
        // The WebView is held only in a local variable; loading happens each time
        // onActivityCreated runs for a new view.
        WebView webView = (WebView) mRootView.findViewById(R.id.webview);
        //Enabling JavaScript for the website
        webView.getSettings().setJavaScriptEnabled(true);
        //specify the url for website
        webView.loadUrl("https://portal.company.example/#/home");
    }
}
