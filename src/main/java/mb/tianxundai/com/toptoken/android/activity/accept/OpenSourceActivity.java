/*
 * A plain Activity, not built on BaseTopActivity, showing a text view that scrolls on its own and
 * a back button that closes the screen.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;

public class OpenSourceActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_open_source);

        ((TextView) findViewById(R.id.text)).setMovementMethod(ScrollingMovementMethod.getInstance());

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
