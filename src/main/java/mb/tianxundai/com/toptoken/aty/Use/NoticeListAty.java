/*
 * Lists notices for the user's wallet and language, tints read and unread titles differently, and
 * keeps an unread-count badge. Every onResume calls loadNotices, which replaces the shared
 * noticeList and recounts unread items. When the count is zero, loadNotices hides the badge and
 * posts a TitleEvent. Tapping a row opens NoticeDetailsAty with the notice id and title. Tapping
 * iv_all sends a mark-all-read request, and a "301" reply triggers loadNotices again. The adapter
 * holds the same list instance the activity edits, so every change is followed by
 * notifyDataSetChanged.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.android.event.TitleEvent;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.api.ApiUrls;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.bean.NoticeBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

/**
 * 公告信息列表显示界面
 */
@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_notice_list)
public class NoticeListAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;        // 显示列表，显示服务器端存储的通知公告信息记录
    @BindView(R.id.iv_all)
    ImageView iv_all;
    @BindView(R.id.tv_msg)
    TextView tv_msg;

    /**
     * This list is also the adapter's data. The code clears and refills it instead of reassigning
     * it, so the adapter keeps seeing the current contents.
     */
    private List<NoticeBean.DataBean> noticeList;
    private NoticeAdapter adapter;

    private String lang = "";

    @Override
    public void initViews() {
        // 公共控件初始化代码
        ButterKnife.bind(this);

        noticeList = new ArrayList<>();
        adapter = new NoticeAdapter(R.layout.item_notice, noticeList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(NoticeDetailsAty.class, new ParamMap().put("noticeId", noticeList.get(position).getNoticeId())
                        .put("title", noticeList.get(position).getTitle()));
            }
        });

        // The language is read once, then sent as "lang" to the list request and as "language" to
        // the mark-all-read request.
        lang = MultiLangHelper.getLanguageValue();

        CommonUtils.setThrottledClickListener(ivBack,(View v)->{
            this.finish();
        });

        CommonUtils.setThrottledClickListener(iv_all,(View v)->{
            // The badge text is only ever a count or empty. The empty check runs first, so
            // parseInt never sees an empty string. For example, "3" marks all as read, while "" or
            // "0" only shows the no-unread toast.
            if(TextUtils.isEmpty(tv_msg.getText().toString()) || Integer.parseInt(tv_msg.getText().toString())<=0){
               ToastUtils.show(getString(R.string.no_read_msg));
            }else {
                markAllRead();
            }
        });

    }

    /**
     * Nothing loads here. Loading happens in onResume, so the list refreshes every time the screen
     * comes back into view.
     */
    @Override
    public void initDatas(ParamMap paramMap) {
    }

    private void loadNotices() {

        LoadingDialog.show(this);
        HttpClient.request(me, ApiUrls.NOTICE_LIST, new Parameter().add("lang", lang).add("userWalletId", userWalletId), new ResponseCallback() {
            @Override
            public void onResponse(String response, Exception error) {
                // The dialog closes before any check, so early returns and transport errors do not
                // leave it on screen.
                LoadingDialog.dismiss();
                if (error == null) {

                    Map<String, String> bean = JsonMapParser.parseResponse(response);

                    if (bean == null || TextUtils.isEmpty(bean.get("code")))
                        return;

                    if (bean.get("code").equals("101")) {
                        // After the code check passes, Gson parses the whole response again into
                        // the typed bean.
                        NoticeBean base = new Gson().fromJson(response, NoticeBean.class);

                        noticeList.clear();
                        noticeList.addAll(base.getData());
                        adapter.notifyDataSetChanged();

                        // This counts the items not marked read. For example, five notices with
                        // two unread give a badge showing "2".
                        int i=0;
                        for(int j=0;j<base.getData().size();j++){
                            if(!base.getData().get(j).isRead()){
                                i++;
                            }
                        }
                        if(i>0) {
                            tv_msg.setVisibility(View.VISIBLE);
                            tv_msg.setText("" + i);
                        }else {
                            // With no unread notices, the event with "partnerToMy" is posted and
                            // the badge is emptied and hidden. The empty text makes later iv_all
                            // taps show the toast.
                            EventBus.getDefault().post(new TitleEvent("partnerToMy"));
                            tv_msg.setText("");
                            tv_msg.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setEvents() {
    }

    class NoticeAdapter extends BaseQuickAdapter<NoticeBean.DataBean, BaseViewHolder> {

        public NoticeAdapter(int layoutResId, @Nullable List<NoticeBean.DataBean> data) {
            super(layoutResId, data);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected void convert(BaseViewHolder helper, NoticeBean.DataBean item) {

            bindNotice(helper, item);
        }

        /**
         * The title color follows isRead each time a row is bound.
         */
        @SuppressLint("ResourceAsColor")
        protected void bindNotice(BaseViewHolder helper, NoticeBean.DataBean data) {

            helper.setText(R.id.tv_title, data.getTitle());

            // Read notices are grey, unread ones black.
            if (data.isRead()) {
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.home_grey9));
            } else {
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_000000));
            }
        }
    }
    /**
     * It sends the read-all request, and on "301" it reloads so the list colors and badge reflect
     * the server's state. Any other code, or a transport error, only closes the loading dialog.
     */
    private void markAllRead(){
        LoadingDialog.show(this);
        HttpClient.request(me, ApiUrls.NOTICE_READ_ALL, new Parameter().add("language", lang).add("userWalletId", userWalletId), new ResponseCallback() {
            @Override
            public void onResponse(String response, Exception error) {
                LoadingDialog.dismiss();
                if (error == null) {
                    Map<String, String> base = JsonMapParser.parseResponse(response);
                    if (base == null || TextUtils.isEmpty(base.get("code")))
                        return;
                    if (base.get("code").equals("301")) {
                        loadNotices();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadNotices();
    }
}
