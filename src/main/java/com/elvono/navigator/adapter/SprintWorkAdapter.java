/*
 * Binds the options of a sprint question: LaTeX option text with per-option colour and style
 * background, an optional translation line, a voice area shown only when the option has an audio
 * url, and one picture view per image url. Colours and backgrounds arrive as resource ids on each
 * OptionBean, so the adapter keeps no selection state of its own.
 */
package com.elvono.navigator.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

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
import unnamed.OptionBuilder;

public class SprintWorkAdapter extends BaseQuickAdapter<OptionBean, BaseViewHolder> {

    private Activity activity;
    private RequestOptions imageOptions;

    public SprintWorkAdapter(@Nullable List<OptionBean> data,Activity activity) {
        super(R.layout.sprint_option_item, data);
        this.activity = activity;
        this.imageOptions =  new RequestOptions().
                error( R.mipmap.test_img_error).
                placeholder(R.mipmap.test_img_loading);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionBean item) {
        bindOption(helper, item);
    }

    protected void bindOption(BaseViewHolder holder, OptionBean item) {
        LaTexTextView laTexTextView = holder.getView(R.id.sprintOption);
        laTexTextView.setLinketext(item.getOptionContent());
        laTexTextView.setTextSize(AppSession.getTextSize());
        // getTextColorId must return a colour resource id, as it is resolved through the
        // activity's resources.
        laTexTextView.setTextColor(activity.getResources().getColor(item.getTextColorId()));
        holder.setBackgroundRes(R.id.sprintOptionStyle, item.getImageId());

        LinearLayout voiceLayout = holder.getView(R.id.leftVoice);
        LaTexTextView tranceTextView = holder.getView(R.id.sprintTrance);

        // The translation row is hidden when its text is empty; when shown it gets the 翻译： label
        // and the shared text size.
        if (!CacheUtils.isEmpty(item.getOptionTranslation())){
            tranceTextView.setVisibility(View.VISIBLE);
            tranceTextView.setLinketext("翻译：" + item.getOptionTranslation());
            tranceTextView.setTextSize(AppSession.getTextSize());
        } else {
            tranceTextView.setVisibility(View.GONE);
        }

        if (CacheUtils.isEmpty(item.getOptionAudioUrl()))
            voiceLayout.setVisibility(View.GONE);
        else
            voiceLayout.setVisibility(View.VISIBLE);

        LinearLayout imageLayout = holder.getView(R.id.sprintImage);
        // Views are recycled, so pictures added for an earlier option are removed before this
        // option's are added.
        imageLayout.removeAllViews();
        //添加图片控件
        if (item.getOptionPicUrls().size() > 0 && item.getOptionPicUrls().size() > 0) {
            for (String imageUrl : item.getOptionPicUrls()) {
                // Each url is wrapped in a PicBean with picError set before OptionBuilder adds its
                // view.
                PicBean picBean = new PicBean();
                picBean.setPic(imageUrl);
                picBean.setPicError(true);
                OptionBuilder.addPicView(activity, picBean, imageLayout, imageOptions);
            }
        }
    }
}
