/*
 * Binds fan list rows: the user name, a fixed label, a price in USD with two decimals, a link tag,
 * a level icon chosen by layer, and a role text chosen by code type. Rows go through convert into
 * bindFan, and the only constructor passes 0 as the layout id.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.FansBean;
import mb.tianxundai.com.toptoken.common.AppHelper;

public class FansAdapter extends BaseQuickAdapter<FansBean.UserListBean, BaseViewHolder> {

    @Override
    protected void convert(final BaseViewHolder holder, final FansBean.UserListBean item) {
        bindFan(holder, item);
    }

    /**
     * Several setters write only when their case matches. A layer outside 1 to 21 leaves iv_phone
     * with the image from the holder's last bind, and a null or unlisted code type leaves
     * item_tv_rose unchanged.
     */
    protected void bindFan(BaseViewHolder holder, FansBean.UserListBean item) {
        holder.setText(R.id.tv_phone, item.getUserName());
        // yikaiqi gets the same string resource on every row.
        holder.setText(R.id.yikaiqi, mContext.getResources().getString(R.string.sq_licai));
        // "USD" is appended with no space after the two-decimal value.
        holder.setText(R.id.tv_status, AppHelper.formatDouble(item.getQuantizationPrice(), 2) + "USD");
        // Calling equals on the literal keeps a null fans type from throwing; a null or any other
        // value clears tv_type.
        if ("我的链接".equals(item.getFansType())) {
            holder.setText(R.id.tv_type, mContext.getResources().getString(R.string.lianjie));
        } else {
            holder.setText(R.id.tv_type, "");
        }
        // Layers 1 through 21 each load the level icon with the matching number, so adding a level
        // needs both a new branch here and a new icon resource.
        if (item.getLayer() == 1) {
            Glide.with(mContext).load(R.mipmap.icon_dengji1).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 2) {
            Glide.with(mContext).load(R.mipmap.icon_dengji2).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 3) {
            Glide.with(mContext).load(R.mipmap.icon_dengji3).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 4) {
            Glide.with(mContext).load(R.mipmap.icon_dengji4).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 5) {
            Glide.with(mContext).load(R.mipmap.icon_dengji5).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 6) {
            Glide.with(mContext).load(R.mipmap.icon_dengji6).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 7) {
            Glide.with(mContext).load(R.mipmap.icon_dengji7).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 8) {
            Glide.with(mContext).load(R.mipmap.icon_dengji8).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 9) {
            Glide.with(mContext).load(R.mipmap.icon_dengji9).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 10) {
            Glide.with(mContext).load(R.mipmap.icon_dengji10).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 11) {
            Glide.with(mContext).load(R.mipmap.icon_dengji11).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 12) {
            Glide.with(mContext).load(R.mipmap.icon_dengji12).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 13) {
            Glide.with(mContext).load(R.mipmap.icon_dengji13).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 14) {
            Glide.with(mContext).load(R.mipmap.icon_dengji14).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 15) {
            Glide.with(mContext).load(R.mipmap.icon_dengji15).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 16) {
            Glide.with(mContext).load(R.mipmap.icon_dengji16).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 17) {
            Glide.with(mContext).load(R.mipmap.icon_dengji17).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 18) {
            Glide.with(mContext).load(R.mipmap.icon_dengji18).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 19) {
            Glide.with(mContext).load(R.mipmap.icon_dengji19).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 20) {
            Glide.with(mContext).load(R.mipmap.icon_dengji20).into((ImageView) holder.getView(R.id.iv_phone));
        } else if (item.getLayer() == 21) {
            Glide.with(mContext).load(R.mipmap.icon_dengji21).into((ImageView) holder.getView(R.id.iv_phone));
        }
        // Codes are compared as exact strings from "501" to "506", and each selects the fans
        // string resource with the same number.
        if (item.getCodeType() != null) {
            if (item.getCodeType().equals("501")) {
                holder.setText(R.id.item_tv_rose, mContext.getResources().getString(R.string.fans_501));
            } else if (item.getCodeType().equals("502")) {
                holder.setText(R.id.item_tv_rose, mContext.getResources().getString(R.string.fans_502));
            } else if (item.getCodeType().equals("503")) {
                holder.setText(R.id.item_tv_rose, mContext.getResources().getString(R.string.fans_503));
            } else if (item.getCodeType().equals("504")) {
                holder.setText(R.id.item_tv_rose, mContext.getResources().getString(R.string.fans_504));
            } else if (item.getCodeType().equals("505")) {
                holder.setText(R.id.item_tv_rose, mContext.getResources().getString(R.string.fans_505));
            } else if (item.getCodeType().equals("506")) {
                holder.setText(R.id.item_tv_rose, mContext.getResources().getString(R.string.fans_506));
            }
        }

    }

    /**
     * Being protected, this constructor can be used only by subclasses or by code in this package;
     * it passes layout resource 0 and no data list.
     */
    protected FansAdapter() {
        super(0);
    }

}
