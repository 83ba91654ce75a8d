/*
 * Builds the home screen from three parts: a grid of entry views wired to click handlers, a banner
 * carousel filled by the presenter, and an animated red-envelope icon. Most entries check
 * UserHelper.isLoggedIn first and send logged-out users to AccountHelper.openLogin instead of
 * their screen. The lazy-load hook asks the presenter for banners in the current language, and the
 * presenter reports back through showBanners, showBannerIndex and showSmallNode. While the
 * fragment is shown, a 10-second timer keeps calling presenter.loadBanners and the carousel
 * auto-plays. Hiding the fragment disposes the timer and stops the carousel.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ms.banner.Banner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.ProfitPoolActivity;
import mb.tianxundai.com.toptoken.android.activity.accept.AcceptActivity;
import mb.tianxundai.com.toptoken.android.activity.my.ConvenienceActivity;
import mb.tianxundai.com.toptoken.android.activity.node.MediumNodeActivity;
import mb.tianxundai.com.toptoken.android.activity.node.SmallDetailActivity;
import mb.tianxundai.com.toptoken.android.activity.node.SmallNodeActivity;
import mb.tianxundai.com.toptoken.android.activity.pospro.PosProActivity;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.BannerContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.HomePresenterImpl;
import mb.tianxundai.com.toptoken.android.mvp.entity.BannerData;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeInfoBean;
import mb.tianxundai.com.toptoken.aty.Use.TopServiceAty;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.aty.wallet.JIngdongShangChengAty;
import mb.tianxundai.com.toptoken.aty.wallet.JiaoyisuoAty;
import mb.tianxundai.com.toptoken.aty.wallet.RedMoneyAty;
import mb.tianxundai.com.toptoken.aty.wallet.TongzhengzhiyaAty;
import mb.tianxundai.com.toptoken.aty.wallet.YouxiAty;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.mall.ui.MallActivity;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.RoundImageHolder;
import mb.tianxundai.com.toptoken.view.ScaleTransformer;

/**
 * Typed on BannerContract.BannerPresenter so the inherited presenter field exposes the banner and
 * index loads used below. As the BannerView, it receives the presenter's results through the show
 * methods.
 */
public class HomeFragment extends BaseLazyFragment<BannerContract.BannerPresenter> implements BannerContract.BannerView {

    @BindView(R.id.cb_main_ban) Banner cb_main_ban; //轮播广告栏
    @BindView(R.id.iv_red_money) ImageView mRedMoney; //红包雨
    @BindView(R.id.tv_top_service) View mTvTopService; //top服务
    @BindView(R.id.tv_shandui) View mTvShandui;
    @BindView(R.id.tv_kuangchi) View mTvKuangchi; //矿池

    @BindView(R.id.ll_tongzhengzhiya) LinearLayout lltongzhengzhiya;
    @BindView(R.id.ll_red_money) RelativeLayout ll_red_money;
    @BindView(R.id.ll_wotc) LinearLayout ll_acc;
    @BindView(R.id.ll_acceptance) LinearLayout ll_acceptance;
    @BindView(R.id.ll_jingdonglegou) LinearLayout lljingdonglegou;
    @BindView(R.id.ll_jiaoyisuo) LinearLayout lljiaoyisuo;
    @BindView(R.id.ll_2) LinearLayout llgames;
    @BindView(R.id.app_store) LinearLayout app_store;
    @BindView(R.id.ll_guess) LinearLayout ll_guess;
    @BindView(R.id.lay_pos_pro) LinearLayout lay_pos_pro; //POS PRO
    @BindView(R.id.ll_guoji) LinearLayout ll_guoji;
    @BindView(R.id.ll_bianmin) LinearLayout ll_bianmin; //便民

    @BindView(R.id.smallNode) ConstraintLayout smallNode;
    @BindView(R.id.shanDui) ConstraintLayout shanDui;
    @BindView(R.id.mediumNode) ConstraintLayout mediumNode;
    @BindView(R.id.pool) ConstraintLayout pool;
    @BindView(R.id.BTC) ConstraintLayout BTC;
    @BindView(R.id.ETH) ConstraintLayout ETH;

