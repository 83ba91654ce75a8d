/*
 * Binds news items to rows: the title, click count, creation time, type and description go in as
 * text, and Glide loads the image from getImgs into news_image.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.FindData;

public class FindAdapter extends BaseQuickAdapter<FindData, BaseViewHolder> {
    public FindAdapter(int layoutResId, @Nullable List<FindData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final FindData item) {
        bindFindData(holder, item);
    }

    /**
     * Every field is written on each bind, so recycled rows get all their text replaced. Glide
     * replaces any earlier load aimed at the same ImageView.
     */
    protected void bindFindData(BaseViewHolder holder, FindData item) {
        holder.setText(R.id.news_title, item.getTitle());
        holder.setText(R.id.news_view, item.getClicks());
        holder.setText(R.id.news_time, item.getCreateTime());
        holder.setText(R.id.news_type, item.getType());
        holder.setText(R.id.news_content, item.getDescription());
        Glide.with(mContext).load(item.getImgs()).into((ImageView) holder.getView(R.id.news_image));
    }
}
