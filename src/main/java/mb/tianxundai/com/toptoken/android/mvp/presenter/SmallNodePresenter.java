/*
 * Drives the small node screen: it loads node info, records, rules and wallet balances, and
 * activates a node. Each request goes to the SmallNodeApi singleton, and its payload goes to one
 * view method. Every callback checks that the view is still attached. Method names and endpoints
 * do not line up one to one: loadNodeRules fetches wallet balances for showWallets, loadWallets
 * fetches rules for showRules, and loadNodeReward activates a node. Most calls wrap the request in
 * showLoading and hideLoading. The wallet balance call uses a separate node loading state instead,
 * which only its failure path hides.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.SmallNodeApi;
import mb.tianxundai.com.toptoken.android.mvp.contract.node.SmallNodeContract;
import mb.tianxundai.com.toptoken.android.mvp.contract.node.SmallNodeContract.SmallNodeView;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRuleBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class SmallNodePresenter extends BasePresenter<SmallNodeView> implements SmallNodeContract.SmallNodePresenter {

    public SmallNodePresenter(SmallNodeView view) {
        super(view);
    }

    @Override
    public void loadNodeRules(int nodeType, int status, String wallet) {
        // nodeType, status and wallet are forwarded unchanged to the balance query, and the
        // resulting list goes to showWallets as returned.
        SmallNodeApi.getInstance().getWalletBalances(nodeType, status, wallet, new DataSource.Callback<TopResult<List<Wallet>>>() {
            @Override
            public void onDataLoaded(TopResult<List<Wallet>> data) {
                if (getView() != null) {
                    getView().showWallets(data.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    // Unlike the other failures in this class, this shows getMessage() rather than
                    // getOriginalMessage(), and it also calls hideNodeLoading.
                    getView().showMessage(message.getMessage());
                    getView().hideNodeLoading();
                }
            }
        });
    }

    @Override
    public void loadNodeReward(int rewardType, long leaseDay, double number, String paypwd) {
        if (getView() != null) {
            getView().showLoading();
        }
        // rewardType, leaseDay, number and paypwd are forwarded unchanged to the activation
        // request; nothing is checked locally before the call.
        SmallNodeApi.getInstance().activateNode(rewardType, leaseDay, number, paypwd, new DataSource.Callback<TopResult<Object>>() {
            @Override
            public void onDataLoaded(final TopResult<Object> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    // On success the server's message is shown as a toast first, then
                    // showNodeError is called, so the view's reaction to a completed activation
                    // lives in that method.
                    getView().showToast(data.getMessage());
                    getView().showNodeError();
                }
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getOriginalMessage());
                }
            }
        });
    }

    @Override
    public void loadNodeInfo(int nodeType) {
        if (getView() != null) {
            getView().showLoading();
        }
        // nodeType is the only input; the returned bean goes to showNodeInfo without any checks
        // here.
        SmallNodeApi.getInstance().getSmallNodeInfo(nodeType, new DataSource.Callback<TopResult<SmallNodeInfoBean>>() {
            @Override
            public void onDataLoaded(final TopResult<SmallNodeInfoBean> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showNodeInfo(data.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getOriginalMessage());
                }
            }
        });
    }

    @Override
    public void loadNodeRecords(int nodeType, int status) {
        if (getView() != null) {
            getView().showLoading();
        }
        // nodeType and status are forwarded to the records query, and the list goes to showRecords
        // as returned.
        SmallNodeApi.getInstance().getSmallNodeRecords(nodeType, status, new DataSource.Callback<TopResult<List<SmallNodeRecordBean>>>() {
            @Override
            public void onDataLoaded(final TopResult<List<SmallNodeRecordBean>> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showRecords(data.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getOriginalMessage());
                }
            }
        });
    }

    @Override
    public void loadWallets() {
        if (getView() != null) {
            getView().showLoading();
        }
        // Takes no arguments, so every call sends the same rules request, and the resulting list
        // reaches showRules.
        SmallNodeApi.getInstance().getSmallNodeRules(new DataSource.Callback<TopResult<List<SmallNodeRuleBean>>>() {
            @Override
            public void onDataLoaded(final TopResult<List<SmallNodeRuleBean>> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showRules(data.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getOriginalMessage());
                }
            }
        });
    }
}
