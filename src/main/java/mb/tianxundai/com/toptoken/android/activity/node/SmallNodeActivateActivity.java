/*
 * Lets the user enter a USDT amount to activate a small node or add to one, previews the ACTT
 * airdrop and the daily release rate, and submits the amount with a payment password. initData
 * requests rules and wallets. showRules stores the rule tiers and the conversion rate, and
 * showWallets finds the USDT wallet, its coin id and its balance. A text watcher recomputes the
 * airdrop from the tiers on every edit. The confirm button opens a password dialog that calls
 * loadNodeReward; hideNodeLoading then closes the screen, and showNodeError returns to
 * SmallDetailActivity.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.node.SmallNodeContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.SmallNodePresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRuleBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.NodeRedPasswordDialog;

/**
 * 小型节点激活/追加投入
 */
public class SmallNodeActivateActivity extends BaseTopActivity<SmallNodeContract.SmallNodePresenter> implements SmallNodeContract.SmallNodeView {
  @BindView(R.id.title_bar)
  TitleBar mTitleBar;
  @BindView(R.id.btn_ok)
  Button btn_ok;
  @BindView(R.id.tv_release)
  TextView tv_release;
  @BindView(R.id.tv_balance)
  TextView tv_balance;
  @BindView(R.id.img_coin)
  ImageView img_coin;
  @BindView(R.id.tv_all)
  TextView tv_all;
  @BindView(R.id.et_inputAmount)
  EditText et_inputAmount;
  @BindView(R.id.tv_airDrop)
  TextView tv_airDrop;
  @BindView(R.id.tv_amount)
  TextView tv_amount;

  /**
   * USDT balance taken from getPriceDouble of the USDT wallet; tv_all copies it into the input.
   */
  private double balance;
  private Wallet usdtWallet;
  private List<Wallet> walletList;
  private List<SmallNodeRuleBean> ruleList;
  /**
   * Coin id of the USDT wallet, sent with the reward request. It stays 0 until a USDT wallet is
   * found.
   */
  private long coinId;
  /**
   * True selects the top-up title and button text, false the activation ones.
   */
  private boolean isActivate;
  /**
   * Input text captured at the confirm click and read later by the password callback.
   */
  private String amountText;
  private NodeRedPasswordDialog passwordDialog;
  /**
   * Stays 0 until showRules runs.
   */
  private double acttToUsdt = 0;
  private double usdtPrice, acttPrice;
  /**
   * The node's existing total. It is shown in tv_amount and picks the daily release tier.
   */
  private double totalAmount;

  @Override
  protected MvpContract.Presenter createPresenter() {
    return newPresenter();
  }

  /**
   * Mode and existing total travel as intent extras.
   */
  public static void start(Activity from, boolean isActivate, double totalAmount) {
    Intent starter = new Intent(from, SmallNodeActivateActivity.class);
    starter.putExtra("isActivate", isActivate);
    starter.putExtra("totalAmount", totalAmount);
    from.startActivity(starter);
  }

  @Override
  protected boolean isValidArguments(Bundle savedInstanceState) {


    if (savedInstanceState != null) {
      isActivate = savedInstanceState.getBoolean("isActivate");
      totalAmount = savedInstanceState.getDouble("totalAmount");
    }
    return super.isValidArguments(savedInstanceState);
  }

  @Override
  protected void initView() {
    super.initView();
    mTitleBar.setOnTitleBarListener(this);
    if (isActivate) {
      mTitleBar.setTitle("追加投入");
      btn_ok.setText("確認投入");
    } else {
      mTitleBar.setTitle(getString(R.string.activation_of_the_node));
      btn_ok.setText(getString(R.string.confirm_the_activation));
    }
    // The existing total is shown with 6 as the digits argument.
    tv_amount.setText(AppHelper.formatDouble(totalAmount, 6));

    et_inputAmount.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String inAmount = String.valueOf(et_inputAmount.getText());
        // Empty input, text that is not a number, and zero show a 0 airdrop. An empty string never
        // reaches Double.parseDouble.
        if (inAmount.equals("")) {
          tv_airDrop.setText("0 ACTT");
        } else {
          double inputAmount;
          try {
            inputAmount = Double.parseDouble(inAmount);
          } catch (NumberFormatException e) {
            inputAmount = 0;
          }
          if (inputAmount == 0) {
            tv_airDrop.setText("0 ACTT");
          } else {
            // The rules are walked as tiers ordered by getOneInvestmentAmount. An amount in [rule
            // i, rule i+1) uses rule i's multiple, and the last rule takes any amount not matched
            // earlier, including amounts below the first threshold. For example, with thresholds
            // 100 and 500, multiples 1 and 2 and a rate of 0.5: 200 gives 200/0.5*1 = 400, while
            // 600 and 50 both reach the last rule, giving 2400 and 200. A null list leaves the
            // label unchanged.
            for (int i = 0; ruleList != null && i < ruleList.size(); i++) {
              if (i + 1 != ruleList.size()) {
                if (inputAmount >= ruleList.get(i).getOneInvestmentAmount() && inputAmount < ruleList.get(i + 1).getOneInvestmentAmount()) {
                  double results = inputAmount / acttToUsdt * ruleList.get(i).getEnlargeMultiple();
                  tv_airDrop.setText(AppHelper.formatDouble(results, 6) + "ACTT");
                  break;
                }
              } else {
                double results = inputAmount / acttToUsdt * ruleList.get(i).getEnlargeMultiple();
                tv_airDrop.setText(AppHelper.formatDouble(results, 6) + "ACTT");
                break;
              }
            }
          }
        }
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    // Passes 1 and 10 with the current wallet id as given.
    presenter.loadNodeRules(1, 10, UserHelper.getWalletId());

    presenter.loadWallets();

    CommonUtils.setThrottledClickListener(btn_ok, view -> {
      amountText = String.valueOf(et_inputAmount.getText());
      // Only empty input is rejected here. The amount sent with the password is parsed from the
      // text captured at the moment of the click; text that is not a number is refused then.
      if (amountText.equals("")) {
        showToast(getString(R.string.qingtianxieshuliang));
      } else {
        passwordDialog = new NodeRedPasswordDialog(this, new NodeRedPasswordDialog.PasswordListener() {
          @Override
          public void onConfirm(String str) {
            // An empty password only shows a message and sends no request.
            if (TextUtils.isEmpty(str)) {
              showMessage(getResources().getString(R.string.zhifu));
            } else {
              try {
                // The coin id comes from showWallets; if no USDT wallet has arrived yet it is
                // still 0.
                presenter.loadNodeReward(Integer.parseInt(UserHelper.getUserId2()), coinId, Double.parseDouble(amountText), str);
              } catch (NumberFormatException e) {
                showToast(getString(R.string.qingtianxieshuliang));
              }
            }
          }
        });
        passwordDialog.show();
      }
    });
    CommonUtils.setThrottledClickListener(tv_all, view -> {
      // Joining with "" writes Java's default double text, for example 12.5 becomes "12.5" and
      // very small values such as 0.00001 become "1.0E-5". The text watcher then parses this text
      // to preview the airdrop.
      et_inputAmount.setText(balance + "");
    });
  }


