/*
 * Lists bound POS devices, each row showing a one-based row number, name, brand plus model, bind
 * time and a select control. The row at selectedPosition shows the selected background with no
 * text, while the others show the pos_selected text. Select and unbind taps are passed to the
 * DeviceActionListener with the row's position and its PosDevice.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.PosDevice;
import mb.tianxundai.com.toptoken.common.widget.recycler.RecyclerAdapter;

public class PosDeviceAdapter extends RecyclerAdapter<PosDevice> {

    private DeviceActionListener listener;
    /**
     * Only the constructor sets this. An index that matches no row, such as -1, leaves every row
     * unselected.
     */
    private int selectedPosition;

    @Override
    protected RecyclerAdapter.ViewHolder<PosDevice> createViewHolder(View view, int viewType) {
        return newViewHolder(view, viewType);
    }

    public PosDeviceAdapter(int selectedIndex, DeviceActionListener listener) {
        this.selectedPosition = selectedIndex;
        this.listener = listener;
    }

    protected PosDeviceAdapter.ViewHolder newViewHolder(View view, int viewType){
        return new PosDeviceAdapter.ViewHolder(view);
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<PosDevice>{

        @BindView(R.id.txt_device_no)
        TextView txtDeviceNo;

        @BindView(R.id.txt_device_name)
        TextView txtDeviceName;

        @BindView(R.id.txt_device_model)
        TextView txtDeviceModel;

        @BindView(R.id.txt_state)
        TextView txtState;

        @BindView(R.id.txt_bind_time)
        TextView txtBindTime;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void bindData(PosDevice posDevice) {
            // The number is position plus one, so the first row shows 1.
            txtDeviceNo.setText(""+(getAdapterPosition()+1));
            txtDeviceName.setText(posDevice.getDeviceName());
            // Brand and model are joined with no separator, and a null part prints as "null".
            txtDeviceModel.setText(posDevice.getDeviceBrand() + posDevice.getDeviceModel());
            txtBindTime.setText(getContext().getString(R.string.pos_bind_time) +posDevice.getCreateTime());
            // Compares against the current adapter position at bind time.
            if(getAdapterPosition() == selectedPosition){
                txtState.setText("");
                txtState.setBackgroundResource(R.drawable.bg_bitmap_pos_selected);
            }else{
                txtState.setText(R.string.pos_selected);
                txtState.setBackgroundResource(R.drawable.btn_selector_transparent);
            }
        }

        @OnClick(R.id.txt_state)
        public void onSelectClick(View view){
            // With no listener the tap is ignored. The position is read at tap time and can be -1
            // while the adapter is updating.
            if(listener != null)listener.onSelect(getAdapterPosition(),getData());
        }

        @OnClick(R.id.txt_unbind)
        public void onUnbindClick(View view){
            if(listener != null)listener.onUnbind(getAdapterPosition(),getData());
        }
    }

    @Override
    public int getItemLayoutId(int viewType, PosDevice posDevice) {
        return R.layout.item_pos_device;
    }

    /**
     * Each callback receives the position at tap time and the device bound to that holder,
     * obtained through getData.
     */
    public interface DeviceActionListener{
        void onSelect(int position, PosDevice device);
        void onUnbind(int position, PosDevice device);
    }
}
