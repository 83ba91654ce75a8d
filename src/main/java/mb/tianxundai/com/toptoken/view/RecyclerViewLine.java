package mb.tianxundai.com.toptoken.view;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * Divider presets chosen by style, 0 to 4. Any other style makes a return null.
 */
public class RecyclerViewLine extends Y_DividerItemDecoration {
    private int style = 0;
    public RecyclerViewLine(Context context, int style) {
        super(context);
        this.style = style;
    }

    /**
     * Position 0 differs from the rest only in the first flag (styles 0, 2 and 4) or in the third
     * value, 10 instead of 7 (style 1). Style 3 gives the same result for every position.
     */
    @Override
    public com.yanyusong.y_divideritemdecoration.b a(int position) {
        com.yanyusong.y_divideritemdecoration.b build = null;
        switch (style) {
            case 0:
                if (position==0){
                    build = new com.yanyusong.y_divideritemdecoration.c()
                            .b(false, 0xffd2d2d2, 1.0F, 7.0F, 7.0F)
                            .a();
                }else{

                    build = new com.yanyusong.y_divideritemdecoration.c()
                            .b(true, 0xffd2d2d2, 1.0F, 7.0F, 7.0F)
                            .a();
                }
                break;
            case 1:
                if (position==0){
                    build  = new com.yanyusong.y_divideritemdecoration.c()
                            .b(true, 0xfff7f7f7, 10.0F, 0.0F, 0.0F)
                            .a();
                }else {
                    build  = new com.yanyusong.y_divideritemdecoration.c()
                            .b(true, 0xfff7f7f7, 7.0F, 0.0F, 0.0F)
                            .a();
                }
                break;
            case 2:
                if (position==0){
                    build = new com.yanyusong.y_divideritemdecoration.c()
                            .b(false, 0xffd2d2d2, 1.0F, 0.0F, 0.0F)
                            .a();
                }else{

                    build = new com.yanyusong.y_divideritemdecoration.c()
                            .b(true, 0xffd2d2d2, 1.0F, 0.0F, 0.0F)
                            .a();
                }
                break;
            case 3:

                build = new com.yanyusong.y_divideritemdecoration.c()
                        .d(true, 0x00000000, 10.0F, 0.0F, 0.0F)
                        .a(true, 0x00000000, 20.0F, 0.0F, 0.0F)
                        .c(true, 0x00000000, 20.0F, 0.0F, 0.0F)
                        .a();
                break;
            case 4:
                if (position==0){
                    build = new com.yanyusong.y_divideritemdecoration.c()
    						.b(false,0xfff7f7f7, 10.0F,0.0F,0.0F)
    						.d(false,0xfff7f7f7, 10.0F,0.0F,0.0F)
    						.a();
                }else{

                    build = new com.yanyusong.y_divideritemdecoration.c()
    						.b(true,0xfff7f7f7, 10.0F,0.0F,0.0F)
    						.d(true,0xfff7f7f7, 10.0F,0.0F,0.0F)
    						.a();
                }
                break;
        }
        return build;
    }
}
