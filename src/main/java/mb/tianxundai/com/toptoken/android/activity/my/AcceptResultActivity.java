/*
 * Shows the result of a real-name verification review, choosing an icon, message and button from
 * the integer "type" extra. Types 1 (approved) and 3 (rejected) set their own message. Types 0 and
 * 2 look the same, with a normal icon and a return button. The button finishes the screen, and for
 * type 3 it first opens AuthActivity so the user can verify again.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class AcceptResultActivity extends BaseTopActivity {

    @BindView(R.id.iv_apply_state)
    ImageView iv_apply_state;

    @BindView(R.id.btn_click)
    TextView btn_click;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_accept_apply_result;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        // This screen has no presenter and only reads its intent.
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);

        // A missing extra counts as 0. Values outside 0 to 3 match no case and keep the layout's
        // default icon, text and button.
        int anInt = getIntent().getIntExtra("type",0);
        switch (anInt){
            case 0:
                Glide.with(this).load(R.mipmap.icon_apply_normal).into(iv_apply_state);
                btn_click.setText("返回");
                break;
            case 1:
                Glide.with(this).load(R.mipmap.icon_apply_ok).into(iv_apply_state);
                tv_content.setText("审核通过，您已完成实名认证");
                // An approved result hides the button, so only the title bar leads away from the
                // screen.
                btn_click.setVisibility(View.GONE);
                break;
            case 2:
                Glide.with(this).load(R.mipmap.icon_apply_normal).into(iv_apply_state);
                btn_click.setText("返回");
                break;
            case 3:
                Glide.with(this).load(R.mipmap.icon_apply_fail).into(iv_apply_state);
                tv_content.setText("审核不通过，请检查您所提交的资料");
                btn_click.setText("重新认证");
                break;
        }

        // anInt is effectively final, so the lambda captures the same type that chose the layout.
        CommonUtils.setThrottledClickListener(btn_click, v -> {
            if(anInt == 3){
                //重新认证
                startActivity(new Intent(this,AuthActivity.class));
            }
            finish();
        });
    }
}
