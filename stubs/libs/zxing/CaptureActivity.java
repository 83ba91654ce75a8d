// Stand-in for the local zxing scanner module (not in this checkout): only what this project calls.
package zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;

/**
 * The scanner screen. This machine has no camera, so the scanned text is typed into a field; the
 * confirm button returns it to the caller as the "codedContent" extra (RESULT_OK). Back cancels.
 */
public class CaptureActivity extends Activity {

    public static final String EXTRA_CONFIG = "zxingConfig";
    public static final String EXTRA_RESULT = "codedContent";

    private ZxingConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxing_capture);
        config = (ZxingConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new ZxingConfig();
        }
        ((TextView) findViewById(R.id.zxing_hint)).setText(
                config.isDecodeBarCode() ? R.string.zxing_hint_qr_bar : R.string.zxing_hint_qr);
        EditText input = findViewById(R.id.zxing_input);
        findViewById(R.id.zxing_confirm).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                input.setError(getString(R.string.zxing_empty));
                return;
            }
            if (config.isShake()) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(200);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
            finish();
        });
    }
}
