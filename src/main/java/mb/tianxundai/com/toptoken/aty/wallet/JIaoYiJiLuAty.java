/*
 * Detail screen for one chain transaction record. initViews reads the record, a coin name and an
 * address from the base activity's parameter map. initDatas then writes the amount, time, both
 * addresses, fee, status and remark into the bound views. The record must be present by the time
 * initDatas runs, because every field read goes through it.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.Arrays;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainTxRecord;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@LayoutId(layoutRes = R.layout.aty_jiaoyi_jilu)
@Fullscreen(enabled = true)
public class JIaoYiJiLuAty extends BaseAty {

    /**
     * Stays null unless the parameter map carries "data"; initDatas calls methods on it without a
     * check.
     */
    ChainTxRecord record;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_shouyi)
    TextView mTvShouyi;
    @BindView(R.id.tv_jine)
    TextView mTvJine;
    @BindView(R.id.ll_shouyi)
    LinearLayout mLlShouyi;
    @BindView(R.id.tv_zongshouyi)
    TextView mTvZongshouyi;
    @BindView(R.id.tv_fa_dizhi)
    TextView mTvFaDizhi;
    @BindView(R.id.tv_shou_dizhi)
    TextView mTvShouDizhi;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_beizhu)
    TextView mTvBeizhu;
    @BindView(R.id.tv_fenyong)
    TextView mTvFenyong;
    /**
     * Both default to "" so the screen shows blank text rather than "null" when the parameter is
     * absent; address is read but not displayed here.
     */
    private String name="";
    private String address="";
    @Override
    public void setEvents() {
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        if (getParameter()!=null) {
            if (getParameter().get("data")!=null) {
                record = (ChainTxRecord) getParameter().get("data");
            }
            if(getParameter().get("name")!=null){
                name = getParameter().get("name").toString();
            }
            if(getParameter().get("address")!=null){
                address = getParameter().get("address").toString();
            }
        }

    }

    @Override
    public void initDatas(ParamMap arg0) {
        // The money string goes string → BigDecimal → double → Double text → BigDecimal. For
        // example "12.50" becomes 12.5 and shows "12.5", so trailing zeros are lost and precision
        // is capped at a double's.
        mTvShouyi.setText(""+new BigDecimal(new Double(new BigDecimal(record.getMoney()).doubleValue()).toString()));
        mTvTime.setText(record.getTime());
        mTvFaDizhi.setText(record.getFromaddress());
        mTvShouDizhi.setText(record.getToaddress());
        mTvJine.setText(name);

        // If the record's name is in this fixed coin list, the fee is labelled with the passed-in
        // name; otherwise it is labelled "ETH". For example, a record named "USDT" with name
        // "USDT" shows "0.001USDT".
        if(containsString(new String[]{"ETH", "BTC", "ETC", "LTC", "USDT", "XRP", "EOS", "DASH", "QTUM", "DOGE"},record.getName())){
            mTvFenyong.setText(record.getFee()+name);
        }else {
            mTvFenyong.setText(record.getFee()+"ETH");
        }
        // State 1 shows the credited text; every other state value falls back to the sent text.
        if(record.getState()==1){
            mTvZongshouyi.setText(getResources().getString(R.string.yidaozhang));
        }else {
            mTvZongshouyi.setText(getResources().getString(R.string.yifasong));
        }
        // A null or empty remark is shown as "--" so the field never looks blank.
        if(record.getComment()==null||record.getComment().equals("")){
            mTvBeizhu.setText("--");
        }else {
            mTvBeizhu.setText(record.getComment());
        }

    }
    /**
     * Exact, case-sensitive match via List.contains; "eth" would not match "ETH", and a null
     * target returns false because the array holds no nulls.
     */
    public static boolean containsString(String[] arr, String targetValue) {
        return Arrays.asList(arr).contains(targetValue);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        finish();
    }
}
