/*
 * Shows one web page inside the app. onCreate inflates the layout, binds the views, makes the back
 * row close the screen, takes the page address and header text from the launching Intent's "link"
 * and "title" extras, and loads the address into the WebView. Links tapped in the page open in the
 * same view, and the progress bar is hidden once loading passes 80 percent.
 */
package com.solvatro.mediaadvisor.Activity.Webview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.R;

public class WebviewActivity extends AppCompatActivity implements View.OnClickListener {


    WebView webView;
    ProgressBar progress_bar;
    /**
     * Fallback address, used only if getIntent returns null; otherwise setValues replaces it with
     * the "link" extra.
     */
    String url="www.google.com";
    RelativeLayout mRelayBack;
    private TextView mTvTitle;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        mInitWidgets();
        mInitObjects();
        setValues();
        loadWebview();

    }

    private void mInitWidgets() {
        webView = (WebView) findViewById(R.id.xWebview);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        mRelayBack =(RelativeLayout) findViewById(R.id.xRelayBack);
        mTvTitle = (TextView) findViewById(R.id.xTvTitle);
    }

    private void mInitObjects() {
        mRelayBack.setOnClickListener(this);
    }

    private void setValues() {
        Intent intent = getIntent();
        if (intent!=null){
            // getStringExtra returns null when the "link" extra is absent, so the default address
            // is lost in that case.
            url =intent.getStringExtra("link");
            mTvTitle.setText(intent.getStringExtra("title"));
            loadWebview();
        }
    }


    private void loadWebview() {
        // Progress runs from 0 to 100; at 85, for example, the bar goes GONE. Nothing here makes
        // it visible again for later loads.
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progress >= 80) {
                    progress_bar.setVisibility(View.GONE);
                }
            }
        });
        // JavaScript is turned on before loadUrl, so scripts on the first page can run.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(url);
        // Returning true after loading the URL in the same view keeps link navigation inside this
        // WebView instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id==R.id.xRelayBack){
            finish();
        }
    }
}
