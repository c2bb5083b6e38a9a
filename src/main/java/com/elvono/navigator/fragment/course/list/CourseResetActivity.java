/*
 * Lets the user clear exercise progress of one course, either for a single chapter or for the
 * whole subject. The category id and name come from the launching Intent. The chapter tree is
 * loaded through ChapterPresenter, and the subject, chapter and sub-chapter ids are collected into
 * catIds. Each reset goes through a confirmation dialog whose OK button sends a reset request with
 * a level code through QuestionActionPresenter and clears the matching local records in
 * ExerciseDb. showActionResult reports the server's answer as a toast.
 */
package com.elvono.navigator.fragment.course.list;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.CourseResetAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.ChapterBean;
import com.elvono.navigator.bean.DBExercisesBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChapterPresenter;
import unnamed.ChapterView;
import unnamed.TrainDbManager;
import unnamed.ExerciseDb;
import unnamed.ConfirmDialog;
import unnamed.LogUtil;
import unnamed.QuestionActionPresenter;
import unnamed.QuestionActionView;
import unnamed.RecyclerLayoutHelper;
import unnamed.ToolbarHelper;
import unnamed.AppSession;
import unnamed.RefreshLayout;
import unnamed.OnRefreshListener;

public class CourseResetActivity extends BaseActivity implements QuestionActionView, ChapterView {


    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rel_reset)
    RecyclerView relReset;

    @BindView(R.id.resetStatus)
    MultiStateView resetStatus;

    @BindView(R.id.resetRef)
    SmartRefreshLayout resetRef;

    /**
     * Read from the "catid" extra; 0 if the extra is absent.
     */
    private long catId = 0;
    /**
     * Set by the adapter's reset click just before the dialog opens, and read later by the OK
     * handler.
     */
    private long chapterId = 0;
    private String courseName = "";

    /**
     * Rebuilt by every showChapters call; the subject reset walks all of its ids.
     */
    private List<Long> catIds = new ArrayList<>();
    private CourseResetAdapter chapterAdapter;
    private List<ChapterBean.DataBean> chapters = new ArrayList<>();
    private ChapterPresenter chapterPresenter;
    private QuestionActionPresenter resetPresenter;
    private ConfirmDialog confirmDialog;

    /**
     * The extra keys must match those read in initViews.
     */
    public static void start(Activity activity, long catid, String name) {
        Intent intent = new Intent(activity, CourseResetActivity.class);

        intent.putExtra("catid", catid);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        catId = getIntent().getLongExtra("catid", 0);
        courseName = getIntent().getStringExtra("name");
    }

    @Override
    public int initStatusBar() {
        return R.layout.activity_course_reset;
    }

    @Override
    public void initData() {
        tvTitle.setText(courseName + "--课程重置");
        ToolbarHelper.setupBackNavigation(mainToolbar);

        chapterPresenter = new ChapterPresenter(this, this);
        RecyclerLayoutHelper.setupLinearList(this, relReset, false);

        resetPresenter = new QuestionActionPresenter(this, this);

        // The four ids are the title, content, cancel and OK views, which showResetDialog looks up
        // on each show.
        confirmDialog = new ConfirmDialog(true, activity, R.layout.out_item,
                new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
        resetStatus.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result skips the retry; loading runs only when the check returns false.
                if (AppSession.checkLoginOrRedirect(CourseResetActivity.this)) {
                    return;
                }
                loadChapters();
            }
        });

        resetRef.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadChapters();
            }
        });
    }

    @Override
    public void initListeners() {
        // Loading starts before the adapter exists, which is why showChapters null-checks
        // chapterAdapter.
        loadChapters();
        chapterAdapter = new CourseResetAdapter(chapters);

        relReset.setAdapter(chapterAdapter);

        chapterAdapter.setResetClickListener(new CourseResetAdapter.ResetClickListener() {
            @Override
            public void onResetClick(long id) {
                chapterId = id;
                showResetDialog("章节");
            }
        });

    }

    private void loadChapters() {
        chapterPresenter.requestChapters(this, catId, "");
        resetStatus.setViewState(MultiStateView.ViewState.LOADING);
    }

    @Override
    public void showChapters(ChapterBean chapterBean) {
        chapters.clear();
        catIds.clear();
        // the course reset clears the local records of the subject, of its chapters and of their sub-chapters
        catIds.add(catId);
        // getData() must be non-null, since size() is called on it directly.
        if (chapterBean.getData().size() > 0) {
            chapters.addAll(chapterBean.getData());
            for (ChapterBean.DataBean chapter : chapterBean.getData()) {
                catIds.add(chapter.getCid());
                if (chapter.getChildren() != null)
                    for (ChapterBean.DataBean.ChildrenBean child : chapter.getChildren()) catIds.add(child.getCid());
            }
            if (resetStatus != null)
                resetStatus.setViewState(MultiStateView.ViewState.CONTENT);
            if (chapterAdapter != null)
                chapterAdapter.notifyDataSetChanged();


        } else {
            if (resetStatus != null)
                resetStatus.setViewState(MultiStateView.ViewState.EMPTY);

        }
    }

    @Override
    public void onComplete() {

    }

    //清理做题记录

    private void postReset(long catid, int leveln, String tag) {
        // Body example: catid 5 and leveln 4 produce {"catid":5,"leveln":4}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("catid", catid);
            jsonObject.put("leveln", leveln);
            String resetData = String.valueOf(jsonObject);
            LogUtil.log(resetData);
            // The tag is passed along so it comes back in showActionResult.
            resetPresenter.requestAction(this, "http://api.example/app-api/vn1/item/reset", resetData, tag);
        } catch (JSONException e) {
            // A JSON error is only printed, and no request is sent.
            e.printStackTrace();
        }

    }


    @Override
    public void onStart2() {
        if (resetRef != null) {
            resetRef.finishRefresh();
        }
    }

    @Override
    public void onResult(String s) {

        if (resetRef != null) {
            resetRef.finishRefresh();
        }
        // Only a pending load turns into ERROR; a list already shown stays when a later request
        // fails.
        if (resetStatus != null && resetStatus.getViewState() == MultiStateView.ViewState.LOADING) {
            resetStatus.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @OnClick(R.id.tv_reset_all)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_reset_all) {

            showResetDialog("学科");

        }
    }

    private void showResetDialog(String tag) {
        // Texts and button listeners are set again on every call, so the OK button acts on the tag
        // and chapterId of the latest call.
        confirmDialog.show();
        ((TextView) confirmDialog.findViewById(R.id.ext_title)).setText("重置将清空您此" + tag + "下的所有做题记录");
        ((TextView) confirmDialog.findViewById(R.id.tv_content)).setText("您是否要重置");
        ((TextView) confirmDialog.findViewById(R.id.center_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        ((TextView) confirmDialog.findViewById(R.id.center_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //需要对清空的表进行清空
                switch (tag) {
                    case "章节":
                        postReset(chapterId, 4, "章节");
                        ExerciseDb.resetProgress(chapterId);
                        // The chapter is looked up in the loaded list to reach its sub-chapters;
                        // if it is not found, only chapterId itself is reset.
                        for (ChapterBean.DataBean chapter : chapters)
                            if (chapter.getCid() == chapterId && chapter.getChildren() != null)
                                for (ChapterBean.DataBean.ChildrenBean child : chapter.getChildren()) ExerciseDb.resetProgress(child.getCid());
                        break;
                    case "学科":
                        postReset(catId, 3, "学科");
                        clearExerciseRecords();
                        break;

                }


                // The dialog closes right after the request is sent; the result arrives later in
                // showActionResult.
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }


            }
        });

    }

    @Override
    public void showActionResult(String s, String tag) {
        // Only the exact text "success" counts as success; any other answer shows the failure
        // toast.
        if (s.equals("success")) {
            showToast("重置完成");

        } else {
            showToast("重置失败");
        }

    }

    private void clearExerciseRecords() {
        // All updates run inside one transaction of the database session rather than one write per
        // record.
        TrainDbManager.getInstance().getSession().runInTx(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < catIds.size(); i++) {
                    // Each id is looked up as a parent, covering the exercises stored under the
                    // subject, each chapter and each sub-chapter.
                    List<DBExercisesBean> exercisesByCatId = ExerciseDb.findByParentId(catIds.get(i));
                    if (exercisesByCatId != null && exercisesByCatId.size() > 0) {
                        for (int j = 0; j < exercisesByCatId.size(); j++) {
                            DBExercisesBean bean = exercisesByCatId.get(j);
                            // Done, error, collect and unsure flags are zeroed and qcode set to
                            // "0", while the exercises themselves are kept.
                            bean.setDone(0);
                            bean.setError(0);
                            bean.setCollect(0);
                            bean.setNoSure(0);
                            bean.setQcode(String.valueOf(0));
                            ExerciseDb.update(bean);
                        }
                    }
                }

            }
        });


    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the activity goes away so its window is not left attached
        // to a finished activity.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        super.onDestroy();
        confirmDialog = null;
    }
}
