/*
 * Fragment base that loads the current user's id and info from UserHelper before the superclass
 * onCreate runs, so subclass code in later callbacks can read both fields.
 */
package mb.tianxundai.com.toptoken.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.realm.UserInfo;

/**
 * <pre>
 *     desc   : Fragment的基类
 * </pre>
 */
public abstract class BaseFgt extends BaseFragment {
    /**
     * 当前用户uid（唯一id）
     */
    public String uid = "";
    /**
     * 当前用户信息
     */

    protected UserInfo userInfo;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        uid = UserHelper.getUserId2();
        // getUserInfo queries UserHelper only while userInfo is null, so the value fetched here is
        // cached and reused by later calls.
        userInfo = getUserInfo();
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取当前用户信息
     * @return 当前用户信息
     */
    protected UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = UserHelper.getCurrentUser();
        }
        return userInfo;
    }
}
