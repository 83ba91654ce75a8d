/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists names fetched from the
 * server and reports the tapped one through OnCoinSelectedListener. The constructor sets up the
 * view itself rather than onCreate, attaches a CoinListAdapter and calls loadCoins, so the request
 * goes out as soon as the dialog is built, before show. loadCoins posts to Api/MachineList with
 * the user's wallet id. On success it turns each coin_list entry's name into a TextEvent and hands
 * the list to the adapter. Tapping a row dismisses the dialog and, for type 1, passes the name to
 * the listener.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.ListBaseAdapter;
import mb.tianxundai.com.toptoken.android.base.ViewHolder;
import mb.tianxundai.com.toptoken.android.event.TextEvent;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;

import org.xutils.http.RequestParams;

public class CoinSelectDialog extends Dialog{

    private Context context;
    private ListView listView;
    private CoinListAdapter adapter;
    /**
     * Stays null until a successful response has at least one entry; each load replaces the list
     * rather than appending to it.
     */
    private List<TextEvent> coinList;

    private int type; // list type; only 1 loads from the machine list API
    private String extra;
    private OnCoinSelectedListener listener;

    /**
     * Adapter row clicks reach the caller through here, via the outer dialog instance.
     */
    private void notifyCoinSelected(String coinCode, String coinName, float num){
        listener.onSelected(coinCode, coinName, num);
    }

    public CoinSelectDialog(@NonNull Context context, int type, String extra, OnCoinSelectedListener listener){
        super(context, R.style.DialogBottomStyle);
        this.context=context;
        this.listener=listener;
        this.type=type;
        this.extra=extra;

        // The content view is set in the constructor so that findViewById works straight away,
        // before the dialog is shown.
        setContentView(R.layout.dialog_listview_select);
        listView = (ListView)findViewById(R.id.listView);
        adapter = new CoinListAdapter(context, type);
        listView.setAdapter(adapter);
        // The response arrives later through the XCallBack, so the list starts empty and fills in
        // once the request completes.
        loadCoins();

        Window dialogWindow=this.getWindow();

        // Anchors the window to the bottom edge, which pairs with the DialogBottomAnimationStyle
        // animation.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //动画效果
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnimationStyle);

        // 获得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // MATCH_PARENT makes the window span the screen width; the changed attributes take effect
        // only once they are written back with setAttributes.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    private void loadCoins(){
        RequestParams params = null;

        // Only type 1 builds request parameters and reads the wallet id from UserHelper.
        switch (type){
            case 1:
                params= HttpParamsUtils.getX3Params(XApi.getBodcApi()+ "Api/MachineList");
                params.addBodyParameter("userWalletId", UserHelper.getWalletId());
                break;
        }


        // Posts through xUtils; the XCallBack hooks deliver the parsed JSON response.
        org.xutils.x.http().post(params, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject result) {
                if(type==1) {
                    JSONObject jobj = result.getJSONObject("data");
                    JSONArray jresult = jobj.getJSONArray("coin_list");
                    // An empty coin_list leaves coinList as it was, so the adapter keeps whatever
                    // items it already had.
                    if (jresult.size() > 0) {
                        coinList = new ArrayList<>();

                        for (int i = 0; i < jresult.size(); i++) {
                            JSONObject json = jresult.getJSONObject(i);
                            TextEvent event=new TextEvent();
                            event.setText(json.getString("name"));
                            coinList.add(event);
                        }
                    }
                }

                // Pushes items to the adapter only when there is something to show.
                if(coinList != null && coinList.size()>0){
                    adapter.setItems(coinList);
                }
            }

            // Error responses and completion do nothing, so on failure the list stays as it was.
            @Override
            public void onAfterSuccessErr(JSONObject result, String msg) {

            }

            @Override
            public void onAfterFinished() {
            }
        });
    }

    /**
     * Builds one row per TextEvent; type decides how a row is bound and what a tap reports.
     */
    private class CoinListAdapter extends ListBaseAdapter<TextEvent>{
        int type;

        public CoinListAdapter(Context context, int type) {
            super(context);
            this.type=type;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // The new holder is not kept here; getTag below depends on the ViewHolder base
            // constructor attaching the holder to the view.
            if (view == null) {
                view = inflater.inflate(R.layout.item_listview_dialog, viewGroup, false);
                new CoinViewHolder(view);
            }

            CoinViewHolder holder = (CoinViewHolder) view.getTag();
            final TextEvent event = getItem(i);
            bindItem(holder, event);


            // The listener is set again on every bind, so a recycled row reports the item now
            // shown in it rather than the one it first showed.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs, so a listener that opens
                    // another dialog does not stack it on this one.
                    dismiss();

                    switch (type){
                        case 1:
                            // Type 1 has no code or amount, so an empty code and 0 are passed
                            // along with the name.
                            notifyCoinSelected("", event.text, 0);
                            break;
                        default:
                            break;
                    }
                }
            });

            return view;
        }

        /**
         * Only type 1 writes the name; other types leave whatever text the recycled view last
         * held.
         */
        private void bindItem(CoinViewHolder holder, TextEvent item){
            switch (type){
                case 1:
                    holder.nameView.setText(item.text);
                    break;
            }

        }

        public class CoinViewHolder extends ViewHolder{
            TextView nameView;


            public CoinViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * coinCode and num carry nothing for type 1, so listeners should rely on coinName.
     */
    public interface OnCoinSelectedListener{
        void onSelected(String coinCode, String coinName, float num);
    }
}