    /**
     * Read from mRedMoney's background in bindViews, so the layout must give that view an
     * AnimationDrawable background or the cast fails. Only showBannerIndex starts or stops it.
     */
    private AnimationDrawable redMoneyAnimation;
    /**
     * Set from onSubscribe in startTimer. Because it is disposed before each restart and on hide,
     * showing the fragment again does not stack a second poll.
     */
    private Disposable timerDisposable;


    /**
     * Delegates to onFindStart, so overriding onFindStart swaps the presenter without touching
     * this hook.
     */
    @Override
    protected MvpContract.Presenter createPresenter() {
        return onFindStart();
    }

    protected BannerContract.BannerPresenter onFindStart() {
        // Passes this fragment as the view, so the presenter's results arrive in the show methods
        // below.
        return new HomePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        // Must contain every id bound in HomeFragment_ViewBinding, or binding fails.
        return R.layout.fgt_use;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Reads mRedMoney, so it depends on the views being bound by the time this line runs.
        redMoneyAnimation = (AnimationDrawable) mRedMoney.getBackground();
        CommonUtils.setThrottledClickListener(mTvTopService, v -> startActivity(new Intent(getContext(), TopServiceAty.class))); //TOP服务
        CommonUtils.setThrottledClickListener(smallNode, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
            } else {
                // Integer.parseInt throws NumberFormatException if getUserId2 gives null or a
                // non-numeric string. This entry opens no screen itself; it only asks the
                // presenter to load by user id.
                presenter.loadBannerIndex(Integer.parseInt(UserHelper.getUserId2()));
            }
        });
        CommonUtils.setThrottledClickListener(mediumNode, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
            } else {
                MediumNodeActivity.start(getActivity());
            }
        });
        CommonUtils.setThrottledClickListener(pool, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
            } else {
                ProfitPoolActivity.start(getActivity());
            }
        });
        // Both explorer entries open the in-app WebActivity with a fixed address and title, and
        // neither needs a login.
        CommonUtils.setThrottledClickListener(BTC, v -> WebActivity.start(getActivity(), "https://btc.com/", "BTC Explorer"));
        CommonUtils.setThrottledClickListener(ETH, v -> WebActivity.start(getActivity(), "https://cn.etherscan.com", "ETH Explorer"));

        CommonUtils.setThrottledClickListener(mTvKuangchi, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
            } else {
                startActivity(new Intent(getContext(), MallActivity.class));
            }
        });
        CommonUtils.setThrottledClickListener(ll_red_money, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
            } else {
                startActivity(new Intent(getActivity(), RedMoneyAty.class));
            }
        });
        // A placeholder: only a toast with the qidai string is shown. ll_acc behaves the same way.
        CommonUtils.setThrottledClickListener(ll_guess, v -> ToastUtils.show(getResources().getString(R.string.qidai)));
        CommonUtils.setThrottledClickListener(lay_pos_pro, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
            } else {
                PosProActivity.start(getActivity());
            }
        });
        CommonUtils.setThrottledClickListener(ll_acc, v -> ToastUtils.show(getResources().getString(R.string.qidai)));
        // Unlike most entries, acceptance, convenience, exchange and games open without a login
        // check.
        CommonUtils.setThrottledClickListener(ll_acceptance, v -> AcceptActivity.start(getActivity()));

        CommonUtils.setThrottledClickListener(ll_bianmin, v -> startActivity(new Intent(getActivity(), ConvenienceActivity.class)));

        CommonUtils.setThrottledClickListener(lljiaoyisuo, v -> startActivity(new Intent(getActivity(), JiaoyisuoAty.class)));

        CommonUtils.setThrottledClickListener(llgames, v -> startActivity(new Intent(getActivity(), YouxiAty.class)));

        // Passes the address and title as "url" and "title" extras, the same keys the banner click
        // uses, instead of calling WebActivity.start.
        CommonUtils.setThrottledClickListener(app_store, v -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", "https://dappworld.com");
            intent.putExtra("title", "Dapp store");
            startActivity(intent);
        });

        CommonUtils.setThrottledClickListener(lltongzhengzhiya, v -> startActivity(new Intent(getActivity(), JIngdongShangChengAty.class)));

        CommonUtils.setThrottledClickListener(lljingdonglegou, v -> startActivity(new Intent(getActivity(), TongzhengzhiyaAty.class)));

        CommonUtils.setThrottledClickListener(ll_guoji, v -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", "http://download.example/api/app/download");
            intent.putExtra("title", "Finglo");
            startActivity(intent);
        });
    }

    @Override
    protected void loadLazyData() {
        // The language value picks which banners the presenter loads, and the result arrives in
        // showBanners.
        String langId = MultiLangHelper.getLanguageValue();
        presenter.loadBannerByName(langId);
    }

    /**
     * The first tick comes after 10 seconds, not at once. Because of observeOn(Schedulers.io()),
     * onNext and therefore presenter.loadBanners run on an io thread, not the main thread.
     */
    private void startTimer() {
        // Polls the presenter every 10 seconds while the fragment is shown
        Observable.interval(10, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // RxJava calls onSubscribe during subscribe, so timerDisposable is set
                        // before startTimer returns.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long response) {
                        // The tick count is ignored; each tick is only a trigger to reload.
                        presenter.loadBanners();
                    }
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onFragmentShown() {
        // Disposes any running poll before starting a new one, so repeated shows keep a single
        // timer.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        startTimer();
        // cb_main_ban is null before binding and after unbind, so the call is skipped then.
        if (cb_main_ban != null) {
            cb_main_ban.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        // Only the carousel stops here; the polling timer keeps running until onFragmentHidden
        // disposes it.
        super.onStop();
        if (cb_main_ban != null) {
            cb_main_ban.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cb_main_ban != null) {
            cb_main_ban.stopAutoPlay();
        }
    }
    @Override
    public void onFragmentHidden() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        if (cb_main_ban != null) {
            cb_main_ban.stopAutoPlay();
        }
    }

    @Override
    public void showBanners(List<BannerData> banners) {
        // A null list leaves the current carousel untouched, while an empty list still reaches
        // setPages with no images.
        if (banners == null) return;
        List<String> images = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            // Plain concatenation adds no separator, so the slash must come from the base or the
            // path. For example, base "B/" plus "up/1.png" gives "B/up/1.png".
            images.add(AppConfig.apiEnv.apiUrl() + banners.get(i).getUploadFile().getUfSavePath());
        }
        cb_main_ban.setAutoPlay(true)
                .setPages(images, new RoundImageHolder())
                .setOnBannerClickListener((pages, index) -> {
                    // The index lines up with banners because images was built from the same list
                    // in the same order.
                    String url = banners.get(index).getContent();
                    String title = banners.get(index).getTitle();
                    // Only content starting with "http" opens (this includes "https"). Any other
                    // content does nothing on click.
                    if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        if (UserHelper.isLoggedIn()) {
                            Intent downLoadIntent = new Intent(getContext(), WebActivity.class);
                            // For content "X" and user id 42, the opened address is
                            // "X?user_id=42&type=app".
                            downLoadIntent.putExtra("url", url + "?user_id="+UserHelper.getUserId2()+"&type=app");
                            downLoadIntent.putExtra("title", title);
                            startActivity(downLoadIntent);
                        } else {
                            AccountHelper.openLogin(getActivity());
                        }
                    }
                })
                .setBannerAnimation(ScaleTransformer.class)
                .start();
    }

    @Override
    public void showBannerIndex(int code) {
        // Skips the change when the icon is unbound or its animation was never read in bindViews.
        if (mRedMoney != null && redMoneyAnimation != null) {
            // Any code of 1 or more shows and runs the animation; 0 or below stops it and hides
            // the icon. INVISIBLE keeps its layout space.
            if (code >= 1) {
                mRedMoney.setVisibility(View.VISIBLE);
                redMoneyAnimation.start();
            } else {
                if (redMoneyAnimation.isRunning()) {
                    redMoneyAnimation.stop();
                }
                mRedMoney.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showSmallNode(SmallNodeInfoBean data) {
        // Only null versus non-null matters here; data itself is not passed to either screen.
        if (data == null) {
            SmallNodeActivity.start(getActivity());
        } else {
            SmallDetailActivity.start(getActivity());
        }
    }

}
