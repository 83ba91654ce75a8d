/*
 * Shows nine rows, each of which opens a fixed web page in WebActivity with a localized title.
 * Every row gets this activity as its throttled click listener, and onClick chooses the page by
 * the tapped view's id. No presenter backs the screen, it runs fullscreen, and the title bar
 * reports its events to this activity as well.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**
 * Implementing OnClickListener lets one shared handler serve all nine rows instead of one listener
 * per row.
 */
public class QuKuaiLianAty extends BaseTopActivity implements View.OnClickListener{
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rl_bit)
    RelativeLayout rl_bit;
    @BindView(R.id.rl_taida)
    RelativeLayout rl_taida;
    @BindView(R.id.rl_laite)
    RelativeLayout rl_laite;
    @BindView(R.id.rl_yitai)
    RelativeLayout rl_yitai;
    @BindView(R.id.rl_ruibo)
    RelativeLayout rl_ruibo;
    @BindView(R.id.rl_eos)
    RelativeLayout rl_eos;
    @BindView(R.id.rl_dashi)
    RelativeLayout rl_dashi;
    @BindView(R.id.rl_dog)
    RelativeLayout rl_dog;
    @BindView(R.id.rl_moc)
    RelativeLayout rl_moc;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound for this class, or binding throws when the
        // screen opens.
        return R.layout.aty_qukuai_list;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Returning null means no presenter exists here; all of the screen's work is in the click
        // handler.
        return null;
    }

    @Override
    protected void initView() {
        // Base setup runs before the bound fields below are used.
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // Every row gets the same listener, this activity, and onClick tells them apart only by
        // view id, so a new row needs both a line here and a case there.
        CommonUtils.setThrottledClickListener(rl_bit,this);
        CommonUtils.setThrottledClickListener(rl_taida,this);
        CommonUtils.setThrottledClickListener(rl_laite,this);
        CommonUtils.setThrottledClickListener(rl_yitai,this);
        CommonUtils.setThrottledClickListener(rl_ruibo,this);
        CommonUtils.setThrottledClickListener(rl_eos,this);
        CommonUtils.setThrottledClickListener(rl_dashi,this);
        CommonUtils.setThrottledClickListener(rl_dog,this);
        CommonUtils.setThrottledClickListener(rl_moc,this);
    }

    @Override
    public void onClick(View v) {
        // The intent is built before the switch, so an id outside the nine cases still starts
        // WebActivity, just without "url" or "title" extras.
        Intent intent = new Intent(this, WebActivity.class);
        switch (v.getId()){
            case R.id.rl_bit:
                // Each case sets the same two extra keys, "url" and "title"; the title is looked
                // up in resources at click time, so it follows the current locale.
                intent.putExtra("url","https://btc.com/");
                intent.putExtra("title",getResources().getString(R.string.url_bit));
                break;
            case R.id.rl_taida:
                intent.putExtra("url","https://omniexplorer.info/");
                intent.putExtra("title",getResources().getString(R.string.url_taida));
                break;
            case R.id.rl_laite:
                intent.putExtra("url","https://chainz.cryptoid.info/ltc/");
                intent.putExtra("title",getResources().getString(R.string.url_laite));
                break;
            case R.id.rl_yitai:
                intent.putExtra("url","https://etherscan.io/");
                intent.putExtra("title",getResources().getString(R.string.url_yit));
                break;
            case R.id.rl_ruibo:
                intent.putExtra("url","https://bithomp.com/explorer/");
                intent.putExtra("title",getResources().getString(R.string.url_ruibo));
                break;
            case R.id.rl_eos:
                intent.putExtra("url","https://eospark.com/");
                intent.putExtra("title",getResources().getString(R.string.url_eos));
                break;
            case R.id.rl_dashi:
                intent.putExtra("url","https://chainz.cryptoid.info/dash/");
                intent.putExtra("title",getResources().getString(R.string.url_dash));
                break;
            case R.id.rl_dog:
                intent.putExtra("url","https://www.dogechain.info/");
                intent.putExtra("title",getResources().getString(R.string.url_dog));
                break;
            case R.id.rl_moc:
                intent.putExtra("url","http://www.mocloud.pro/h5/mo_blockchain.html");
                intent.putExtra("title",getResources().getString(R.string.url_moc));
                break;
        }
        // One startActivity call serves every case, so adding a row needs only a new case, its
        // registration in initView and its binding.
        startActivity(intent);
    }
}
