/*
 * Lists market quotes and lets the user sort them by price or by percent change. loadMarketData
 * asks the presenter for quotes, sending the logged-in wallet id or "-1" when no one is logged in.
 * The presenter answers through showMarkets, which refills marketList (the list the adapter
 * displays) and re-sorts it while a sort is active. Loads start in initView and repeat every two
 * minutes while the activity is resumed. They also run when a LabelEvent with a non-empty label
 * arrives over EventBus, which is registered in onStart and unregistered in onDestroy.
 */
package mb.tianxundai.com.toptoken.android.activity.find;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.MarketAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.LabelEvent;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.ActivityNavigator;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.MarketContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.MarketPresenterImpl;
import mb.tianxundai.com.toptoken.android.mvp.model.MarketInfo;
import mb.tianxundai.com.toptoken.aty.Use.AddCurrency_aty;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketActivity extends BaseTopActivity<MarketContract.MarketPresenter> implements MarketContract.MarketView {

    @BindView(R.id.title_bar)
    TitleBar mTitlebar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_bizhong)
    TextView tvBizhong;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.rl_jiage)
    RelativeLayout rlJiage;
    @BindView(R.id.tv_zhangfu)
    TextView tvZhangfu;
    @BindView(R.id.rl_zhangfu)
    RelativeLayout rlZhangfu;

    /**
     * Built in initData over marketList itself, so every change to that list must be followed by a
     * notify call before the rows update.
     */
    private MarketAdapter adapter;
    private boolean loaded = false;
    //1 价格升序  2 价格降序  3 涨幅升序  4 涨幅降序
    public String sortType = "1";
    /**
     * Set to true by sortList and back to false by a tap on the currency header. showMarkets
     * re-sorts fresh data only while it is true.
     */
    private boolean selectionChanged = false;

    /**
     * The list the adapter renders. showMarkets refills it in place, and sortList empties it and
     * refills it in sorted order.
     */
    private List<MarketInfo> marketList = new ArrayList<>();
    /**
     * Working copy that sortList sorts. Callers clear it before each sort, because sortList
     * appends to it rather than replacing it.
     */
    private List<MarketInfo> sortedList = new ArrayList<>();

    /**
     * Wallet id sent with each market request; "-1" is sent whenever no user is logged in.
     */
    private String followedIds = "-1";

    private Handler handler = new Handler();
    // 每 2 分钟刷新一次行情
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            loadMarketData();

            // Reposts itself after each run, so a single post keeps the cycle going until
            // removeCallbacks cancels it.
            handler.postDelayed(this,120000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    protected MarketContract.MarketPresenter newPresenter() {
        return new MarketPresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitlebar.setOnTitleBarListener(this);

        // Starts the first load as soon as the views are bound. The timer posted in onResume only
        // covers later refreshes.
        loadMarketData();
    }

    @Override
    protected void initData() {
        super.initData();

        adapter = new MarketAdapter(R.layout.item_market_list,marketList);
        rv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rv.setAdapter(adapter);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The title bar's right button leads to the add-currency screen, through login first if
        // needed.
        checkLoginAndAdd();
    }

    /**
     * A logged-out user is sent to login instead of the add-currency screen.
     */
    private void checkLoginAndAdd(){
        if (!UserHelper.isLoggedIn()){
            AccountHelper.openLogin(this);
        }else {
            openAddCurrency();
        }
    }

    private void loadMarketData(){
        if (UserHelper.isLoggedIn()){
            followedIds = UserHelper.getWalletId();
        }else {
            followedIds = "-1";
        }
        presenter.loadMarket(followedIds);
    }

    private void openAddCurrency(){
        // Opens AddCurrency_aty through ActivityNavigator, passing the "guanzhu" parameter.
        ActivityNavigator.startActivityWithListener(this,AddCurrency_aty.class,
                new ParamMap().put("guanzhu", "guanzhu"));
    }

    @Override
    public void showMarkets(List<MarketInfo> markets) {
        // Refills the list in place instead of reassigning it, because the adapter holds this same
        // list object.
        marketList.clear();
        marketList.addAll(markets);
        // With a sort active, fresh data is re-sorted in the last chosen order before display. For
        // example, if the user chose descending price, each refresh is shown highest price first
        // again. sortedList is cleared first because sortList appends to it.
        if (selectionChanged) {
            sortedList.clear();
            sortList(sortType);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_bizhong, R.id.rl_jiage, R.id.rl_zhangfu,R.id.item_tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the currency header turns sorting off: both headers are deselected, and the
            // next refresh is shown in the order the presenter delivers. Rows already on screen
            // keep their sorted order until that refresh.
            case R.id.tv_bizhong:
                //币种
                selectionChanged = false;
                sortedList.clear();
                tvJiage.setSelected(false);
                tvZhangfu.setSelected(false);
                adapter.notifyDataSetChanged();
                break;
            // The price header toggles. When it is not selected, a tap sorts descending with type
            // "2"; the next tap sorts ascending with type "1", and so on. The change header is
            // deselected, so only one header shows as active.
            case R.id.rl_jiage:
                // With no data loaded, only the header's selected state flips; sortType keeps its
                // value and no sort runs.
                if(marketList.size() != 0) {
                    sortedList.clear();
                }
                if(tvJiage.isSelected()) {
                    tvJiage.setSelected(false);
                    if(marketList.size()!= 0) {
                        sortType = "1";
                        sortList(sortType);
                    }
                } else {
                    tvJiage.setSelected(true);
                    if(marketList.size() != 0) {
                        sortType = "2";
                        sortList(sortType);
                    }
                }
                tvZhangfu.setSelected(false);
                break;
            // The percent-change header works the same way: the first tap sorts descending with
            // "4", the next sorts ascending with "3", and the price header is deselected.
            case R.id.rl_zhangfu:
                if(marketList.size() != 0) {
                    sortedList.clear();
                }
                tvJiage.setSelected(false);
                if(tvZhangfu.isSelected()) {
                    tvZhangfu.setSelected(false);
                    if(marketList.size() != 0) {
                        sortType = "3";
                        sortList(sortType);
                    }
                } else {
                    tvZhangfu.setSelected(true);
                    if(marketList.size() != 0) {
                        sortType = "4";
                        sortList(sortType);
                    }
                }
                break;
            // Same login check as the title bar's right button.
            case R.id.item_tv_name:
                if (!UserHelper.isLoggedIn()){
                    AccountHelper.openLogin(this);
                }else {
                    openAddCurrency();
                }
                break;
        }
    }

    /**
     * Moves every row from marketList into sortedList, bubble-sorts sortedList by the field and
     * direction that type selects, then puts the rows back into marketList and notifies the
     * adapter. Rows swap only on strict inequality, so rows with equal values keep their relative
     * order.
     */
    private void sortList(String type){
        selectionChanged = true;
        for (int i = 0;i<marketList.size();i++){
            sortedList.add(marketList.get(i));
        }
        marketList.clear();
        // Sorts ascending by CNY price. With prices 3, 1, 2, the first pass moves 3 past 1 and
        // then past 2, giving 1, 2, 3, and the second pass finds 1 and 2 already in order. Each
        // price goes through String.valueOf and is parsed as a double, so a value that isn't a
        // number throws NumberFormatException.
        if(type.equals("1")) {
            int n = sortedList.size();
            for(int i = 0;i<n-1;i++) {
                for(int j = 0;j<n-1-i;j++) {
                    double price = Double.parseDouble(String.valueOf(sortedList.get(j).getCurrentCny()));
                    if(price > Double.parseDouble(String.valueOf(sortedList.get(j+1).getCurrentCny()))) {
                        MarketInfo temp = sortedList.get(j);
                        sortedList.set(j,sortedList.get(j+1));
                        sortedList.set(j+1,temp);
                    }
                }
            }
            marketList.addAll(sortedList);
            adapter.notifyDataSetChanged();
        } else if(type.equals("2")) {
            int n = sortedList.size();
            for(int i = 0;i<n-1;i++) {
                for(int j = 0;j<n-1-i;j++) {
                    double price = Double.parseDouble(String.valueOf(sortedList.get(j).getCurrentCny()));
                    if(price < Double.parseDouble(String.valueOf(sortedList.get(j+1).getCurrentCny()))) {
                        MarketInfo temp = sortedList.get(j);
                        sortedList.set(j,sortedList.get(j+1));
                        sortedList.set(j+1,temp);
                    }
                }
            }
            marketList.addAll(sortedList);
            adapter.notifyDataSetChanged();
        } else if(type.equals("3")) {
              int n = sortedList.size();
              for(int i = 0;i<n-1;i++) {
                  for(int j = 0;j<n-1-i;j++) {
                      double price = Double.parseDouble(sortedList.get(j).getPercentChange());
                      if(price > Double.parseDouble(sortedList.get(j+1).getPercentChange())) {
                          MarketInfo temp = sortedList.get(j);
                          sortedList.set(j,sortedList.get(j+1));
                          sortedList.set(j+1,temp);
                      }
                  }
              }
              marketList.addAll(sortedList);
              adapter.notifyDataSetChanged();
        } else if(type.equals("4")) {
              int n = sortedList.size();
              for(int i = 0;i<n-1;i++) {
                  for(int j = 0;j<n-1-i;j++) {
                      double price = Double.parseDouble(sortedList.get(j).getPercentChange());
                      if(price < Double.parseDouble(sortedList.get(j+1).getPercentChange())) {
                          MarketInfo temp = sortedList.get(j);
                          sortedList.set(j,sortedList.get(j+1));
                          sortedList.set(j+1,temp);
                      }
                  }
              }
              marketList.addAll(sortedList);
              adapter.notifyDataSetChanged();
        }
    }

    /**
     * Any event with a non-empty label triggers a reload. TextUtils.isEmpty treats null as empty,
     * so a null label is ignored too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdNotifiEvent(LabelEvent label){
        if (!TextUtils.isEmpty(label.getLabel())){
            loadMarketData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus rejects a second
        // registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing any pending run before posting keeps a single refresh chain. The first timed
        // refresh then comes two minutes after resuming.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask,120000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the cycle while the activity is in the background, so no timed loads are sent from
        // there.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }
}
