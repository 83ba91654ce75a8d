/*
 * Shows a red packet result screen whose share button appears only when the launching intent's
 * "type" is not 2. The bless and command extras are read from that intent and forwarded unchanged
 * to RedMoneyShareAty when sharing. The back icon calls AccountHelper.restartToMain, while
 * btn_click only finishes this activity.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_red_money_result)
public class RedMoneyResultAty extends BaseAty implements View.OnClickListener {

    @BindView(R.id.btn_click)
    TextView btnClick;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_share)
    TextView btnShare;
    private String bless;
    private String command;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(ParamMap params) {
        // A missing "type" extra defaults to 2, which hides sharing, so callers must pass another
        // value to offer it.
        int type = getIntent().getIntExtra("type",2);
        bless = getIntent().getStringExtra("bless");
        command = getIntent().getStringExtra("command");
        if (type == 2){
            btnShare.setVisibility(View.GONE);
        }else {
            btnShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setEvents() {
        // All three views route to this activity's onClick through CommonUtils' throttled
        // listener.
        CommonUtils.setThrottledClickListener(iv_back,this);
        CommonUtils.setThrottledClickListener(btnClick,this);
        CommonUtils.setThrottledClickListener(btnShare,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Unlike btn_click, back goes through restartToMain instead of finish.
                AccountHelper.restartToMain();
                break;
            case R.id.btn_click:
                finish();
                break;
            case R.id.btn_share:
                Intent intent = new Intent(this, RedMoneyShareAty.class);
                // Passed on as read, so these are null if the launching intent lacked them.
                intent.putExtra("bless",bless);
                intent.putExtra("command",command);
                startActivity(intent);
                break;
        }
    }
}
