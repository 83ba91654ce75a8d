/*
 * Shows one notice's content and creation time, alongside a QR code generated from the app
 * download URL in AppConfig. The notice id arrives either in the base class's parameter map or in
 * the intent extras. initViews resolves that id and draws the QR image. initDatas then asks the
 * server for the notice, sending the id and the user's wallet id, and fills the text views from
 * the nested data object. The back button is wired through ButterKnife's @OnClick to finish the
 * screen.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;

import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.api.ApiUrls;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import zxing.QrCodeEncoder;

/**
 * 公告信息详情界面
 */
@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_notice_details)
public class NoticeDetailsAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_code)
    ImageView mIvCode;      // 二维条码图片显示成员
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private String noticeId = "";       // 用来传入需要访问的通知公告信息的id号

    private Bitmap qrBitmap;            // 二维条码对应的BitMap位图对象

    @Override
    public void initViews() {
        // 公共初始化代码
        ButterKnife.bind(this);

        // 利用ParamMap Parameter传值来获取相对应的通知公告信息的、id值
        if (getParameter() != null) {
            // A key missing from the parameter map leaves noticeId unchanged. The title is read
            // but never shown.
            if (getParameter().get("noticeId") != null) {
                noticeId = getParameter().get("noticeId").toString();
            }
            if (getParameter().get("title") != null) {
                String title = getParameter().get("title").toString();
            }
        } else {
            // This fallback reads the intent extras when no parameter map exists. getStringExtra
            // returns null for an absent key.
            noticeId = getIntent().getStringExtra("noticeId");
            String title = getIntent().getStringExtra("title");
        }

        // 生成二维码对应的Bitmap类型图片对象
        try {
            // The same value is passed for width and height, so the generated code is square.
            int qrSize = 220;

            // 编码生成二维码图片对象
            qrBitmap = QrCodeEncoder.encode(AppConfig.apkUrl, qrSize, qrSize, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // If encoding throws, qrBitmap stays null and the image view keeps whatever the layout
        // gave it.
        if (qrBitmap != null) {
            mIvCode.setImageBitmap(qrBitmap);
        }
    }

    @Override
    public void initDatas(ParamMap paramMap) {
        // 通过通知信息的id，访问服务器，获取指定的通知公告数据
        HttpClient.request(me, ApiUrls.NOTICE_DETAIL, new Parameter().add("noticeId", noticeId).add("userWalletId", userWalletId), new ResponseCallback() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> bean = JsonMapParser.parseResponse(response);

                    // A response without a code field is dropped with no message to the user.
                    if (bean.get("code") == null) return;

                    // "101" is the success code for this endpoint. Its data field holds a JSON
                    // object of its own, which is parsed a second time to reach content and
                    // createTime.
                    if (bean.get("code").equals("101")) {
                        Map<String, String> body = JsonMapParser.parseResponse(bean.get("data"));
                        tvContent.setText(body.get("content"));
                        tv_time.setText(body.get("createTime"));
                    } else {
                        Log.e("error", bean.get("code") + bean.get("message"));
                    }
                } else {
                    // The user sees a toast only for transport errors. Server-side error codes
                    // only go to the log.
                    toast(me.getResources().getString(R.string.inter_error));
                }
            }
        });
    }

    @Override
    public void setEvents() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
