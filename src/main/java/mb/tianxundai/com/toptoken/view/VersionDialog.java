/*
 * Update notice that shows the new version and release notes. Its single sure button calls
 * VersionListener.onConfirm.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class VersionDialog extends Dialog implements View.OnClickListener {
    private VersionListener listener;
    private Context context;
    private  String version;
    private String remark;


    public VersionDialog(@NonNull Context context, String version, String remark, @NonNull VersionListener listener) {
        super(context, R.style.dialog_style);
        this.listener = listener;
        this.context = context;
        this.version = version;
        // Turns each literal backslash-then-n pair into a real line break, so notes sent with
        // escaped breaks show on separate lines. remark must be non-null.
        this.remark =remark.replace("\\n","\n");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_banben);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure),this);
        TextView banben = findViewById(R.id.banben);
        // Shown as the localized label, then a space-colon-space separator, then the version
        // string.
        banben.setText(context.getResources().getString(R.string.faxianxin)+" : "+version);
        TextView tv_beizhu = findViewById(R.id.tv_beizhu);
        tv_beizhu.setText(remark);

    }

    @Override
    public void onClick(View v) {
        // There is no dismiss here, so the dialog stays open after confirm unless the listener
        // closes it.
        switch (v.getId()){
            case R.id.tv_sure:
                listener.onConfirm();
                break;
        }

    }
    public interface VersionListener{
        void onConfirm();
    }
}
