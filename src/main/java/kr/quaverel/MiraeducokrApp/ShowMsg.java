/*
 * Shows a push's message and link as plain text, with the window titled from the intent's title
 * extra.
 */
package kr.quaverel.MiraeducokrApp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ShowMsg extends Activity {
    TextView mTextView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        this.mTextView = new TextView(this);
        // A missing extra is printed as the word null; for example, msg M with no url gives
        // "M\nnull".
        this.mTextView.setText(getIntent().getStringExtra("msg") + "\n" + getIntent().getStringExtra("url"));
        setContentView(this.mTextView);
    }
}
