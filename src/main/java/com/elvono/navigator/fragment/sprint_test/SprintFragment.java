/*
 * Displays one sprint question record: its type, a decrypted LaTeX title, its sequence out of a
 * total, optional title audio and images, and a ViewPager of sub-problems built by
 * SprintTestAdapter. Arguments are read in onCreate, and loadQuestion fills the views each time
 * onCreateView binds a fresh layout. The fragment stays registered on EventBus from onCreate to
 * onDestroy. Through it, it reacts to text-size changes and to selection events, which either move
 * the pager or post a ProgressState once the index runs past the sub-problem list. Audio and voice
 * recording are stopped whenever the fragment pauses or stops.
 */
package com.elvono.navigator.fragment.sprint_test;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.SprintTestAdapter;
import com.elvono.navigator.bean.PicBean;
import com.elvono.navigator.bean.SprintQuestionBean;
import com.elvono.navigator.ui.train.ImageShowActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.scilab.forge.jlatexmath.image.LaTexTextView;

import unnamed.AppSession;
import unnamed.AudioPlayer;
import unnamed.ColorSizeEvent;
import unnamed.ContentCipher;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.RequestOptions;
import unnamed.LogUtil;
import unnamed.OptionBuilder;
import unnamed.ProgressState;
import unnamed.SprintSelectEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.CacheUtils;
import unnamed.VoiceRecordManager;

public class SprintFragment extends Fragment {
    /**
     * Question shown by loadQuestion; it comes from the "bean" argument or from setData.
     */
    private SprintQuestionBean.DataBean.RecordsBean record;
    Unbinder unbinder;
    @BindView(R.id.sprintType)
    TextView sprintType;
    @BindView(R.id.sprintCount)
    TextView sprintCount;
    @BindView(R.id.sprintTotal)
    TextView sprintTotal;
    @BindView(R.id.iv_vice)
    ImageView ivVice;
    @BindView(R.id.tv_child_play)
    TextView tvChildPlay;
    @BindView(R.id.leftVoice)
    LinearLayout leftVoice;
    @BindView(R.id.sprintTitle)
    LaTexTextView sprintTitle;
    @BindView(R.id.llSprintImage)
    LinearLayout llSprintImage;
    @BindView(R.id.sprintPager)
    ViewPager sprintPager;
    /**
     * Passed to SprintTestAdapter for every page.
     */
    private boolean isHistory = false;
    private RequestOptions imageOptions;
    private String  title;
    /**
     * Compared against incoming SprintSelectEvent parent ids so that only the matching fragment
     * reacts; it is also handed to the pager adapter.
     */
    private long parentId;
    /**
     * Shown after a slash next to the record's sequence number.
     */
    private int total = 0;
    private SprintTestAdapter adapter;
    /**
     * Key and IV passed to ContentCipher when decrypting the record title.
     */
    private String secretKey = "REPLACE_WITH_KEY";//私钥
    private String secretIv = "REPLACE_WITH_IV_";//私钥偏移量
    /**
     * Holds the voice icon's frame animation once playback is prepared, so pause and completion
     * can stop it.
     */
    private AnimationDrawable animation = null;

    /**
     * The bundle keys written here must match those read in onCreate and rewritten in setData.
     */
    public static SprintFragment newInstance(SprintQuestionBean.DataBean.RecordsBean bean, long parentId, boolean isHistory, int total) {
        SprintFragment fragment = new SprintFragment();
        Bundle args = new Bundle();
        args.putBoolean("isHistory", isHistory);
        args.putLong("parentId", parentId);
        args.putSerializable("bean", bean);
        args.putInt("total", total);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Updates the fields and the argument bundle read in onCreate. Views are not
     * redrawn here; the new record appears only when loadQuestion runs again from onCreateView.
     */
    public void setData(SprintQuestionBean.DataBean.RecordsBean record, long parentId, boolean isHistory, int total) {
        this.record = record;
        this.parentId = parentId;
        this.isHistory = isHistory;
        this.total = total;
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putBoolean("isHistory", isHistory);
            bundle.putLong("parentId", parentId);
            bundle.putSerializable("bean", record);
            bundle.putInt("total", total);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, beyond onDestroyView, so subscribers can run while
        // view fields are null.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            record = (SprintQuestionBean.DataBean.RecordsBean) getArguments().getSerializable("bean");
            isHistory = getArguments().getBoolean("isHistory");
            parentId = getArguments().getLong("parentId");
            total = getArguments().getInt("total");
            // Kept after reading, so a recreated instance reads the same values.
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sprint, container, false);
        // Binding must come before loadQuestion, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        loadQuestion();

        return view;
    }

