/*
 * Turns a sprint question's four answer slots into display models and builds the picture views for
 * them. buildOptions makes one OptionBean per non-empty slot and picks its letter icon and text
 * color from the user's answer and the correct answer. updateOptionStyles restyles such a list in
 * place after a new pick. addPicView adds one ImageView per picture and loads it through
 * loadPicInto. The Glide listener writes PicBean's picError flag, and the view's click handler
 * reads it to decide between a retry and the full-screen viewer.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.OptionBean;
import com.elvono.navigator.bean.PicBean;
import com.elvono.navigator.bean.SprintQuestionBean;
import com.elvono.navigator.ui.train.ImageShowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers. Callers pass in every list, view and request option, and the only
 * state that outlives a call is the picError flag written into PicBean objects.
 */
public class OptionBuilder {

    /**
     * Builds at most four OptionBean entries, always in A, B, C, D order, and skips any slot whose
     * four fields are all empty, so the list may be shorter than four or empty. For example, with
     * isAnswered true, user answer "B" and right answer "C": A gets a_a and black, B gets error
     * and red, C gets right and color_6DC9B4 even though it was not picked, and D gets d_d and
     * black.
     */
    public static List<OptionBean> buildOptions(SprintQuestionBean.DataBean.RecordsBean.QuestionSprintProblemVOListBean problemVO, boolean isAnswered) {
        List<OptionBean> optionList = new ArrayList<>();
        // answer is the letter the user picked and rightAnswer the correct letter. Both are
        // compared against the literal letters "A" to "D" in each of the four blocks below.
        String answer = problemVO.getUserAnswer();
        String rightAnswer = problemVO.getAnswer();
        // an option is listed only if it has text, audio, pictures or a translation
        if(!CacheUtils.isEmpty(problemVO.getOption1())
                || !CacheUtils.isEmpty(problemVO.getOption1AudioUrl())
                ||problemVO.getOption1PicUrls().size()>0
                ||!CacheUtils.isEmpty(problemVO.getOption1Translation())) {
            OptionBean optionA =new OptionBean();
            optionA.setOption("A");
            optionA.setOptionContent(problemVO.getOption1());
            optionA.setOptionAudioUrl(problemVO.getOption1AudioUrl());
            optionA.setOptionPicUrls(problemVO.getOption1PicUrls());
            optionA.setOptionTranslation(problemVO.getOption1Translation());
            // Answered state: the correct option is marked right even when the user picked another
            // one, a wrong pick is marked error, and every other option keeps its plain letter
            // icon in black.
            if (isAnswered) {
                if (answer.equals("A")) {
                    if (rightAnswer.equals("A")) {
                        optionA.setImageId(R.mipmap.right);
                        optionA.setTextColorId(R.color.color_6DC9B4);
                    } else {
                        optionA.setImageId(R.mipmap.error);
                        optionA.setTextColorId(R.color.color_red);
                    }
                } else {
                    if (rightAnswer.equals("A")) {
                        optionA.setImageId(R.mipmap.right);
                        optionA.setTextColorId(R.color.color_6DC9B4);
                    }else {
                        optionA.setImageId(R.mipmap.a_a);
                        optionA.setTextColorId(R.color.color_black);
                    }
                }
            }else {
                // Unanswered state: no right or wrong is revealed. Only the currently picked
                // letter turns blue, and an empty answer leaves every option plain.
                if (CacheUtils.isEmpty(answer)) {
                    optionA.setImageId(R.mipmap.a_a);
                    optionA.setTextColorId(R.color.color_black);
                }else if(answer.equals("A")){
                    optionA.setImageId(R.mipmap.blue_a);
                    optionA.setTextColorId(R.color.color_blue);
                }else {
                    optionA.setImageId(R.mipmap.a_a);
                    optionA.setTextColorId(R.color.color_black);
                }
            }
            optionList.add(optionA);
        }if (!CacheUtils.isEmpty(problemVO.getOption2())
                ||!CacheUtils.isEmpty(problemVO.getOption2AudioUrl())
                ||problemVO.getOption2PicUrls().size()>0
                ||!CacheUtils.isEmpty(problemVO.getOption2Translation())) {
            OptionBean optionB =new OptionBean();
            optionB.setOption("B");
            optionB.setOptionContent(problemVO.getOption2());
            optionB.setOptionAudioUrl(problemVO.getOption2AudioUrl());
            optionB.setOptionPicUrls(problemVO.getOption2PicUrls());
            optionB.setOptionTranslation(problemVO.getOption2Translation());
            // Same rules as option A, with "B" and the b_b and blue_b icons.
            if (isAnswered) {
                if (answer.equals("B")) {
                    if (rightAnswer.equals("B")) {
                        optionB.setImageId(R.mipmap.right);
                        optionB.setTextColorId(R.color.color_6DC9B4);
                    } else {
                        optionB.setImageId(R.mipmap.error);
                        optionB.setTextColorId(R.color.color_red);
                    }
                } else {
                    if (rightAnswer.equals("B")) {
                        optionB.setImageId(R.mipmap.right);
                        optionB.setTextColorId(R.color.color_6DC9B4);
                    }else {
                        optionB.setImageId(R.mipmap.b_b);
                        optionB.setTextColorId(R.color.color_black);
                    }
                }
            }else {
                if (CacheUtils.isEmpty(answer)) {
                    optionB.setImageId(R.mipmap.b_b);
                    optionB.setTextColorId(R.color.color_black);
                }else if(answer.equals("B")){
                    optionB.setImageId(R.mipmap.blue_b);
                    optionB.setTextColorId(R.color.color_blue);
                }else {
                    optionB.setImageId(R.mipmap.b_b);
                    optionB.setTextColorId(R.color.color_black);
                }
            }
            optionList.add(optionB);
        }if (!CacheUtils.isEmpty(problemVO.getOption3())
                ||!CacheUtils.isEmpty(problemVO.getOption3AudioUrl())
                ||problemVO.getOption3PicUrls().size()>0
                ||!CacheUtils.isEmpty(problemVO.getOption3Translation())) {
            OptionBean optionC =new OptionBean();
            optionC.setOption("C");
            optionC.setOptionContent(problemVO.getOption3());
            optionC.setOptionAudioUrl(problemVO.getOption3AudioUrl());
            optionC.setOptionPicUrls(problemVO.getOption3PicUrls());
            optionC.setOptionTranslation(problemVO.getOption3Translation());
            // Same rules as option A, with "C" and the c_c and blue_c icons.
            if (isAnswered) {
                if (answer.equals("C")) {
                    if (rightAnswer.equals("C")) {
                        optionC.setImageId(R.mipmap.right);
                        optionC.setTextColorId(R.color.color_6DC9B4);
                    } else {
                        optionC.setImageId(R.mipmap.error);
                        optionC.setTextColorId(R.color.color_red);
                    }
                } else {
                    if (rightAnswer.equals("C")) {
                        optionC.setImageId(R.mipmap.right);
                        optionC.setTextColorId(R.color.color_6DC9B4);
                    }else {
                        optionC.setImageId(R.mipmap.c_c);
                        optionC.setTextColorId(R.color.color_black);
                    }
                }
            }else {
                if (CacheUtils.isEmpty(answer)) {
                    optionC.setImageId(R.mipmap.c_c);
                    optionC.setTextColorId(R.color.color_black);
                }else if(answer.equals("C")){
                    optionC.setImageId(R.mipmap.blue_c);
                    optionC.setTextColorId(R.color.color_blue);
                }else {
                    optionC.setImageId(R.mipmap.c_c);
                    optionC.setTextColorId(R.color.color_black);
                }
            }
            optionList.add(optionC);
        }if (!CacheUtils.isEmpty(problemVO.getOption4())
                ||!CacheUtils.isEmpty(problemVO.getOption4AudioUrl())
                ||problemVO.getOption4PicUrls().size()>0
                ||!CacheUtils.isEmpty(problemVO.getOption4Translation())) {
            OptionBean optionD =new OptionBean();
            optionD.setOption("D");
            optionD.setOptionContent(problemVO.getOption4());
            optionD.setOptionAudioUrl(problemVO.getOption4AudioUrl());
            optionD.setOptionPicUrls(problemVO.getOption4PicUrls());
            optionD.setOptionTranslation(problemVO.getOption4Translation());
            // Same rules as option A, with "D" and the d_d and blue_d icons.
            if (isAnswered) {
                if (answer.equals("D")) {
                    if (rightAnswer.equals("D")) {
                        optionD.setImageId(R.mipmap.right);
                        optionD.setTextColorId(R.color.color_6DC9B4);

                    } else {
                        optionD.setImageId(R.mipmap.error);
                        optionD.setTextColorId(R.color.color_red);
                    }
                } else {
                    if (rightAnswer.equals("D")) {
                        optionD.setImageId(R.mipmap.right);
                        optionD.setTextColorId(R.color.color_6DC9B4);
                    }else {
                        optionD.setImageId(R.mipmap.d_d);
                        optionD.setTextColorId(R.color.color_black);
                    }
                }
            }else {
                if (CacheUtils.isEmpty(answer)) {
                    optionD.setImageId(R.mipmap.d_d);
                    optionD.setTextColorId(R.color.color_black);
                }else if(answer.equals("D")){
                    optionD.setImageId(R.mipmap.blue_d);
                    optionD.setTextColorId(R.color.color_blue);
                }else {
                    optionD.setImageId(R.mipmap.d_d);
                    optionD.setTextColorId(R.color.color_black);
                }
            }
            optionList.add(optionD);
        }

        return optionList;
    }

