/*
 * A lazily created singleton that keeps a process-wide stack of BaseActivity instances. Activities
 * are pushed onto it. Later they can be finished and removed, or just removed.
 */
package mb.tianxundai.com.toptoken.uitl;

import java.util.Stack;

import mb.tianxundai.com.toptoken.base.BaseActivity;

public class ActivityStack {

    private ActivityStack() {

    }

    /**
     * The stack is static and is created on the first push. Until then it is null.
     */
    private static Stack<BaseActivity> activityStack;//activity栈
    private static ActivityStack instance;

    // 单一实例
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();//懒汉式单例
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void push(BaseActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<BaseActivity>();
        }
        // Duplicates are allowed. Stack.remove drops only the first equal element, so an activity
        // pushed twice stays listed once after one removal.
        activityStack.add(activity);
    }


    /**
     * 结束指定的Activity（重载）
     */
    public void finish(BaseActivity activity) {
        if (activity != null) {
            // The activity is told to finish first and is then taken off the stack.
            activity.finishActivity();
            if (activityStack != null)
                activityStack.remove(activity);
        }
    }

    public void remove(BaseActivity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }

    }
}
