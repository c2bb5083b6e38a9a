/*
 * Renders a question's answer options. Each option shows LaTeX-capable text with a styled
 * background, an optional translation line, a voice marker shown only when an audio URL exists,
 * and any option images. The text size follows AppSession, and the text color and background come
 * from resource ids stored on each OptionBean. QuestionState.addImage adds the images to a
 * container that convert clears on every bind.
 */
package com.elvono.navigator.adapter.question;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.OptionBean;
import com.elvono.navigator.bean.PicBean;

import java.util.List;

import org.scilab.forge.jlatexmath.image.LaTexTextView;

import unnamed.AppSession;
import unnamed.CacheUtils;
import unnamed.QuestionState;

public class QuestionOptionAdapter extends BaseQuickAdapter<OptionBean, BaseViewHolder> {

    public RequestOptions requestOptions;
    public Activity activity;

    public QuestionOptionAdapter(@Nullable List<OptionBean> data, Activity activity) {
        super(R.layout.question_option_item, data);
        this.activity = activity;

        // Every image in every option row shares these options, so all loading and failed images
        // show the same two drawables.
        requestOptions =  new RequestOptions()
                .error(R.mipmap.test_img_error)
                .placeholder(R.mipmap.test_img_loading);
    }

    @Override
    public void convert(BaseViewHolder helper, OptionBean item) {

        LaTexTextView laTexTextView = helper.getView(R.id.questionOption);
        laTexTextView.setLinketext(item.getOptionContent());
        laTexTextView.setTextSize(AppSession.getTextSize());
        // getTextColorId and getImageId must be resource ids, so changing an option's look means
        // changing its bean and rebinding.
        laTexTextView.setTextColor(activity.getResources().getColor(item.getTextColorId()));
        helper.setBackgroundRes(R.id.questionOptionStyle, item.getImageId());

        LinearLayout leftVoice = helper.getView(R.id.leftVoice);
        LaTexTextView questionTrance = helper.getView(R.id.questionTrance);

        // Both branches set visibility, so a recycled row cannot keep the previous option's
        // translation.
        if(!CacheUtils.isEmpty(item.getOptionTranslation())){
            questionTrance.setVisibility(View.VISIBLE);
            questionTrance.setLinketext("翻译："+item.getOptionTranslation());
            questionTrance.setTextSize(AppSession.getTextSize());
        } else {
            questionTrance.setVisibility(View.GONE);
        }

        if(CacheUtils.isEmpty(item.getOptionAudioUrl())){
            leftVoice.setVisibility(View.GONE);
        } else {
            leftVoice.setVisibility(View.VISIBLE);
        }

        LinearLayout questionImage = helper.getView(R.id.questionImage);
        // Cleared first so the previous option's images do not stay in a recycled row;
        // getOptionPicUrls must not return null.
        questionImage.removeAllViews();

        if(item.getOptionPicUrls().size()>0 && item.getOptionPicUrls().size()>0){
            for (String url : item.getOptionPicUrls()) {
                PicBean bean = new PicBean();
                bean.setPic(url);
                bean.setPicError(true);

                QuestionState.addImage(activity, bean, questionImage, requestOptions);
            }
        }
    }
}
