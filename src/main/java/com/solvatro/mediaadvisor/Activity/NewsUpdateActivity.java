/*
 * Shows a web page with a title bar, taking the URL and title from the "newsLink" and "title"
 * intent extras. onCreate finds the views, sets the back listener and calls setValues, which loads
 * the page when an intent is present, and then calls loadWebview itself. JavaScript is enabled,
 * the progress bar hides at 80 percent, and links open inside the same WebView.
 */
package com.solvatro.mediaadvisor.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.R;

public class NewsUpdateActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout mRelayBack;

    private TextView mTvTitle;

    WebView webView;

    /**
     * setValues replaces it with the "newsLink" extra, which gives null when that extra is absent.
     */
    String url="www.google.com";

    ProgressBar progress_bar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_update);

        mInitWidgets();
        mInitObjects();

        setValues();

        loadWebview();
    }

    private void mInitWidgets(){
        webView=(WebView)findViewById(R.id.webview);
        progress_bar=(ProgressBar)findViewById(R.id.progress_bar);
        mRelayBack=(RelativeLayout)findViewById(R.id.xRelayBack);
        mTvTitle=(TextView)findViewById(R.id.xTvTitle);
    }

    private void mInitObjects(){
        mRelayBack.setOnClickListener(this);
    }

    private void setValues(){

        Intent intent = getIntent();
        if (null!=intent){
            url=intent.getStringExtra("newsLink");
            String title=intent.getStringExtra("title");
            // A missing "title" extra gives null, which leaves the title view empty.
            mTvTitle.setText(title);
            loadWebview();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.xRelayBack:
                finish();
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebview(){

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress){
                // The bar hides once progress reaches 80 and nothing here shows it again, so later
                // navigation loads without it.
                if (progress>=80){
                    progress_bar.setVisibility(View.GONE);
                }
            }
        });
        WebSettings ws = webView.getSettings();
        // Scripts on the loaded page can run inside this view.
        ws.setJavaScriptEnabled(true);

        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

    }
}
