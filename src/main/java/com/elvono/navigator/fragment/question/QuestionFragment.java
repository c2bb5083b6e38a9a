/*
 * Shows one question page: it reads the question bean, id and total from its arguments, then fills
 * the header, the LaTeX title, the title images and the optional title audio. When the question
 * has children, it puts them into a pager whose page changes update QuestionState.currentQid and
 * the favorite/uncertain marks. EventBus subscriptions tie it to the rest of the screen: text
 * style and title-visibility events restyle it, StopVoiceEvent halts audio, and select or
 * next-request events move the child pager or post QuestionNextEvent. Registration is switched on
 * in onShow and onResumeFragment and off in onHide and onDestroy, and the pager is handed to
 * VoiceRecordManager only while the page is shown.
 */
package com.elvono.navigator.fragment.question;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.question.QuestionChildAdapter;
import com.elvono.navigator.base.question.BaseQParentFragment;
import com.elvono.navigator.bean.PicBean;
import com.elvono.navigator.bean.QuestionDataBean;
import com.elvono.navigator.ui.train.ImageShowActivity;
import com.elvono.navigator.widget.NoScrollViewPager;

import org.greenrobot.eventbus.ThreadMode;
import org.scilab.forge.jlatexmath.image.LaTexTextView;

import unnamed.StopVoiceEvent;
import unnamed.VoiceRecordManager;
import unnamed.AudioPlayer;
import org.greenrobot.eventbus.EventBus;
import unnamed.CacheUtils;
import unnamed.ColorSizeEvent;
import unnamed.VoicePlayCallback;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LatexFormatter;
import unnamed.QuestionState;
import unnamed.StateHolder;
import unnamed.MarkManager;
import unnamed.AppSession;
import unnamed.QuestionSelectEvent;
import unnamed.QuestionNextRequestEvent;
import unnamed.QuestionNextEvent;
import com.bumptech.glide.request.RequestOptions;

public class QuestionFragment extends BaseQParentFragment {


    @BindView(R.id.loading_view)
    public RelativeLayout loadingView;
    @BindView(R.id.questionType)
    public TextView questionType;
    @BindView(R.id.questionCount)
    public TextView questionCount;
    @BindView(R.id.questionTotal)
    public TextView questionTotal;
    @BindView(R.id.iv_vice)
    public ImageView ivVice;
    @BindView(R.id.tv_child_play)
    public TextView tvChildPlay;
    @BindView(R.id.leftVoice)
    public LinearLayout leftVoice;
    @BindView(R.id.questionTitle)
    public LaTexTextView questionTitle;
    @BindView(R.id.llQuestionImage)
    public LinearLayout llQuestionImage;
    @BindView(R.id.questionPager)
    public NoScrollViewPager questionPager;
    @BindView(R.id.llQuestion)
    public LinearLayout llQuestion;
    /**
     * Glide options with a loading placeholder and an error image, built in initImageOptions and
     * passed with each title image added in bindData.
     */
    public RequestOptions imageOptions;
    /**
     * Adapter over the child questions; it stays null when the question has no child list.
     */
    public QuestionChildAdapter childAdapter;
    /**
     * Compared with the qid carried by QuestionNextRequestEvent, so only the matching page reacts
     * to it.
     */
    public String questionId = "";
    public QuestionDataBean.DataBean.QuestionBean question;
    /**
     * Question count shown in the header; with a question bound it reads as, for example, "/12".
     */
    public int total = 0;
    public AnimationDrawable animation = null;

    /**
     * Factory that packs the arguments into a Bundle; readArguments reads back the "qid", "bean"
     * and "total" keys, so these key strings must stay in step with it.
     */
    public static QuestionFragment start(QuestionDataBean.DataBean.QuestionBean question, String questionId, int total, boolean historyOrTrain) {
        QuestionFragment questionFragment = new QuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("qid", questionId);
        bundle.putSerializable("bean", question);
        bundle.putInt("total", total);
        bundle.putBoolean("historyOrTrain", historyOrTrain);
        questionFragment.setArguments(bundle);
        return questionFragment;
    }



