/*
 * Lets the user pick an exam subject, date and place, then saves them as one exam reminder, either
 * a new one or an edit of an existing one. The fields start empty, or from a TestTimeBean.DataBean
 * passed in the intent. They then change in three ways: a LabeledKey event for the subject, a
 * DatePickerDialog for the date, and a school popup filled by ExamInfoPresenter for the place.
 * Confirming checks that all three are set, builds a JSON body and sends it through
 * QuestionActionPresenter. On success the screen returns result code 200 and closes.
 */
package com.elvono.navigator.ui.person.testnews;

import android.app.DatePickerDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.SchoolAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.SchoolBean;
import com.elvono.navigator.bean.TestTimeBean;
import com.elvono.navigator.ui.meal.MealActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CacheUtils;
import unnamed.ExamInfoPresenter;
import unnamed.ExamInfoView;
import unnamed.LabeledKey;
import unnamed.QuestionActionPresenter;
import unnamed.QuestionActionView;
import unnamed.RecyclerLayoutHelper;
import unnamed.ToolbarHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.CustomPopupWindow;

public class SettingTimeActivity extends BaseActivity implements ExamInfoView , QuestionActionView{
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.tv_test_course)
    TextView tvTestCourse;
    @BindView(R.id.tv_test_set_time)
    TextView tvTestTime;
    @BindView(R.id.tv_test_address)
    TextView tvTestAddress;
    private TestTimeBean.DataBean testData;
    /**
     * Id of the selected subject category, sent as catid; each LabeledKey event replaces it.
     */
    private long catId = 0;
    private String courseName = "";
    private long placeId = 0;
    private String placeName = "";
    private long endTime = 0;
    /**
     * Zero means a new reminder; a non-zero value comes from the entry being edited and is added
     * to the request as id.
     */
    private long testId = 0;

    /**
     * Screen title from the intent; it is also passed as the tag of the submit request and shown
     * in front of the success text.
     */
    private String titleTag = "";
    private String examMonth;
    private String examDay;
    /**
     * Date text in year-month-day form, set from the edited entry or from the date picker; it
     * stays null until one of them sets it.
     */
    private String examDate;
    private SchoolAdapter schoolAdapter;
    private CustomPopupWindow schoolPopup;
    private ExamInfoPresenter schoolPresenter;
    private QuestionActionPresenter remindPresenter;

    @Override
    public int initStatusBar() {
        return R.layout.activity_setting_time;
    }

    @Override
    public void initViews() {
        titleTag = getIntent().getStringExtra("intentTag");
        testData = (TestTimeBean.DataBean)getIntent().getSerializableExtra("intentTag2");
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        schoolPresenter = new ExamInfoPresenter(this, this);
        remindPresenter = new QuestionActionPresenter(this, this);
    }

    @Override
    public void initListeners() {
        // Relies on initViews having read testData first. Without an entry, every field keeps its
        // empty default and the three text views are left as the layout sets them.
        if (testData != null){
            testId = testData.getId();
            catId = testData.getCatid();
            placeId = testData.getPlaceId();
            courseName = testData.getCategory().getCname();
            // Only the day is kept for display; on submit this text is turned back into endtime.
            examDate = CacheUtils.formatDate(testData.getEndtime(), new SimpleDateFormat("yyyy-MM-dd"));
            placeName = testData.getPlaceName();

            tvTestCourse.setText(courseName);
            tvTestTime.setText(examDate);
            tvTestAddress.setText(placeName);
        }

        tvTitle.setText(titleTag);
        ToolbarHelper.setupBackNavigation(mainToolbar);
    }

    /**
     * Takes the subject id and name from a LabeledKey posted on the event bus. Delivery on the
     * main thread lets the text view be updated directly, and the null check covers the view field
     * having been cleared by unbind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTimeEvent(LabeledKey extra) {
        catId = extra.getKey();
        courseName = extra.getLabel();
        if (tvTestCourse != null){
            tvTestCourse.setText(courseName);
        }
    }

    @OnClick({R.id.arl_select_course, R.id.arl_select_time, R.id.arl_select_address,R.id.tv_test_set_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arl_select_course:
                // No result is awaited here; the subject field is updated only by onSetTimeEvent.
                openActivityWithExtra(MealActivity.class,"设置");
                break;
            case R.id.arl_select_time:
                showDatePicker();
                break;
            case R.id.arl_select_address:
                // The popup appears from showSchools once the presenter delivers the place list.
                schoolPresenter.loadExamPlaces(this);
                break;
            case R.id.tv_test_set_ok:
                // Checks run in the order subject, date, place, and the first missing one stops
                // the submit with its own toast.
                if (CacheUtils.isEmpty(courseName)){
                    showToast("请设置考试科目");
                    return;
                }
                if (CacheUtils.isEmpty(examDate)){
                    showToast("请设置考试时间");
                    return;
                }
                if (CacheUtils.isEmpty(placeName)){
                    showToast("请设置考试地点");
                    return;
                }
                // endTime is recomputed from the date text on every submit, so an edited entry
                // sends the day shown on screen.
                endTime = CacheUtils.parseDate(examDate,"yyyy-MM-dd");

                JSONObject paramsJson = new JSONObject();
                try {
                    paramsJson.put("catid", catId);
                    // A new reminder sends only catid, placeId and endtime; editing entry 42 also
                    // sends "id": 42.
                    if (testId != 0){
                        paramsJson.put("id", testId);
                    }
                    paramsJson.put("placeId", placeId);
                    paramsJson.put("endtime", endTime);
                    String params = String.valueOf(paramsJson);
                    remindPresenter.requestAction(this,"http://www.exam.example/app-api/vn1/remindExam/iou",params,titleTag);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 学校弹窗
     */
    private void showSchoolPopup(List<SchoolBean.DataBean> schools) {
        View schoolView = LayoutInflater.from(this).inflate(R.layout.school_select_item, null);
        initSchoolList(schoolView, schools);
        // The height is five sixths of the screen, with the integer division done first: a 1920 px
        // screen gives 1920 / 6 = 320, times 5 = 1600.
        schoolPopup = new CustomPopupWindow.PopupBuilder(SettingTimeActivity.this).setView(schoolView).setFocusable(true).setBgDarkAlpha(.7f).setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, CacheUtils.getScreenHeight(this) / 6 * 5).create().showAtLocation(tvTestAddress, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 学校弹窗列表
     */
    private void initSchoolList(View schoolView, final List<SchoolBean.DataBean> schools) {
        RecyclerView recSelSchool = schoolView.findViewById(R.id.rec_sel_school);
        RecyclerLayoutHelper.setupLinearList(this,recSelSchool,false);
        schoolAdapter = new SchoolAdapter(schools);
        recSelSchool.setAdapter(schoolAdapter);
        // schoolPopup is assigned after this method returns but before any item can be tapped, so
        // dismiss finds it set. A tap copies the place name and id into the fields read on submit.
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    placeName = schools.get(position).getName();
                    tvTestAddress.setText(placeName);
                    placeId = schools.get(position).getId();
                    schoolPopup.dismiss();
                }
            });
    }

    /**
     * 时间选择器
     */
    private void showDatePicker() {
        Calendar c = Calendar.getInstance();
        // The dialog opens on today's date. monthOfYear is zero-based, so 1 is added before the
        // text is built.
        DatePickerDialog dialog = new DatePickerDialog(SettingTimeActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (monthOfYear <= 9) {
                    examMonth = "" + (monthOfYear + 1);
                } else {
                    examMonth = String.valueOf(monthOfYear + 1);
                }
                // Pads the day to two digits: day 5 becomes "05", and day 12 stays "12".
                if (dayOfMonth <= 9) {
                    examDay = "0" + dayOfMonth;
                } else {
                    examDay = String.valueOf(dayOfMonth);
                }
                examDate = year + "-" + examMonth + "-" + examDay;
                tvTestTime.setText(examDate);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public void showExamTime(TestTimeBean testList) {

    }

    @Override
    public void showSchools(SchoolBean schools) {
        // Hands only the data list to the popup; the bean itself is not kept.
        showSchoolPopup(schools.getData());
    }

    @Override
    public void onStart2() {
        hideToast();
    }

    @Override
    public void onComplete() {
        showLoadingToast();
    }

    @Override
    public void onResult(String msg) {

    }

    @Override
    public void showResult(String dataKey, String from, boolean result) {

    }

    @Override
    public void showActionResult(String result,String tag) {
        // Shows the tag followed by a success word, then sets result code 200, which
        // TestNewsActivity checks before reloading its list.
        showToast(tag+"成功");
        setResult(200);
        finish();
    }
}
