/*
 * Binds each address entry into one list row. The list library calls convert for every item it
 * shows, and convert hands the holder and item to bindAddress, which fills the address, time and
 * note text views.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.DataBean,BaseViewHolder> {


    public AddressAdapter(int layoutResId, @Nullable List<AddressBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressBean.DataBean dataBean) {

         // A subclass can override bindAddress to change how a row is filled without touching
         // convert.
         bindAddress(baseViewHolder,dataBean);

    }

    /**
     * 绑定地址数据
     */
    protected void bindAddress(BaseViewHolder helper, final AddressBean.DataBean item) {
        helper.setText(R.id.tv_address, item.getAddress());

        helper.setText(R.id.tv_time, item.getTime());

        helper.setText(R.id.tv_beizhu, item.getComment());

    }

}
