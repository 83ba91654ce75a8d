/*
 * Shows a two-card pager of balances above a container that hosts child fragments. onFindStart
 * builds the two card views for a simple PagerAdapter. bindViews adds or shows
 * CenterWalletFragment2 and routes its balance to the first card. Selecting a page hides both
 * children, then adds or shows the one for that page and hooks its callback, so each card's label
 * tracks its child's reported total.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.android.rock.StringCallback;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public class ChainCentreFragment extends BaseLazyFragment  {
    @BindView(R.id.viewPager)
    ViewPager pager;
    /**
     * Reassigned for each change, because a FragmentTransaction can be committed only once.
     */
    private FragmentTransaction transaction;
    /**
     * Both children start null and are created the first time their page needs them; after that
     * they are only shown and hidden, so each keeps its state.
     */
    WalletFragment walletFragment;
    CenterWalletFragment2 centreFragment;
    /**
     * Holds the two card views by page index: 0 for the centre card, 1 for the chain card.
     */
    private ArrayList<View> pageViews;
    View chainView;
    View centreView;
    TextView centreMoneyText;
    TextView chainMoneyText;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        onFindStart();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        transaction = getChildFragmentManager().beginTransaction();
        if (centreFragment == null) {
            // 如果CenterFragment为空，则创建一个并添加到界面上
            centreFragment = new CenterWalletFragment2();
            // A child added here gets no visible hint from a pager; without it the lazy load
            // (name, coins, totals) never runs.
            centreFragment.setUserVisibleHint(true);
            transaction.add(R.id.container, centreFragment);
        } else {
            // 如果CenterFragment不为空，则直接将它显示出来
            transaction.show(centreFragment);
        }
        transaction.commit();
        // Set on every bind so the first card shows the child's balance prefixed with ￥; a result
        // of 12.5 shows as ￥12.5.
        centreFragment.setBalanceCallback(new StringCallback() {
            @Override
            public void onResult(String s) {
                centreMoneyText.setText("￥"+s);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chain_centre;
    }

    private void onFindStart() {
        LayoutInflater mInflater = getLayoutInflater();
        // Inflated with no parent because the pager's adapter, not this fragment, adds and removes
        // these views.
        centreView = mInflater.inflate(R.layout.viewpage_item_centre, null);
        chainView = mInflater.inflate(R.layout.viewpage_item_chain, null);
        centreMoneyText = centreView.findViewById(R.id.tv_centre_total_money);
        chainMoneyText = chainView.findViewById(R.id.tv_chain_money);
        pageViews = new ArrayList<>();
        pageViews.add(centreView);
        pageViews.add(chainView);
        // The pages are the pre-built views themselves, so instantiateItem returns the view as its
        // key and isViewFromObject is an identity check.
        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }
            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(pageViews.get(position));
            }
            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pageViews.get(position));
                return pageViews.get(position);
            }
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        };
        // Sets a 20-pixel gap between pages. With only two pages, an offscreen limit of 2 keeps
        // both views attached, so both money labels stay in place while off screen.
        pager.setPageMargin(20);
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(mPagerAdapter);
        pager.setCurrentItem(0);
        pager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Hiding both children first leaves only the selected child visible after commit.
            transaction = getChildFragmentManager().beginTransaction();
            hideFragments(transaction);
            switch (position) {
                case 0:
                    if (centreFragment == null) {
                        // 如果CenterFragment为空，则创建一个并添加到界面上
                        centreFragment = new CenterWalletFragment2();
                        transaction.add(R.id.container, centreFragment);
                    } else {
                        // 如果CenterFragment不为空，则直接将它显示出来
                        transaction.show(centreFragment);
                    }
                    centreFragment.setBalanceCallback(new StringCallback() {
                        @Override
                        public void onResult(String s) {
                            centreMoneyText.setText("￥"+s);
                        }
                    });
                    break;
                case 1:
                    if (walletFragment == null) {
                        // 如果WalletFragment为空，则创建一个并添加到界面上
                        walletFragment = new WalletFragment();
                        transaction.add(R.id.container, walletFragment);
                    } else {
                        // 如果WalletFragment不为空，则直接将它显示出来
                        transaction.show(walletFragment);
                    }
                    // Routes the wallet child's total to the second card, again prefixed with ￥.
                    walletFragment.setTotalAmountListener(new StringCallback() {
                        @Override
                        public void onResult(String s) {
                            chainMoneyText.setText("￥"+s);
                        }
                    });
                    break;
            }

            transaction.commit();
        }
    }



    /**
     * The null checks allow calls before either child exists.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (walletFragment != null) {
            transaction.hide(walletFragment);
        }
        if (centreFragment != null) {
            transaction.hide(centreFragment);
        }
    }

}
