/*
 * Shows a screen with a type label and four progress figures for the current wallet. initView
 * wires the back button, starts loadNodeLevel, then picks the label text from the integer "data"
 * extra. loadNodeLevel posts the wallet id to the NodeLevel endpoint. On success it writes four
 * "a/b" pairs from the response's "data" object into tv_1 to tv_4. A loading dialog is shown
 * before the post and dismissed by the callbacks.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

import org.xutils.http.RequestParams;

public class NodeActivity extends BaseTopActivity<MvpContract.Presenter> {




    /**
     * Bound by NodeActivity_ViewBinding; its text is chosen in initView from the launch extra.
     */
    @BindView(R.id.tv_mine_type)
    TextView tv_mine_type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        // No presenter; the only server call is made directly with xUtils in loadNodeLevel.
        return null;
    }


    @Override
    protected void initView() {
        super.initView();

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The post is asynchronous, so the label below is set before the response arrives.
        loadNodeLevel();

        // A missing extra yields -1; it and any value outside 1 to 4 match no case, so the
        // layout's own text stays.
        int tradetype = getIntent().getIntExtra("data", -1);
        switch (tradetype) {
            case 1:
                tv_mine_type.setText(getResources().getString(R.string.text71));
                break;
            case 2:

                tv_mine_type.setText(getResources().getString(R.string.text68));

                break;
            case 3:

                tv_mine_type.setText(getResources().getString(R.string.text69));

                break;
            case 4:

                tv_mine_type.setText(getResources().getString(R.string.text70));

                break;

        }




    }


    private void loadNodeLevel() {
        RequestParams x3Params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/NodeLevel");
        // Shown before posting; onAfterFinished and onAfterSuccessErr both dismiss it.
        LoadingDialog.show(this);
        x3Params.addBodyParameter("userWalletId", UserHelper.getWalletId());
        org.xutils.x.http().post(x3Params, new XCallBack() {
            @Override
            public void onAfterFinished() {

                LoadingDialog.dismiss();

            }

            @Override
            public void onAfterSuccessOk(JSONObject dataObj) {

                JSONObject objectJSONObject = dataObj.getJSONObject("data");


                // fastjson's getString gives null for an absent key, and string concatenation then
                // prints it as "null".
                String condition = objectJSONObject.getString("condition");
                String condition_team = objectJSONObject.getString("condition_team");

                String mining_team = objectJSONObject.getString("mining_team");
                objectJSONObject.getString("condition");


                String mining = objectJSONObject.getString("mining");
                String smallNode = objectJSONObject.getString("smallNode");
                String smallNode_team = objectJSONObject.getString("smallNode_team");
                String middleNode = objectJSONObject.getString("middleNode");
                String middleNode_team = objectJSONObject.getString("middleNode_team");


                TextView tv_1 = (TextView) findViewById(R.id.tv_1);
                // For example mining "3" and condition "10" display as "3/10".
                tv_1.setText(mining + "/" + condition);

                TextView tv_2 = (TextView) findViewById(R.id.tv_2);
                tv_2.setText(mining_team + "/" + condition_team);

                TextView tv_3 = (TextView) findViewById(R.id.tv_3);
                tv_3.setText(smallNode + "/" + smallNode_team);

                TextView tv_4 = (TextView) findViewById(R.id.tv_4);
                tv_4.setText(middleNode + "/" + middleNode_team);

            }

            @Override
            public void onAfterSuccessErr(JSONObject error, String err) {

                LoadingDialog.dismiss();


            }


        });

    }

}
