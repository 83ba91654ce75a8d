/*
 * Shows a fullscreen screen with a back button and six entry rows; tapping a row opens WebActivity
 * with a fixed web address and a localized title, while the back button closes the screen.
 * initViews binds the annotated fields through ButterKnife. setEvents then registers this activity
 * as the click listener on all seven views, so it needs initViews to have run first or it would
 * receive null views. Every click lands in onClick, which builds one intent and branches on the
 * view id.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.activity_games)
public class YouxiAty extends BaseAty implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.line_01)
    LinearLayout llone;
    @BindView(R.id.line_02)
    LinearLayout lltwo;
    @BindView(R.id.line_03)
    LinearLayout llthree;
    @BindView(R.id.line_04)
    LinearLayout llfour;
    @BindView(R.id.line_05)
    LinearLayout llfive;
    @BindView(R.id.line_06)
    LinearLayout llsix;

    @Override
    public void initViews() {
        // ButterKnife.bind(this) uses YouxiAty_ViewBinding to fill the seven fields and throws if
        // any id is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {
        // All seven views share this activity as listener; onClick tells them apart by id.
        CommonUtils.setThrottledClickListener(ivBack,this);
        CommonUtils.setThrottledClickListener(llone,this);
        CommonUtils.setThrottledClickListener(lltwo,this);
        CommonUtils.setThrottledClickListener(llthree,this);
        CommonUtils.setThrottledClickListener(llfour,this);
        CommonUtils.setThrottledClickListener(llfive,this);
        CommonUtils.setThrottledClickListener(llsix,this);
    }

    @Override
    public void initDatas(ParamMap params) {

    }

    @Override
    public void onClick(View v) {
        // The intent is created on every click, including the back button, where it is never
        // started.
        Intent intent = new Intent(this,WebActivity.class);
        switch (v.getId()){
            // The back button only finishes the activity; no extras are set.
            case R.id.iv_back:
                finish();
                break;
            case R.id.line_01:
                // Each row case sets the same two extras, "url" and "title", before starting
                // WebActivity; the title is read from string resources, so it follows the device
                // locale.
                intent.putExtra("url","https://m.firefoxotc.com");
                intent.putExtra("title",getResources().getString(R.string.liankehu));
                startActivity(intent);
                break;
            case R.id.line_02:
                intent.putExtra("url","http://chicken.red");
                intent.putExtra("title",getResources().getString(R.string.liankejic));
                startActivity(intent);
                break;
            case R.id.line_03:
                intent.putExtra("url","https://cryptobarons.io/#/home/index");
                intent.putExtra("title",getResources().getString(R.string.jiaminan));
                startActivity(intent);
                break;
            case R.id.line_04:
                intent.putExtra("url","http://l.cwlinfo.com/mobile/#/login");
                intent.putExtra("title",getResources().getString(R.string.liankelon));
                startActivity(intent);
                break;
            case R.id.line_05:
                intent.putExtra("url","http://www.etherwarship.com");
                intent.putExtra("title",getResources().getString(R.string.yitai_zj));
                startActivity(intent);
                break;
            case R.id.line_06:
                // This entry's address carries a fixed query parameter that is sent unchanged each
                // time.
                intent.putExtra("url","https://eosbet.info/?ref=ZHVvZHVvMTExNTU1");
                intent.putExtra("title",getResources().getString(R.string.eosb_daletou));
                startActivity(intent);
                break;
        }
    }
}
