// Stand-in for the com.ms.banner module's BannerViewHolder (not served by Maven Central): only what this project calls.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and binds its data; onBind follows each createView. */
public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
