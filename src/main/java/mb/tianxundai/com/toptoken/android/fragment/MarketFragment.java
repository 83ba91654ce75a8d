/*
 * Drives a discovery screen: a paged list of items loaded through a presenter, a header of
 * shortcut tiles, a scrolling notice banner fed by a direct HTTP call, and a popup menu for
 * scanning, browsing and red packets. Pull-to-refresh and load-more both call presenter.loadFind
 * with a page size of 10, and showFindList merges each returned page into findDataList, the same
 * list the adapter renders. Tile clicks funnel into onClick by view id, and scanned QR results
 * come back through onActivityResult under request code 1. An EventBus subscription lets a
 * ToggleEvent restart the refresh, including the one this fragment posts itself from
 * onFindRefresh.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.accept.OpenSourceActivity;
import mb.tianxundai.com.toptoken.android.activity.find.FindDetailActivity;
import mb.tianxundai.com.toptoken.android.activity.find.MarketActivity;
import mb.tianxundai.com.toptoken.android.activity.find.ToolsActivity;
import mb.tianxundai.com.toptoken.android.activity.my.CommunityActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.NewTransferActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.TransferActivity;
import mb.tianxundai.com.toptoken.android.adapter.FindAdapter;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.android.event.ToggleEvent;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.android.helper.ScanHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.FindContract;
import mb.tianxundai.com.toptoken.android.mvp.model.FindData;
import mb.tianxundai.com.toptoken.android.mvp.presenter.FindPresenter;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.android.rock.activity.FundPondActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.RockMarketActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.ShakePondActivity;
import mb.tianxundai.com.toptoken.aty.Use.NoticeListAty;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.aty.login.QuKuaiLianAty;
import mb.tianxundai.com.toptoken.aty.wallet.RedMoneyAty;
import mb.tianxundai.com.toptoken.aty.wallet.YouxiAty;
import mb.tianxundai.com.toptoken.bean.NoticeBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.utils.AESUtils;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.LogUtils;
import mb.tianxundai.com.toptoken.view.AnimGroup;
import mb.tianxundai.com.toptoken.view.CustomAttachPopup;
import mb.tianxundai.com.toptoken.view.RecyclerViewLine;

import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * Acts as the FindView for the presenter made in newPresenter, which calls back showFindList,
 * onFindStart, onFindEnd and onFindRefresh; it also handles clicks for the throttled tiles bound
 * below and for three of the list header's views.
 */
