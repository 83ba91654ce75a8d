/*
 * A screen whose only action is finishing when the back view is clicked. ButterKnife.bind in
 * initViews attaches that click, and initDatas calls loadData, whose body is empty.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import butterknife.ButterKnife;
import butterknife.OnClick;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

/**
 * 我的粉丝
 */
@Deprecated
@Fullscreen(value = true)
@LayoutId(layoutRes = R.layout.aty_my_fans)
public class MyFansAty extends BaseAty {


    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(ParamMap params) {
        loadData();
    }

    private void loadData() {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
