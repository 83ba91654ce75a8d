/*
 * Supplies banner pages using a RoundImageView, with Glide's memory cache skipped. createView
 * builds a full-size view with the FIT_XY scale type, and onBind casts the item to a String URL
 * and hands it to loadImage.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;

import mb.tianxundai.com.toptoken.R;

public class RoundImageHolder implements BannerViewHolder {

    private RoundImageView imageView;

    @Override
    public void onBind(Context context, int position, Object data) {
        // Banner data must be String URLs; any other type throws ClassCastException at this cast.
        loadImage(context, position, (String) data);
    }

    @Override
    public View createView(Context context) {
        imageView = new RoundImageView(context);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }


    /**
     * skipMemoryCache(true) makes each bind load from Glide's disk cache or the network instead of
     * from memory; icon_income_bg_1 shows until the image arrives.
     */
    public void loadImage(Context context, int position, String url) {
        Glide.with(context)
                .load(url)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.icon_income_bg_1)
                .into(imageView);
    }
}