public class MarketFragment extends BaseLazyFragment<FindContract.FindPresenter> implements View.OnClickListener,
        FindContract.FindView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_bodc)
    TextView ll_bodc;
    @BindView(R.id.ll_dapp)
    LinearLayout ll_dapp;
    @BindView(R.id.ll_btc)
    TextView ll_btc;
    @BindView(R.id.ll_eth)
    TextView ll_eth;
    @BindView(R.id.ll_game)
    LinearLayout ll_game;
    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.ll_8)
    LinearLayout ll_8;
    @BindView(R.id.ll_5)
    LinearLayout ll_5;
    @BindView(R.id.ll_6)
    LinearLayout ll_6;
    @BindView(R.id.rl_shake_pond)
    RelativeLayout rl_shake_pond;
    @BindView(R.id.rl_fund_pond)
    RelativeLayout rl_fund_pond;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }

    @BindView(R.id.tv_banner)
    TextBannerView noticeTextBannerView;

    /**
     * Shared with the adapter built in bindViews, so it must be changed in place with clear and
     * addAll and never reassigned, or the adapter would keep showing the old list.
     */
    private List<FindData> findDataList = new ArrayList<>();
    private FindAdapter adapter;


    /**
     * Page most recently requested; reset to 1 on refresh and raised by one on each allowed
     * load-more.
     */
    private int page = 1;
    /**
     * Highest page believed to exist; it starts at 1 and grows by one each time a full page of 10
     * arrives. Example: page 1 returns 10 items, so maxPage becomes 2 and load-more fetches page
     * 2; if that returns 7, maxPage stays 2 and the next load-more takes the no-more-data branch.
     */
    private int maxPage = 1;

    /**
     * Tells showFindList whether to append to the list (true) or replace it (false); set by
     * whichever refresh callback ran last.
     */
    private boolean isLoadingMore = false;

    /**
     * One popup instance reused for every tap on iv_add; it is dismissed on a list item click, on
     * each popup action and when the fragment is hidden.
     */
    private CustomAttachPopup attachPopup;
    /**
     * Header row of items whose clicks go to their own listener rather than to onClick.
     */
    private AnimGroup animGroup;

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Delegates to newPresenter so that a subclass can supply another presenter.
        return newPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // These views, and three header views below, all send their clicks to onClick, which
        // dispatches on the view id.
        CommonUtils.setThrottledClickListener(ll_bodc, this);
        CommonUtils.setThrottledClickListener(ll_dapp, this);
        CommonUtils.setThrottledClickListener(ll_btc, this);
        CommonUtils.setThrottledClickListener(ll_eth, this);
        CommonUtils.setThrottledClickListener(ll_game, this);
        CommonUtils.setThrottledClickListener(ll_shop, this);
        CommonUtils.setThrottledClickListener(iv_image, this);

        CommonUtils.setThrottledClickListener(ll_4, this);
        CommonUtils.setThrottledClickListener(ll_3, this);
        CommonUtils.setThrottledClickListener(ll_1, this);
        CommonUtils.setThrottledClickListener(ll_8, this);
        CommonUtils.setThrottledClickListener(ll_6, this);
        CommonUtils.setThrottledClickListener(ll_5, this);


        CommonUtils.setThrottledClickListener(rl_shake_pond, this);
        CommonUtils.setThrottledClickListener(rl_fund_pond, this);


        // With auto load-more the footer fires onLoadMore when the list is scrolled to its end,
        // without a pull gesture.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        //刷新与加载更多
        mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh starts over: both page counters return to 1 and isLoadingMore goes
                // false, so the reply replaces the list instead of being appended.
                isLoadingMore = false;
                page = 1;
                maxPage = 1;
                presenter.loadFind(page, 10);
                // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData switched it
                // off.
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                isLoadingMore = true;
                // Asks for the next page only while maxPage says one may exist; otherwise the
                // footer switches to its no-more-data state and no request is sent.
                if (maxPage > page) {
                    page = page + 1;
                    presenter.loadFind(page, 10);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });


        //列表部分

        adapter = new FindAdapter(R.layout.adapter_find_item, findDataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Closes the popup first so it does not stay over the detail screen.
                if (attachPopup != null && attachPopup.isShow()) {
                    attachPopup.dismiss();
                }

                // Reports the click to the presenter with the item id before opening the detail
                // screen.
                presenter.recordItemClick(findDataList.get(position).getId());

                Intent intent = new Intent();
                intent.setClass(getContext(), FindDetailActivity.class);
                // The clicked item reaches FindDetailActivity under the key "data".
                intent.putExtra("data", (Serializable) findDataList.get(position));
                startActivity(intent);
            }
        });

        // The header is inflated without a parent and handed to the adapter, so its views are
        // found here by id rather than through @BindView.
        View headView = View.inflate(getActivity(), R.layout.adapter_find_head, null);
        animGroup = headView.findViewById(R.id.ag);
        CommonUtils.setThrottledClickListener(headView.findViewById(R.id.rl_business), this);
        CommonUtils.setThrottledClickListener(headView.findViewById(R.id.rl_gadget), this);
        CommonUtils.setThrottledClickListener(headView.findViewById(R.id.rl_market), this);
        adapter.setHeaderView(headView);
        mRecyclerView.addItemDecoration(new RecyclerViewLine(getContext(), 4));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        animGroup.setOnItemClickListener(new AnimGroup.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // rl_industry only shows a toast; rl_shequ needs a logged-in user and opens the
                // login screen instead when nobody is signed in.
                switch (view.getId()) {
                    case R.id.rl_games:
                        startActivity(new Intent(getActivity(), YouxiAty.class));
                        break;
                    case R.id.rl_industry:
                        showToast(getResources().getString(R.string.qidai));
                        break;
                    case R.id.rl_shequ:
                        if (!UserHelper.isLoggedIn()) {
                            AccountHelper.openLogin(getActivity());
                            return;
                        }
                        startActivity(new Intent(getActivity(), CommunityActivity.class));
                        break;
                }
            }
        });


        //弹出部分
        attachPopup = new CustomAttachPopup(getContext());
        // Scan and password red packet need a logged-in user and redirect to login otherwise,
        // while the browser action does not; each action dismisses the popup before acting.
        attachPopup.setOnItemClickListener(new CustomAttachPopup.OnPopupActionListener() {
            @Override
            public void onScanClick() {
                attachPopup.dismiss();
                if (!UserHelper.isLoggedIn()) {
                    AccountHelper.openLogin(getActivity());
                    return;
                }
                // Goes through openScanner, which carries a @PermissionRequest for storage and
                // camera.
                openScanner();
            }

            @Override
            public void onBrowserClick() {
                attachPopup.dismiss();
                startActivity(new Intent(getActivity(), QuKuaiLianAty.class));
            }

            @Override
            public void onPasswordRedClick() {
                attachPopup.dismiss();
                if (!UserHelper.isLoggedIn()) {
                    AccountHelper.openLogin(getActivity());
                    return;
                }
                startActivity(new Intent(getActivity(), RedMoneyAty.class));
            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the shared popup anchored to the tapped icon, shifted up by 9 dp and
                // without a dimmed background.
                new com.lxj.xpopup.XPopup.Builder(getContext())
                        .atView(view)
                        .offsetY(-CommonUtils.dpToPx(getContext(), 9))
                        .hasShadowBg(false)
                        .asCustom(attachPopup)
                        .show();
            }
        });

    }

    @Override
    protected void loadLazyData() {
        //直接开始刷新操作
        mRefreshLayout.autoRefresh();
        // autoRefresh above fires the onRefresh listener, which loads page 1; the notices load
        // through their own separate request.
        loadNotices();
    }

    @Override
    protected void onFragmentHidden() {
        // Dismisses the popup so it does not linger once the fragment is hidden.
        if (attachPopup != null && attachPopup.isShow()) {
            attachPopup.dismiss();
        }
    }


    @Override
    public void showFindList(List<FindData> list) {
        // Both animations finish as successful before the empty check, so a null or empty page
        // still stops the spinner but leaves the current list untouched.
        mRefreshLayout.finishRefresh(0, true);
        mRefreshLayout.finishLoadMore(true);
        if (list == null || list.isEmpty()) {
            return;
        }

        // Exactly 10 items means another page may follow; see maxPage for how this limits
        // load-more.
        if (list.size() == 10) {
            maxPage++;
        }

        // On a refresh the old rows are dropped before the new page is added; on load-more they
        // are kept.
        if (!isLoadingMore) {
            findDataList.clear();
        }
        findDataList.addAll(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFindStart() {
        // Ends any running refresh or load-more animation at once, marked unsuccessful.
        mRefreshLayout.finishRefresh(0, false);
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void onFindEnd() {

    }

    @Override
    public void onFindRefresh() {
        // This fragment is itself subscribed to ToggleEvent, so the post comes back to
        // onRefreshEvent on the main thread and starts an auto refresh.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ToggleEvent(true));
    }

    protected FindContract.FindPresenter newPresenter() {
        return new FindPresenter(this);
    }

    @PermissionRequest(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void openScanner() {
        // Request code 1 is the value onActivityResult checks to recognize this scan's result.
        ScanHelper.startScanForFragment(MarketFragment.this, true, 1);
    }

    @Override
    public void onClick(View v) {
        // Most tiles only show the text76 string; the others open a titled web page or start an
        // activity. rl_business, rl_gadget and rl_market are header views that bindViews gave this
        // listener.
        switch (v.getId()) {
            case R.id.ll_bodc:
                showToast(getResources().getString(R.string.text76));

                break;
            case R.id.ll_dapp:
                WebActivity.start(getActivity(), "https://dapp.review/", "Dapp");
                break;
            case R.id.ll_btc:
                WebActivity.start(getActivity(), "https://btc.com/", "BTC Explorer");
                break;
            case R.id.ll_eth:
                WebActivity.start(getActivity(), "https://cn.etherscan.com", "ETH Explorer");
                break;
            case R.id.ll_game:
                showToast(getResources().getString(R.string.text76));
                break;
            case R.id.ll_shop:
                showToast(getResources().getString(R.string.text76));
                break;

            case R.id.iv_image:
                startActivity(new Intent(getContext(), RockMarketActivity.class));
                break;
            case R.id.ll_4:
                showToast(getResources().getString(R.string.text76));
                break;
            case R.id.ll_3:
                showToast(getResources().getString(R.string.text76));
                break;
            case R.id.ll_1:
                showToast(getResources().getString(R.string.text76));
                break;
            case R.id.ll_6:
                showToast(getResources().getString(R.string.text76));
                break;
            case R.id.ll_5:
                showToast(getResources().getString(R.string.text76));
                break;
            case R.id.ll_8:
                startActivity(new Intent(getContext(), OpenSourceActivity.class));

                break;
            case R.id.rl_shake_pond:
                startActivity(new Intent(getContext(), ShakePondActivity.class));
                break;
            case R.id.rl_fund_pond:
                startActivity(new Intent(getContext(), FundPondActivity.class));
                break;
            case R.id.rl_business:

                showToast(getResources().getString(R.string.qidai));

                break;
            case R.id.rl_gadget:
                startActivity(new Intent(getActivity(), ToolsActivity.class));
                break;
            case R.id.rl_market:
                startActivity(new Intent(getActivity(), MarketActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result for request code 1 that carries an intent.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String content = data.getStringExtra("codedContent");
            if (TextUtils.isEmpty(content)) {
                return;
            }

            //查询代币的
            if (content.contains("token")) {
                TransferActivity.start(getActivity(), null, content);
                return;
            }
            //查询加密的
            try {
                // Any other content is treated as Base64 of an AES-encrypted payload keyed by
                // AppConfig.getQrcodeKey2(); bad Base64 or a failed decryption throws and ends in
                // the catch, which shows not_code.
                String payload = AESUtils.decrypt(Base64.decode(content, Base64.DEFAULT), AppConfig.getQrcodeKey2().getBytes());
                // The payload needs at least four dash-separated parts. Example: "RECEIVE-X-a-b"
                // splits into 4, its type is RECEIVE and its token X; "RECEIVE-X-a" has only 3 and
                // shows not_code; "OTHER-X-a-b" passes the count but shows out_code.
                if (payload.contains("-") && (payload.split("-").length > 3)) {
                    String type = payload.split("-")[0];
                    if (type.equals("RECEIVE")) {
                        String token = payload.split("-")[1];
                        // The original scanned content is passed on, not the decrypted payload.
                        NewTransferActivity.start(getActivity(), token, content);
                    } else {
                        //未识别
                        ToastUtils.show(getResources().getString(R.string.out_code));
                    }
                } else {
                    ToastUtils.show(getResources().getString(R.string.not_code));
                }
            } catch (Exception e) {
                ToastUtils.show(getResources().getString(R.string.not_code));
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ToggleEvent event) {
        // Only an enabled event starts a refresh; a disabled one is ignored.
        if (event.isEnabled()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while onDestroy runs once, and EventBus throws when a
        // subscriber registers twice, so the check skips repeat registrations.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only at destroy, so events still arrive while the fragment is
        // stopped.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    //公告数据
    private void loadNotices() {
        // Posts straight through xUtils rather than the presenter, sending the current language
        // and wallet id.
        RequestParams params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/Notice/getNoticeList");
        params.addBodyParameter("lang", MultiLangHelper.getLanguageValue());
        params.addBodyParameter("userWalletId", UserHelper.getWalletId());
        org.xutils.x.http().post(params, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject jsonObject) {
                LogUtils.logPost("post====公告数据===" + jsonObject.toJSONString());
                //处理公告数据
                JSONArray dataArr = jsonObject.getJSONArray("data");
                showNotices(dataArr);

            }

            @Override
            public void onAfterSuccessErr(JSONObject jsonObject, String msg) {

            }

            @Override
            public void onAfterFinished() {

            }
        });
    }

    /**
     * Titles shown by the banner, rebuilt for each non-empty response.
     */
    private List<String> bannerTexts;
    /**
     * Id and title pairs built from each notice; every load appends to this list.
     */
    List<NoticeBean.DataBean> noticeBeans = new ArrayList<>();


    @Override
    public void onResume() {
        super.onResume();
        // The banner animates only between onResume and onStop.
        noticeTextBannerView.startViewAnimator();

    }

    @Override
    public void onStop() {
        super.onStop();
        noticeTextBannerView.stopViewAnimator();

    }

    private void showNotices(JSONArray dataArr) {
        // An empty array leaves the banner's earlier texts and click listener in place.
        if (dataArr.size() > 0) {
            bannerTexts = new ArrayList<>();
            for (int i = 0; i < dataArr.size(); i++) {
                JSONObject child = dataArr.getJSONObject(i);
                NoticeBean.DataBean dataBean = new NoticeBean.DataBean();
                dataBean.setNoticeId(child.getIntValue("noticeId"));
                dataBean.setTitle(child.getString("title"));
                bannerTexts.add(child.getString("title"));
                noticeBeans.add(dataBean);
            }
            noticeTextBannerView.setDatas(bannerTexts);
            noticeTextBannerView.setItemOnClickListener(new com.superluo.textbannerlibrary.ITextBannerItemClickListener() {
                @Override
                public void onItemClick(String title, int position) {
                    // Every title opens the same notice list screen; the clicked title and
                    // position are not used.
                    startActivity(new Intent(getContext(), NoticeListAty.class));
                }
            });
        }
    }

}
