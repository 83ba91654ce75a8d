/*
 * Shows one fan's summary: a name line and three figures loaded from the server. initViews binds
 * the views and reads userId, userName, phone and email from the launching intent, deriving a
 * masked contact string. initDatas then requests the fan details for userId behind a loading
 * dialog and fills the text views from the reply. The Unbinder taken in initViews is released in
 * onDestroy, so initViews must have run before the screen is destroyed.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.GsonBuilder;

import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.FansBean;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.api.ApiUrls;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.bean.MyFansBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;

/**
 * 粉丝详情
 */
@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_fans_details)
public class FansDetailsAty extends BaseAty {
    private Unbinder unbinder;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.fans_num)
    TextView mFansNum;
    @BindView(R.id.shequ_num)
    TextView mShequNum;
    @BindView(R.id.tv_lianghuazichan)
    TextView mTvLianghuazichan;  // 量化数

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_zhongjian)
    TextView mTvZhongjian;

    /**
     * Intent extras; any extra that was not supplied is null.
     */
    private String phone, email, userId;
    private String userName;
    private String contact;

    @Override
    public void initViews() {

        unbinder = ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");

        // If both phone and email are empty, contact stays null.
        if (!TextUtils.isEmpty(phone)) {  //手机为空用邮箱
            contact = AppHelper.maskPhone(phone);
        } else if (!TextUtils.isEmpty(email)) {
            contact = AppHelper.maskEmail(email);
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(ParamMap data) {
        LoadingDialog.show(FansDetailsAty.this);
        HttpClient.request(me, ApiUrls.FANS_DETAILS, new Parameter()
                .add("userId", userId), new ResponseCallback() {
            @Override
            public void onResponse(String response, Exception error) {
                // The loading dialog is closed at the start of every reply, success or failure.
                LoadingDialog.dismiss();
                if (error == null) {
                    Map<String, String> map = JsonMapParser.parseResponse(response);
                    // Replies without a code are ignored, leaving the views as the layout set
                    // them.
                    if (map.get("code") == null) {
                        return;
                    }
                    if (map.get("code").equals("101")) {
                        MyFansBean myFansBean = new GsonBuilder()
                                .registerTypeAdapterFactory(new StringAdapterFactory<>())
                                .create()
                                .fromJson(response, MyFansBean.class);

                        // A reply with no data gets an empty FansBean, so the getters below read
                        // its defaults instead of failing on null.
                        if (myFansBean.getData() == null) {
                            myFansBean.setData(new FansBean());
                        }


                        // The name line is the fans_zi string, a full-width colon and userName,
                        // with an empty string used when no name was passed.
                        mTvPhone.setText(getResources().getString(R.string.fans_zi) + "：" + (userName == null ? "" : userName));
                        mFansNum.setText("" + myFansBean.getData().getCountHref());
                        mShequNum.setText("" + myFansBean.getData().getCountFans());
                        // The quantized total is shown to two places with USD appended; for
                        // example, 3.5 becomes "3.50USD".
                        mTvLianghuazichan.setText(String.format("%.2f", myFansBean.getData().getSumQuantization()) + "USD");
                    } else {
                        // Other codes are only logged with their message; nothing is shown to the
                        // user.
                        Log.e("error", map.get("code") + map.get("message"));
                    }
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in initViews after the base teardown.
        unbinder.unbind();
    }
}
