/*
 * Shows a dialog that previews an image from a URL. onCreate loads imageUrl into the layout's
 * image with Glide. A tap on the image dismisses the dialog through a throttled listener, and a
 * long press hands the view to StorageHelper.saveViewScreenshot.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.StorageHelper;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class ImagePreviewDialog extends android.app.Dialog  implements View.OnClickListener{
    private String imageUrl;
    private Context context;
    public ImagePreviewDialog(Context context, String url){
        super(context, R.style.dialog_style);
        this.imageUrl=url;
        this.context=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image);
        final ImageView imageView = (ImageView)findViewById(R.id.image);
        // The tap goes through the throttled helper, so rapid double taps do not trigger dismiss
        // twice.
        CommonUtils.setThrottledClickListener(imageView,this);
        Glide.with(context)
                .load(this.imageUrl).into(imageView);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StorageHelper.saveViewScreenshot(imageView);
                // Returning true consumes the long press, so releasing the finger does not
                // run the tap handler and dismiss the dialog.
                return true;
            }
        });
    }
    @Override
    public void onClick(View v){
        // The image is the only view wired to this listener, so any tap that reaches onClick
        // closes the dialog.
        switch (v.getId()){
            case R.id.image:
                dismiss();
        }
    }

}
