/*
 * Declares a fullscreen screen that shows only the layout named in @LayoutId. The three setup
 * hooks it overrides are all empty, so it loads no data and handles no events.
 */
package mb.tianxundai.com.toptoken.secondphase.aty;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@LayoutId(layoutRes =R.layout.activity_ranking_today)
@Fullscreen(enabled = true)
public class RankingTodayAty extends BaseAty {

    @Override
    public void initViews() {

    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(ParamMap params) {

    }
}
