/*
 * Supplies banner pages that each show one image stretched to fill the page. createView builds a
 * full-size ImageView and onBind loads the item into it with Glide, showing icon_income_bg_1 until
 * the image arrives. The holder keeps one ImageView, so onBind always loads into the view that
 * createView made most recently.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;

import mb.tianxundai.com.toptoken.R;

public class ImageBannerHolder implements BannerViewHolder<Object> {

    private ImageView imageView;

    //create view
        @Override
     public View createView(Context context) {
        imageView = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    //数据绑定
    @Override
  public void onBind(Context context, int position, Object data) {
        // data is an Object, so it can be anything Glide's load accepts, such as a URL string or a
        // resource id.
        Glide.with(context)
                .load(data)
                .placeholder(R.mipmap.icon_income_bg_1)
                .into(imageView);
    }
}
