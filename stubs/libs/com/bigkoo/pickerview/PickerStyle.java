// Stand-in for Android-PickerView 3.x (not served by Maven Central): the settings both builders share (package-private helper).
package com.bigkoo.pickerview;

import android.graphics.Color;

class PickerStyle {
    String submitText = "确定";
    String cancelText = "取消";
    String titleText = "";
    int submitColor = Color.BLUE;
    int cancelColor = Color.BLUE;
    int titleColor = Color.BLACK;
    int titleSize = 18;
    int bgColor = Color.WHITE;
    int titleBgColor = Color.LTGRAY;
    int dividerColor = Color.LTGRAY;
    int textColorCenter = Color.BLACK;
    boolean outSideCancelable = true;
    boolean cyclic;
}
