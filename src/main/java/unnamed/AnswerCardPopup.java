/*
 * Builds and shows an answer-card popup that lists exercises in a six-column grid, grouped under
 * question-type headers. CardBuilder collects the activity, anchor view, exercises, mode string,
 * current position, parent id and background colour. build() runs the constructor, which inflates
 * the layout and fills the adapter, then calls updateStatus to set the counters and show the
 * window. Tapping a cell posts its position on the default EventBus and dismisses the popup.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvono.navigator.R;
import com.elvono.navigator.adapter.WorkTestAdapter;
import com.elvono.navigator.bean.DBExercisesBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerCardPopup {

    private CustomPopupWindow popupWindow;
    private WorkTestAdapter adapter;
    private ImageView backButton, centerIcon;
    private TextView greenCountText, centerCountText, currentText;

    private AnswerCardPopup(CardBuilder builder) {

        View view = LinearLayout.inflate(builder.activity, R.layout.fragment_answer_card, null);

        backButton = view.findViewById(R.id.iv_da_back);
        centerIcon = view.findViewById(R.id.iv_center);
        greenCountText = view.findViewById(R.id.tv_green);
        centerCountText = view.findViewById(R.id.tv_center);
        currentText = view.findViewById(R.id.tv_cur_now);
        TextView dismiss = view.findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });

        final LinearLayout iv_da_font = view.findViewById(R.id.answerBack);
        iv_da_font.setBackgroundColor(builder.backgroundColor);
        RecyclerView recyclerView = view.findViewById(R.id.rec_sel);
        RecyclerLayoutHelper.setupGrid(builder.activity, recyclerView, 6, false);
        List<ExerciseSection> exerciseList = new ArrayList<>();
        // Sorts the caller's list in place by ascending pos, so the list must be non-null and
        // mutable; the grouping below depends on this order.
        Collections.sort(builder.exercises, new Comparator<DBExercisesBean>() {
            @Override
            public int compare(DBExercisesBean exercisesBean, DBExercisesBean exercisesBean2) {
                return exercisesBean.getPos() - exercisesBean2.getPos();
            }
        });
        // 按题型分组，每组前插入题型标题
        int oType = -1;
        // A header is added whenever otype differs from the previous item's, one header for each
        // matching AppSession.testList entry. Example: sorted otypes 1,1,2 with one title each
        // give [title1, ex, ex, title2, ex]. Otypes 1,2,1 repeat title1, and an otype with no
        // matching entry gets no header.
        for (int i = 0; i < builder.exercises.size(); i++) {
            if (oType != builder.exercises.get(i).getOtype()) {
                int type = builder.exercises.get(i).getOtype();
                for (int j = 0; j < AppSession.testList.size(); j++) {
                    if (AppSession.testList.get(j).getOtype() == type) {
                        String header = AppSession.testList.get(j).getTitle();
                        exerciseList.add(new ExerciseSection(true, header));
                    }
                }
                oType = type;
            }
            exerciseList.add(new ExerciseSection(builder.exercises.get(i)));
        }

        // Any type string containing 测试 puts the adapter in test mode; type must be non-null here
        // and in the switch below.
        if (builder.type.contains("测试")) {
            adapter = new WorkTestAdapter(exerciseList, true);
        } else {
            adapter = new WorkTestAdapter(exerciseList, false);
        }
        recyclerView.setAdapter(adapter);

        adapter.setOnCurPositionListener(new WorkTestAdapter.OnCurPositionListener() {
            @Override
            public void onPositionClick(int position) {
                // Subscribers receive the tapped adapter position wrapped in a ValueHolder.
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.setValue(position);
                EventBus.getDefault().post(valueHolder);
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });

        updateStatus(view, builder.activity, builder.view, builder.type, builder.position, builder.timeSpan);
    }

    /**
     * Fills the two counters by mode, then creates and shows the window. popupWindow is assigned
     * only at the end, which is why the click handlers check it for null. Modes outside the three
     * groups leave the counter texts as they were inflated.
     */
    private void updateStatus(View view, Activity activity, View targetView, String type, int current, long timeSpan) {
        int done, right, wrong, unsure;
        switch (type) {
            case "已做题":
            case "未做题":
            case "已做新题":
            case "未做新题":
            case "收藏练习":
            case "错题练习":
            case "不确定练习":
            case "免费试用":
            case "查看错题":
            case "试题回顾":
                // Practice and review modes count stored exercises by flag: flag 5 counts as right
                // and flag 1 as wrong.
                right = ExerciseDb.findByFlag(5).size();
                wrong = ExerciseDb.findByFlag(1).size();
                greenCountText.setText("正确(" + right + ")");
                centerCountText.setText("错误(" + wrong + ")");
                break;
            case "章节练习":
                // Chapter practice counts within the parent id passed as timeSpan. Status 4 counts
                // as done and right is derived from it: for example, 10 done and 3 wrong show
                // 正确(7).
                wrong = ExerciseDb.findByParentAndStatus(timeSpan, 1).size();
                done = ExerciseDb.findByParentAndStatus(timeSpan, 4).size();
                right = done - wrong;
                greenCountText.setText("正确(" + right + ")");
                centerCountText.setText("错误(" + wrong + ")");
                break;
            case "章节测试":
            case "模拟测试":
            case "收藏测试":
            case "错题测试":
            case "不确定测试":
                // Test modes show done (flag 3) and unsure (flag 2) instead, and switch the icons
                // to blue and yellow.
                unsure = ExerciseDb.findByFlag(2).size();
                done = ExerciseDb.findByFlag(3).size();
                greenCountText.setText("已做(" + done + ")");
                backButton.setBackgroundResource(R.mipmap.blue);
                centerIcon.setBackgroundResource(R.mipmap.yellow);
                centerCountText.setText("暂不确定(" + unsure + ")");
                break;
        }
        if (currentText != null)
            currentText.setText("当前(" + current + ")");
        if (adapter != null) {
            // The adapter already exists from the constructor, so the current position is
            // highlighted before the window appears.
            adapter.setSelectedPosition(current);
        }
        // Height is five quarters of the screen width: a screen 1080 px wide gives 1350 px. The
        // window is anchored to the bottom of the builder's view, with the background dimmed to
        // 0.7.
        popupWindow = new CustomPopupWindow.PopupBuilder(activity).setView(view).setOutsideTouchable(true)
                .setFocusable(true).setBgDarkAlpha(0.7f).setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, CacheUtils.getScreenWidth(activity) * 5 / 4).setElevation(Gravity.CENTER_VERTICAL)
                .create().showAtLocation(targetView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Each fluent setter returns the builder. Activity, view, exercises and type must be set
     * before build. An unset backgroundColor stays 0, which Android draws as transparent.
     */
    public static class CardBuilder {
        private Activity activity;
        private View view;
        private int position;
        private List<DBExercisesBean> exercises;
        private String type;
        private long timeSpan;
        private int backgroundColor;

        public Activity getActivity() {
            return activity;
        }

        public CardBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public CardBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public CardBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public CardBuilder setExercises(List<DBExercisesBean> exercises) {
            this.exercises = exercises;
            return this;
        }

        public CardBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public CardBuilder setTimeSpan(long timeSpan) {
            this.timeSpan = timeSpan;
            return this;
        }

        public CardBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Constructing the popup also shows it, so each call opens a new window.
         */
        public AnswerCardPopup build() {
            return new AnswerCardPopup(this);
        }
    }
}
