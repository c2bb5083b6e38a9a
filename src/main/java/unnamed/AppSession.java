/*
 * Holds app-wide session state as static members and wraps persistence. Small values go through
 * SharedPrefsUtil under the key constants declared here, and the raw user-info string goes to
 * CacheManager. Exercises, downloaded courses and reports are kept in ExerciseDb, DownCourseDb and
 * ReportDb. saveUserInfo writes the keys that isLoggedIn and getToken read back, and both
 * clearUserData and checkTrialPeriod wipe all three databases. Most methods take their context
 * from MyApplication.getContext() rather than from a parameter. Display settings are read with
 * fallbacks for a non-positive text size or a -1 color.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.DBExercisesBean;
import com.elvono.navigator.bean.DBReportBean;
import com.elvono.navigator.bean.TestListBean;
import com.elvono.navigator.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * App应用程序Session
 */
public final class AppSession {
    public static String cipherKey = "YOUR_CIPHER_KEY";
    public static String cipherIv = "0392039203920300";

    public static final int permissionRequestCode = 110;
    public static final String permissionRationale = "为了正常使用，请获取所需权限!";

    /**
     * userInfoKey is used with CacheManager in saveUserInfo, and the other keys in this group with
     * SharedPrefsUtil. clearUserData removes each of them except textColorKey and backColorKey;
     * userInfo is emptied through CacheManager.clear().
     */
    public static final String userInfoKey = "userInfo";
    public static final String headImageKey = "headImage";
    public static final String userIdKey = "id";
    public static final String shareCodeKey = "sharecode";
    public static final String telephoneKey = "telephone";
    public static final String timeKey = "time";
    public static final String tokenKey = "token";
    public static final String ucodeKey = "ucode";
    public static final String userNameKey = "userName";
    public static final String userSchoolKey = "userSchool";
    public static final String userCityKey = "userCity";//用户所在城市
    public static final String textSizeKey = "textSize";
    public static final String backColorKey = "backColor";
    public static final String textColorKey = "textColor";

    /**
     * These private keys are used only by checkTrialPeriod. They hold the start and end of the
     * seven-day window as epoch milliseconds.
     */
    private static final String downloadingTimeKey = "time_downLoading";// 有效期开始时间
    private static final String downedTimeKey = "time_downed";

    public static final String parentIdKey = "parentId";