    /**
     * Restyles the given list in place and returns that same list object. It acts only when
     * isAnswered is true; when false, nothing changes. The entry whose letter equals
     * selectedOption gets the blue icon and blue text, and every other entry goes back to its
     * plain letter icon and black text, which replaces any right or error marks set by
     * buildOptions. For example, selecting "C" over A to D gives blue_c on C and a_a, b_b and d_d
     * on the rest.
     */
    public static List<OptionBean> updateOptionStyles(List<OptionBean> optionList, String selectedOption, boolean isAnswered) {
        for(int i=0;i<optionList.size();i++) {
            OptionBean optionBean = optionList.get(i);
            String currentOption = optionBean.getOption();
            if(isAnswered) {
                if (currentOption.equals(selectedOption)) {
                    optionBean.setTextColorId(R.color.color_blue);
                    // Switching on selectedOption here is the same as switching on currentOption,
                    // because the two were just found equal. A letter outside A to D matches no
                    // case, so only its text color changes.
                    switch (selectedOption) {
                        case "A":
                            optionBean.setImageId(R.mipmap.blue_a);
                            break;
                        case "B":
                            optionBean.setImageId(R.mipmap.blue_b);
                            break;
                        case "C":
                            optionBean.setImageId(R.mipmap.blue_c);
                            break;
                        case "D":
                            optionBean.setImageId(R.mipmap.blue_d);
                            break;
                    }
                } else {
                    optionBean.setTextColorId(R.color.color_black);
                    switch (currentOption) {
                        case "A":
                            optionBean.setImageId(R.mipmap.a_a);
                            break;
                        case "B":
                            optionBean.setImageId(R.mipmap.b_b);
                            break;
                        case "C":
                            optionBean.setImageId(R.mipmap.c_c);
                            break;
                        case "D":
                            optionBean.setImageId(R.mipmap.d_d);
                            break;
                    }
                }
            }
        }

        return optionList;
    }

