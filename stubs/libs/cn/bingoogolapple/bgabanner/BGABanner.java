// Stand-in for BGABanner (cn.bingoogolapple:bga-banner, not served by Maven Central): only what this project calls.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** An image carousel: a ViewPager of local images that can advance by itself and reports taps. */
public class BGABanner extends FrameLayout {
    private static final int AUTO_PLAY_MS = 3000;
    private final ViewPager pager;
    private final List<ImageView> views = new ArrayList<>();
    /**
     * Starts false here, so pages only advance after setAutoPlayAble(true); the library's banner
     * starts with auto-play on.
     */
    private boolean autoPlayAble;
    private Delegate delegate;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % views.size());
            }
            postDelayed(this, AUTO_PLAY_MS);
        }
    };

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public BGABanner(Context context) {
        this(context, null);
    }

    /**
     * Only passes attrs to FrameLayout, and no page indicator is built; the library's banner also
     * reads its own banner attributes from attrs, such as auto-play and indicator settings, and
     * shows indicator points.
     */
    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE; // new data replaces every page
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    /** Shows the given drawables, decoded within {@code size}. Local images carry no model: taps report null. */
    public void setData(BGALocalImageSize size, ImageView.ScaleType scaleType, int... drawableResIds) {
        views.clear();
        for (int i = 0; i < drawableResIds.length; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(scaleType);
            Bitmap bitmap = decode(drawableResIds[i], size);
            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
            } else {
                iv.setImageResource(drawableResIds[i]); // not a bitmap, e.g. an XML drawable
            }
            final int position = i;
            iv.setOnClickListener(v -> onItemClick((ImageView) v, position));
            views.add(iv);
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        restartAutoPlay();
    }

    @SuppressWarnings("unchecked")
    private void onItemClick(ImageView view, int position) {
        if (delegate != null) {
            delegate.onBannerItemClick(this, view, null, position);
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Decodes a bitmap resource, halving its resolution while it exceeds the maximum and stays above the minimum. */
    private Bitmap decode(int resId, BGALocalImageSize size) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while ((opts.outWidth / sample > size.maxWidth || opts.outHeight / sample > size.maxHeight)
                && opts.outWidth / (sample * 2) >= size.minWidth && opts.outHeight / (sample * 2) >= size.minHeight) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeResource(getResources(), resId, opts);
    }

    private void restartAutoPlay() {
        removeCallbacks(advance);
        if (autoPlayAble && isAttachedToWindow()) {
            postDelayed(advance, AUTO_PLAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