    //需要申请权限列表
    public static final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO};

    public static long lastSyncTime = 0;

    public static List<TestListBean.DataBean> testList = new ArrayList<>();
    /**
     * Reset to false by clearUserData before any storage is touched, so the flag is cleared even
     * if the wipe that follows fails.
     */
    public static boolean sessionValid = false;
    /**
     * Emptied by clearUserData, but only after all three database wipes succeed.
     */
    public static List<Long> pendingIds = new ArrayList<>();
    public static boolean autoSaveEnabled = true;
    public static boolean syncRunning = false;
    public static boolean downloadActive = false;
    public static int fontSizeCache = 0;
    public static long lastLoginTime = 0;
    public static long lastUpdateTime = 0;
    public static int sessionStatus = 0;

    /**
     * 保存String到内存中
     *
     * @param key   键
     * @param value 值
     */
    public static void saveString(String key, String value) {
        // Pairs with loadString, which reads through getCourseVision. Values written here go
        // through putCourseVision rather than commitString, so read them back only with
        // loadString.
        SharedPrefsUtil.putCourseVision(MyApplication.getContext(), key, value);
    }

    /**
     * 从内存中读取String
     *
     * @param key 键
     * @return String
     */
    public static String loadString(String key) {
        String result;
        result = SharedPrefsUtil.getCourseVision(key, MyApplication.getContext());
        return result;
    }

    /**
     * 保存"我的答案"到本地数据库
     *
     * @param pid      "试卷id"
     * @param myAnswer "我的答案"
     */
    public static void setExerciseQcode(long pid, int myAnswer) {
        try {
            List<DBExercisesBean> list;
            // Only the first row for this parent id is updated. An empty result makes get(0) throw
            // IndexOutOfBoundsException, which is caught, so nothing is saved.
            list = ExerciseDb.findByParentId(pid);
            DBExercisesBean bean = list.get(0);
            // The int answer is stored as its decimal string (3 becomes "3"), which
            // getExerciseQcode parses back.
            bean.setQcode(String.valueOf(myAnswer));
            ExerciseDb.update(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取"我的答案"
     *
     * @param pid "试卷id"
     * @return "我的答案"
     */
    public static int getExerciseQcode(long pid) {
        try {
            List<DBExercisesBean> list;
            list = ExerciseDb.findByParentId(pid);
            DBExercisesBean bean = list.get(0);
            String qcode = bean.getQcode();
            // An empty or missing code yields 0. A non-numeric code makes Integer.valueOf throw
            // NumberFormatException, which is caught like a missing row and also yields 0. So a
            // result of 0 does not tell "no answer" apart from an answer of 0.
            if (CacheUtils.isEmpty(qcode))
                return 0;
            return Integer.valueOf(qcode);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * 保存用户信息
     */
    public static void saveUserInfo(String userInfo, String headImage, long id, String sharecode,
                                    String telephone, String time, String token, String ucode, String userName,
                                    String userSchool, String userCity) {
        // The full user-info string is kept in CacheManager, not in preferences, while the
        // individual fields below go to SharedPrefsUtil.
        CacheManager cache = CacheManager.get(MyApplication.getContext());
        cache.put(userInfoKey, userInfo);
        SharedPrefsUtil.commitString(MyApplication.getContext(), headImageKey, headImage);
        // id is written with putLong, unlike the string fields, so it must be read back with
        // getLong.
        SharedPrefsUtil.putLong(MyApplication.getContext(), userIdKey, id);
        SharedPrefsUtil.commitString(MyApplication.getContext(), shareCodeKey, sharecode);
        SharedPrefsUtil.commitString(MyApplication.getContext(), telephoneKey, telephone);
        SharedPrefsUtil.commitString(MyApplication.getContext(), timeKey, time);
        SharedPrefsUtil.commitString(MyApplication.getContext(), tokenKey, token);
        SharedPrefsUtil.commitString(MyApplication.getContext(), ucodeKey, ucode);
        // userName is the only value isLoggedIn checks, so writing an empty name here leaves the
        // user treated as logged out.
        SharedPrefsUtil.commitString(MyApplication.getContext(), userNameKey, userName);
        SharedPrefsUtil.commitString(MyApplication.getContext(), userSchoolKey, userSchool);
        SharedPrefsUtil.commitString(MyApplication.getContext(), userCityKey, userCity);
    }

    public static String getToken() {
        return SharedPrefsUtil.readString(MyApplication.getContext(), tokenKey);
    }

    /**
     * 保存字体大小
     */
    public static void saveTextSize(float textSize) {
        // The float is truncated to int, so 15.7 is stored as 15.
        SharedPrefsUtil.putInt(MyApplication.getContext(), textSizeKey, (int) textSize);
    }

    public static int getTextSize() {
        int textSize = SharedPrefsUtil.getInt(MyApplication.getContext(), textSizeKey);
        // Any value of 0 or less read back falls back to 14.
        if (textSize > 0) {
            return textSize;
        } else {
            return 14;
        }
    }

    public static int getBackColor() {
        int backColor = SharedPrefsUtil.getInt(MyApplication.getContext(), backColorKey);
        // A stored -1 is replaced with the color_white resource; any other value is returned as
        // the stored ARGB int.
        if (backColor == -1) {
            return MyApplication.getContext().getResources().getColor(R.color.color_white);
        }
        return backColor;
    }

    public static int getTextColor() {
        int textColor = SharedPrefsUtil.getInt(MyApplication.getContext(), textColorKey);
        // A stored -1 is replaced with the color_black resource; any other value is returned as
        // stored.
        if (textColor == -1) {
            return MyApplication.getContext().getResources().getColor(R.color.color_black);
        }
        return textColor;
    }

    /**
     * Night mode is a dark reading background: the question screens show their night look then.
     */
    public static boolean isNightMode() {
        int backColor = getBackColor();
        // Weighted brightness uses weights 299, 587 and 114, which sum to 1000, so the threshold
        // 128000 means an average below 128 of 255. White (255,255,255) gives 255000, which is not
        // night. Dark gray (40,40,40) gives 40000 and pure blue (0,0,255) gives 29070; both are
        // night.
        return Color.red(backColor) * 299 + Color.green(backColor) * 587 + Color.blue(backColor) * 114 < 128000;
    }

    /**
     * 清除用户所有信息
     */
    public static void clearUserData() {
        sessionValid = false;
        //清除本地数据库
        try {
            // The steps run in order. If one throws, every later step is skipped and the exception
            // is only printed.
            ExerciseDb.deleteAll();
            DownCourseDb.deleteAll();
            ReportDb.deleteAll();
            pendingIds.clear();

            // Background color, text color and the category keys are not removed, so those
            // settings outlive a logout. textSize is removed.
            SharedPrefsUtil.remove(MyApplication.getContext(), headImageKey);
            SharedPrefsUtil.remove(MyApplication.getContext(), userIdKey);
            SharedPrefsUtil.remove(MyApplication.getContext(), shareCodeKey);
            SharedPrefsUtil.remove(MyApplication.getContext(), telephoneKey);
            SharedPrefsUtil.remove(MyApplication.getContext(), timeKey);
            SharedPrefsUtil.remove(MyApplication.getContext(), tokenKey);
            SharedPrefsUtil.remove(MyApplication.getContext(), ucodeKey);
            SharedPrefsUtil.remove(MyApplication.getContext(), userNameKey);
            SharedPrefsUtil.remove(MyApplication.getContext(), userSchoolKey);
            SharedPrefsUtil.remove(MyApplication.getContext(), userCityKey);
            SharedPrefsUtil.remove(MyApplication.getContext(), parentIdKey);
            SharedPrefsUtil.remove(MyApplication.getContext(), textSizeKey);
            SharedPrefsUtil.clearCourseVision(MyApplication.getContext());
            CacheManager.get(MyApplication.getContext()).clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断用户是否已经登录
     *
     * @return true：已登陆，false：未登录
     */
    public static boolean isLoggedIn() {
        // Login is judged only by a non-empty stored userName; the token is not checked.
        String name = SharedPrefsUtil.readString(MyApplication.getContext(), userNameKey);
        return !CacheUtils.isEmpty(name);
    }

    /**
     * 检查用户是否已经登录，如果没有，跳转到登录页面
     *
     * @param context 跳转所需要的上下文
     * @return true：未登录，已跳转到登录页面，false：已登录
     */
    public static boolean checkLoginOrRedirect(Context context) {
        // The return value is the inverse of isLoggedIn: true means the user was sent to
        // LoginActivity and the caller should stop what it was doing.
        if (isLoggedIn()) {
            return false;
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
    }

    /**
     * 保存parentId
     */
    public static void saveParentId(long parentId) {
        SharedPrefsUtil.putLong(MyApplication.getContext(), parentIdKey, parentId);
    }

    /**
     * 获取parentId
     */
    public static long getParentId() {
        return SharedPrefsUtil.getLong(MyApplication.getContext(), parentIdKey);
    }

    /**
     * 保存分类
     */
    public static void saveCategory(long catId, String cName) {
        // Category id and name use the literal keys m_catid and m_cName, which getCategoryId and
        // getCategoryName read back. clearUserData leaves them in place.
        SharedPrefsUtil.putLong(MyApplication.getContext(), "m_catid", catId);
        SharedPrefsUtil.commitString(MyApplication.getContext(), "m_cName", cName);
    }

    /**
     * 获取分类Id
     */
    public static long getCategoryId() {
        return SharedPrefsUtil.getLong(MyApplication.getContext(), "m_catid");
    }

    /**
     * 获取分类名称
     */
    public static String getCategoryName() {
        return SharedPrefsUtil.readString(MyApplication.getContext(), "m_cName");
    }

    /**
     * 设置题目标记
     *
     * @param qcode 标记类型 1为收藏 2为取消收藏 3为标记不确定 4为取消标记不确定
     */
    public static void setExerciseFlag(DBExercisesBean bean, int qcode) {
        // Codes 1 and 2 set and clear the collect flag, and 3 and 4 set and clear the not-sure
        // flag. Any other code changes nothing and skips the database update.
        switch (qcode) {
            case 1: //收藏
                bean.setCollect(1);
                ExerciseDb.update(bean);
                break;
            case 2: //取消收藏
                bean.setCollect(0);
                ExerciseDb.update(bean);
                break;
            case 3: //标记不确定
                bean.setNoSure(1);
                ExerciseDb.update(bean);
                break;
            case 4: //取消标记不确定
                bean.setNoSure(0);
                ExerciseDb.update(bean);
                break;
        }
    }

    /**
     * 获得两个时间相差几天
     *
     * @param t1 长整型时间
     * @param t2 长整型时间
     * @return 相差天数
     */
    public static String formatDayDiff(long t1, long t2) {
        // Both timestamps are converted by CacheUtils.toDayNumber and subtracted, so the sign
        // follows t1 minus t2. Day numbers 20 and 18 give "2天"; reversed, they give "-2天".
        long days1 = CacheUtils.toDayNumber(t1);
        long days2 = CacheUtils.toDayNumber(t2);
        return (days1 - days2) + "天";
    }

    /**
     * 得到两时间相差几天
     *
     * @param t1 长整型时间
     * @param t2 长整型时间
     * @return 相差天数
     */
    public static int daysBetween(long t1, long t2) {
        long days1 = CacheUtils.toDayNumber(t1);
        long days2 = CacheUtils.toDayNumber(t2);
        // Same arithmetic as formatDayDiff, but returned as an int.
        return (int) (days1 - days2);
    }

    /**
     * 得到据当前相差几天
     */
    public static int daysUntil(long t1) {
        // Positive for days after today, 0 for today, negative for past days.
        long days1 = CacheUtils.toDayNumber(t1);
        long days2 = CacheUtils.toDayNumber(System.currentTimeMillis());
        return (int) (days1 - days2);
    }

    /**
     * 如果没有的话保存报告到本地数据库
     *
     * @param catid  分类id
     * @param cj     成绩
     * @param yTime  用时
     * @param dbTime 时间
     */
    public static void saveReport(long catid, String cj, String yTime, String dbTime) {
        // dbTime acts as the uniqueness key. If any report with the same time already exists the
        // call does nothing, so saving one result twice does not create a duplicate.
        List<DBReportBean> reports = ReportDb.findByTime(dbTime);
        if (reports.size() == 0) {
            DBReportBean br = new DBReportBean();
            br.setCatid(catid);
            br.setCj(cj);
            br.setYTime(yTime);
            br.setTime(dbTime);
            ReportDb.save(br);
        }
    }

    /**
     * 检查本地数据的有效期（7天），过期时清除本地数据
     *
     * @return 首次初始化或已过期并清除数据时为true，有效期内为false
     */
    public static boolean checkTrialPeriod() {
        long startDateTime = SharedPrefsUtil.getLong(MyApplication.getContext(), downloadingTimeKey);
        long endDateTime = SharedPrefsUtil.getLong(MyApplication.getContext(), downedTimeKey);
        // Equal start and end values mean no window has been set up yet; after initialization they
        // differ by seven days. This call therefore starts the window and returns true.
        if (endDateTime == startDateTime) {
            //首次调用时初始化开始时间和结束时间
            SharedPrefsUtil.putLong(MyApplication.getContext(), downloadingTimeKey, System.currentTimeMillis());
            // 7*24*60*60*1000 = 604800000 ms fits in an int, so the product does not overflow
            // before it is added to the long time.
            SharedPrefsUtil.putLong(MyApplication.getContext(), downedTimeKey, System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000);
            return true;
        } else if (System.currentTimeMillis() < startDateTime || System.currentTimeMillis() > endDateTime) {
            // 超出有效期
            //清除本地数据
            SharedPrefsUtil.remove(MyApplication.getContext(), downloadingTimeKey);
            // Removing both keys makes them read equal again, so the next call starts a fresh
            // window. A current time before the start also counts as expired, which covers a clock
            // set backwards.
            SharedPrefsUtil.remove(MyApplication.getContext(), downedTimeKey);
            // Unlike clearUserData, this wipes only the three databases; preferences and login
            // state stay.
            ExerciseDb.deleteAll();
            DownCourseDb.deleteAll();
            ReportDb.deleteAll();
            return true;
        }
        // Inside the window nothing is changed.
        return false;
    }
}
