/*
 * Shows one sprint-test question inside a fragment. newInstance packs the question bean and its
 * paging values into arguments, and initViews reads them back. initData builds the presenter, the
 * Glide image options and the audio-row views, and initListeners then fills the stem, translation,
 * pictures, stem audio, option list and analysis from that bean. Stem and translation text are
 * decrypted with the session key before display, while the answer and analysis are shown as
 * received. Outside history mode, tapping an option restyles the list, posts a SprintSelectEvent
 * and sends the choice through QuestionActionPresenter, and the EventBus registration held from
 * onCreate to onDestroy lets text-size changes reach the page.
 */
package com.elvono.navigator.fragment.sprint_test;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.SprintWorkAdapter;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.bean.OptionBean;
import com.elvono.navigator.bean.PicBean;
import com.elvono.navigator.bean.SprintQuestionBean;
import com.elvono.navigator.ui.train.ImageShowActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.scilab.forge.jlatexmath.image.LaTexTextView;

import unnamed.AppSession;
import unnamed.AudioPlayer;
import unnamed.ColorSizeEvent;
import unnamed.ContentCipher;
import unnamed.OptionBuilder;
import unnamed.SprintSelectEvent;
import unnamed.QuestionActionPresenter;
import unnamed.QuestionActionView;
import unnamed.RecyclerLayoutHelper;
import unnamed.CacheUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * @description 冲刺试卷
 */
public class SprintTestFragment extends BaseFragment implements QuestionActionView {

    @BindView(R.id.tvChildName)
    LaTexTextView tvChildName;//题干
    @BindView(R.id.optionRec)
    RecyclerView optionRec;//选项

    @BindView(R.id.tvChildFy)
    LaTexTextView tvChildFy;//题干翻译
    @BindView(R.id.llChildImage)
    LinearLayout llChildImage;//题干小题图片区
    @BindView(R.id.nameVoice)
    LinearLayout nameVoice;


    @BindView(R.id.tv_parse_an)
    TextView tvParseAn;//答案
    @BindView(R.id.tv_parse_content)
    LaTexTextView tvParseContent;//解析
    @BindView(R.id.tv_parse_fy)
    LaTexTextView tvParseFy;//中文解析
    @BindView(R.id.parse_left_voice)
    LinearLayout parseLeftVoice;//音频


    @BindView(R.id.tv_edit)
    TextView tvEdit;//做笔记


    @BindView(R.id.tv_edit_del)
    TextView tvEditDel;//删除笔记
    @BindView(R.id.edit_my_note)
    EditText editMyNote;//写笔记

    @BindView(R.id.tvExpand)
    TextView tvExpand;//查看笔记
    @BindView(R.id.ivRetract)
    ImageView ivRetract;//收起
    @BindView(R.id.llExpand)
    LinearLayout llExpand;//笔记外层

    @BindView(R.id.recNote)
    RecyclerView recNote;//笔记
    @BindView(R.id.llOther)
    LinearLayout llOther;//笔记和编辑


