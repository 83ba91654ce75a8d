/*
 * Shows a tools screen that has no presenter. initView hooks up the title bar and two click
 * handlers, both registered through CommonUtils.setThrottledClickListener. The tool image opens
 * WebActivity with a fixed page address and a title string as the "url" and "title" extras, and
 * the second row shows a toast. initData gives the AutoSizeTextView three string resources to
 * display.
 */
package mb.tianxundai.com.toptoken.android.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.MarketContract;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.AutoSizeTextView;

public class ToolsActivity extends BaseTopActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_tool)
    ImageView iv_tool;
    @BindView(R.id.tv_auto)
    AutoSizeTextView tv_auto;
    @BindView(R.id.rl_trans)
    RelativeLayout rl_trans;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools;
    }
    /**
     * Returns null, so createPresenter hands the base class no presenter for this screen.
     */
    protected MarketContract.MarketPresenter newPresenter(){
        return null;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        super.initView();

        mTitleBar.setOnTitleBarListener(this);
        CommonUtils.setThrottledClickListener(iv_tool, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is resolved from resources at click time, so it follows the current
                // locale.
                Intent intent = new Intent(ToolsActivity.this, WebActivity.class);
                intent.putExtra("url", "http://faucet.example/");
                intent.putExtra("title",getResources().getString(R.string.find_pub));
                startActivity(intent);
            }
        });
        CommonUtils.setThrottledClickListener(rl_trans, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(R.string.qidai);
            }
        });
    }

    @Override
    protected void initData() {
        // The three strings are looked up from the current resources and handed to setData in this
        // order.
        tv_auto.setData(new String[]{getString(R.string.find_des),
                getString(R.string.find_add),
                getString(R.string.label_lock)});
    }
}
