/*
 * Displays one exercise in a practice, test or review session and records the user's answer. The
 * topic and title are decrypted and rendered in LaTeX views, alongside up to four lettered
 * options, question images, three audio clips and the answer analysis. initViews reads the
 * arguments written by newInstance, and bindQuestionData then relies on the exercise, mode and
 * catId it stored. Picking an option compares it with the stored answer, writes the outcome into
 * the exercise bean, saves it through ExerciseDb and QuestionRequests, and may post ProgressState
 * on EventBus to advance. Note edits go through the two presenters, whose replies return in
 * showActionResult and showNotes, while EventBus events toggle panels and restyle text.
 */
package com.elvono.navigator.fragment.train_test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.R;
import com.elvono.navigator.adapter.NoteAdapter;
import com.elvono.navigator.adapter.OptionAdapter;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.bean.DBExercisesBean;
import com.elvono.navigator.bean.NidBean;
import com.elvono.navigator.bean.NoteBean;
import com.elvono.navigator.bean.PicBean;
import com.elvono.navigator.bean.SingleSelectBean;
import com.elvono.navigator.ui.train.ImageShowActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.scilab.forge.jlatexmath.image.LaTexTextView;

import unnamed.JsonConverter;
import unnamed.ExerciseDb;
import unnamed.ColorSizeEvent;
import unnamed.ChoiceHolder;
import unnamed.ProgressState;
import unnamed.StateHolder;
import unnamed.NoteView;
import unnamed.NotePresenter;
import unnamed.RecyclerLayoutHelper;
import unnamed.VoiceRecordManager;
import unnamed.AudioPlayer;
import unnamed.QuestionActionPresenter;
import unnamed.QuestionActionView;
import unnamed.QuestionRequests;
import unnamed.ContentCipher;
import unnamed.AppSession;
import unnamed.CacheUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * 训练与测试
 */
