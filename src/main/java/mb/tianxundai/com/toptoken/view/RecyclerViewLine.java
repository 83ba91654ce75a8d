/*
 * A RecyclerView item decoration whose per-item divider is chosen from a fixed style number given
 * at construction. getDivider is asked for each item position and builds a new divider from
 * Y_DividerBuilder each time.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * Divider presets chosen by style, 0 to 4. Any other style makes getDivider return null.
 */
public class RecyclerViewLine extends Y_DividerItemDecoration {
    /**
     * Read on every getDivider call; nothing changes it after the constructor.
     */
    private int style = 0;
    public RecyclerViewLine(Context context, int style) {
        super(context);
        this.style = style;
    }

    @Override
    public com.yanyusong.y_divideritemdecoration.Y_Divider getDivider(int position) {
        com.yanyusong.y_divideritemdecoration.Y_Divider build = null;
        switch (style) {
            case 0:
                // Position 0 passes false as the first argument and every later position passes
                // true, so the first item is handled apart from the rest; the two trailing 7.0F
                // values are all that separate this style from style 2.
                if (position==0){
                    build = new com.yanyusong.y_divideritemdecoration.Y_DividerBuilder()
                            .setTopSideLine(false, 0xffd2d2d2, 1.0F, 7.0F, 7.0F)
                            .create();
                }else{

                    build = new com.yanyusong.y_divideritemdecoration.Y_DividerBuilder()
                            .setTopSideLine(true, 0xffd2d2d2, 1.0F, 7.0F, 7.0F)
                            .create();
                }
                break;
            case 1:
                // Both branches pass true and differ only in the third argument: 10.0F for the
                // first item, 7.0F for the rest.
                if (position==0){
                    build  = new com.yanyusong.y_divideritemdecoration.Y_DividerBuilder()
                            .setTopSideLine(true, 0xfff7f7f7, 10.0F, 0.0F, 0.0F)
                            .create();
                }else {
                    build  = new com.yanyusong.y_divideritemdecoration.Y_DividerBuilder()
                            .setTopSideLine(true, 0xfff7f7f7, 7.0F, 0.0F, 0.0F)
                            .create();
                }
                break;
            case 2:
                if (position==0){
                    build = new com.yanyusong.y_divideritemdecoration.Y_DividerBuilder()
                            .setTopSideLine(false, 0xffd2d2d2, 1.0F, 0.0F, 0.0F)
                            .create();
                }else{

                    build = new com.yanyusong.y_divideritemdecoration.Y_DividerBuilder()
                            .setTopSideLine(true, 0xffd2d2d2, 1.0F, 0.0F, 0.0F)
                            .create();
                }
                break;
            case 3:

                // The same divider is built for every position, setting the bottom, left and right
                // sides and leaving the top unset.
                build = new com.yanyusong.y_divideritemdecoration.Y_DividerBuilder()
                        .setBottomSideLine(true, 0x00000000, 10.0F, 0.0F, 0.0F)
                        .setLeftSideLine(true, 0x00000000, 20.0F, 0.0F, 0.0F)
                        .setRightSideLine(true, 0x00000000, 20.0F, 0.0F, 0.0F)
                        .create();
                break;
            case 4:
                // Like style 0 but for both top and bottom sides: false at position 0, true at
                // every later position, with the same values otherwise.
                if (position==0){
                    build = new com.yanyusong.y_divideritemdecoration.Y_DividerBuilder()
    						.setTopSideLine(false,0xfff7f7f7, 10.0F,0.0F,0.0F)
    						.setBottomSideLine(false,0xfff7f7f7, 10.0F,0.0F,0.0F)
    						.create();
                }else{

                    build = new com.yanyusong.y_divideritemdecoration.Y_DividerBuilder()
    						.setTopSideLine(true,0xfff7f7f7, 10.0F,0.0F,0.0F)
    						.setBottomSideLine(true,0xfff7f7f7, 10.0F,0.0F,0.0F)
    						.create();
                }
                break;
        }
        return build;
    }
}
