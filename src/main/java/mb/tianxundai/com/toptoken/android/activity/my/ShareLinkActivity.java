/*
 * Shows an invitation screen with the user's recommend code, a link fetched from the server, and a
 * QR code drawn from that link. initData starts the request; the response callback fills in the QR
 * image and the link text, which the copy row then reads. The title bar's right button calls c,
 * which hands PermissionManager a join point and c's PermissionRequest annotation listing two
 * storage permissions. The bottom bar is positioned once, after the first layout pass, from the
 * background's measured height.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.WriterException;

import java.lang.annotation.Annotation;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.app.StorageHelper;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.permission.aspect.PermissionManager;
import mb.tianxundai.com.toptoken.common.utils.ClipboardUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.realm.UserInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.xutils.http.RequestParams;
import org.xutils.x;

import zxing.QrCodeEncoder;

public class ShareLinkActivity extends BaseTopActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_yaoqingma)
    TextView mTvYaoqingma;
    @BindView(R.id.tv_copy)
    TextView mTvcopy;
    @BindView(R.id.share_bg)
    FrameLayout share_bg;

    @BindView(R.id.iv_erweima)
    ImageView mIvErweima;
    @BindView(R.id.ll_bottom)
    LinearLayout mllbottom;

    /**
     * Stays null until the server answers and encoding succeeds; the image view is updated only
     * when it is not null.
     */
    private Bitmap qrBitmap = null;


    public static void start(Activity activity) {
        Intent starter = new Intent(activity, ShareLinkActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_link;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitlebar.setOnTitleBarListener(this);
        adjustBottomMargin();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The right button goes through c and its storage permission check.
        c();
    }

    /**
     * Has no presenter; this screen calls the server directly through x.http().
     */
    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    /**
     * Looked up in initData before loadAppUrl runs, because the response callback writes the link
     * into it.
     */
    private TextView tvUrl;

    @Override
    protected void initData() {
        super.initData();
        tvUrl = findViewById(R.id.tv_url);
        findViewById(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the link view shows at the time of the tap, which is the
                // layout's initial text if the response has not arrived yet.
                ClipboardUtils.copyText(tvUrl.getText().toString());
                showToast(getString(R.string.copysuccess));
            }
        });

        String language = MultiLangHelper.getSavedLanguage();
        UserInfo user = UserHelper.getCurrentUser();
        loadAppUrl();
        // The recommend code is shown only when both the user and its top user exist; otherwise
        // the view keeps its layout text.
        if (user != null && user.getTopUser() != null) {
            mTvYaoqingma.setText(user.getTopUser().getRecommendCode());
        }

        // Language "1" swaps the background image, and every other value keeps the layout default.
        if (language != null && !TextUtils.isEmpty(language)) {
            if (language.equals("1")) {
                share_bg.setBackgroundResource(R.mipmap.icon_my_yaoqing_back);
            } else if (language.equals("2") || language.equals("3") || language.equals("4")) {

            } else if (language.equals("5")) {

            }
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


    }

    private void adjustBottomMargin() {
        ViewTreeObserver vto = share_bg.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the margin is set once, when
                // the height has first been measured.
                share_bg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Read after layout, when the height is known. For example, 1104 px gives
                // (int)(1104 / 2208f * 1450f) = 725 px of top margin, and the cast drops any
                // fraction.
                float numberNew1 = share_bg.getMeasuredHeight();

                // places the bottom bar at 1450/2208 of the background height
                int bottomMargin = (int) (numberNew1 / 2208f * 1450f);
                // The cast requires mllbottom's parent to be a FrameLayout; only the top margin is
                // set and the other margins become 0.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mllbottom.getLayoutParams();
                layoutParams.setMargins(0, bottomMargin, 0, 0);
                mllbottom.setLayoutParams(layoutParams);
            }
        });
    }


    private static final String SELECT = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Built once in the static initializer and shared by every call to c.
     */
    private static JoinPoint.StaticPart permissionJoinPoint = null;
    /**
     * Filled on the first call to c and reused afterwards, so the reflective lookup happens only
     * once.
     */
    private static Annotation permissionAnnotation;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes c as a method-execution join point, so the name and return type given here
        // must match c.
        Factory factory = new Factory("ShareLinkActivity.java", ShareLinkActivity.class);
        permissionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "c", "mb.tianxundai.com.toptoken.android.activity.my.ShareLinkActivity", "", "", "", "void"), 147);
    }

    /**
     * Saves a screenshot of the window's decor view through StorageHelper. Its parameters are the
     * activity and the join point, in the same order as the closure arguments built in c.
     */
    static final void captureScreen(ShareLinkActivity shareLinkActivity, JoinPoint joinPoint) {
        StorageHelper.saveViewScreenshot(shareLinkActivity.getWindow().getDecorView());
    }

    // the name is looked up by reflection below and in the join point signature
    @PermissionRequest({SELECT, WRITE})
    public void c() {
        try {
            // A new join point is made for each call, with this as both the this object and the
            // target.
            JoinPoint joinPoint = Factory.makeJP(permissionJoinPoint, this, this);
            PermissionManager permissionManager = PermissionManager.aspectOf();
            Object[] closureArgs = new Object[]{this, joinPoint};
            ShareLinkClosure closure = new ShareLinkClosure(closureArgs);

            ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            // Looks up the annotation by the method name "c", so renaming c would make
            // getDeclaredMethod throw.
            if (annotation == null) {
                annotation = ShareLinkActivity.class.getDeclaredMethod("c").getAnnotation(PermissionRequest.class);
                permissionAnnotation = annotation;
            }

            PermissionRequest permissionRequest = (PermissionRequest) annotation;
            // The check gets both the proceeding join point and the annotation that lists the read
            // and write storage permissions.
            permissionManager.checkPermission(proceedingJoinPoint, permissionRequest);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public void onCopy(View view) {
        UserInfo user = UserHelper.getCurrentUser();
        // The toast below appears whether or not a code was copied.
        if (user != null && user.getTopUser() != null) {
            ClipboardUtils.copyText(user.getTopUser().getRecommendCode());
        }
        showToast(getString(R.string.copysuccess));
    }


    private void loadAppUrl() {
        // Posts to Api/getAppUrl on the XApi.getBodcApi() base. The error and finish callbacks are
        // empty, so on failure the QR image and link keep their current content.
        RequestParams requestParams = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/getAppUrl");
        x.http().post(requestParams, new XCallBack() {

            @Override
            public void onAfterFinished() {

            }

            @Override
            public void onAfterSuccessErr(JSONObject jsonObjectData, String err) {
            }

            @Override
            public void onAfterSuccessOk(JSONObject jsonObjectData) {
                try {
                    // Encodes the returned data string as a 600 by 600 QR bitmap; if encoding
                    // throws, qrBitmap keeps its previous value.
                    qrBitmap = QrCodeEncoder.encode(jsonObjectData.getString("data"), 600, 600, null);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                if (qrBitmap != null) {
                    mIvErweima.setImageBitmap(qrBitmap);
                }
                // The link text is set even when encoding failed.
                tvUrl.setText(jsonObjectData.getString("data"));


            }
        });

    }

    /**
     * The unchecked cast to T lets a checked throwable leave c without a throws clause. The return
     * type only lets callers write throw, because the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