public class TrainTestFragment extends BaseFragment implements NoteView, QuestionActionView {
    /**
     * Shows the decrypted title. It is hidden together with tvMain when AppSession.downloadActive
     * is set at setup, or when a StateHolder event reports active.
     */
    @BindView(R.id.tv_child)
    LaTexTextView tvChild;
    /**
     * Shows the decrypted topic, inside rlMain, which is hidden when the exercise has no topic.
     */
    @BindView(R.id.tv_main)
    LaTexTextView tvMain;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_child)
    LinearLayout llChild;
    @BindView(R.id.tv_test_num)
    TextView tvTestNum;
    @BindView(R.id.tv_test_current)
    TextView tvTestCurrent;
    /**
     * Shows the answer string exactly as stored on the exercise; unlike topic and title, it is not
     * decrypted.
     */
    @BindView(R.id.tv_parse_an)
    TextView tvParseAn;
    /**
     * Renders the analysis text, undecrypted, at the AppSession text size; ColorSizeEvent
     * re-renders it.
     */
    @BindView(R.id.tv_parse_content)
    LaTexTextView tvParseContent;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    /**
     * Bottom panel. Its visibility is set from AppSession.syncRunning in initViews, by some modes
     * in bindQuestionData, by a wrong answer outside test mode, and by ChoiceHolder events.
     */
    @BindView(R.id.ll_bom)
    LinearLayout llBom;
    /**
     * The three voice rows reuse one layout, so tv_child_play and iv_vice are looked up inside
     * each row to get that row's own label and icon.
     */
    @BindView(R.id.main_left_voice)
    LinearLayout mainLeftVoice;
    @BindView(R.id.child_left_voice)
    LinearLayout childLeftVoice;
    @BindView(R.id.parse_left_voice)
    LinearLayout parseLeftVoice;
    /**
     * Root background, painted from AppSession.getBackColor at setup and again on a colour change.
     */
    @BindView(R.id.frgBack)
    FrameLayout frgBack;

    /**
     * Filled in initViews and null before it. Every playback click uses these to reset the other
     * rows to their idle label and icon, so only one row looks active at a time.
     */
    private TextView mainVoiceLabel, childVoiceLabel, parseVoiceLabel;
    private ImageView mainVoiceIcon, childVoiceIcon, parseVoiceIcon;

    /**
     * Bundle keys shared by newInstance and initViews; a key changed in only one place makes
     * initViews read the default value.
     */
    private static final String ARG_CURRENT = "current";
    private static final String ARG_CATID = "catid";
    private static final String ARG_SIZE = "size";
    private static final String ARG_TAG = "tag";
    private static final String ARG_BEAN = "bean";

    /**
     * 初始化时请使用这个方法传递数据
     */
    public static TrainTestFragment newInstance(int current, long catid, int size, String tag, DBExercisesBean bean) {
        // The values go into the arguments Bundle so they survive the fragment being re-created;
        // initViews reads them back with the same keys.
        TrainTestFragment fragment = new TrainTestFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CURRENT, current);
        args.putLong(ARG_CATID, catid);
        args.putInt(ARG_SIZE, size);
        args.putString(ARG_TAG, tag);
        args.putParcelable(ARG_BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getLayoutView() {
        // Inflated with no parent, so the root element's layout_ attributes have no parent to
        // resolve against at this point.
        return LayoutInflater.from(context).inflate(R.layout.fragment_train_test, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the three @Subscribe handlers keep
        // receiving events while the page is off screen.
        super.onCreate(savedInstanceState);
        //开启eventBus  广播监听
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Must complete before initData. bindQuestionData uses the presenters, the image options,
     * exercise and mode set here, and exercise.getQid is called without a null check.
     */
    @Override
    public void initViews() {
        //fragment 图片展示组件
        imageOptions = new RequestOptions().error(R.mipmap.test_img_error).placeholder(R.mipmap.test_img_loading)
                .centerCrop();
        //请求 Presenter  网络请求的封装
        requestPresenter = new QuestionActionPresenter(this, this);
        //默认锁定 笔记输入框
        editMyNote.setEnabled(false);
        //笔记Presenter
        notePresenter = new NotePresenter(this, this);
        //获取参数
        if (getArguments() != null) {
            // Without arguments these keep their defaults: counts 0, mode "" (so neither test mode
            // nor any switch branch) and exercise null.
            totalCount = getArguments().getInt(ARG_SIZE);
            currentIndex = getArguments().getInt(ARG_CURRENT);
            catId = getArguments().getLong(ARG_CATID);
            mode = getArguments().getString(ARG_TAG);
            exercise = getArguments().getParcelable(ARG_BEAN);

        }//语音加载组件
        // Same ids, different parents: each findViewById is scoped to its own voice row.
        mainVoiceLabel = mainLeftVoice.findViewById(R.id.tv_child_play);
        childVoiceLabel = childLeftVoice.findViewById(R.id.tv_child_play);
        parseVoiceLabel = parseLeftVoice.findViewById(R.id.tv_child_play);
        mainVoiceIcon = mainLeftVoice.findViewById(R.id.iv_vice);
        childVoiceIcon = childLeftVoice.findViewById(R.id.iv_vice);
        parseVoiceIcon = parseLeftVoice.findViewById(R.id.iv_vice);

        // The list sits inside a scrolling parent. Turning off nested scrolling lets the outer
        // container scroll, and removing focus keeps the list from taking focus.
        reyTest.setNestedScrollingEnabled(false);
        reyTest.setHasFixedSize(true);
        reyTest.setFocusable(false);
        //列表初始化
        RecyclerLayoutHelper.setupLinearList(context, reyTest, false);
        //确定模式  测试模式时  答错也会进入下一题
        if (mode.contains("测试")) {
            // Any mode string containing "测试" turns on test mode. It is set once here and never
            // cleared in this class.
            testMode = true;
        }
        //题目id  以及题型
        questionId = exercise.getQid();
        // Called after the bound views exist, because it hides floatVoice and changes reyTest.
        applyQuestionType(exercise.getOtype());
        // AppSession flags are read once here; later changes reach this page only through the
        // ChoiceHolder and StateHolder events.
        if (AppSession.syncRunning) {
            llBom.setVisibility(View.VISIBLE);
        }else {
            llBom.setVisibility(View.GONE);
        }
        if (AppSession.downloadActive) {
            tvMain.setVisibility(View.GONE);
            tvChild.setVisibility(View.GONE);
        } else {
            tvMain.setVisibility(View.VISIBLE);
            tvChild.setVisibility(View.VISIBLE);
        }
        //背景色
        frgBack.setBackgroundColor(AppSession.getBackColor());
        //笔记状态重置
        resetState();
    }

    @Override
    public void initListeners() {

    }

    /**
     * 笔记展示列表初始化
     */
    private void resetState() {

        // noteAdapter wraps the otherNotes list itself, so showNotes refills that same list and
        // calls notifyDataSetChanged instead of building a new adapter.
        RecyclerLayoutHelper.setupLinearList(getContext(), recNote, false);
        noteAdapter = new NoteAdapter(otherNotes);
        recNote.setAdapter(noteAdapter);
        //笔记点赞回调  本地更新笔记点赞数量
        noteAdapter.setOnGoodListener(new NoteAdapter.NoteGoodListener() {
            @Override
            public void onGoodClick(int position, int good, long id) {

                // The like request body is {"id": id} and is tagged "点赞". showActionResult has no
                // case for that tag, so the server reply does not affect the screen.
                JSONObject object = new JSONObject();
                try {
                    object.put("id", id);  //哪条笔记点赞

                    String content = String.valueOf(object);
                    requestPresenter.requestAction(getActivity(), "https://www.app.example/app-api/vn1/notes/addGood", content, "点赞");    //网络请求
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //本地更新点赞数
                noteAdapter.updateGood(position, good + 1);
            }
        });

        //获取自己的笔记
        loadOwnNotes();
    }

    /**
     * 不同做面的题型切换
     *
     * @param qType
     */
    private void applyQuestionType(int qType) {
        // floatVoice is hidden first, so only types 20, 25 and 30 show it. Types 4 and 7 leave
        // reyTest's visibility unchanged, and any unlisted type changes neither the label nor the
        // list.
        floatVoice.hide();
        switch (qType) {
            case 0://单选题
                tvSelect.setText("单选题");
                reyTest.setVisibility(View.VISIBLE);
                break;
            case 1://判断题
                reyTest.setVisibility(View.VISIBLE);
                tvSelect.setText("是非题");
                break;
            case 2:
                reyTest.setVisibility(View.VISIBLE);
                tvSelect.setText("关联题");
                break;
            case 3://听力题
                tvSelect.setText("听力题");
                reyTest.setVisibility(View.GONE);
                break;
            case 4://会话题
                tvSelect.setText("会话题");
                break;
            case 5:
                tvSelect.setText("单句题");
                reyTest.setVisibility(View.VISIBLE);

                break;
            case 20://口述题
                tvSelect.setText("口述题");
                reyTest.setVisibility(View.GONE);
                floatVoice.show();
                break;
            case 25://问答题
                tvSelect.setText("问答题");
                reyTest.setVisibility(View.GONE);
                floatVoice.show();
                break;
            case 7:
                tvSelect.setText("对话题");
                break;
            case 30://朗读题
                tvSelect.setText("朗读题");
                reyTest.setVisibility(View.GONE);
                floatVoice.show();
                break;
            case 9://短文题
                reyTest.setVisibility(View.VISIBLE);
                tvSelect.setText("短文题");
                break;
            case 10://词汇题
                reyTest.setVisibility(View.VISIBLE);
                tvSelect.setText("词汇题");
                break;
        }
    }

    @Override
    public void initData() {
        // The counter shows the raw argument values; for example, current 3 of size 10 shows "3"
        // and "/10".
        tvTestCurrent.setText(currentIndex + "");
        tvTestNum.setText("/" + totalCount);
        bindQuestionData();
    }

    /**
     * 把题对应的数据填入对应的位置
     */
    private void bindQuestionData() {
        //题目主题  倒数第一句话
        if (!CacheUtils.isEmpty(exercise.getTopic())) {
            // The topic row is shown only when the exercise has a topic; otherwise the else branch
            // hides it.
            rlMain.setVisibility(View.VISIBLE);
            try {
                // decrypt is applied to its own output again for as long as CacheUtils.isEmptyText
                // reports the result as empty. Any exception stops the loop and skips the
                // rendering below.
                topicText = exercise.getTopic();
                //解密题干,到时需要优化
                do {
                    topicText = ContentCipher.getInstance().decrypt(topicText, secretKey, secretIv);
                } while (CacheUtils.isEmptyText(topicText));
                // The size is set before setLinketext so the text renders at the current
                // AppSession size.
                tvMain.setTextSize(AppSession.getTextSize());
                tvMain.setLinketext(topicText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            rlMain.setVisibility(View.GONE);
        }
        //这句话的语音解析
        if (!CacheUtils.isEmpty(exercise.getTopicVoUrl())) {
            String vUrl = exercise.getTopicVoUrl();
            if (!CacheUtils.isEmpty(vUrl)) {
                // Clicking resets the title, analysis and recorded-speech rows to idle, then plays
                // the topic clip through the shared AudioPlayer singleton.
                mainLeftVoice.setVisibility(View.VISIBLE);
                mainLeftVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        childVoiceLabel.setText("点击播放");
                        childVoiceIcon.setImageResource(R.drawable.voice_left);
                        parseVoiceLabel.setText("点击播放");
                        parseVoiceIcon.setImageResource(R.drawable.voice_left);
                        tvSpeak.setText("点击播放");
                        ivSpeak.setImageResource(R.drawable.voice_right);

                        AudioPlayer.getInstance().play(vUrl, false, new AudioPlayer.PlayerCallback() {

                            @Override
                            public void onStart() {

                                mainVoiceLabel.setText("缓冲中...");
                                // This only restarts an animation when voiceAnimation already
                                // holds one from an earlier clip. On a first playback the
                                // animation starts in onPrepared.
                                if (voiceAnimation != null) {
                                    voiceAnimation = (AnimationDrawable) mainVoiceIcon.getDrawable();
                                    voiceAnimation.start();
                                }
                            }

                            @Override
                            public void onPrepared() {
                                // The cast succeeds only when the drawable currently on the main
                                // icon is an AnimationDrawable. The same field is then shared with
                                // every other row's callbacks.
                                voiceAnimation = (AnimationDrawable) mainVoiceIcon.getDrawable();
                                voiceAnimation.start();

                            }

                            @Override
                            public void onPause() {

                                mainVoiceLabel.setText("暂停中...");
                                // The icon is swapped back to the static voice_left image after
                                // the animation is stopped.
                                mainVoiceIcon.setImageResource(R.drawable.voice_left);
                                if (voiceAnimation != null) {
                                    voiceAnimation.stop();
                                }
                            }

                            @Override
                            public void onComplete() {

                                mainVoiceLabel.setText("重新播放");
                                mainVoiceIcon.setImageResource(R.drawable.voice_left);
                                if (voiceAnimation != null) {
                                    voiceAnimation.stop();
                                }
                            }

                            @Override
                            public void onProgress(long position) {
                                // position / 1000 is long integer division before Math.round, so
                                // 2999 ms gives 2 and the label reads "播放中...(2s)".
                                int total = Math.round(position / 1000);
                                mainVoiceLabel.setText("播放中...(" + total + "s)");
                            }

                            @Override
                            public void onError(String msg) {
                                mainVoiceLabel.setText(msg);
                                mainVoiceIcon.setImageResource(R.drawable.voice_left);
                            }
                        });
                    }
                });
            } else {
                mainLeftVoice.setVisibility(View.GONE);
            }
        }

        // The title follows the same decrypt-and-render steps as the topic, but nothing is hidden
        // when the title is empty.
        if (!CacheUtils.isEmpty(exercise.getTitle())) {
            try {
                titleText = exercise.getTitle();
                //题干,到时需要优化
                do {
                    titleText = ContentCipher.getInstance().decrypt(titleText, secretKey, secretIv);
                } while (CacheUtils.isEmptyText(titleText));
                tvChild.setTextSize(AppSession.getTextSize());
                // titleText now holds the decrypted text, which ColorSizeEvent re-renders on a
                // size change.
                tvChild.setLinketext(titleText);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!CacheUtils.isEmpty(exercise.getVoUrl())) {
            String vUrl = exercise.getVoUrl();
            if (!CacheUtils.isEmpty(vUrl)) {
                // The title clip row behaves like the topic row, except that its callbacks update
                // the child label and icon.
                childLeftVoice.setVisibility(View.VISIBLE);
                childLeftVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The other rows are reset before playback so that their labels do not
                        // keep showing a state from a clip that has been replaced.
                        mainVoiceLabel.setText("点击播放");
                        mainVoiceIcon.setImageResource(R.drawable.voice_left);
                        parseVoiceLabel.setText("点击播放");
                        parseVoiceIcon.setImageResource(R.drawable.voice_left);
                        tvSpeak.setText("点击播放");
                        ivSpeak.setImageResource(R.drawable.voice_right);
                        AudioPlayer.getInstance().play(vUrl, false, new AudioPlayer.PlayerCallback() {

                            @Override
                            public void onStart() {

                                childVoiceLabel.setText("缓冲中...");
                                if (voiceAnimation != null) {
                                    voiceAnimation = (AnimationDrawable) childVoiceIcon.getDrawable();
                                    voiceAnimation.start();
                                }
                            }

                            @Override
                            public void onPrepared() {
                                voiceAnimation = (AnimationDrawable) childVoiceIcon.getDrawable();
                                voiceAnimation.start();

                            }

                            @Override
                            public void onPause() {
                                childVoiceLabel.setText("暂停中...");
                                childVoiceIcon.setImageResource(R.drawable.voice_left);
                                if (voiceAnimation != null) {
                                    voiceAnimation.stop();
                                }
                            }

                            @Override
                            public void onComplete() {
                                childVoiceLabel.setText("重新播放");
                                childVoiceIcon.setImageResource(R.drawable.voice_left);
                                if (voiceAnimation != null) {
                                    voiceAnimation.stop();
                                }
                            }

                            @Override
                            public void onProgress(long position) {
                                int total = Math.round(position / 1000);
                                childVoiceLabel.setText("播放中...(" + total + "s)");
                            }

                            @Override
                            public void onError(String msg) {
                                childVoiceLabel.setText(msg);
                                childVoiceIcon.setImageResource(R.drawable.voice_left);
                            }
                        });
                    }
                });
            } else {
                childLeftVoice.setVisibility(View.GONE);
            }
        }

        if (!CacheUtils.isEmpty(exercise.getAnalysisAudioUrl())) {
            String vUrl = exercise.getAnalysisAudioUrl();
            if (!CacheUtils.isEmpty(vUrl)) {
                // The analysis clip row follows the same pattern, driving the parse label and
                // icon.
                parseLeftVoice.setVisibility(View.VISIBLE);
                parseLeftVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainVoiceLabel.setText("点击播放");
                        mainVoiceIcon.setImageResource(R.drawable.voice_left);
                        childVoiceLabel.setText("点击播放");
                        childVoiceIcon.setImageResource(R.drawable.voice_left);
                        tvSpeak.setText("点击播放");
                        ivSpeak.setImageResource(R.drawable.voice_right);
                        AudioPlayer.getInstance().play(vUrl, false, new AudioPlayer.PlayerCallback() {

                            @Override
                            public void onStart() {

                                parseVoiceLabel.setText("缓冲中...");
                                if (voiceAnimation != null) {
                                    voiceAnimation = (AnimationDrawable) parseVoiceIcon.getDrawable();
                                    voiceAnimation.start();
                                }
                            }

                            @Override
                            public void onPrepared() {
                                voiceAnimation = (AnimationDrawable) parseVoiceIcon.getDrawable();
                                voiceAnimation.start();

                            }

                            @Override
                            public void onPause() {
                                parseVoiceLabel.setText("暂停中...");
                                parseVoiceIcon.setImageResource(R.drawable.voice_left);
                                if (voiceAnimation != null) {
                                    voiceAnimation.stop();
                                }
                            }

                            @Override
                            public void onComplete() {
                                parseVoiceLabel.setText("重新播放");
                                parseVoiceIcon.setImageResource(R.drawable.voice_left);
                                if (voiceAnimation != null) {
                                    voiceAnimation.stop();
                                }
                            }

                            @Override
                            public void onProgress(long position) {
                                int total = Math.round(position / 1000);
                                parseVoiceLabel.setText("播放中...(" + total + "s)");
                            }

                            @Override
                            public void onError(String msg) {
                                parseVoiceLabel.setText(msg);
                                parseVoiceIcon.setImageResource(R.drawable.voice_left);
                            }
                        });
                    }
                });

            } else {
                parseLeftVoice.setVisibility(View.GONE);
            }
        }
        //答案解析
        tvParseAn.setText(exercise.getAnswer());
        //解析内容  题目解析
        analysisText = exercise.getAnalysis();
        tvParseContent.setTextSize(AppSession.getTextSize());
        tvParseContent.setLinketext(analysisText);

        //试题的图片
        if (!CacheUtils.isEmpty(exercise.getPic())) {
            // Old images are cleared only when new ones exist. The list is split on "=", so
            // "a.png=b.png" adds two image views in that order.
            rl_image_title.removeAllViews();
            String[] pics = exercise.getPic().split("=");
            for (String pic : pics) {
                PicBean picBean = new PicBean();
                picBean.setPic(pic);
                // Each picture starts marked as failed, so a tap before loading finishes retries
                // the load instead of opening the viewer.
                picBean.setPicError(true);
                addPicView(picBean);
            }
        }
        /**
         * 试题的选项  option1,option2,option3,option4
         */
        List<SingleSelectBean> sList = new ArrayList<>();
        // An option is kept when it has text or an image. Letters are tied to the slot, not
        // renumbered: if slot 2 is empty and slot 3 is set, the list is A and C.
        if (!CacheUtils.isEmpty(exercise.getOption1()) || !CacheUtils.isEmpty(exercise.getOption1Pic())) {
            sList.add(new SingleSelectBean("A", exercise.getOption1(), exercise.getOption1Pic()));
        }
        if (!CacheUtils.isEmpty(exercise.getOption2()) || !CacheUtils.isEmpty(exercise.getOption2Pic())) {
            sList.add(new SingleSelectBean("B", exercise.getOption2(), exercise.getOption2Pic()));
        }
        if (!CacheUtils.isEmpty(exercise.getOption3()) || !CacheUtils.isEmpty(exercise.getOption3Pic())) {
            sList.add(new SingleSelectBean("C", exercise.getOption3(), exercise.getOption3Pic()));
        }
        if (!CacheUtils.isEmpty(exercise.getOption4()) || !CacheUtils.isEmpty(exercise.getOption4Pic())) {
            sList.add(new SingleSelectBean("D", exercise.getOption4(), exercise.getOption4Pic()));
        }
        // A new adapter is built on every bind, so a listener attached later applies only to this
        // adapter.
        optionAdapter = new OptionAdapter(getActivity(), sList);
        reyTest.setAdapter(optionAdapter);
        // In test modes, an answer already saved in testOpt restores the answered state of the
        // options.
        if (mode.contains("测试")) {
            if (!CacheUtils.isEmpty(exercise.getTestOpt())) {
                optionAdapter.setAnswerState(exercise.getTestOpt(), exercise.getAnswer(), testMode);
            }
        }

        switch (mode) {
            case "章节练习":
                // Chapter practice looks up this question's stored row in ExerciseDb by catId and
                // questionId. Only the first match is used, and only if it holds a saved opt.
                List<DBExercisesBean> fileList = ExerciseDb.findLockedByParentAndRef(catId, questionId);
                if (fileList.size() > 0) {
                    DBExercisesBean fMap = fileList.get(0);
                    if (!CacheUtils.isEmpty(fMap.getOpt())) {
                        optionAdapter.setAnswerState(fMap.getOpt(), fMap.getAnswer(), testMode);
                        llBom.setVisibility(View.VISIBLE);
                        // The user's own note is requested again because the answer panel is now
                        // shown.
                        loadOwnNotes();
                    }
                }
                break;
            case "错题练习":
                if (!CacheUtils.isEmpty(exercise.getTestOpt())) {
                    optionAdapter.setAnswerState(exercise.getTestOpt(), exercise.getAnswer(), testMode);
                }
                break;
            case "试题回顾":
            case "查看错题":
            case "不确定题":
                // Review modes set interactive to false, so the selection listener below is never
                // attached. An unanswered question is shown with empty answer and option strings.
                interactive = false;
                if (CacheUtils.isEmpty(exercise.getTestOpt())) {
                    optionAdapter.setAnswerState("", "", testMode);
                } else {
                    optionAdapter.setAnswerState(exercise.getTestOpt(), exercise.getAnswer(), testMode);
                }
                llBom.setVisibility(View.VISIBLE);
                loadOwnNotes();

                break;
        }


        // Every mode except the three review modes reaches this, including unmatched ones and the
        // empty mode.
        if (interactive) {
            optionAdapter.setOnSelPosListener(new OptionAdapter.OptionSelectListener() {
                @Override
                public void onAnswerSelected(String selectedAnswer) {
                    // The match is exact: the chosen letter must equal the stored answer string,
                    // for example "B" equals "B".
                    if (selectedAnswer.equals(exercise.getAnswer())) {
                        //答对
                        exercise.setTestRight(1);
                        exercise.setTestError(0);
                        // A correct answer always asks to advance, in both test and practice
                        // modes. lastResult is set after this call, which goToNextQuestion does
                        // not read.
                        goToNextQuestion();
                        lastResult = 1;
                    } else {
                        //答错
                        exercise.setTestError(1);
                        exercise.setTestRight(0);
                        // In test mode a wrong answer also advances. In practice mode the bottom
                        // panel opens instead and the error flag is set on the exercise.
                        if (testMode) {
                            //测试模式下 不弹笔记
                            goToNextQuestion();
                        } else {
                            llBom.setVisibility(View.VISIBLE);
                            exercise.setError(1);
                        }
                        lastResult = 0;
                        // The wrong-answer record is sent only here, with the letter that was
                        // chosen.
                        QuestionRequests.requestWrongRecord(getActivity(), requestPresenter, exercise.getQid(), selectedAnswer);
                    }
                    // Test and practice answers go to separate fields: test and review screens
                    // read testOpt, while chapter practice reads opt from the database row.
                    if (testMode) {
                        exercise.setTestDone(1);
                        exercise.setTestOpt(selectedAnswer);
                    } else {
                        //记录用户选的答案以及是否答题
                        exercise.setOpt(selectedAnswer);
                        exercise.setDone(1);
                    }
                    //记录做题记录
                    QuestionRequests.requestPracticeRecord(mode,
                            getActivity(),
                            requestPresenter,
                            exercise.getQid(),
                            catId, selectedAnswer, lastResult);
                    // The database row is updated only after every field above is set, and the
                    // options are then redrawn to show the chosen and correct answers.
                    ExerciseDb.update(exercise);
                    optionAdapter.setAnswerState(selectedAnswer, exercise.getAnswer(), testMode);
                }
            });
        }

    }

    //自动跳到下一题
    private void goToNextQuestion() {

        // No move happens at the end: with currentIndex 10 of totalCount 10, only the toast
        // appears.
        if (currentIndex < totalCount) {
            if (AppSession.autoSaveEnabled) {
                // The move itself is left to whichever EventBus subscriber handles ProgressState,
                // and is requested only when AppSession.autoSaveEnabled is true.
                EventBus.getDefault().post(new ProgressState(true, currentIndex));
            }
        } else {
            showToast("已经是最后一题");
        }
    }

    //加载自己的笔记
    private void loadOwnNotes() {

        // isother 0 asks for the user's own note. The reply arrives in showNotes, which is the
        // same callback loadOtherNotes uses.
        JSONObject object = new JSONObject();
        try {
            object.put("qid", questionId);    //题目id
            object.put("isother", 0);//是否是获得其他人笔记 0 自己的

            String content = String.valueOf(object);

            notePresenter.loadNotes(getActivity(), content);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //加载其他人的笔记
    private void loadOtherNotes() {

        // isother 1 asks for other users' notes; showNotes puts them into otherNotes.
        JSONObject object = new JSONObject();
        try {
            object.put("qid", questionId);    //题目id
            object.put("isother", 1); //是否是获得其他人笔记 1 其他

            String content = String.valueOf(object);

            notePresenter.loadNotes(getActivity(), content);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addPicView(PicBean pic) {
        // Each image spans the full width at a fixed 282 px height, because LayoutParams sizes are
        // in pixels.
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                282);

        imageView.setLayoutParams(linearParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap retries a failed load. Once a load succeeds, the tap instead opens
                // ImageShowActivity with the picture string under "intentTag".
                if (pic.isPicError()) {
                    loadPicInto(pic, imageView);
                } else {
                    startActivity(new Intent(getContext(), ImageShowActivity.class).putExtra("intentTag", pic.getPic()));
                }
            }
        });
        // The first load starts at once; its listener sets the error flag that the tap handler
        // reads.
        loadPicInto(pic, imageView);
        rl_image_title.addView(imageView);
    }

    private void loadPicInto(PicBean pic, ImageView imageView) {
        try {
            // Glide.with(this) ties the request to the fragment's lifecycle. Both listener methods
            // return false so that Glide still sets the error drawable or the loaded image on the
            // view.
            Glide.with(this)
                    .load(pic.getPic())
                    .apply(imageOptions)

                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            pic.setPicError(true);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            pic.setPicError(false);
                            return false;
                        }
                    })

                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.llExpand, R.id.tv_edit, R.id.tv_edit_del})
    public void onViewClicked(View v) {
        // Taps that CacheUtils.isFastClick treats as too quick are ignored for all three buttons.
        if (CacheUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {

            case R.id.llExpand:
                // The selected state of llExpand is the open or closed flag. Other users' notes
                // are requested again each time the panel opens.
                if (llExpand.isSelected()) {
                    llExpand.setSelected(false);
                    tvExpand.setText("查看更多");
                    ivRetract.setBackgroundResource(R.mipmap.expand);
                    llOther.setVisibility(View.GONE);
                } else {
                    loadOtherNotes();
                    llExpand.setSelected(true);
                    llOther.setVisibility(View.VISIBLE);
                    tvExpand.setText("点击收起");
                    ivRetract.setBackgroundResource(R.mipmap.retract);
                }
                break;
            case R.id.tv_edit:
                // The button's displayed text is the edit state: "编辑笔记" unlocks the box and opens
                // the keyboard, and "完成" saves or cancels. Any other text does nothing, so
                // changing these labels changes the behaviour.
                String state = tv_edit.getText().toString();
                switch (state) {
                    case "编辑笔记":
                        editMyNote.setEnabled(true);
                        showKeyboard(getActivity(), editMyNote);
                        tv_edit.setText("完成");
                        break;
                    case "完成":
                        // Finishing with an empty box only locks it again; nothing is sent.
                        if (CacheUtils.isEmpty(editMyNote.getText().toString())) {
                            tv_edit.setText("编辑笔记");
                            editMyNote.setEnabled(false);
                        } else {
                            String content = editMyNote.getText().toString().trim();
                            JSONObject object = new JSONObject();
                            try {
                                object.put("qid", questionId);    //对哪个题目添加笔记
                                // nid is "" until showNotes loads an existing note. The button
                                // returns to "编辑笔记" only after showActionResult receives the
                                // "添加笔记" reply.
                                object.put("nid", noteId);
                                object.put("content", content);
                                String requestBody = String.valueOf(object);//传入请求的内容
                                requestPresenter.requestAction(getActivity(), "https://www.app.example/app-api/vn1/notes/iou", requestBody, "添加笔记");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }

                break;
            case R.id.tv_edit_del:
                try {
                    // The delete body is the JsonConverter serialisation of a NidBean holding the
                    // single current noteId.
                    JsonConverter converter = new JsonConverter();
                    NidBean nidBean = new NidBean();
                    List<String> nids = new ArrayList<>();
                    nids.add(noteId);
                    nidBean.setIds(nids);

                    String requestBody = converter.toJson(nidBean);
                    requestPresenter.requestAction(getActivity(), "https://www.app.example/app-api/vn1/notes/dels", requestBody, "删除笔记");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    public void showKeyboard(Activity activity, EditText editText) {
        // Focus must be on the EditText before the keyboard is toggled, so that the input goes to
        // the note box.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 点赞等等  请求结果的返回
     *
     * @param result
     */
    @Override
    public void showActionResult(String result, String action) {
        // The cases match the action tags passed to requestAction; a tag with no case here is
        // ignored.
        switch (action) {
            case "添加笔记":

                showToast("添加完成");
                // The own note is reloaded after saving so that noteId and the delete button
                // reflect the stored note.
                tv_edit.setText("编辑笔记");
                tv_edit_del.setVisibility(View.VISIBLE);
                editMyNote.setEnabled(false);
                loadOwnNotes();
                break;
            case "删除笔记":
                showToast("删除成功");
                tv_edit_del.setVisibility(View.GONE);
                editMyNote.setText("");
                // Clearing noteId makes the next save go out with an empty nid.
                noteId = "";
                break;
        }

    }

    @Override
    public void showNotes(NoteBean noteBean) {
        // The own note is applied only when every level of the reply is present and the content is
        // not empty. A missing view returns early and also skips the other notes.
        if (noteBean.getData() != null && noteBean.getData().getNotes() != null && noteBean.getData().getNotes().getContent() != null) {
            String noteContent = noteBean.getData().getNotes().getContent();
            if (!CacheUtils.isEmpty(noteContent)) {
                if (editMyNote == null || tv_edit_del == null) {
                    return;
                }
                editMyNote.setText(noteContent);
                noteId = noteBean.getData().getNotes().getId() + "";
                tv_edit_del.setVisibility(View.VISIBLE);
            }
        }
        // Other notes are replaced only by a non-empty list, so an empty reply leaves the previous
        // entries on screen.
        if (noteBean.getData() != null && noteBean.getData().getOtherNts() != null && noteBean.getData().getOtherNts().size() > 0) {
            if (otherNotes != null && noteAdapter != null) {
                otherNotes.clear();
                otherNotes.addAll(noteBean.getData().getOtherNts());
                noteAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onUserVisibleChanged(boolean isVisible) {
        // Playback is stopped on every visibility change. When the page becomes visible, the
        // VoiceRecordManager singleton is re-bound to this floatVoice, so the page shown last owns
        // the recorder.
        AudioPlayer.getInstance().stop();
        if (isVisible) {
            VoiceRecordManager.getInstance().attach(getActivity()).bindTouchView(floatVoice)
                    .setResultListener(new VoiceRecordManager.RecordResultListener() {
                        @Override
                        public void onResult(String result) {
                            // The recording result is handed to setupSpeakButton as the source to
                            // play, and the speech row is revealed.
                            setupSpeakButton(result);
                            llSpeak.setVisibility(View.VISIBLE);

                        }
                    }).setClickListener(new VoiceRecordManager.RecordClickListener() {
                @Override
                public void onClick() {
                    // Starting a recording stops any clip and returns all three clip rows to their
                    // idle state.
                    AudioPlayer.getInstance().stop();

                    mainVoiceLabel.setText("点击播放");
                    mainVoiceIcon.setImageResource(R.drawable.voice_left);
                    childVoiceLabel.setText("点击播放");
                    childVoiceIcon.setImageResource(R.drawable.voice_left);
                    parseVoiceLabel.setText("点击播放");
                    parseVoiceIcon.setImageResource(R.drawable.voice_left);
                }
            });
        }
    }

    /**
     * One animation is shared by all four players. onPause and onComplete stop whichever drawable
     * was assigned most recently.
     */
    private AnimationDrawable voiceAnimation = null;

    private void setupSpeakButton(String localuriAsString) {
        // Each new recording replaces the click listener, so the row always plays the latest
        // result.
        alSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainVoiceLabel.setText("点击播放");
                mainVoiceIcon.setImageResource(R.drawable.voice_left);
                childVoiceLabel.setText("点击播放");
                childVoiceIcon.setImageResource(R.drawable.voice_left);
                parseVoiceLabel.setText("点击播放");
                parseVoiceIcon.setImageResource(R.drawable.voice_left);
                AudioPlayer.getInstance().play(localuriAsString, true, new AudioPlayer.PlayerCallback() {

                    @Override
                    public void onStart() {
                        tvSpeak.setText("缓冲中...");
                        if (voiceAnimation != null) {
                            voiceAnimation = (AnimationDrawable) ivSpeak.getDrawable();
                            voiceAnimation.start();
                        }
                    }

                    @Override
                    public void onPrepared() {
                        voiceAnimation = (AnimationDrawable) ivSpeak.getDrawable();
                        voiceAnimation.start();
                    }

                    @Override
                    public void onPause() {
                        tvSpeak.setText("暂停中...");
                        ivSpeak.setImageResource(R.drawable.voice_right);
                        if (voiceAnimation != null) {
                            voiceAnimation.stop();
                        }
                    }

                    @Override
                    public void onComplete() {
                        tvSpeak.setText("重新播放");
                        ivSpeak.setImageResource(R.drawable.voice_right);
                        if (voiceAnimation != null) {
                            voiceAnimation.stop();
                        }
                    }

                    @Override
                    public void onProgress(long position) {
                        int total = Math.round(position / 1000);
                        tvSpeak.setText("播放中...(" + total + "s)");
                    }

                    @Override
                    public void onError(String msg) {
                        tvSpeak.setText(msg);
                        ivSpeak.setImageResource(R.drawable.voice_right);
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParseEvent(ChoiceHolder event) {
        // A ChoiceHolder event shows or hides the bottom panel directly, without regard to the
        // mode or the answer state.
        if (event.getChecked()) {
            llBom.setVisibility(View.VISIBLE);
        } else {
            llBom.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemEvent(StateHolder event) {
        // Same effect as the AppSession.downloadActive check in initViews, applied while the page
        // is alive.
        if (event.getActive()) {
            tvMain.setVisibility(View.GONE);
            tvChild.setVisibility(View.GONE);
        } else {
            tvMain.setVisibility(View.VISIBLE);
            tvChild.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ColorSizeEvent(ColorSizeEvent event) {
        // Only views that hold text are restyled. A size change re-renders the stored text through
        // setLinketext after setting the new size.
        if (!CacheUtils.isEmpty(topicText)) {
            if (event.isColorChanged()) {
                tvMain.setTextColor(AppSession.getTextColor());
            }

            if (event.isSizeChanged()) {
                tvMain.setTextSize(AppSession.getTextSize());
                tvMain.setLinketext(topicText);
            }
        }
        if (!CacheUtils.isEmpty(titleText)) {
            if (event.isColorChanged()) {
                tvChild.setTextColor(AppSession.getTextColor());
            }

            if (event.isSizeChanged()) {
                tvChild.setTextSize(AppSession.getTextSize());
                tvChild.setLinketext(titleText);
            }
        }
        if (!CacheUtils.isEmpty(analysisText)) {
            if (event.isColorChanged()) {
                tvParseContent.setTextColor(AppSession.getTextColor());
            }

            if (event.isSizeChanged()) {
                tvParseContent.setTextSize(AppSession.getTextSize());
                tvParseContent.setLinketext(analysisText);
            }
        }

        // The option rows are rebound so they pick up the new settings.
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
        }

        if (frgBack != null) {

            // The background follows only colour changes; a size-only event leaves it alone.
            if (event.isColorChanged()) {
                frgBack.setBackgroundColor(AppSession.getBackColor());
            }
        }
    }

    @Override
    public void lazyLoad() {
        // lazyLoad only stops playback here.
        AudioPlayer.getInstance().stop();
    }

    @Override
    public void onResult(String result) {

        // Results from the note presenter are shown as a toast.
        showToast(result);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused here, whereas onUserVisibleChanged stops it.
        AudioPlayer.getInstance().pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Key and IV given to ContentCipher when decrypting topic and title.
     */
    private String secretKey = "REPLACE_WITH_KEY";
    private String secretIv = "REPLACE_WITH_IV_";
    /**
     * The upper bound that goToNextQuestion compares currentIndex against.
     */
    private int totalCount = 0;//总数量
    /**
     * Position read from the arguments, shown in tvTestCurrent and sent with ProgressState.
     */
    private int currentIndex = 0;//当前位置
    private String mode = "";//练习模式
    /**
     * Decides which answer fields are written and whether a wrong answer advances.
     */
    private boolean testMode = false;//判断是否是测试模式 如果是测试模式,解答完不会直接跳入笔记区
    /**
     * Set to false by the review modes and never set back to true in this class.
     */
    private boolean interactive = true;//是否可以选择答案
    private long catId;//章节ID
    /**
     * Taken from exercise.getQid. It keys the note requests and the chapter practice database
     * lookup.
     */
    private long questionId = 0;
    private DBExercisesBean exercise;
    /**
     * These three hold the text last rendered, decrypted for topic and title. ColorSizeEvent
     * re-renders them, and an empty value skips that view.
     */
    private String topicText = "";//题目
    private String titleText = "";//题目的最低一句话
    private String analysisText = "";//题目的解释文本

    private OptionAdapter optionAdapter;//选项

    private NoteAdapter noteAdapter;
    /**
     * The adapter wraps this same list, so it must be changed in place and never reassigned.
     */
    private List<NoteBean.DataBean.OtherNtsBean> otherNotes = new ArrayList<>();

    @BindView(R.id.ivRetract)
    ImageView ivRetract;
    @BindView(R.id.rey_test)
    RecyclerView reyTest;
    @BindView(R.id.recNote)
    RecyclerView recNote;
    @BindView(R.id.tvExpand)
    TextView tvExpand;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.iv_speak)
    ImageView ivSpeak;
    @BindView(R.id.al_speak)
    LinearLayout alSpeak;
    @BindView(R.id.edit_my_note)
    EditText editMyNote;
    @BindView(R.id.tv_edit_del)
    TextView tv_edit_del;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.llExpand)
    LinearLayout llExpand;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.ll_speak)
    LinearLayout llSpeak;
    /**
     * Recording button, shown only for types 20, 25 and 30 and attached to VoiceRecordManager when
     * the page becomes visible.
     */
    @BindView(R.id.floatVoice)
    FloatingActionButton floatVoice;

    private QuestionActionPresenter requestPresenter;
    private RequestOptions imageOptions;

    /**
     * -1 until the first answer, then 1 for right and 0 for wrong; it is sent with the practice
     * record.
     */
    private int lastResult = -1;//上次选择的结果
    private NotePresenter notePresenter;
    /**
     * An empty string means no saved note. It is set by showNotes, cleared after a delete, and
     * sent by both save and delete.
     */
    private String noteId = "";
    /**
     * addPicView appends the question images here, one per picture in the split list.
     */
    @BindView(R.id.rl_image_title)
    LinearLayout rl_image_title;


}
