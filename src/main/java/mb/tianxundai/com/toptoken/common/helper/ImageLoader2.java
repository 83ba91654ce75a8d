package mb.tianxundai.com.toptoken.common.helper;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a remote image into an ImageView with Glide.
 */
public class ImageLoader2 {

    public static void loadImage(Activity activity, String url, ImageView view) {
        Glide.with(activity).load(url).into(view);
    }

    /**
     * The placeholder shows while loading and stays if the load fails.
     */
    public static void loadImage(Activity activity, String url, ImageView view, int placeholderRes) {
        Glide.with(activity).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }
}
