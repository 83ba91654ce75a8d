/*
 * Shows a user's partner application status and its record list, and lets the user apply for
 * partnership or revoke it after a payment-password check. initViews inflates a list header, reads
 * userId from the launch parameters and sizes the header by the saved language. initDatas then
 * either fetches the status or, when no userId was passed, builds the adapter straight away. Each
 * status response refills the shared records list, stores applyStatus and updates the header
 * texts, and the cancel button's click handler branches on that stored applyStatus. Apply and
 * cancel both verify the password first, then call their endpoint and, on success, fetch the
 * status again so the header and list refresh.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.api.ApiUrls;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.bean.QuanQiuBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.DensityUtil;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;
import mb.tianxundai.com.toptoken.view.LoadingDialog;
import mb.tianxundai.com.toptoken.view.PayPasswordDialog;
import mb.tianxundai.com.toptoken.view.RevokeDialog;

//申请合伙人记录
@LayoutId(layoutRes = R.layout.aty_global_partner_details)
@Fullscreen(enabled = true)
public class GlobalPartnersAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Built lazily by setupAdapter; while it is null the list has not been attached yet, and once
     * it exists later refreshes only call notifyDataSetChanged.
     */
    private LockRecordAdapter adapter;
    /**
     * The same list instance the adapter holds, cleared and refilled in place so the adapter sees
     * new records without being rebuilt.
     */
    private List<QuanQiuBean.DataBean.RecordListBean> records;
    private View headerView;
    private LinearLayout backLayout;
    private TextView cancelButton;
    /**
     * applyStatus from the last status response; it stays 0 until one arrives, and 0 falls to the
     * final branch of the click handler, which only shows R.string.zige.
     */
    private int applyStatus;
    /**
     * Empty means no userId came in the launch parameters, and initDatas then skips the network
     * fetch.
     */
    private String userId = "";
    private TextView statusText;
    private TextView tipText;
    private LoadingDialog loadingDialog;
    /**
     * Cleared after a reject response so that the 602, 603 and 600 branches leave the failure text
     * visible; set back to true whenever a password is entered.
     */
    private boolean showStatus = true;
    /*密码框*/
    PayPasswordDialog passwordDialog;
    private String tag = "";

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        records = new ArrayList<>();
        // Inflated without a parent and attached later as the list header in setupAdapter, so the
        // header scrolls with the records.
        headerView = View.inflate(me, R.layout.item_quan_qiu_head, null);
        backLayout = (LinearLayout) headerView.findViewById(R.id.rl_back);
        cancelButton = (TextView) headerView.findViewById(R.id.btn_cancel);
        statusText = (TextView) headerView.findViewById(R.id.textView2);
        tipText = (TextView) headerView.findViewById(R.id.tv_tip);
        // The two empty branches leave userId as "" when there are no parameters or no userId key,
        // so toString is only called on a present value.
        if (getParameter() == null) {
        } else if (getParameter().get("userId") == null) {
        } else {
            userId = getParameter().get("userId").toString();
        }
        // Languages "3", "4" and "5" need a taller header
        if (MultiLangHelper.getSavedLanguage().equals("3") || MultiLangHelper.getSavedLanguage().equals("4") || MultiLangHelper.getSavedLanguage().equals("5")) {
            // The cast needs rl_back's layout params to be LinearLayout.LayoutParams, otherwise it
            // throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) backLayout.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(me, 440);
            backLayout.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) backLayout.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(me, 327);
            backLayout.setLayoutParams(layoutParams);
        }
    }
    @Override
    public void initDatas(ParamMap params) {
        // With a userId, the adapter is built inside the status callback; without one, the empty
        // list is shown at once together with the header.
        if (!userId.equals("")) {
            loadPartnerStatus();
        } else {
            if (adapter == null) {
                setupAdapter();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }
    //记录
    void loadPartnerStatus() {
        // The callback below does all the work; it is also re-entered after a successful apply or
        // cancel, so everything in it must tolerate repeated runs.
        HttpClient.request(me, ApiUrls.partnerStatus, new Parameter().add("userId", userId), new ResponseCallback() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JsonMapParser.parseResponse(response);
                    // A response without a code still builds or refreshes the list, so the header
                    // appears even when the status cannot be read.
                    if (map.get("code") == null) {
                        if (adapter == null) {
                            setupAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    // Only code 101 reaches parsing; any other code is only logged, and the header
                    // keeps its previous state.
                    if (map.get("code").equals("101")) {
                        // Cleared before addAll so that a repeated fetch does not duplicate
                        // records.
                        records.clear();
                        QuanQiuBean quanQiuBean = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<>()).create().fromJson(response, QuanQiuBean.class);
                        // A rejected application shows R.string.shibai at 17sp and clears
                        // showStatus; otherwise R.string.yichengwei is shown at 14sp.
                        if (quanQiuBean.getData().isReject()) {
                            if (statusText != null) {
                                statusText.setVisibility(View.VISIBLE);
                                statusText.setTextSize(17);
                                statusText.setText(getResources().getString(R.string.shibai));
                                showStatus = false;
                            }
                        } else {
                            if (statusText != null) {
                                statusText.setVisibility(View.VISIBLE);
                                statusText.setTextSize(14);
                                statusText.setText(getResources().getString(R.string.yichengwei));
                            }
                        }
                        applyStatus = quanQiuBean.getData().getApplyStatus();
                        // A null record list leaves records empty, which the adapter then shows as
                        // its empty state.
                        if (quanQiuBean.getData().getRecordList() != null) {
                            records.addAll(quanQiuBean.getData().getRecordList());
                        }
                        if (adapter == null) {
                            setupAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // The height is written into tipText's existing params object in the
                        // branches below; no branch calls setLayoutParams on it.
                        ViewGroup.LayoutParams params = tipText.getLayoutParams();
                        tipText.setText(getResources().getString(R.string.zhuantai_suoding)+"50000 TOP");
                        // 601 and 607 show R.string.chexiao, force the status text visible and
                        // give the tip 50 dp. 602 and 603 show R.string.zhuantai_shenqing and
                        // collapse the tip to zero. 600 shows R.string.zhuantai_shenhe with a 50
                        // dp tip. Any other status leaves the button text and the tip height
                        // unchanged.
                        if (quanQiuBean.getData().getApplyStatus() == 601 || quanQiuBean.getData().getApplyStatus() == 607) {
                            cancelButton.setText(me.getResources().getString(R.string.chexiao));
                            if (statusText != null) {
                                statusText.setVisibility(View.VISIBLE);
                            }
                            params.height = dpToPx(50f);
                        } else if (quanQiuBean.getData().getApplyStatus() == 602) {
                            cancelButton.setText(me.getResources().getString(R.string.zhuantai_shenqing));
                            if (showStatus) {
                                if (statusText != null) {
                                    statusText.setVisibility(View.GONE);
                                }
                            }
                            params.height = 0;
                        } else if (quanQiuBean.getData().getApplyStatus() == 603) {
                            cancelButton.setText(me.getResources().getString(R.string.zhuantai_shenqing));
                            if (showStatus) {
                                if (statusText != null) {
                                    statusText.setVisibility(View.GONE);
                                }
                            }
                            params.height = 0;
                        } else if (quanQiuBean.getData().getApplyStatus() == 600) {
                            cancelButton.setText(me.getResources().getString(R.string.zhuantai_shenhe));
                            if (showStatus) {
                                if (statusText != null) {
                                    statusText.setVisibility(View.GONE);
                                }
                            }
                            params.height = dpToPx(50f);
                        }
                    } else {
                        // Unexpected codes are only logged, with no message to the user.
                        Log.e("error", map.get("code") + map.get("message"));
                    }
                } else {
                    // A transport error shows a toast and leaves the list and header as they were.
                    toast(me.getResources().getString(R.string.inter_error));
                }
            }
        });
    }


    /**
     * Uses the system display density rather than the activity's, and adds 0.5 before truncating
     * so the result rounds to nearest: 50 dp at density 2.75 gives 137.5 + 0.5 = 138.0, so 138 px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setEvents() {
        // The listener sits on the header's button and reads applyStatus when clicked, so it
        // always acts on the last status response.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without any action while the trimmed button text equals the literal
                // 正在审核.
                if (cancelButton.getText().toString().trim().equals("正在审核")) {
                    return;
                } else {
                    // 603, like the final else branch, only shows R.string.zige and sends no
                    // request.
                    if (applyStatus == 603) {
                        toast(me.getResources().getString(R.string.zige));
                    } else if (applyStatus == 602) {
                        // 602 leads to the apply flow: the password dialog in "check" mode, then
                        // password verification, then the partnerApply request.
                        passwordDialog = new PayPasswordDialog(me, "check", new PayPasswordDialog.PayPasswordListener() {
                            @Override
                            public void onPasswordEntered(String password) {
                                // Re-enabled so that the status refresh after this action can hide
                                // the status text again.
                                showStatus = true;
                                loadingDialog = new LoadingDialog(GlobalPartnersAty.this);
                                loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
                                // Only the salted signature from SecureStorage.signWithSalt is
                                // sent, together with the inherited userWalletId.
                                String signPass = SecureStorage.signWithSalt(password);
                                HttpClient.request(me, ApiUrls.verifyPassword, new Parameter().add("password", signPass).add("userWalletId", userWalletId), new ResponseCallback() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        // Dismissed first on every outcome; it is shown again only
                                        // when the flow goes on to the apply request.
                                        loadingDialog.dismiss();
                                        if (error == null) {
                                            Map<String, String> map = JsonMapParser.parseResponse(response);
                                            // A response without a code reopens the password
                                            // dialog so the user can retry.
                                            if (map.get("code") == null) {
                                                passwordDialog.show();
                                                return;
                                            }
                                            // Only code 121 proceeds to the apply request; any
                                            // other code shows the message mapped in
                                            // TopApp.mToastMap and reopens the password dialog.
                                            if (map.get("code").equals("121")) {
                                                loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
                                                HttpClient.request(me, ApiUrls.partnerApply, new Parameter().add("userId", userId), new ResponseCallback() {
                                                    @Override
                                                    public void onResponse(String response, Exception error) {
                                                        loadingDialog.dismiss();
                                                        if (error == null) {
                                                            Map<String, String> map = JsonMapParser.parseResponse(response);
                                                            if (map.get("code") == null) {
                                                                return;
                                                            }
                                                            // 119 shows a success toast and fetches the status
                                                            // again; 129 only shows a toast; other codes are
                                                            // logged. A transport error on this request only
                                                            // dismisses the loading dialog.
                                                            if (map.get("code").equals("119")) {
                                                                toast(me.getResources().getString(R.string.show119));
                                                                loadPartnerStatus();
                                                            } else if (map.get("code").equals("129")) {
                                                                toast(me.getResources().getString(R.string.show129));
                                                            } else {
                                                                Log.e("error", map.get("code") + map.get("message"));
                                                            }
                                                        }
                                                    }
                                                });
                                            } else {
                                                toast(TopApp.mToastMap.get(map.get("code")));
                                                passwordDialog.show();
                                            }
                                        } else {
                                            toast(me.getResources().getString(R.string.inter_error));
                                            passwordDialog.show();
                                        }
                                    }
                                });
                            }
                        });
                        // Shown right after it is built; the listener runs only once the user
                        // submits a password.
                        passwordDialog.show();
                    } else if (applyStatus == 601) {
                        // When AppConfig.isFlagP() returns true, a 601 click does nothing.
                        if (AppConfig.isFlagP()) {
                            return;
                        }
                        // Confirming the revoke dialog runs the same password flow as applying,
                        // but the final request goes to partnerCancel.
                        new RevokeDialog(me, "", "", "", "", "", new RevokeDialog.RevokeListener() {
                            @Override
                            public void onConfirm() {
                                passwordDialog = new PayPasswordDialog(me, "check", new PayPasswordDialog.PayPasswordListener() {
                                    @Override
                                    public void onPasswordEntered(String password) {
                                        showStatus = true;
                                        loadingDialog = new LoadingDialog(GlobalPartnersAty.this);
                                        loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
                                        String signPass = SecureStorage.signWithSalt(password);
                                        HttpClient.request(me, ApiUrls.verifyPassword, new Parameter().add("password", signPass).add("userWalletId", userWalletId), new ResponseCallback() {
                                            @Override
                                            public void onResponse(String response, Exception error) {
                                                loadingDialog.dismiss();
                                                if (error == null) {
                                                    Map<String, String> map = JsonMapParser.parseResponse(response);
                                                    if (map.get("code") == null) {
                                                        passwordDialog.show();
                                                        return;
                                                    }
                                                    // As in the apply flow, only 121 continues, and
                                                    // other codes reopen the password dialog after the
                                                    // mapped toast.
                                                    if (map.get("code").equals("121")) {
                                                        loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
                                                        HttpClient.request(me, ApiUrls.partnerCancel, new Parameter().add("userId", userId), new ResponseCallback() {
                                                            @Override
                                                            public void onResponse(String response, Exception error) {
                                                                loadingDialog.dismiss();
                                                                if (error == null) {
                                                                    Map<String, String> map = JsonMapParser.parseResponse(response);
                                                                    if (map.get("code") == null) {
                                                                        return;
                                                                    }
                                                                    // Only code 105 counts as success: it shows a toast
                                                                    // and fetches the status again, so the button and
                                                                    // header show the new state.
                                                                    if (map.get("code").equals("105")) {
                                                                        toast(me.getResources().getString(R.string.show105));
                                                                        loadPartnerStatus();
                                                                    } else {
                                                                        Log.e("error", map.get("code") + map.get("message"));
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    } else {
                                                        toast(TopApp.mToastMap.get(map.get("code")));
                                                        passwordDialog.show();
                                                    }
                                                } else {
                                                    toast(me.getResources().getString(R.string.inter_error));
                                                    passwordDialog.show();
                                                }
                                            }
                                        });
                                    }
                                });
                                passwordDialog.show();
                            }
                        }).show();
                    } else {
                        toast(me.getResources().getString(R.string.zige));
                    }
                }
            }
        });
    }

    //设置adpter
    void setupAdapter() {
        // Wraps the shared records list in the adapter, then attaches it with a vertical layout
        // and adds the header after setAdapter.
        adapter = new LockRecordAdapter(R.layout.item_shenqing_jilu, records);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        // setHeaderAndEmpty is set only when the list is empty at build time, so the header stays
        // visible next to the empty view; later refreshes go through notifyDataSetChanged and do
        // not repeat this.
        if (records.size() == 0) {
            adapter.setHeaderAndEmpty(true);
        }
    }

    /**
     * The back icon closes the screen; its click reaches this method through the generated view
     * binding.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
