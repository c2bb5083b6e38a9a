/*
 * Shows one child question inside a parent question, with its title, translation, pictures, title
 * audio, answer options, chosen answer, analysis panel, notes and a voice-recording button.
 * newInstance packs the question bean, parent id and position into the arguments, and initView
 * reads them back. initListener prepares image options, the voice views, the presenter and the
 * note list, and initData fills the views from the bean. onLoadData registers the fragment on
 * EventBus and posts a QuestionStateEvent. dispatchLazyLoad stops audio and unregisters, so the
 * event handlers only act while the page is active. Static QuestionState flags (deferAnalysis,
 * reviewTag, autoNext, hideChildTitle and the per-qid analysis-open state) are shared with other
 * pages and decide whether options accept clicks and whether the analysis opens. Choosing an
 * option submits it through the presenter, then either expands the analysis or asks for the next
 * question.
 */
package com.elvono.navigator.fragment.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import android.support.design.widget.FloatingActionButton;
import com.hjq.toast.ToastUtils;
import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.question.QuestionNoteAdapter;
import com.elvono.navigator.adapter.question.QuestionOptionAdapter;
import com.elvono.navigator.base.question.BaseQChildFragment;
import com.elvono.navigator.bean.OptionBean;
import com.elvono.navigator.bean.PicBean;
import com.elvono.navigator.bean.QuestionDataBean;
import com.elvono.navigator.bean.QuestionNoteBean;
import com.elvono.navigator.bean.QuestionSectionMultipleItem;
import com.elvono.navigator.ui.train.ImageShowActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.scilab.forge.jlatexmath.image.LaTexTextView;

import unnamed.StopVoiceEvent;
import unnamed.VoiceRecordManager;
import unnamed.AudioPlayer;
import unnamed.CacheUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.SharedPrefsUtil;
import unnamed.ColorSizeEvent;
import unnamed.QuestionChildView;
import unnamed.TitleVoiceCallback;
import unnamed.ParseVoiceCallback;
import unnamed.ToastHelper;
import unnamed.QuestionPresenter;
import unnamed.QuestionOptionUtils;
import unnamed.ChoiceHolder;
import unnamed.QuestionState;
import unnamed.LatexFormatter;
import unnamed.StateHolder;
import unnamed.RecyclerLayoutHelper;
import unnamed.AppSession;
import unnamed.QuestionFavoriteEvent;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ExerciseManager;
import unnamed.ConfirmDialog;
import unnamed.QuestionStateEvent;
import unnamed.QuestionNextRequestEvent;

/**
 * 显示子题目的fragment
 */
public class QuestionChildFragment extends BaseQChildFragment implements QuestionChildView {