    /**
     * 统一调整字体大小的地方
     */
    private void applyTextSize() {
        // Shared styling from QuestionState is applied first, and then the title size is
        // overridden with the session text size; the null check covers calls made while the title
        // view is not bound.
        QuestionState.applyTextStyle(llQuestion, questionTitle,questionTotal,tvChildPlay);
        if (questionTitle != null) {
            questionTitle.setTextSize(AppSession.getTextSize());
        }
    }

    private void updateTitleVisibility(){
        // Driven by the static QuestionState.hideTitle flag, so the pages read one shared setting;
        // it is re-run on start, on resume and on each StateHolder event.
        if (QuestionState.hideTitle){
            if (questionTitle!=null)
                questionTitle.setVisibility(View.GONE);
        }else {
            if (questionTitle!=null)
                questionTitle.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Re-applies the text style whenever a ColorSizeEvent is posted while this fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnColorSizeEvent(ColorSizeEvent event) {
        applyTextSize();
    }

    @Override
    public View createView() {
        // Inflated without a parent, so layout params from the layout's root element are not
        // applied here.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_question, null);
    }

    @Override
    public void readArguments() {
        // Leaves the defaults (an empty id, a null question and a total of 0) in place when no
        // arguments are set.
        if (getArguments() != null) {
            question = ((QuestionDataBean.DataBean.QuestionBean) getArguments().getSerializable("bean"));
            questionId = getArguments().getString("qid");
            total = getArguments().getInt("total");
        }
    }

    @Override
    public void bindData() {
        applyTextSize();
        if (question != null) questionCount.setText(String.valueOf(question.getQorder()));
        // Fallback header for when no question is bound: the total shows without a slash, and the
        // branch below rewrites it as "/" plus the total.
        questionTotal.setText(String.valueOf(total));

        if (question != null) {
            questionType.setText(question.getQuestionTypeName());
            try {
                // The title is turned into LaTeX markup using the session's text and background
                // colors; any exception is printed and skipped, so the rest of the page still
                // binds.
                String res = LatexFormatter.getInstance().format(question.getTitle(), AppSession.getTextColor(), AppSession.getBackColor());
                questionTitle.setLinketext(res);
                questionTitle.setTextSize(AppSession.getTextSize());
                // Tapping an image in the title opens ImageShowActivity with the tapped object
                // passed as the "intentTag" extra.
                questionTitle.showImage(obj ->
                        getActivity().startActivity(new Intent(MyApplication.getContext(), ImageShowActivity.class).putExtra("intentTag", obj))
                );
            } catch (Exception e) {
                e.printStackTrace();
            }


            questionCount.setText(String.valueOf(question.getQorder()));
            questionTotal.setText("/" + total);

            // The audio row is shown only when the question has title audio.
            if (CacheUtils.isEmpty(question.getTitleAudio())) {
                leftVoice.setVisibility(View.GONE);
            } else {
                leftVoice.setVisibility(View.VISIBLE);
                // The label and icon are reset and StopVoiceEvent is posted before play. Because
                // it is posted on the main thread to MAIN subscribers, it is delivered at once, so
                // current playback, including this page's own via onAutoQuestion, stops before the
                // new clip starts rather than after it.
                leftVoice.setOnClickListener(v -> {
                    tvChildPlay.setText("点击播放");
                    ivVice.setImageResource(R.drawable.voice_left);
                    EventBus.getDefault().post(new StopVoiceEvent());
                    AudioPlayer.getInstance().play(question.getTitleAudio(), false, new VoicePlayCallback(this));
                });
            }
            // Each title picture URL becomes a PicBean with picError set and is appended to
            // llQuestionImage.
            if (question.getTitlePic().size() > 0) {
                for (String url : question.getTitlePic()) {
                    PicBean obj = new PicBean();
                    obj.setPic(url);
                    obj.setPicError(true);
                    //添加图片
                    QuestionState.addImage(getActivity(), obj, llQuestionImage, imageOptions);
                }
            }
            // Without a child list, no adapter is set and the pager stays empty.
            if (question.getChildrenQuestionList() != null) {
                childAdapter = new QuestionChildAdapter(getChildFragmentManager(), question.getChildrenQuestionList(), questionId);
                questionPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The position indexes the child list directly, so page 2 maps to the
                        // third child; its qid becomes the shared current id and its
                        // favorite/uncertain flags go to MarkManager.
                        QuestionDataBean.DataBean.QuestionBean.ChildrenQuestionListBean today = question.getChildrenQuestionList().get(position);
                        QuestionState.currentQid = today.getQid();
                        //设置收藏和标记
                        MarkManager.getInstance().setMarks(today.isFavoriteq(), today.isUncertainq());

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                questionPager.setAdapter(childAdapter);
            }
        }
        // The loading overlay is hidden whether or not a question was bound.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void initImageOptions() {
        imageOptions = new RequestOptions().error(R.mipmap.test_img_error).placeholder(R.mipmap.test_img_loading);
    }

    @Override
    public void onShow() {
        super.onShow();
        // EventBus rejects registering the same subscriber twice, so each register call is
        // guarded; onResumeFragment does the same.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (questionPager!=null){
            // The pager is given to VoiceRecordManager only while this page is shown; onHide
            // clears it with null.
            VoiceRecordManager.getInstance().setPager(questionPager);
        }
    }


    @Override
    public void onHide() {
        super.onHide();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clearing the pager and stopping the shared AudioPlayer keep a hidden page from holding
        // the pager or going on playing audio.
        VoiceRecordManager.getInstance().setPager(null);
        AudioPlayer.getInstance().stop();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Title visibility and text size are refreshed on resume, because events posted while the
        // fragment was unregistered were not delivered to it.
        updateTitleVisibility();
        applyTextSize();
        if (questionPager!=null)
            VoiceRecordManager.getInstance().setPager(questionPager);
    }

    /**
     * Any StopVoiceEvent stops playback and resets the voice label and icon.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onAutoQuestion(StopVoiceEvent event) {
        tvChildPlay.setText("点击播放");
        ivVice.setImageResource(R.drawable.voice_left);
        AudioPlayer.getInstance().stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so that a fragment already unregistered in onHide does not fail here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 从外面切换切换
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onQuestionChildPosEvent(QuestionSelectEvent event) {
        // Event positions are one-based: position 3 selects pager item 2, while 0 or any negative
        // value falls back to item 0.
        if (event.getPosition() > 0) {
            if (questionPager != null)
                questionPager.setCurrentItem(event.getPosition() - 1);
        } else {
            if (questionPager != null)
                questionPager.setCurrentItem(0);
        }

    }

    /**
     * 子题全部切换完后通知切到下一题，否则切到对应的子题
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onQuestionNextEvent(QuestionNextRequestEvent event) {
        if (question != null && questionPager != null) {
            // Only the page whose questionId equals the event qid acts. With 3 children, position
            // 3 equals the count and posts QuestionNextEvent with this question's order so the
            // screen moves on; position 1 selects child page 1; a position above the count is
            // ignored.
            if (questionId.equals(event.getQid())) {
                int count = question.getChildrenQuestionList().size();
                int pos = event.getPosition();
                if (count == pos) {
                    EventBus.getDefault().post(new QuestionNextEvent(question.getQorder()));
                } else if (count > pos) {
                    questionPager.setCurrentItem(pos);
                }
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refreshed on start as well, in the same way as in onResumeFragment.
        updateTitleVisibility();
        applyTextSize();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemEvent(StateHolder io) {
        // Any StateHolder event only re-reads QuestionState.hideTitle; its payload is not used.
        updateTitleVisibility();
    }


}
