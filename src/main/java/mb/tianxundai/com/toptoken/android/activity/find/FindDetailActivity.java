/*
 * Shows one item handed over by the previous screen. initView reads the serialized FindData from
 * the "data" intent extra, and initData then fills the views from it: the type goes to the title
 * bar, the title, time and clicks go to text views, the HTML content goes to a WebView and the
 * image URL goes to an ImageView through Glide. No presenter is created. initView has to run
 * before initData, because initData reads the field that initView sets.
 */
package mb.tianxundai.com.toptoken.android.activity.find;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.MarketContract;
import mb.tianxundai.com.toptoken.android.mvp.model.FindData;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class FindDetailActivity extends BaseTopActivity{
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.news_title)
    TextView news_title;
    @BindView(R.id.news_time)
    TextView news_time;
    @BindView(R.id.news_view)
    TextView news_view;
    @BindView(R.id.news_content)
    WebView news_content;

    private FindData findData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_find;
    }
    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }
    protected MarketContract.MarketPresenter newPresenter(){
        return null;
    }
    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);

        // getSerializableExtra returns null when the extra is absent. The cast throws
        // ClassCastException if the extra holds some other Serializable type.
        findData = (FindData) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        // Without an item, every view keeps the defaults from its layout.
        if(findData!=null) {
            mTitleBar.setTitle(findData.getType());
            news_title.setText(findData.getTitle());
            news_time.setText(findData.getCreateTime());
            news_view.setText(findData.getClicks());
            news_content.loadData(wrapHtml(findData.getContent()), "text/html;charset=utf-8","utf-8");
            Glide.with(this).load(findData.getImg()).into(iv_image);
        }
    }

    /**
     * Wraps the HTML fragment in a full page whose stylesheet zeroes border, margin and padding on
     * every element, so the content sits flush with the WebView edges. For example, "<p>x</p>"
     * ends up between the styled head plus opening body tag and the closing body and html tags.
     */
    private String wrapHtml(String content){
        String myStyle = "<html><head><style>*,body,html,div,p,img{border:0;margin:0;padding:0;}</style></head><body>";
        String mEnd = "</body></html>";
        return myStyle+content+mEnd;
    }
}