    /**
     * Appends one ImageView for picBean to layout and starts loading it. Its click listener
     * captures picBean, so the picError flag written by loadPicInto's callbacks decides at tap
     * time whether to retry or open the viewer. Repeated calls stack several pictures in the same
     * layout.
     */
    public static void addPicView(Activity activity, PicBean picBean, LinearLayout layout, RequestOptions options) {
        // Built from the layout's context; the activity argument is used only to start the viewer.
        ImageView imageView = new ImageView(layout.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Integer arithmetic, evaluated left to right: 600 * 376 = 225600, and 225600 / 800 = 282.
        // Every picture is therefore 282 pixels high, overriding the WRAP_CONTENT height given to
        // the constructor, while the width stays MATCH_PARENT.
        int height = 600 * 376 / 800;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // a picture that failed to load is reloaded on tap, otherwise it is shown full screen
                if (picBean.isPicError()) {
                    loadPicInto(picBean, imageView, options);
                }else {
                    // The Intent is built from MyApplication.getContext() but started from the
                    // activity. The picture value travels under the "intentTag" key, which must
                    // match the key the receiving screen reads.
                    activity.startActivity(new Intent(MyApplication.getContext(), ImageShowActivity.class)
                            .putExtra("intentTag", picBean.getPic()));
                }
            }
        });
        // The first load starts at once, through the same method a retry uses, so both paths share
        // the failure tracking on picBean.
        loadPicInto(picBean, imageView, options);
        layout.addView(imageView);
    }

    /**
     * Loads picBean.getPic() into imageView with the caller's options and the context from
     * MyApplication.getContext(). It records each outcome on picBean: true on failure, false on
     * success. Because every attempt rewrites the flag, a successful retry makes later taps open
     * the viewer instead of reloading.
     */
    private static void loadPicInto(PicBean picBean, ImageView imageView, RequestOptions options) {
        try {
            Glide.with(MyApplication.getContext()).load(picBean.getPic())
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> imageTarget, boolean b) {
                            picBean.setPicError(true);
                            // Returning false lets Glide go on with its default failure handling,
                            // so any error drawable set in options is still applied to the view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> imageTarget, DataSource imageDataSource, boolean b) {
                            picBean.setPicError(false);
                            // Returning false lets Glide put the drawable into the ImageView
                            // itself; returning true would leave the view untouched.
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (Exception e) {
            // If starting the request throws, the exception is only printed. picError keeps its
            // previous value, and the view gets no new image from this attempt.
            e.printStackTrace();
        }
    }
}
