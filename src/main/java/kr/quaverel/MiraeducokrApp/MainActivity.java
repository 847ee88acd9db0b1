/*
 * Hosts a full-window WebView and loads the address in the launching intent's url extra; if that
 * extra is missing, the view stays blank.
 */
package kr.quaverel.MiraeducokrApp;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MainActivity extends Activity {
    WebView mWebView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mWebView = new WebView(this);
        setContentView(this.mWebView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            this.mWebView.loadUrl(url);
        }
    }
}