    /**
     * Shows the position as "current/total" and becomes visible only when totalCount is greater
     * than 1.
     */
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.leftVoice)
    public LinearLayout leftVoice;
    @BindView(R.id.parse_left_voice)
    public LinearLayout parseLeftVoice;

    /**
     * Not bound by ButterKnife; initListener looks it up inside leftVoice, so it stays null until
     * initListener has run. The StopVoiceEvent handler and the recorder callbacks use it without a
     * null check.
     */
    public TextView leftVoiceText;//普通题目语音
    public TextView parseVoiceText;//解析语音
    public ImageView leftVoiceIcon;//普通题目语音动图
    /**
     * These parse-voice views are looked up inside parseLeftVoice with the same child ids used for
     * the question voice views.
     */
    public ImageView parseVoiceIcon;//解析语音动图
    @BindView(R.id.tvChildName)
    public LaTexTextView tvChildName;
    @BindView(R.id.llChildImage)
    public LinearLayout llChildImage;
    @BindView(R.id.optionRec)
    public RecyclerView optionRec;
    @BindView(R.id.tvDA)
    public TextView tvDA;
    @BindView(R.id.tvXJ)
    public TextView tvXJ;
    @BindView(R.id.tvJX)
    public TextView tvJX;
    @BindView(R.id.tvFY)
    public TextView tvFY;
    @BindView(R.id.tvBJ)
    public TextView tvBJ;
    @BindView(R.id.tv_parse_an)
    public TextView tvParseAn;
    @BindView(R.id.tv_parse_content)
    public LaTexTextView tvParseContent;
    @BindView(R.id.tv_parse_fy)
    public LaTexTextView tvParseFy;
    @BindView(R.id.tv_answer_tip)
    public TextView tvAnswerTip;
    @BindView(R.id.tv_answer)
    public TextView tvAnswer;
    @BindView(R.id.llAnswer)
    public LinearLayout llAnswer;
    @BindView(R.id.viewLine)
    public View viewLine;
    @BindView(R.id.llQueParse)
    public LinearLayout llQueParse;
    @BindView(R.id.tvQueParse)
    public TextView tvQueParse;
    @BindView(R.id.ivQueParse)
    public ImageView ivQueParse;
    @BindView(R.id.floatVoice)
    public FloatingActionButton floatVoice;
    @BindView(R.id.ll_bom)
    public LinearLayout llBom;//收起解析布局
    @BindView(R.id.al_speak)
    public LinearLayout alSpeak;//底部播放布局
    @BindView(R.id.tv_speak)
    public TextView tvSpeak;//底部播放文字
    @BindView(R.id.iv_speak)
    public ImageView ivSpeak;//底部播放图标
    @BindView(R.id.ll_speak)
    public LinearLayout llSpeak;//底部播放布局
    @BindView(R.id.rec_note)
    public RecyclerView recNote;
    @BindView(R.id.tvChildFy)
    public LaTexTextView tvChildFy;
    @BindView(R.id.scrollChild)
    public NestedScrollView scrollChild;
    /**
     * The same list instance is handed to optionAdapter, so it is cleared and refilled in place
     * rather than replaced. Click positions from the adapter index directly into it.
     */
    public List<OptionBean> options = new ArrayList<>();
    /**
     * Set only when the title is non-empty and formatting succeeds; refreshChildNameVisibility
     * reshows the title only when this is non-empty.
     */
    public String parsedTitle;
    public String parsedTitleTranslation;
    public QuestionPresenter presenter;
    /**
     * Comes from the arguments. refreshParseState, dispatchLoadData, onOptionSelected and the note
     * dialog read it without a null check, so they assume a bean was passed to newInstance.
     */
    public QuestionDataBean.DataBean.QuestionBean.ChildrenQuestionListBean childBean;
    /**
     * initView overwrites the empty default with the argument, which is null if the key is absent.
     * It is sent with currentIndex in QuestionNextRequestEvent.
     */
    public String parentId = "";
    public int currentIndex = 1; // 当前题目索引（从1开始）
    public int totalCount = 0;   // 总题目数量

    public QuestionOptionAdapter optionAdapter;

    /**
     * The note list is flat: header items and note items are interleaved. Positions reported by
     * the adapter callbacks index straight into noteItems.
     */
    public QuestionNoteAdapter noteAdapter;//笔记列表
    public List<QuestionSectionMultipleItem> noteItems;//笔记列表数据

    /**
     * Built in initListener: it uses a loading placeholder and an error image, and disables disk
     * caching for the title pictures.
     */
    public RequestOptions imageOptions;
    /**
     * In the code shown it is read and written only through the static getAnimDrawable and
     * setAnimDrawable accessors.
     */
    public AnimationDrawable animDrawable = null;

    //笔记 编辑
    public ConfirmDialog noteDialog;


    /**
     * 获取 QuestionPresenter 实例
     */
    public static QuestionPresenter getPresenter(QuestionChildFragment fragment) {
        return fragment.presenter;
    }

    /**
     * 获取笔记 Item 列表
     */
    public static List<QuestionSectionMultipleItem> getNoteItems(QuestionChildFragment fragment) {
        return fragment.noteItems;
    }

    /**
     * 获取笔记适配器
     */
    public static QuestionNoteAdapter getNoteAdapter(QuestionChildFragment fragment) {
        return fragment.noteAdapter;
    }

    public static AnimationDrawable getAnimDrawable(QuestionChildFragment fragment) {
        return fragment.animDrawable;
    }

    /**
     * Returns the stored drawable, so a caller can assign it and use it in one expression.
     */
    public static AnimationDrawable setAnimDrawable(QuestionChildFragment fragment, AnimationDrawable draw) {
        fragment.animDrawable = draw;
        return draw;
    }

    public static TextView getLeftVoiceText(QuestionChildFragment fragment) {
        return fragment.leftVoiceText;
    }

    /**
     * 获取 leftVoiceIcon 实例
     */
    public static ImageView getLeftVoiceIcon(QuestionChildFragment fragment) {
        return fragment.leftVoiceIcon;
    }

    /**
     * Forwards to the private instance method. The anonymous NoteListener in initNoteList uses it
     * from onEdit.
     */
    public static void showNoteDialog(QuestionChildFragment fragment, String type, int position, String editNoteContent) {
        fragment.showNoteDialog(type, position, editNoteContent);
    }

    /**
     * The bean is stored with putSerializable, so it must be Serializable. current and total later
     * appear as the "current/total" label, for example 3 and 10 give "3/10".
     */
    public static QuestionChildFragment newInstance(QuestionDataBean.DataBean.QuestionBean.ChildrenQuestionListBean bean,
            String parentId, int current, int total) {
        QuestionChildFragment fragment = new QuestionChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putString("parentId", parentId);
        bundle.putInt("current", current);
        bundle.putInt("total", total);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 笔记分页
    public int noteLoadedPage = 1;
    public int noteMaxPage = 1;

    @Override
    public View createRootView() {
        // Inflated without a parent, so the root view is returned unattached.
        return LayoutInflater.from(context).inflate(R.layout.fragment_question_child, null);
    }

    @Override
    public void initView() {
        // Without arguments, childBean stays null, currentIndex stays 1 and totalCount stays 0,
        // and initData then does nothing.
        Bundle arguments = getArguments();
        if (arguments != null) {
            childBean = (QuestionDataBean.DataBean.QuestionBean.ChildrenQuestionListBean) (arguments.getSerializable("bean"));
            parentId = arguments.getString("parentId");
            // Bundle.getInt returns 0 for a missing key, so a missing "total" keeps the progress
            // label hidden.
            currentIndex = arguments.getInt("current");
            totalCount = arguments.getInt("total");
            // The bundle is kept, so an instance the framework recreates reads the same values.
        }
    }

    @Override
    public void initData() {
        // Everything below depends on the bean, so nothing is filled in when the arguments carried
        // none.
        if (childBean != null) {
            // In normal mode the toggle is always shown, and the analysis opens at once if this
            // question already has a stored answer.
            if (!QuestionState.deferAnalysis) {
                llQueParse.setVisibility(View.VISIBLE);
                if (!CacheUtils.isEmpty(childBean.getUserAnswer())) {//如果已经选择过答案了 就切换显示
                    expandParse();
                }
            } else {
                // When QuestionState.deferAnalysis is set, the analysis opening depends only on
                // QuestionState.reviewTag, not on this question's stored answer.
                if (!CacheUtils.isEmpty(QuestionState.reviewTag)) {
                    llQueParse.setVisibility(View.VISIBLE);
                    expandParse();
                }
            }


            //设置录音 悬浮按钮
            int hasRecording = childBean.getHasRecording();
            // Only 0 and 1 are handled; any other value leaves the button in its current state.
            switch (hasRecording) {
                case 0:
                    floatVoice.hide();
                    break;
                case 1:
                    floatVoice.show();
                    break;
            }


            if (totalCount > 1) {//如果总题目数目大于1 再显示
                // 构建题目进度显示文本（如 "1/10"）
                tvNum.setVisibility(View.VISIBLE);
                String numText = currentIndex + "" + "/" + totalCount;
                tvNum.setText(numText);
            }

            if (!CacheUtils.isEmpty(childBean.getTitle())) {
                tvChildName.setVisibility(View.VISIBLE);
                // If formatting throws, the exception is only printed. The view stays visible and
                // parsedTitle remains null, so a later refreshChildNameVisibility will not reshow
                // it.
                try {
                    //先解析
                    parsedTitle = LatexFormatter.getInstance().format(childBean.getTitle(), AppSession.getTextColor(),AppSession.getBackColor());
                    tvChildName.setLinketext(parsedTitle);
                    tvChildName.setTextSize(AppSession.getTextSize());
                    // Tapping an image inside the title opens ImageShowActivity with the tapped
                    // images under "intentTag". The same handler is used for the translation and
                    // the analysis.
                    tvChildName.showImage(images -> getActivity().startActivity(new Intent(MyApplication.getContext(), ImageShowActivity.class).putExtra("intentTag", images)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!CacheUtils.isEmpty(childBean.getTitleTranslation())) {
                tvChildFy.setVisibility(View.VISIBLE);
                //必须包含翻译 再控制
                try {
                    parsedTitleTranslation = LatexFormatter.getInstance().format(childBean.getTitleTranslation(),AppSession.getTextColor(),AppSession.getBackColor());
                    // The translation is shown with the "翻译：" label prefixed to the formatted
                    // text.
                    tvChildFy.setLinketext("翻译：" + parsedTitleTranslation);
                    // The translation is 2 smaller than the title. If AppSession.getTextSize() gives 16,
                    // the translation uses 14.
                    tvChildFy.setTextSize(AppSession.getTextSize() - 2);
                    tvChildFy.showImage(images -> getActivity().startActivity(new Intent(MyApplication.getContext(), ImageShowActivity.class).putExtra("intentTag", images)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //显示图片列表
            if (childBean.getTitlePic().size() > 0) {
                // Each picture URL becomes a PicBean appended to llChildImage. The container is
                // not cleared here, so running this again would add the images a second time.
                List<String> picStr = childBean.getTitlePic();
                for (String s : picStr) {
                    PicBean bean=new PicBean();
                    bean.setPic(s);
                    bean.setPicError(true);
                    QuestionState.addImage(getActivity(), bean, llChildImage, imageOptions);
                }
            }


            //显示父级播放音频布局
            if (!CacheUtils.isEmpty(childBean.getTitleAudio())) {
                //不为空，显示
                leftVoice.setVisibility(View.VISIBLE);
                // A click first resets the bottom recording player to its idle label and icon.
                // StopVoiceEvent is posted from the main thread to a MAIN-mode subscriber, so
                // EventBus delivers it right away, and onAutoQuestion stops the player before the
                // title audio starts.
                leftVoice.setOnClickListener(v -> {
                    tvSpeak.setText("点击播放");
                    ivSpeak.setImageResource(R.drawable.voice_right);

                    EventBus.getDefault().post(new StopVoiceEvent());  // 停止其他语音
                    AudioPlayer.getInstance().play(childBean.getTitleAudio(), false, new TitleVoiceCallback(this));
                });

            }


            //构造选项都额列表
            options.addAll(QuestionOptionUtils.buildOptions(childBean));
            // buildOptions receives the whole bean, so the rows can reflect the stored user
            // answer.
            optionAdapter = new QuestionOptionAdapter(options, getActivity());
            //选择答案点击事件
            optionAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (QuestionState.deferAnalysis) {
                    if (CacheUtils.isEmpty(QuestionState.reviewTag)) {
                        onOptionSelected(position);
                    }
                } else {
                    //未答题的时候
                    if (CacheUtils.isEmpty(QuestionState.reviewTag) && CacheUtils.isEmpty(childBean.getUserAnswer())) {
                        onOptionSelected(position);
                    }

                }
            });
            optionRec.setAdapter(optionAdapter);
            tvDA.setTextSize(AppSession.getTextSize());

            // The correct answer is written into the analysis panel whether or not it is currently
            // open.
            tvParseAn.setText(childBean.getAnswer());
            tvParseAn.setTextSize(AppSession.getTextSize());
            //设置本题答案布局
            tvAnswerTip.setTextSize(AppSession.getTextSize());

            // When there is no stored answer, tvAnswer is left untouched and only the tip reads
            // "未选择答案".
            if (CacheUtils.isEmpty(childBean.getUserAnswer())) {
                tvAnswerTip.setText("未选择答案");

            } else {
                tvAnswerTip.setText("您选择的是");
                tvAnswer.setText(childBean.getUserAnswer());
            }
            tvAnswerTip.setTextSize(AppSession.getTextSize());
            tvAnswer.setTextSize(AppSession.getTextSize());


            //设置解析内容
            try {
                // The analysis is formatted with the same colours as the title. A failure is
                // printed and leaves the view's previous text.
                String strParseContent = LatexFormatter.getInstance().format(childBean.getAnalysis(),AppSession.getTextColor(),AppSession.getBackColor());
                tvParseContent.setLinketext(strParseContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // refreshTextSizes later sets this view to AppSession.getTextSize() - 2, which replaces the
            // size set here.
            tvParseContent.setTextSize(AppSession.getTextSize());
            tvParseContent.showImage(images -> getActivity().startActivity(new Intent(MyApplication.getContext(), ImageShowActivity.class).putExtra("intentTag", images)));
        }


    }

    @Override
    public void initListener() {

        // initData passes imageOptions to QuestionState.addImage for each title picture, so this
        // must run before initData. Otherwise those calls receive null.
        imageOptions = new RequestOptions().error(R.mipmap.test_img_error).placeholder(R.mipmap.test_img_loading).diskCacheStrategy(DiskCacheStrategy.NONE);


        // The options list uses the shared linear-list setup helper. The notes list is set up the
        // same way in initNoteList.
        RecyclerLayoutHelper.setupLinearList(getContext(), optionRec, false);

        leftVoiceText = (TextView) leftVoice.findViewById(R.id.tv_child_play);
        leftVoiceIcon = (ImageView) leftVoice.findViewById(R.id.iv_vice);

        // Uses the same child ids as the question voice views, found inside the other container.
        parseVoiceText = (TextView) parseLeftVoice.findViewById(R.id.tv_child_play);
        parseVoiceIcon = (ImageView) parseLeftVoice.findViewById(R.id.iv_vice);

        // Applies the shared text style to the four LaTeX views. refreshTextSizes later styles a
        // wider set of views.
        QuestionState.applyTextStyle(new LaTexTextView[]{this.tvChildName, this.tvChildFy, this.tvParseContent, this.tvParseFy});
        // The presenter has to exist before initNoteList, because initNoteList ends by calling
        // dispatchLoadData, which uses it right away.
        presenter = new QuestionPresenter(this, this);


        //初始化笔记列表
        initNoteList();

        // Outside QuestionState.deferAnalysis the toggle is always shown. Inside it,
        // QuestionState.reviewTag decides.
        if (QuestionState.deferAnalysis) {
            if (CacheUtils.isEmpty(QuestionState.reviewTag)) {
                llQueParse.setVisibility(View.GONE);
            } else {
                llQueParse.setVisibility(View.VISIBLE);
            }
        } else {
            llQueParse.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void dispatchLazyLoad() {
        // Reverses onLoadData. Playback stops, and after unregistering this page no longer reacts
        // to stop, size, theme, analysis or favourite events until onLoadData runs again.
        AudioPlayer.getInstance().stop();  // 停止语音播放
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onLoadData() {
        //发送题目状态事件
        if (this.childBean != null) {
            // The event reports this question's id, favourite and uncertain flags and order.
            // questionChildEvent keeps the two flags in the bean up to date, so each activation
            // reports the latest values.
            QuestionStateEvent event = new QuestionStateEvent();
            event.setQuestionId(this.childBean.getQid());
            event.setFavorite(this.childBean.isFavoriteq());
            event.setUncertain(this.childBean.isUncertainq());
            event.setOrder(this.childBean.getQorder());
            EventBus.getDefault().post(event);
        }
        // EventBus throws if an already registered subscriber registers again, so registration is
        // guarded; the same guard protects unregistering elsewhere.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The same refresh sequence as onStart, so the title visibility, text sizes and analysis
        // state are re-applied each time the page becomes active.
        refreshChildNameVisibility();
        refreshTextSizes();
        refreshParseState();

        AudioPlayer.getInstance().stop();

        // The recorder is attached to this activity with floatVoice as its touch view. A finished
        // recording's path is bound to the bottom play row and the row is revealed. A plain click
        // stops all playback and resets both players' labels and icons.
        VoiceRecordManager.getInstance().attach(getActivity()).bindTouchView(this.floatVoice).setResultListener(path -> {
            bindSpeakClick(path);
            if (llSpeak != null) {
                llSpeak.setVisibility(View.VISIBLE);
            }
        }).setClickListener(() -> {
            AudioPlayer.getInstance().stop();
            EventBus.getDefault().post(new StopVoiceEvent());
            leftVoiceText.setText("点击播放");
            leftVoiceIcon.setImageResource(R.drawable.voice_left);
            tvSpeak.setText("点击播放");
            ivSpeak.setImageResource(R.drawable.voice_right);
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoQuestion(StopVoiceEvent event) {
        // Returns both the bottom recording player and the title audio player to their idle label
        // and icon, then stops the shared AudioPlayer. It runs for StopVoiceEvents posted by this
        // page and by any other registered subscriber's poster.
        tvSpeak.setText("点击播放");
        ivSpeak.setImageResource(R.drawable.voice_right);
        this.leftVoiceText.setText("点击播放");//题目播放按钮
        this.leftVoiceIcon.setImageResource(R.drawable.voice_left);
        AudioPlayer.getInstance().stop();  // 停止语音播放
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the fragment goes away, so its window is not left
        // attached to the activity.
        if (noteDialog != null && noteDialog.isShowing()) {
            noteDialog.dismiss();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnColorSizeEvent(ColorSizeEvent colorSizeEvent) {
        // A size or colour change from anywhere re-applies the sizes and the shared text style to
        // this page.
        refreshTextSizes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParseEvent(ChoiceHolder event) {
        // Every registered page receives this event, so the active page opens or closes its
        // analysis to match the checked flag.
        if (event.getChecked()) {
            expandParse();
        } else {
            collapseParse();
        }
    }

    private void refreshParseState() {
        // The open state is read per question id, so a page that is rebuilt or shown again
        // restores what the user last chose for that question.
        if (QuestionState.isParseOpen(childBean.getQid())) {
            expandParse();
        } else {
            collapseParse();
        }
    }

    /**
     * Views are null-checked because this also runs from event handlers and onStart. The analysis,
     * the analysis translation and the title translation are set 2 smaller than the base size, for
     * example 18 gives 16. The adapters are notified so their rows read the current size again.
     */
    private void refreshTextSizes() {
        if (noteAdapter != null) {
            noteAdapter.notifyDataSetChanged();
        }
        if (tvDA != null) {
            tvDA.setTextSize(AppSession.getTextSize());
        }
        if (tvParseAn != null) {
            tvParseAn.setTextSize(AppSession.getTextSize());
        }
        if (tvAnswerTip != null) {
            tvAnswerTip.setTextSize(AppSession.getTextSize());
        }
        if (tvAnswer != null) {
            tvAnswer.setTextSize(AppSession.getTextSize());
        }
        if (tvParseContent != null) {
            tvParseContent.setTextSize(AppSession.getTextSize() - 2);
        }
        if (tvParseFy != null) {
            tvParseFy.setTextSize(AppSession.getTextSize() - 2);
        }
        if (this.tvChildFy != null) {
            this.tvChildFy.setTextSize(AppSession.getTextSize() - 2);
        }

        if (this.tvChildName != null) {
            // The title's selected state follows AppSession.isNightMode().
            this.tvChildName.setSelected(AppSession.isNightMode());
        }


        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
        }
        // After the sizes are set, all these views are passed to QuestionState.applyTextStyle in
        // one call.
        QuestionState.applyTextStyle(this.tvAnswerTip, this.tvParseContent,
                this.tvParseFy, this.tvChildFy, this.tvChildName, this.llAnswer,
                this.viewLine, this.tvDA, this.tvXJ, this.tvJX, this.tvFY, this.tvBJ, this.tvQueParse);
    }


    @Override
    public void onStart() {
        super.onStart();
        refreshChildNameVisibility();
        refreshTextSizes();
        refreshParseState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemEvent(StateHolder event) {
        // A theme event only re-evaluates whether the child title is hidden.
        refreshChildNameVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionChildEvent(QuestionFavoriteEvent event) {
        // The flags are copied into the bean so the next QuestionStateEvent posted from onLoadData
        // carries them.
        if (childBean != null) {
            childBean.setFavoriteq(event.isFavorite());
            childBean.setUncertainq(event.isUncertain());
        }
    }

    private void refreshChildNameVisibility() {
        // While QuestionState.hideChildTitle is set, the title stays hidden. It is reshown only when
        // a parsed title exists.
        if (QuestionState.hideChildTitle) {
            if (tvChildName != null) {
                tvChildName.setVisibility(View.GONE);
            }
        } else {
            if (tvChildName != null && !CacheUtils.isEmpty(parsedTitle)) {
                tvChildName.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.llQueParse, R.id.tv_error})
    public void onViewClicked(View view) {
        // Rapid repeated clicks return here, so the analysis cannot be toggled twice in a row and
        // two feedback dialogs cannot open.
        if (CacheUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.llQueParse:
                // The toggle reads llQueParse.isSelected(), which expandParse and collapseParse
                // keep in step with the panel. llAnswer is focusable only while the toggle runs.
                llAnswer.setFocusable(true);
                llAnswer.setFocusableInTouchMode(true);
                // 使用 isSelected() 判断当前状态
                if (llQueParse.isSelected()) {
                    collapseParse();
                } else {
                    expandParse();
                }
                // 恢复焦点状态
                llAnswer.setFocusable(false);
                llAnswer.setFocusableInTouchMode(false);

                break;
            // A feedback dialog is built for this question id with tvAnswer attached and shown,
            // and the result callback is set after show().
            case R.id.tv_error:
                // Both callbacks react only to the type "错题反馈", which is the type passed to
                // setType(). Any other type is ignored.
                ExerciseManager.newInstance().setActivity(getActivity())
                        .setQid(childBean.getQid()) // 设置题目ID
                        .setAnswerView(tvAnswer)
                        .setType("错题反馈")//设置反馈类型
                        .buildDialog()
                        .show()
                        .setCallback(new ExerciseManager.FeedbackCallback() {
                            @Override
                            public void onError(String type) {
                                switch (type) {
                                    case "错题反馈":
                                        ToastUtils.show("反馈失败");
                                        break;
                                }
                            }

                            @Override
                            public void onSuccess(String type) {
                                switch (type) {
                                    case "错题反馈":
                                        ToastUtils.show("反馈成功");
                                        break;
                                }
                            }

            });
            break;
        }

    }

    /**
     * 处理用户选择选项的操作
     *
     * @param position 用户选择的选项索引
     */
    private void onOptionSelected(int position) {
        // 获取选择的选项
        String selectedOption = options.get(position).getOption();

        // 更新当前题目的用户答案
        childBean.setUserAnswer(selectedOption);

        // 更新UI显示
        tvAnswerTip.setText("您选择的是");
        // Example: with options "A" and "B", a click at position 1 stores "B" as the user answer
        // and shows it under "您选择的是".
        tvAnswer.setText(selectedOption);

        // 更新选项列表
        options.clear();
        // The list is rebuilt only after setUserAnswer, so QuestionOptionUtils.buildOptions sees the
        // chosen option. position must be a valid index into options.
        options.addAll(QuestionOptionUtils.buildOptions(childBean));
        // The adapter is notified only after the list has been refilled, because it holds the same
        // list instance.
        optionAdapter.notifyDataSetChanged();
        // The answer is sent through the presenter and also recorded with
        // QuestionOptionUtils.markAnswered, using the question id, the chosen answer and the
        // correct answer.
        presenter.submitAnswer(getActivity(), childBean.getQid(), childBean.getUserAnswer(), childBean.getAnswer());
        QuestionOptionUtils.markAnswered(childBean.getQid(), childBean.getUserAnswer(), childBean.getAnswer());
        // 检查答案并决定是否展开解析
        checkAnswerState();
    }

    private void initNoteList() {
        // The edit dialog uses the edit_note_item layout; showNoteDialog looks up its input field,
        // submit button and cancel button.
        noteDialog = new ConfirmDialog(false, getActivity(), R.layout.edit_note_item, new int[]{R.id.edit_note, R.id.tv_note_put});
        //初始化 自己笔记和他人笔记的列表
        RecyclerLayoutHelper.setupLinearList(getContext(), recNote, false);
        //   默认数据
        noteItems = new ArrayList<>();
        // Seeds two headers and two empty note items, own notes first. The seed notes are not
        // visible and have empty fields, so the list has a fixed layout before onNotesLoaded
        // replaces everything.
        noteItems.add(new QuestionSectionMultipleItem(true, "我的笔记"));
        noteItems.add(new QuestionSectionMultipleItem(QuestionSectionMultipleItem.MY_NOTE, new QuestionNoteBean(false, "", "", "", 0, "", "", false)));
        noteItems.add(new QuestionSectionMultipleItem(true, "别人的笔记"));
        noteItems.add(new QuestionSectionMultipleItem(QuestionSectionMultipleItem.OTHER_NOTE, new QuestionNoteBean(false, "", "", "", 0, "", "", false)));

        noteAdapter = new QuestionNoteAdapter(noteItems);
        //删除--点赞。。
        noteAdapter.setOnNoteListener(new QuestionNoteAdapter.NoteListener() {
            @Override
            public void onDelete(String noteId, int position) {
                // The delete request is sent and the item is hidden locally at once. When
                // onNoteAction later reports "删除笔记", the list is reloaded from the server.
                getPresenter(QuestionChildFragment.this).deleteNote(getActivity(), noteId);
                List<QuestionSectionMultipleItem> parentList = getNoteItems(QuestionChildFragment.this);
                parentList.get(position).getNoteBean().setVisible(false);
                getNoteAdapter(QuestionChildFragment.this).notifyDataSetChanged();
            }

            @Override
            public void onEdit(String typeFrom, int position, String noteContent) {
                showNoteDialog(QuestionChildFragment.this, typeFrom, position, noteContent);
            }

            @Override
            public void onGood(String noteId, int childCount, int position) {
                // The like is shown optimistically: the item is marked liked and the count becomes
                // childCount + 1, for example 4 becomes 5, before the server confirms.
                getPresenter(QuestionChildFragment.this).likeNote(getActivity(), noteId);

                getNoteItems(QuestionChildFragment.this).get(position).getNoteBean().setGood(true);
                getNoteItems(QuestionChildFragment.this).get(position).getNoteBean().setGoodNum(childCount + 1);
                getNoteAdapter(QuestionChildFragment.this).notifyDataSetChanged();
            }
        });
        recNote.setAdapter(noteAdapter);

        // The bottom is reached when scrollY equals the content height minus the viewport height,
        // for example 2400 - 1600 = 800. More notes load only while the analysis area llBom is
        // visible and fewer pages have been loaded than noteMaxPage.
        scrollChild.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 滑动到底部，加载更多
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                //只有底部布局的时候，加载更多
                if (llBom.getVisibility() == View.VISIBLE) {
                    //如果当前加载到的页<最大页，加载下一页
                    if (noteMaxPage > noteLoadedPage) {
                        // The page counter is advanced before the request, so the request asks for
                        // the next page.
                        noteLoadedPage++;
                        presenter.loadNotes(getActivity(), childBean.getQid(), noteLoadedPage);
                    }
                }
            }
        });

        //读取笔记数据
        dispatchLoadData();

    }

    private void dispatchLoadData() {
        // Uses the loadNotes overload without a page number, and noteLoadedPage is not changed
        // here.
        presenter.loadNotes(getActivity(), childBean.getQid());
    }

    /**
     * 加载笔记数据到Item列表
     *
     * @param typeFrom   笔记来源类型
     * @param notesBeans 笔记数据列表
     * @param maxNumbers 最大页数
     */
    @Override
    public void onNotesLoaded(String typeFrom, List<QuestionSectionMultipleItem> notesBeans, int maxNumbers) {
        // 仅在加载他人笔记时更新最大页数
        switch (typeFrom) {
            // Only a load of type "他人笔记" updates the page limit; other types keep the previous
            // noteMaxPage.
            case "他人笔记":
                noteMaxPage = maxNumbers;
                break;
        }

        // 清空并重新加载数据
        if (noteItems != null) {
            // The list is cleared and refilled in place because the adapter and the note listener
            // hold this same instance, and each load replaces the whole list, header items
            // included.
            noteItems.clear();
            noteItems.addAll(notesBeans);
        }
        // 无论来源如何，均刷新适配器
        if (noteAdapter != null) {
            noteAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 绑定底部播放按钮的点击事件，用于播放悬浮按钮回调的语音。
     *
     * @param path 语音地址
     */
    private void bindSpeakClick(String path) {
        // Each call replaces the earlier listener, so only the latest path is played.
        alSpeak.setOnClickListener(view -> {
            leftVoiceText.setText("点击播放");
            leftVoiceIcon.setImageResource(R.drawable.voice_left);
            EventBus.getDefault().post(new StopVoiceEvent());  // 停止其他语音
            // Posting StopVoiceEvent first stops other players. path is whatever
            // PageTransformManager delivered.
            AudioPlayer.getInstance().play(path, true, new ParseVoiceCallback(this));
        });
    }

    /**
     * 笔记操作结果回调
     *
     * @param actionType 操作类型（如：添加笔记、点赞、删除笔记）
     */
    @Override
    public void onNoteAction(String actionType) {
        switch (actionType) {
            case "添加笔记":
                // A successful add reloads the list so the local entry written by showNoteDialog
                // is replaced by server data. A like only shows a toast, because onGood already
                // updated the item.
                ToastHelper.show("添加成功", new Object[0]);
                // Reloaded, so the own note carries the id that the server holds for it.
                dispatchLoadData();
                break;
            case "点赞":
                ToastHelper.show("点赞成功", new Object[0]);
                break;
            case "删除笔记":
                ToastHelper.show("删除成功", new Object[0]);
                dispatchLoadData();
                break;
        }
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadError(String message) {
    }

    @Override
    public void onLoadFinish() {
    }

    // 显示笔记编辑对话框
    private void showNoteDialog(String type, int position, String editNoteContent) {
        // Nothing happens if the dialog is already open. The click listeners are attached again on
        // each show, replacing the earlier ones, so submit always uses the current type and
        // position.
        if (!noteDialog.isShowing()) {
            noteDialog.show();
            // 获取控件
            EditText editNote = noteDialog.findViewById(R.id.edit_note);
            TextView tvNotePut = noteDialog.findViewById(R.id.tv_note_put);
            TextView tvNoteCancel = noteDialog.findViewById(R.id.tv_note_cancel);

            //如果是编辑笔记，覆盖数据，否则为空
            if (CacheUtils.isEmpty(editNoteContent)) {
                editNote.setText("");
            } else {
                editNote.setText(editNoteContent);
                // 光标移到文本末尾
                editNote.setSelection(editNoteContent.length());
            }

            // 点击取消
            tvNoteCancel.setOnClickListener(v -> {
                noteDialog.dismiss();
            });
            // 点击提交
            tvNotePut.setOnClickListener(v -> {
                // Input is trimmed, so whitespace-only text counts as empty; the toast is shown
                // and the dialog stays open.
                String noteContent = editNote.getText().toString().trim();
                if (CacheUtils.isEmpty(noteContent)) {
                    ToastUtils.show("请输入笔记");
                } else {
                    //隐藏键盘
                    CacheUtils.hideKeyboard(getContext(), tvNotePut);
                    // The save request is sent first. The item at position is then filled locally
                    // with the stored user name, head image, the content and the current time in
                    // "yyyy-MM-dd HH:mm:ss", so the note appears before the reload after "添加笔记".
                    presenter.saveNote(getActivity(), childBean.getQid(), type, noteContent);

                    String userNameStr = SharedPrefsUtil.readString(MyApplication.getContext(), "userName");
                    String headImageStr = SharedPrefsUtil.readString(MyApplication.getContext(), "headImage");

                    //  更新本地笔记数据
                    noteItems.get(position).getNoteBean().setVisible(true);
                    noteItems.get(position).getNoteBean().setName(userNameStr);
                    noteItems.get(position).getNoteBean().setImg(headImageStr);
                    noteItems.get(position).getNoteBean().setContent(noteContent);
                    noteItems.get(position).getNoteBean().setTime(CacheUtils.formatTime(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                    noteAdapter.notifyDataSetChanged();
                    noteDialog.dismiss();
                }

            });

        }

    }


    /**
     * Makes the field focusable, focuses it, asks the window to show the soft input, then calls
     * toggleSoftInput. toggleSoftInput switches the keyboard's state, so if the keyboard is
     * already showing, this call can hide it.
     */
    public void showSoftKeyboard(Activity context, EditText editText) {
        //设置可获得焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        //调用系统输入法
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 展开解析布局
     */
    private void expandParse() {
        // 1. 更新选中状态
        if (childBean != null) {
            // The qid is stored with true here and false in collapseParse. refreshParseState
            // branches on QuestionState.isParseOpen(qid) whenever the page is shown again.
            QuestionState.setParseOpen(childBean.getQid(), true);
        }

        // 2. 更新UI显示
        if (llQueParse != null) {
            // Each view is null-checked, so a call made before the views are bound still records
            // the open state by qid.
            llQueParse.setSelected(true);
        }

        if (ivQueParse != null) {
            ivQueParse.setImageResource(R.mipmap.parse_hind);
        }

        if (tvQueParse != null) {
            tvQueParse.setText("隐藏解析");
        }

        if (llBom != null) {
            llBom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收起解析布局
     */
    private void collapseParse() {
        // 1. 更新选中状态
        if (childBean != null) {
            // Mirrors expandParse: it stores false for the qid, clears the toggle's selected
            // state, switches the icon and label to the "查看解析" state, and hides llBom, which also
            // stops note paging on scroll.
            QuestionState.setParseOpen(childBean.getQid(), false);
        }

        // 2. 更新UI显示
        if (llQueParse != null) {
            llQueParse.setSelected(false);
        }

        if (ivQueParse != null) {
            ivQueParse.setImageResource(R.mipmap.parse_show);
        }

        if (tvQueParse != null) {
            tvQueParse.setText("查看解析");
        }

        if (llBom != null) {
            llBom.setVisibility(View.GONE);
        }
    }

    /**
     * 管理解析展开状态
     */
    private void checkAnswerState() {
        // 判断是否应该展开解析
        boolean shouldExpand = !childBean.getUserAnswer().equals(childBean.getAnswer()) && !QuestionState.deferAnalysis;
        // The analysis expands only when the answer differs from getAnswer() and
        // QuestionState.deferAnalysis is false. In every other case, if QuestionState.autoNext is
        // set, a QuestionNextRequestEvent carrying currentIndex and parentId is posted instead.
        if (shouldExpand) {
            // getUserAnswer() is non-null here, because onOptionSelected sets it just before
            // calling this method.
            expandParse();
        } else {
            if (QuestionState.autoNext) {
                // Example: with autoNext set, a chosen "A" that matches the answer "A" on question
                // 2 posts QuestionNextRequestEvent(2, parentId). In deferred mode the event is
                // posted whether the answer was right or wrong.
                EventBus.getDefault().post(new QuestionNextRequestEvent(currentIndex, parentId));
            }
        }
    }



}
