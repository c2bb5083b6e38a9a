/*
 * Keeps one process-wide stack of open activities behind a lazily created singleton, so any code
 * can push, inspect, remove or finish them, or shut the app down. Pages push themselves on and
 * remove themselves; finishAll and exitApp empty the stack from the top down.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Process;

import java.util.Stack;

public class ActivityStack {

    private static ActivityStack instance;
    private static Stack<Activity> stack;

    /**
     * The stack field is static but is only assigned here, so it exists only once getInstance has
     * run for the first time.
     */
    private ActivityStack() {
        stack = new Stack<Activity>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * 添加activity 到container
     */
    public void push(Activity activity) {
        stack.push(activity);
    }

    /**
     * 取出栈顶的activity
     */
    public Activity pop() {
        if (stack.isEmpty()) {
            return null;
        }
        return stack.pop();
    }

    /**
     * 返回栈顶的activity, 但不会把activity 移出activity栈
     */
    public Activity peek() {
        if (stack.isEmpty()) {
            return null;
        }
        return stack.peek();
    }

    /**
     * 清空整个activity 栈
     */
    public void clear() {
        // Only empties the stack; unlike finishAll, it does not call finish on the popped
        // activities.
        while (!stack.isEmpty()) {
            Activity activity = stack.pop();
        }
    }

    /**
     * 移除栈中某一个activity
     */
    public void remove(Activity activity) {
        // Pops when the activity is on top; otherwise Stack.remove drops its first occurrence, and
        // an activity that is not in the stack leaves it unchanged.
        if (stack.size() > 0 && activity == stack.peek()) {
            stack.pop();
        } else {
            stack.remove(activity);
        }
    }

    /**
     * 判断当前栈是否包含activity
     */
    public boolean contains(Activity activity) {
        return stack.contains(activity);
    }

    /**
     * 结束全部的activity
     */
    public void finishAll() {
        while (!stack.isEmpty()) {
            stack.pop().finish();
        }
    }

    /**
     * 退出app
     *
     * @param context
     */
    public void exitApp(Context context) {
        // Order: finish every tracked activity, call restartPackage for this package, cancel all
        // notifications, then kill this process. An exception at any step is logged by its message
        // and skips the remaining steps.
        try {
            finishAll();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.restartPackage(context.getPackageName());
            NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNM.cancelAll();
            Process.killProcess(Process.myPid());
        } catch (Exception e) {
            LogUtil.error(e.getMessage());
        }
    }
}