    /**
     * With a null record, every view keeps its layout defaults.
     */
    protected void loadQuestion() {
        imageOptions = new RequestOptions().error(R.mipmap.test_img_error).placeholder(R.mipmap.test_img_loading);
        if (record != null) {
            sprintType.setText(record.getQuestionType());
            // If decryption or rendering throws, the title stays unset, but the count, audio,
            // images and pager below are still filled.
            try {
                title = ContentCipher.getInstance().decrypt(record.getTitle(), secretKey, secretIv);
                LogUtil.d(title);
                sprintTitle.setLinketext(title);
                sprintTitle.setTextSize(AppSession.getTextSize());
                sprintTitle.showImage(new LaTexTextView.OnImageClickListener() {
                    @Override
                    public void onImageClick(String data) {
                        getActivity().startActivity(new Intent(MyApplication.getContext(), ImageShowActivity.class).putExtra("intentTag", data));

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For example, seq 3 with total 10 shows "3" and "/10".
            sprintCount.setText(String.valueOf(record.getSeq()));
            sprintTotal.setText("/" + total);


            // The voice row is hidden when the record has no title audio URL and is wired for
            // playback otherwise.
            if (CacheUtils.isEmpty(record.getTitleAudioUrl())) {
                leftVoice.setVisibility(View.GONE);
            } else {
                leftVoice.setVisibility(View.VISIBLE);
                leftVoice.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Resets the label and icon before each play, which also gives the icon a
                        // fresh drawable for onPrepared to animate.
                        tvChildPlay.setText("点击播放");
                        ivVice.setImageResource(R.drawable.voice_left);
                        AudioPlayer.getInstance().play(record.getTitleAudioUrl(), false, new AudioPlayer.PlayerCallback() {
                            @Override
                            public void onStart() {
                                tvChildPlay.setText("缓冲中...");
                                if (animation != null) {
                                    animation = (AnimationDrawable) ivVice.getDrawable();
                                    animation.start();
                                }
                            }

                            @Override
                            public void onPrepared() {
                                // Casts the drawable set from voice_left, so that resource must be
                                // an AnimationDrawable.
                                animation = (AnimationDrawable) ivVice.getDrawable();
                                animation.start();
                            }

                            @Override
                            public void onPause() {
                                tvChildPlay.setText("暂停中...");
                                // Resetting the image replaces the running drawable, so a later
                                // onPrepared casts and starts the new one.
                                ivVice.setImageResource(R.drawable.voice_left);
                                if (animation != null) {
                                    animation.stop();
                                }

                            }

                            @Override
                            public void onComplete() {
                                tvChildPlay.setText("重新播放");
                                ivVice.setImageResource(R.drawable.voice_left);
                                if (animation != null) {
                                    animation.stop();
                                }
                            }

                            @Override
                            public void onProgress(long currentPosition) {
                                // Shows whole seconds; for example, 2500 ms is shown as 2s.
                                int time = Math.round(currentPosition / 1000);
                                tvChildPlay.setText("播放中...(" + time + "s)");
                            }

                            @Override
                            public void onError(String msg) {
                                tvChildPlay.setText(msg);
                                ivVice.setImageResource(R.drawable.voice_left);
                            }
                        });

                    }

                });
            }

            // Each title picture URL appends one image view to llSprintImage, with loading and
            // error placeholders taken from imageOptions.
            if (record.getTitlePicUrls().size() > 0) {
                for (String url : record.getTitlePicUrls()) {
                    PicBean bean = new PicBean();
                    bean.setPic(url);
                    bean.setPicError(true);
                    OptionBuilder.addPicView(getActivity(), bean, llSprintImage, imageOptions);
                }
            }

            if (record.getQuestionSprintProblemVOList() != null) {
                // Uses the child fragment manager, so the sub-problem pages are nested inside this
                // fragment; the pager stays empty when the list is null.
                adapter = new SprintTestAdapter(getChildFragmentManager(), record.getQuestionSprintProblemVOList(), parentId, isHistory, record.getPagerNum());
                sprintPager.setAdapter(adapter);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnColorSizeEvent(ColorSizeEvent event) {
        // sprintTitle is null after onDestroyView while the subscription still lives, hence the
        // check.
        if (event.isChanged() && sprintTitle != null) {
            sprintTitle.setTextSize(AppSession.getTextSize());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSprintSelectEvent(SprintSelectEvent event) {
            // Acts only when auto-save is on and the event targets this fragment's parentId.
            if (AppSession.autoSaveEnabled && event.getParentId() == parentId) {
                // An index inside the sub-problem list moves the pager. Anything at or past the
                // end, such as index 4 with 4 problems, instead posts a finished ProgressState
                // carrying this record's seq.
                if (record.getQuestionSprintProblemVOList().size() > event.getIndex()) {
                    sprintPager.setCurrentItem(event.getIndex());
                } else {
                    EventBus.getDefault().post(new ProgressState(true, record.getSeq()));
                }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Recording and playback are released on both pause and stop, so nothing keeps playing
        // once the fragment leaves the foreground.
        VoiceRecordManager.getInstance().release();
        AudioPlayer.getInstance().stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        VoiceRecordManager.getInstance().release();
        AudioPlayer.getInstance().stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, after which loadQuestion must not run until onCreateView
        // binds again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it, the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
