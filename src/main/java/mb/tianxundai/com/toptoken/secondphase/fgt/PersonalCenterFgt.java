/*
 * Shows a personal menu whose entries each open another screen. initViews binds the views to
 * rootView and keeps the Unbinder, shows the back button and makes it finish the host activity.
 * onViewClicked maps each tapped entry to a jumpTo target, except the ranking entry, which only
 * shows a message. onDestroyView releases the bindings. initData and initListeners are empty.
 */
package mb.tianxundai.com.toptoken.secondphase.fgt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.aty.Use.NoticeListAty;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseFgt;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.secondphase.aty.AssetDetailsAty;
import mb.tianxundai.com.toptoken.secondphase.aty.GoldenInAty;
import mb.tianxundai.com.toptoken.secondphase.aty.GoldenInListAty;
import mb.tianxundai.com.toptoken.secondphase.aty.GoldenOutAty;
import mb.tianxundai.com.toptoken.secondphase.aty.GoldenOutListAty;
import mb.tianxundai.com.toptoken.secondphase.aty.PipelineRecordAty;

@LayoutId(layoutRes = R.layout.activity_personal_center)
@Fullscreen(enabled = true)
public class PersonalCenterFgt extends BaseFgt {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_my_head)
    ImageView imgMyHead;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.rl_person)
    LinearLayout rlPerson;
    @BindView(R.id.rl_use_gonggao)
    RelativeLayout rlUseGonggao;
    @BindView(R.id.rl_use_enter)
    RelativeLayout rlUseEnter;
    @BindView(R.id.rl_use_out)
    RelativeLayout rlUseOut;
    @BindView(R.id.rl_use_liushui)
    RelativeLayout rlUseLiushui;
    @BindView(R.id.ll_use_enterlist)
    LinearLayout llUseEnterlist;
    @BindView(R.id.ll_use_outlist)
    LinearLayout llUseOutlist;
    @BindView(R.id.ll_ranking)
    LinearLayout ll_ranking;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Set in initViews and used in onDestroyView, so initViews must have run before the view is
     * destroyed.
     */
    private Unbinder unbinder;

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Binding against rootView fills every @BindView field and connects the @OnClick handler
        // below.
        unbinder = ButterKnife.bind(this, rootView);
        // The back button is made visible here, and its tap closes the host activity rather than
        // only this fragment.
        rl_back.setVisibility(View.VISIBLE);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.ll_use_enterlist, R.id.ll_use_outlist, R.id.rl_use_enter, R.id.rl_use_out, R.id.rl_use_gonggao,
            R.id.rl_use_liushui,R.id.ll_ranking,R.id.rl_person})
    public void onViewClicked(View view) {
        // Only the eight ids in the @OnClick list reach here. Each opens one screen, except
        // ll_ranking.
        switch (view.getId()) {
            case R.id.ll_use_enterlist:
                jumpTo(GoldenInListAty.class);
                break;
            case R.id.ll_use_outlist:
                jumpTo(GoldenOutListAty.class);
                break;
            case R.id.rl_use_enter:
                jumpTo(GoldenInAty.class);
                break;
            case R.id.rl_use_out:
                jumpTo(GoldenOutAty.class);
                break;
            case R.id.rl_use_gonggao:
                jumpTo(NoticeListAty.class);
                break;
            case R.id.rl_use_liushui:
                jumpTo(PipelineRecordAty.class);
                break;
            case R.id.rl_person:
                jumpTo(AssetDetailsAty.class);
                break;
            case R.id.ll_ranking:
                // The ranking entry opens no screen and shows the qidai string as a toast.
                ToastUtils.show(getResources().getString(R.string.qidai));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released after the base class tears the view down. Calling unbind a
        // second time would throw.
        unbinder.unbind();
    }
}
