/*
 * Lists the user's exam reminders with pull-to-refresh and a state view for loading, empty and
 * error, and lets the user add, edit or delete entries. ExamInfoPresenter fetches the list into
 * showExamTime, while QuestionActionPresenter sends deletes and reports back through
 * showActionResult. Adding and editing open SettingTimeActivity for a result, and result code 200
 * from it triggers a reload. Every reload goes through loadExamInfo, which needs testAdapter, so
 * it can run only after initListeners has created the adapter.
 */
package com.elvono.navigator.ui.person.testnews;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.TestTimeAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.SchoolBean;
import com.elvono.navigator.bean.TestTimeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppSession;
import unnamed.ConfirmDialog;
import unnamed.ExamInfoPresenter;
import unnamed.ExamInfoView;
import unnamed.QuestionActionPresenter;
import unnamed.QuestionActionView;
import unnamed.RecyclerLayoutHelper;
import unnamed.ToolbarHelper;
import unnamed.RefreshLayout;
import unnamed.OnRefreshListener;

public class TestNewsActivity extends BaseActivity implements ExamInfoView, QuestionActionView{
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.rec_classify)
    RecyclerView recClassify;
    @BindView(R.id.testNewRefresh)
    SmartRefreshLayout testNewRefresh;
    @BindView(R.id.testNewStatus)
    MultiStateView testNewStatus;
    private ExamInfoPresenter testPresenter;
    /**
     * Backing list shared with testAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same list object.
     */
    private List<TestTimeBean.DataBean> testList = new ArrayList<>();
    private TestTimeAdapter testAdapter;
    private ConfirmDialog confirmDialog;
    private QuestionActionPresenter remindPresenter;

    @Override
    public int initStatusBar() {
        return R.layout.activity_test_news;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        tvTitle.setText("考试信息");
        ToolbarHelper.setupBackNavigation(mainToolbar);
        //考试信息列表展示
        testPresenter = new ExamInfoPresenter(this,this);
        //考试信息提醒
        remindPresenter = new QuestionActionPresenter(this,this);
        RecyclerLayoutHelper.setupLinearList(this,recClassify,false);

        // One dialog is built up front and reused for every delete; its texts and button listeners
        // are set again each time it opens.
        confirmDialog = new ConfirmDialog(true,this.activity, R.layout.out_item,
                new int[]{R.id.ext_title,R.id.tv_content,R.id.center_cancel,R.id.center_ok});

        // A tap on the error view retries the load, unless AppSession.checkLoginOrRedirect returns
        // true, in which case nothing is reloaded.
        testNewStatus.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppSession.checkLoginOrRedirect(TestNewsActivity.this)) {
                    return;
                }
                loadExamInfo();
            }
        });
        testNewStatus.getView(MultiStateView.ViewState.EMPTY).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty view acts as an add button and opens the form with the same title and
                // request code as the add button.
                openActivityForResultWithExtra(SettingTimeActivity.class,"设置考试信息",0);
            }
        });

        testNewRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadExamInfo();
            }
        });

    }

    private void loadExamInfo() {
        // The list is emptied first because showExamTime appends; without this step a reload would
        // show each entry twice.
        testList.clear();
        testAdapter.notifyDataSetChanged();
        testNewStatus.setViewState(MultiStateView.ViewState.LOADING);
        testPresenter.loadExamInfo(this);
    }

    @Override
    public void initListeners() {
        testAdapter = new TestTimeAdapter(testList);
        testAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_change_test:
                        // Uses request code 0 and passes the title and the tapped entry, so the
                        // form starts from that entry's values.
                        openActivityForResultWithTwoExtras(SettingTimeActivity.class,"修改考试信息",testList.get(position),0);
                        break;
                    case R.id.tv_del_test:
                        if (confirmDialog != null){
                            // The message names the parent category and the category joined by a
                            // dash: parent "Math" and category "Algebra" give "Math-Algebra"
                            // inside the prompt.
                            confirmDialog.show();
                            ((TextView)confirmDialog.findViewById(R.id.ext_title)).setText("删除考试提醒");
                            ((TextView)confirmDialog.findViewById(R.id.tv_content))
                                    .setText("确定删除（" +
                                            testList.get(position).getCategory().getParentCategory().getCname()
                                            +"-"+
                                            testList.get(position).getCategory().getCname()
                                            +"）提醒吗");
                            TextView center_cancel = (TextView) confirmDialog.findViewById(R.id.center_cancel);
                            TextView center_ok = (TextView) confirmDialog.findViewById(R.id.center_ok);
                            center_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmDialog.dismiss();
                                }
                            });
                            // Each opening replaces the previous listener, so confirm deletes the
                            // entry at the position tapped last; only that entry's id is sent.
                            center_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    JSONObject paramsJson = new JSONObject();
                                    try {
                                        paramsJson.put("id", testList.get(position).getId());
                                        String params = String.valueOf(paramsJson);
                                        remindPresenter.requestAction(TestNewsActivity.this,"http://www.exam.example/app-api/vn1/remindExam/del",params,"考试提醒删除");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        });
        recClassify.setAdapter(testAdapter);

        // The first load runs here, after the adapter is attached.
        loadExamInfo();
    }

    @OnClick(R.id.tv_test_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_test_add:
                openActivityForResultWithExtra(SettingTimeActivity.class,"设置考试信息",0);
                break;
        }
    }

    @Override
    public void showExamTime(TestTimeBean testList) {
        testNewRefresh.finishRefresh();
        // A null or empty data list switches to the empty view instead of showing an empty list.
        if (testList.getData() != null && testList.getData().size() > 0){
            testNewStatus.setViewState(MultiStateView.ViewState.CONTENT);
            this.testList.addAll(testList.getData());
            testAdapter.notifyDataSetChanged();
        }else {
            testNewStatus.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void showSchools(SchoolBean schools) {

    }

    @Override
    public void onComplete() {
        if (testNewRefresh != null){
            testNewRefresh.finishRefresh();
        }
    }

    @Override
    public void onResult(String result) {
        if (testNewRefresh != null){
            testNewRefresh.finishRefresh();
        }
        // Only a failure whose message contains the load text switches to the error view; any
        // other failure keeps the current list on screen.
        if (result.contains("获取考试信息") && testNewStatus != null){
            testNewStatus.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void showActionResult(String result, String tag) {
        // A successful action reloads the list and closes the dialog if it is open.
        loadExamInfo();
        if (confirmDialog != null){
            confirmDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the code SettingTimeActivity sets after a successful save; leaving that screen by
        // going back does not reload the list.
        if (resultCode == 200){
            //设置考试后刷新列表数据
            loadExamInfo();
        }
    }

    @Override
    public void showResult(String dataKey, String from, boolean result) {

    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onDestroy() {
        // A dialog still showing is dismissed before destruction so its window is not leaked.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        super.onDestroy();
    }
}
