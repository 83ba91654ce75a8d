/*
 * Drives the node screen for a given node type. Each method sends one asynchronous SmallNodeApi
 * request and routes the response to a matching view method. Every call except the wallet-balance
 * request shows the general loading indicator first, then hides it in both callbacks before
 * showing data or the original error text. The two write operations, investing in a block and
 * redeeming one, report success by showing the server's message as a toast and then calling a view
 * state method. No state is kept between calls.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.SmallNodeApi;
import mb.tianxundai.com.toptoken.android.mvp.contract.node.MediumNodeContract;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeBlockInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class NodePresenter extends BasePresenter<MediumNodeContract.MediumNodeView>
        implements MediumNodeContract.MediumNodePresenter {

    public NodePresenter(MediumNodeContract.MediumNodeView view) {
        super(view);
    }

    /**
     * Loads one page of wallets for a node type. It uses the node loading indicator rather than
     * the general one. Only the failure branch hides that indicator; success passes the list
     * straight to showWallets. Failures show getMessage(), not the original text.
     */
    @Override
    public void loadNodeRecords(int nodeType, int page, String walletId) {
        SmallNodeApi.getInstance().getWalletBalances(nodeType, page, walletId,
                new DataSource.Callback<TopResult<List<Wallet>>>() {
                    @Override
                    public void onDataLoaded(TopResult<List<Wallet>> data) {
                        if (getView() != null) {
                            getView().showWallets(data.getData());
                        }
                    }

                    @Override
                    public void onDataFailure(CodeMessage errorMessage) {
                        if (getView() != null) {
                            getView().showMessage(errorMessage.getMessage());
                            getView().hideNodeLoading();
                        }
                    }
                });
    }

    /**
     * Sends an investment of the given amount into a block, passing the wallet password with it.
     * On success the toast shows the server's message and showNodeError is then called. A failure
     * shows the original error text.
     */
    @Override
    public void loadBlockInfo(int nodeType, long blockId, double invest, String walletPwd) {
        if (getView() != null) {
            getView().showLoading();
        }
        SmallNodeApi.getInstance().invest(nodeType, blockId, invest, walletPwd, new DataSource.Callback<TopResult<Object>>() {
            @Override
            public void onDataLoaded(TopResult<Object> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showToast(data.getMessage());
                    getView().showNodeError();
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(errorMessage.getOriginalMessage());
                }
            }
        });
    }

    /**
     * Redeems a block, sending the block id, linesId and finance password together. On success the
     * server's message is shown as a toast, followed by showEmptyState.
     */
    @Override
    public void redeemNode(int nodeType, long blockId, int linesId, String financePwd) {
        if (getView() != null) {
            getView().showLoading();
        }
        SmallNodeApi.getInstance().redeemBlock(nodeType, blockId, linesId, financePwd, new DataSource.Callback<TopResult<Object>>() {
            @Override
            public void onDataLoaded(TopResult<Object> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showToast(data.getMessage());
                    getView().showEmptyState();
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(errorMessage.getOriginalMessage());
                }
            }
        });
    }

    /**
     * Fetches summary info for the node type and passes the payload to showNodeInfo without a null
     * check.
     */
    @Override
    public void loadNodeInfo(int nodeType) {
        if (getView() != null) {
            getView().showLoading();
        }
        SmallNodeApi.getInstance().getMediumNodeInfo(nodeType, new DataSource.Callback<TopResult<MediumNodeInfoBean>>() {
            @Override
            public void onDataLoaded(TopResult<MediumNodeInfoBean> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showNodeInfo(data.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(errorMessage.getOriginalMessage());
                }
            }
        });
    }

    /**
     * Loads the node's record list through getMediumNodeRecords and hands the list to showRecords.
     */
    @Override
    public void loadNodeWallets(int nodeType) {
        if (getView() != null) {
            getView().showLoading();
        }
        SmallNodeApi.getInstance().getMediumNodeRecords(nodeType, new DataSource.Callback<TopResult<List<MediumNodeRecordBean>>>() {
            @Override
            public void onDataLoaded(TopResult<List<MediumNodeRecordBean>> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showRecords(data.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(errorMessage.getOriginalMessage());
                }
            }
        });
    }

    /**
     * Loads the block list for the node type through getMediumNodeBlocks and passes it to
     * showBlockInfo, with the same loading and error handling as loadNodeInfo.
     */
    @Override
    public void loadNodeStatus(int nodeType) {
        if (getView() != null) {
            getView().showLoading();
        }
        SmallNodeApi.getInstance().getMediumNodeBlocks(nodeType, new DataSource.Callback<TopResult<List<MediumNodeBlockInfoBean>>>() {
            @Override
            public void onDataLoaded(TopResult<List<MediumNodeBlockInfoBean>> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showBlockInfo(data.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(errorMessage.getOriginalMessage());
                }
            }
        });
    }
}