  @Override
  public void onLeftClick(View v) {
    super.onLeftClick(v);
    finish();
  }

  @Override
  public void showNodeInfo(SmallNodeInfoBean nodeInfo) {

  }

  @Override
  public void showRecords(List<SmallNodeRecordBean> records) {

  }

  @Override
  public void showWallets(List<Wallet> wallets) {
    walletList = wallets;
    if (walletList != null) {
      for (int i = 0; i < walletList.size(); i++) {
        // The first wallet whose short name is exactly "USDT" supplies both the coin id and the
        // wallet.
        if (walletList.get(i).getCoinShortName().equals("USDT")) {
          coinId = walletList.get(i).getUserWalletCoinId();
          usdtWallet = walletList.get(i);
          break;
        }
      }
      for (int i = 0; i < walletList.size(); i++) {
        if (walletList.get(i).getCoinShortName().equals("USDT")) {
          usdtPrice = Double.parseDouble(walletList.get(i).getPriceUsd());
        } else if (walletList.get(i).getCoinShortName().equals("ACTT")) {
          acttPrice = Double.parseDouble(walletList.get(i).getPriceUsd());
        }
      }
    }
    // With no USDT wallet the balance, its label and the coin icon stay as they were.
    if (usdtWallet == null) {
      return;
    }
    balance = usdtWallet.getPriceDouble();
    tv_balance.setText(AppHelper.formatDouble(balance, 6) + usdtWallet.getCoinShortName());
    Glide.with(this)
      .load(CommonUtils.getCoinLogoUrl(usdtWallet.getCoinShortName()))
      .into(img_coin);
  }

  @Override
  public void showNodeError() {
    // An error sends the user to the detail screen and closes this one.
    SmallDetailActivity.start(SmallNodeActivateActivity.this);
    finish();
  }

  @Override
  public void showRules(List<SmallNodeRuleBean> rules) {
    ruleList = rules;
    if (ruleList != null) {
      // The conversion rate comes only from the first rule. The airdrop preview divides by it, and
      // shows nothing until the rules have arrived.
      acttToUsdt = ruleList.get(0).getActtToUsdt();
      // A zero total shows "--%" instead of looking up a tier.
      if (this.totalAmount == 0) {
        tv_release.setText("--%");
      } else {
        // Same tier walk as the airdrop preview, but keyed on getTotalInvestmentAmount; the last
        // rule takes any total not matched earlier. The ratio is multiplied by 100 and printed as
        // Java double text, so 0.01 shows as "1.0%".
        for (int i = 0; i < ruleList.size(); i++) {
          if (i + 1 != ruleList.size()) {
            if (this.totalAmount >= ruleList.get(i).getTotalInvestmentAmount() && this.totalAmount < ruleList.get(i + 1).getTotalInvestmentAmount()) {
              tv_release.setText(ruleList.get(i).getDayReleaseRatio() * 100 + "%");
              break;
            }
          } else {
            tv_release.setText(ruleList.get(i).getDayReleaseRatio() * 100 + "%");
            break;
          }
        }
      }
    }
  }

  protected SmallNodeContract.SmallNodePresenter newPresenter() {
    return new SmallNodePresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_small_node_activate;
  }

  @Override
  public void hideNodeLoading() {
    // Called by the presenter; here it closes the screen instead of hiding an indicator.
    finish();
  }
}
