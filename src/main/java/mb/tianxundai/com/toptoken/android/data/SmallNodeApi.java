/*
 * Wraps the node endpoints: activating or investing in a small node, redeeming a block, and
 * reading node info, records, rules and wallet balances. Each method builds an ApiParam and hands
 * it to ApiManager's requestObject or requestList with the expected result class, so parsing and
 * callbacks happen there. The write calls send a nested form whose password is signed with
 * SecureStorage.signWithSalt before it leaves the device.
 */
package mb.tianxundai.com.toptoken.android.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeBlockInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRuleBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class SmallNodeApi extends DefaultApi {

    private static SmallNodeApi instance;

    private SmallNodeApi() {
    }

    /**
     * Created on first use; the second check inside the lock keeps concurrent first callers to one
     * instance.
     */
    public static SmallNodeApi getInstance() {
        if (null == instance) {
            synchronized (SmallNodeApi.class) {
                if (null == instance) {
                    instance = new SmallNodeApi();
                }
            }
        }
        return instance;
    }

    /**
     * 激活节点/账户余额转入
     */
    public void activateNode(int userId, long walletCoinId, double amount, String pass, final DataSource.Callback<TopResult<Object>> callback) {
        // The form map is sent as one Serializable parameter named activationNodeForm. HashMap is
        // Serializable, so the cast holds.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("walletCoinId", walletCoinId);
        params.put("amount", amount);
        // Only the salted MD5 of the password goes into the form, not the plain text.
        params.put("password", SecureStorage.signWithSalt(pass));

        ApiParam apiParam = new ApiParam.Builder()
                .name("/Api/samllNode/activationNode")
                .addParam("activationNodeForm", (Serializable) params)
                .build();

        // Object.class maps the payload to no model class; only the TopResult wrapper is typed.
        requestObject(apiParam, Object.class, callback);
    }

    /**
     * 获取小节点信息：依赖用户ID
     */
    public void getSmallNodeInfo(int userId, final DataSource.Callback<TopResult<SmallNodeInfoBean>> callback) {
        ApiParam apiParam = new ApiParam.Builder()
                .name("/Api/samllNode/smallNodeInfo")
                .addParam("userId", Integer.valueOf(userId))
                .build();

        requestObject(apiParam, SmallNodeInfoBean.class, callback);
    }

    /**
     * 获取小节点记录
     */
    public void getSmallNodeRecords(int userId, int recordType, final DataSource.Callback<TopResult<List<SmallNodeRecordBean>>> callback) {
        ApiParam apiParam = new ApiParam.Builder()
                .name("/Api/samllNode/smallNodeRecord")
                .addParam("userId", Integer.valueOf(userId))
                .addParam("transferType", Integer.valueOf(recordType))
                .build();

        // requestList parses the payload as a list of SmallNodeRecordBean, and recordType is sent
        // under the key transferType.
        requestList(apiParam, SmallNodeRecordBean.class, callback);
    }

    /**
     * 获取规则说明信息
     */
    public void getSmallNodeRules(final DataSource.Callback<TopResult<List<SmallNodeRuleBean>>> callback) {
        // The rules request sends no parameter besides its name, so it does not depend on the
        // user.
        ApiParam apiParam = new ApiParam.Builder()
                .name("/Api/samllNode/smallNodeRule")
                .build();

        requestList(apiParam, SmallNodeRuleBean.class, callback);
    }

    public void getWalletBalances(int currPage, int pageSize, String userWalletId, final DataSource.Callback<TopResult<List<Wallet>>> callback) {
        ApiParam apiParam = new ApiParam.Builder()
                .name("/Api/Wallet/getUserWalletCoinBalanceList")
                .addParam("userWalletId", userWalletId)
                .addParam("pageSize", pageSize)
                .addParam("currPage", currPage)
                .build();

        // Only the first page counts as a pull-down refresh: currPage=1 gives true and currPage=3
        // gives false. The two boolean flags go to ApiManager's longer requestList overload.
        boolean isDownRefresh = currPage == 1;
        requestList(apiParam, Wallet.class, false, isDownRefresh, callback);
    }

    /**
     * Builds the same form as activateNode, including the signed password, but posts it to the
     * Investment endpoint.
     */
    public void invest(int userId, long walletCoinId, double amount, String pass, final DataSource.Callback<TopResult<Object>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("walletCoinId", walletCoinId);
        params.put("amount", amount);
        params.put("password", SecureStorage.signWithSalt(pass));

        ApiParam apiParam = new ApiParam.Builder()
                .name("/Api/samllNode/Investment")
                .addParam("activationNodeForm", (Serializable) params)
                .build();

        requestObject(apiParam, Object.class, callback);
    }

    public void redeemBlock(int userId, long walletCoinId, int nodeId, String pass, final DataSource.Callback<TopResult<Object>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("walletCoinId", walletCoinId);
        // nodeId is sent under the key blockId, and amount is always 0 for this call.
        params.put("blockId", nodeId);
        params.put("amount", 0);
        params.put("password", SecureStorage.signWithSalt(pass));

        ApiParam apiParam = new ApiParam.Builder()
                .name("/Api/samllNode/redeem")
                .addParam("activationNodeForm", (Serializable) params)
                .build();

        requestObject(apiParam, Object.class, callback);
    }

    /**
     * Medium-node info comes from the selectInformation endpoint and is parsed into a single
     * MediumNodeInfoBean.
     */
    public void getMediumNodeInfo(int userId, final DataSource.Callback<TopResult<MediumNodeInfoBean>> callback) {
        ApiParam apiParam = new ApiParam.Builder()
                .name("/Api/samllNode/selectInformation")
                .addParam("userId", Integer.valueOf(userId))
                .build();

        requestObject(apiParam, MediumNodeInfoBean.class, callback);
    }

    public void getMediumNodeRecords(int userId, final DataSource.Callback<TopResult<List<MediumNodeRecordBean>>> callback) {
        ApiParam apiParam = new ApiParam.Builder()
                .name("/Api/samllNode/record")
                .addParam("userId", Integer.valueOf(userId))
                .addParam("transferType", Integer.valueOf(1))
                .build();

        requestList(apiParam, MediumNodeRecordBean.class, callback);
    }

    public void getMediumNodeBlocks(int userId, final DataSource.Callback<TopResult<List<MediumNodeBlockInfoBean>>> callback) {
        ApiParam apiParam = new ApiParam.Builder()
                .name("/Api/samllNode/block")
                .addParam("userId", Integer.valueOf(userId))
                .addParam("transferType", Integer.valueOf(0))
                .build();

        requestList(apiParam, MediumNodeBlockInfoBean.class, callback);
    }
}
