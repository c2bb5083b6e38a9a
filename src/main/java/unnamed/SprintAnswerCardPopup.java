/*
 * Shows an answer card in a bottom popup for a sprint paper and lets the user jump to a question.
 * The Builder gathers the activity, anchor view, mode, server data, background color and current
 * number. build() runs the private constructor, which inflates the layout, fills the tally labels,
 * flattens the scantron into header and question sections for a six-column grid, and shows the
 * popup. Tapping a question dismisses the popup and posts its seq to the server. If the reply
 * parses, the returned position and the seq go to workPagerNumListener.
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

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.SprintAnswerWorkAdapter;
import com.elvono.navigator.bean.AswerWordBean;
import com.elvono.navigator.bean.SprintWorkSection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 答题卡弹窗
 */

public class SprintAnswerCardPopup {

    /**
     * Assigned at the end of the constructor; the click handlers check it for null before
     * dismissing.
     */
    private CustomPopupWindow popup;
    private ImageView backIcon;
    private ImageView centerIcon;
    private TextView greenText;
    private TextView centerText;
    /**
     * May be absent from the layout; the constructor checks it for null before setting the current
     * number.
     */
    private TextView currentText;

    /**
     * Builds and shows the answer-card popup at the bottom of builder.view. activity, view and
     * data must be set.
     */
    private SprintAnswerCardPopup(Builder builder) {

        // Inflated without a parent view; the popup's own size, set below, decides how it is laid
        // out.
        View content = LinearLayout.inflate(builder.activity, R.layout.fragment_answer_card, null);

        backIcon = (ImageView) content.findViewById(R.id.iv_da_back);
        centerIcon = (ImageView) content.findViewById(R.id.iv_center);
        greenText = (TextView) content.findViewById(R.id.tv_green);
        centerText = (TextView) content.findViewById(R.id.tv_center);
        currentText = (TextView) content.findViewById(R.id.tv_cur_now);
        TextView dismiss = (TextView) content.findViewById(R.id.dismiss);

        // X点击关闭
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });

        LinearLayout answerBack = (LinearLayout) content.findViewById(R.id.answerBack);
        // If setBackgroundColor is never called, the color stays 0, which is fully transparent.
        answerBack.setBackgroundColor(builder.backgroundColor);

        // recylerview相关
        RecyclerView seqRec = (RecyclerView) content.findViewById(R.id.rec_sel);
        // Grid with 6 columns.
        RecyclerLayoutHelper.setupGrid(builder.activity, seqRec, 6, false);

        // The tally counts and the scantron groups below all come from this one DataBean.
        AswerWordBean.DataBean data = builder.data.getData();

        // 状态
        switch (builder.state) {
            // State 0 shows the right and wrong counts with the layout's own icons. State 1 shows
            // the done and uncertain counts with blue and yellow icons. Any other state leaves the
            // labels as inflated.
            case 0:
                greenText.setText("正确(" + data.getQuestionTrueNum() + ")");
                centerText.setText("错误(" + data.getQuestionWrongNum() + ")");
                break;
            case 1:
                greenText.setText("已做(" + data.getQuestionFinishNum() + ")");
                backIcon.setBackgroundResource(R.mipmap.blue);
                centerIcon.setBackgroundResource(R.mipmap.yellow);
                centerText.setText("暂不确定(" + data.getQuestionIndeterminacyNum() + ")");
                break;
        }

        // 注入当前题目号
        if (currentText != null) {
            currentText.setText("当前(" + builder.currentSeq + ")");
        }

        // 适配解析
        List<SprintWorkSection> workPosBeanList = new ArrayList<>();
        List<AswerWordBean.DataBean.ScantronBean> scantron = data.getScantron();

        // Each question-type group adds one header section followed by one section per question.
        // The flattened list therefore mixes headers and questions.
        for (AswerWordBean.DataBean.ScantronBean scantronBeanX : scantron) {
            String setHead = scantronBeanX.getQuestionType();
            workPosBeanList.add(new SprintWorkSection(true, setHead));
            // Example: groups of 3 and 2 questions give 7 entries: header, 3 questions, header, 2
            // questions.
            for (int i = 0; i < scantronBeanX.getScantronList().size(); i++) {
                AswerWordBean.DataBean.ScantronBean.ScantronListBean scantronListBean = scantronBeanX.getScantronList().get(i);
                int questionSeq = scantronListBean.getQuestionSeq();

                // 当前焦点题目
                if (builder.currentSeq == questionSeq) {
                    // State 5 is written into the bean taken from builder.data, so the mark stays
                    // on that object after the popup closes.
                    scantronListBean.setQuestionState(5);
                }
                workPosBeanList.add(new SprintWorkSection(scantronListBean));
            }
        }
        SprintAnswerWorkAdapter sprintAnswerWorkAdapter = new SprintAnswerWorkAdapter(workPosBeanList);
        sprintAnswerWorkAdapter.setWorkPosListener(new SprintAnswerWorkAdapter.WorkPosListener() {
            @Override
            public void onWorkPosClick(final int seq) {

                // Closes the popup before the request. A failed request or a reply that can't be
                // parsed leaves the page unchanged.
                if (popup != null) {
                    popup.dismiss();
                }

                JSONObject jsonObj = new JSONObject();
                try {
                    // The request body is a single field, for example {"seq":12}.
                    jsonObj.put("seq", seq);
                    String jsonStr = String.valueOf(jsonObj);

                    // Posts the body with the app token in the Authorization header. The request
                    // runs on the io scheduler, and its result is delivered on the main thread.
                    HttpClient.post("https://www.service-host.example/app-api/vn1/questionSprintStrategy/clickScantron")
                            .headers("Authorization", MyApplication.getToken())
                            .upJson(jsonStr)
                            .cacheMode(CacheStrategy.REQUEST_FAILED_READ_CACHE)
                            .converter(new ResponseConverter())
                            .adapt(new RequestInterceptor())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer() {
                                @Override
                                public void onComplete() {
                                }

                                @Override
                                public void onNext(Object o) {
                                    // An unchecked cast: each emission of this chain is treated as
                                    // a string response.
                                    handleResponse((HttpResponse<String>) o);
                                }

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                }

                                public void handleResponse(HttpResponse<String> response) {

                                    try {
                                        // The body must be a JSON object with an integer "data";
                                        // otherwise the JSONException is printed and the listener
                                        // is not called.
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        // The server's "data" value is passed to the listener as
                                        // the page position, together with the tapped seq.
                                        int position = jsonObject.getInt("data");
                                        // 请求成功，切换页面
                                        if (workPagerNumListener != null) {
                                            // The listener is read when the reply arrives, so one
                                            // set after the tap but before the reply still
                                            // receives it.
                                            workPagerNumListener.onWorkPageSelected(position, seq);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // 适配器
        seqRec.setAdapter(sprintAnswerWorkAdapter);

        // Full width, with a height of five quarters of the screen width: on a 1080 px wide screen
        // the popup is 1350 px tall.
        popup = new CustomPopupWindow.PopupBuilder(builder.activity)
                .setView(content)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, CacheUtils.getScreenWidth(builder.activity) * 5 / 4)// 尺寸
                .setElevation(16)
                .create()

                // 显示在底部
                .showAtLocation(builder.view, Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {

        /**
         * Fields keep their Java defaults until set: state 0, backgroundColor 0 and currentSeq 0.
         */
        private Activity activity;
        private View view;
        private int state;
        private AswerWordBean data;
        private int backgroundColor;
        /**
         * Stays 0 unless setCurrentSeq runs, because only that setter maps 0 to 1. A builder that
         * skips it shows 0 as the current number and marks only a question whose seq is 0.
         */
        private int currentSeq;

        public Activity getActivity() {
            return activity;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCurrentSeq(int currentSeq) {
            // 0, which is also the value when this setter is never called, is treated as 1. The
            // card then shows and marks question 1.
            if (currentSeq == 0) {
                this.currentSeq = 1;
            } else {
                this.currentSeq = currentSeq;
            }
            return this;
        }

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setData(AswerWordBean data) {
            this.data = data;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Building also shows the popup, so the listener is attached afterwards on the returned
         * object.
         */
        public SprintAnswerCardPopup build() {
            return new SprintAnswerCardPopup(this);
        }
    }

    /**
     * Public and mutable; null until set, in which case server replies are dropped.
     */
    public WorkPagerNumListener workPagerNumListener;

    /**
     * The popup is already visible after build(). Set the listener before the user taps a
     * question.
     */
    public void setOnWorkPagerNumListener(WorkPagerNumListener workPagerNumListener) {
        this.workPagerNumListener = workPagerNumListener;
    }

    public interface WorkPagerNumListener {
        /**
         * position is the integer "data" from the server reply; seq is the number of the question
         * the user tapped.
         */
        void onWorkPageSelected(int position, int seq);
    }
}