    @BindView(R.id.ll_bom)
    LinearLayout llBom;//笔记和编辑
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.llNote)
    LinearLayout llNote;

    @BindView(R.id.tvNum)
    TextView tvNum;

    /**
     * Question shown on this page, read from the "bean" argument; while it is null, initListeners
     * returns at once and nothing is drawn or wired.
     */
    private SprintQuestionBean.DataBean.RecordsBean.QuestionSprintProblemVOListBean questionBean;

    /**
     * In history mode the bottom bar llBom is shown, option taps do nothing, and OptionBuilder
     * receives the flag when it builds the options.
     */
    private boolean isHistory = false;

    /**
     * Id of the enclosing sprint paper; it is sent both in SprintSelectEvent and as "parentId" in
     * the answer request.
     */
    private long parentId = 0;

    /**
     * Position of this question, shown in tvNum and carried by SprintSelectEvent; it keeps 1 only
     * when the fragment has no arguments, because getInt returns 0 for a missing key.
     */
    private int currentIndex = 1;

    /**
     * Rows of the option list; after each tap the field is reassigned to what
     * OptionBuilder.updateOptionStyles returns.
     */
    private List<OptionBean> options = new ArrayList<>();

    private QuestionActionPresenter questionActionPresenter;

    private String renderedTitle, renderedTranslation;

    /**
     * Glide options for the stem pictures: an error image, a loading placeholder and no disk
     * cache, so each picture is fetched again rather than read from disk.
     */
    private RequestOptions imageOptions;

    /**
     * 当前页号
     */
    private int pagerNum = 1;
    /**
     * 总页数
     */
    private int total = 0;
    //音频播放进度
    private TextView voicePlayText, parseVoicePlayText;
    /**
     * Icons of the stem and analysis audio rows; during stem playback the drawable of voiceIcon is
     * cast to AnimationDrawable and animated.
     */
    private ImageView voiceIcon, parseVoiceIcon;
    private AnimationDrawable voiceAnimation = null;//音频加载图标
    /**
     * Created only in initListeners, so it stays null when there is no question, and
     * OnColorSizeEvent checks for that.
     */
    private SprintWorkAdapter workAdapter;

    /**
     * Arguments are stored in a Bundle so they survive fragment recreation; the keys must match
     * those read in initViews, and the bean must be Serializable for putSerializable.
     */
    public static SprintTestFragment newInstance(SprintQuestionBean.DataBean.RecordsBean.QuestionSprintProblemVOListBean bean, long parentId, int current, boolean isHistory, int pagerNum, int total) {
        SprintTestFragment fragment = new SprintTestFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putBoolean("isHistory", isHistory);
        args.putLong("parentId", parentId);
        args.putInt("current", current);
        args.putInt("pagerNum", pagerNum);
        args.putInt("total", total);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep this paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    public View getLayoutView() {
        // Inflated with no parent, so the root's own layout parameters from the XML are not
        // applied against a container here.
        return LayoutInflater.from(context).inflate(R.layout.fragment_sprint_test, null);
    }

    @Override
    public void initViews() {
        // Without arguments every field keeps its default, and because questionBean stays null,
        // initListeners draws nothing.
        if (getArguments() != null) {
            questionBean = (SprintQuestionBean.DataBean.RecordsBean.QuestionSprintProblemVOListBean) getArguments().getSerializable("bean");
            isHistory = getArguments().getBoolean("isHistory");
            parentId = getArguments().getLong("parentId");
            currentIndex = getArguments().getInt("current");
            pagerNum = getArguments().getInt("pagerNum");
            total = getArguments().getInt("total");
            // The arguments are kept, so a later pass here reads the same values again.
        }
    }


    @Override
    public void initData() {
        // The note area starts hidden and nothing on this page shows it again.
        llNote.setVisibility(View.GONE);
        questionActionPresenter = new QuestionActionPresenter(this, this);
        imageOptions = new RequestOptions()
                .error(R.mipmap.test_img_error)
                .placeholder(R.mipmap.test_img_loading)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        //是否是横向布局
        RecyclerLayoutHelper.setupLinearList(getContext(), optionRec, false);
        // Both audio rows use the same child ids, so each lookup is scoped to its own row
        // container; a search from the page root would find only the first match.
        voicePlayText = (TextView) nameVoice.findViewById(R.id.tv_child_play);
        voiceIcon = (ImageView) nameVoice.findViewById(R.id.iv_vice);
        parseVoicePlayText = (TextView) parseLeftVoice.findViewById(R.id.tv_child_play);
        parseVoiceIcon = (ImageView) parseLeftVoice.findViewById(R.id.iv_vice);
        if (isHistory) {
            llBom.setVisibility(View.VISIBLE);
        } else {
            llBom.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
        // With no question, every view keeps its layout state and no listener is attached.
        if (questionBean == null) {
            return;
        }
        // The counter appears only when there is more than one question; for example, the third of
        // five reads "3/5", while a total of 1 or 0 leaves tvNum as the layout defines it.
        if (total > 1) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(currentIndex + "/" + total);
        }
        //题干
        if (!CacheUtils.isEmpty(questionBean.getTitle())) {
            tvChildName.setVisibility(View.VISIBLE);
            // If decryption throws, the error is only printed, the view stays visible with its
            // layout text, and renderedTitle keeps any earlier value.
            try {
                renderedTitle = ContentCipher.getInstance().decrypt(questionBean.getTitle(), AppSession.cipherKey, AppSession.cipherIv);
                tvChildName.setLinketext(renderedTitle);
                tvChildName.setTextSize(AppSession.getTextSize());
                // Tapping an image inside the rendered text opens ImageShowActivity with that
                // image's URL in the "intentTag" extra.
                tvChildName.showImage(new LaTexTextView.OnImageClickListener() {
                    @Override
                    public void onImageClick(String imageUrl) {
                        getActivity().startActivity(new Intent(MyApplication.getContext(), ImageShowActivity.class).putExtra("intentTag", imageUrl));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //题干讲解翻译
        if (!CacheUtils.isEmpty(questionBean.getTitleTranslation())) {
            tvChildFy.setVisibility(View.VISIBLE);
            try {
                renderedTranslation = ContentCipher.getInstance().decrypt(questionBean.getTitleTranslation(), AppSession.cipherKey, AppSession.cipherIv);
                tvChildFy.setLinketext("翻译：" + renderedTranslation);
                // The translation is drawn two sizes below the stem; for example, a session size
                // of 16 gives 14.
                tvChildFy.setTextSize(AppSession.getTextSize() - 2);
                tvChildFy.showImage(new LaTexTextView.OnImageClickListener() {
                    @Override
                    public void onImageClick(String imageUrl) {
                        getActivity().startActivity(new Intent(MyApplication.getContext(), ImageShowActivity.class).putExtra("intentTag", imageUrl));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each stem picture URL is wrapped in a PicBean and appended to llChildImage, in list
        // order.
        if (questionBean.getTitlePicUrls().size() > 0) {
            for (String s : questionBean.getTitlePicUrls()) {
                PicBean picBean = new PicBean();
                picBean.setPic(s);
                picBean.setPicError(true);
                OptionBuilder.addPicView(getActivity(), picBean, llChildImage, imageOptions);
            }
        }

        // The stem audio row is shown and made clickable only when the question has an audio URL.
        if (!CacheUtils.isEmpty(questionBean.getTitleAudioUrl())) {
            nameVoice.setVisibility(View.VISIBLE);
            nameVoice.setVisibility(View.VISIBLE);
            nameVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before the stem audio plays, the analysis audio row is reset to its idle
                    // label and icon.
                    parseVoicePlayText.setText("点击播放");
                    parseVoiceIcon.setImageResource(R.drawable.voice_left);
                    AudioPlayer.getInstance().play(questionBean.getTitleAudioUrl(), false, new AudioPlayer.PlayerCallback() {
                        @Override
                        public void onStart() {
                            voicePlayText.setText("缓冲中...");
                            // This restarts the animation only once onPrepared has assigned
                            // voiceAnimation on an earlier play.
                            if (voiceAnimation != null) {
                                voiceAnimation = (AnimationDrawable) voiceIcon.getDrawable();
                                voiceAnimation.start();
                            }
                        }

                        @Override
                        public void onPrepared() {
                            // At this point the icon's drawable must be an AnimationDrawable, or
                            // the cast throws ClassCastException.
                            voiceAnimation = (AnimationDrawable) voiceIcon.getDrawable();
                            voiceAnimation.start();
                        }

                        @Override
                        public void onPause() {
                            voicePlayText.setText("暂停中...");
                            // Swapping the image replaces the drawable, so the stored animation is
                            // stopped afterwards through the saved reference.
                            voiceIcon.setImageResource(R.drawable.voice_left);
                            if (voiceAnimation != null)
                                voiceAnimation.stop();
                        }

                        @Override
                        public void onComplete() {
                            voicePlayText.setText("重新播放");
                            voiceIcon.setImageResource(R.drawable.voice_left);
                            if (voiceAnimation != null)
                                voiceAnimation.stop();

                        }

                        @Override
                        public void onProgress(long progress) {
                            // The progress is in milliseconds, and long division truncates before
                            // Math.round; for example, 2750 becomes 2 and the label reads
                            // "播放中...(2s)".
                            int seconds = Math.round(progress / 1000L);
                            voicePlayText.setText("播放中...(" + seconds + "s)");
                        }

                        @Override
                        public void onError(String message) {
                            // The player's message replaces the label, and the icon returns to its
                            // idle image.
                            voicePlayText.setText(message);
                            voiceIcon.setImageResource(R.drawable.voice_left);
                        }
                    });
                }
            });
        }

        // The options are built from the question bean, with the history flag deciding how
        // OptionBuilder marks them.
        options = OptionBuilder.buildOptions(questionBean, isHistory);
        workAdapter = new SprintWorkAdapter(options, getActivity());
        workAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In history mode the tap is ignored: no event is posted, the style does not
                // change and no request is sent.
                if (!isHistory) {
                    // The event carries the current position, so every tap on this page sends the
                    // same index.
                    int index = currentIndex;
                    EventBus.getDefault().post(new SprintSelectEvent(index, parentId));
                    // The chosen option's value is read before restyling and is sent as
                    // "userAnswer".
                    String option = options.get(position).getOption();
                    // In this branch !isHistory is always true, so the list is restyled for an
                    // active answer and then redrawn in full.
                    options = OptionBuilder.updateOptionStyles(options, option, !isHistory);
                    workAdapter.notifyDataSetChanged();


                    // The request body carries the paper id, the question id, the chosen option,
                    // AppSession.sessionStatus as the time used, and the page number, all sent as
                    // one JSON string.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("parentId", parentId);
                        jsonObject.put("childId", questionBean.getId());
                        jsonObject.put("userAnswer", option);
                        jsonObject.put("useTime", AppSession.sessionStatus);
                        jsonObject.put("pageNum", pagerNum);
                        String params = String.valueOf(jsonObject);
                        questionActionPresenter.requestAction(getActivity(), "http://www.exam-host.example/app-api/vn1/questionSprintStrategy/nextQuestion", params, "选择");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        optionRec.setAdapter(workAdapter);
        // The answer and analysis texts are set straight from the bean, with no decryption step,
        // unlike the stem and its translation.
        tvParseAn.setText(questionBean.getAnswer());
        tvParseAn.setTextSize(AppSession.getTextSize());

        tvParseContent.setLinketext(questionBean.getAnalysis());
        tvParseContent.setTextSize(AppSession.getTextSize() - 2);
        tvParseContent.showImage(new LaTexTextView.OnImageClickListener() {
            @Override
            public void onImageClick(String imageUrl) {
                getActivity().startActivity(new Intent(MyApplication.getContext(), ImageShowActivity.class).putExtra("intentTag", imageUrl));
            }
        });

        tvParseFy.setLinketext(questionBean.getAnalysisTranslation());
        tvParseFy.setTextSize(AppSession.getTextSize() - 2);
        tvParseFy.showImage(new LaTexTextView.OnImageClickListener() {
            @Override
            public void onImageClick(String imageUrl) {
                getActivity().startActivity(new Intent(MyApplication.getContext(), ImageShowActivity.class).putExtra("intentTag", imageUrl));
            }
        });
    }


    /**
     * Runs on the main thread and reapplies sizes: the stem and answer use the session size, while
     * the translation and analysis use two less. The adapter is then redrawn so the option rows
     * pick up the new size, and events that arrive before initListeners has built the adapter are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnColorSizeEvent(ColorSizeEvent event) {
        if (event.isChanged() && workAdapter != null) {
            tvParseAn.setTextSize(AppSession.getTextSize());
            tvParseContent.setTextSize(AppSession.getTextSize() - 2);
            tvParseFy.setTextSize(AppSession.getTextSize() - 2);

            tvChildName.setTextSize(AppSession.getTextSize());
            tvChildFy.setTextSize(AppSession.getTextSize() - 2);

            workAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This and the next two callbacks do nothing on this page.
     */
    @Override
    public void onStart2() {

    }

    @Override
    public void showActionResult(String apiName, String result) {
    }

    @Override
    public void onComplete() {

    }

    /**
     * Each message the presenter sends through onResult is shown as a toast.
     */
    @Override
    public void onResult(String result) {
        ToastUtils.show(result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
