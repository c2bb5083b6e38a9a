/*
 * Binds the four answer options of a single-choice question. Row position picks the letter, 0 for
 * A through 3 for D, and setAnswerState supplies the user's letter, the correct letter and a flag
 * choosing between two looks. While showResult is true the chosen option gets a blue letter icon
 * and taps report that row's answer to OptionSelectListener; while false the chosen option shows
 * right or error, the correct one shows right, and taps are ignored. Each row also shows LaTeX
 * text and, when present, a picture whose load state in the ImageView tag decides what a tap on it
 * does.
 */
package com.elvono.navigator.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.SingleSelectBean;
import com.elvono.navigator.ui.train.ImageShowActivity;

import java.util.List;

import org.scilab.forge.jlatexmath.image.LaTexTextView;

import unnamed.AppSession;
import unnamed.CacheUtils;
import unnamed.HttpClient;

public class OptionAdapter extends BaseQuickAdapter<SingleSelectBean, BaseViewHolder> {
    /**
     * Both letters start empty, so no option counts as chosen or correct until setAnswerState is
     * called.
     */
    private String userAnswer = "";
    private String rightAnswer = "";
    /**
     * True gives the selection look with blue highlights and forwarded taps; false gives the
     * graded look.
     */
    private boolean showResult = true;
    private RequestOptions imageOptions;
    private Activity activity;
    public OptionSelectListener selListener;

    public OptionAdapter(Activity activity, @Nullable List<SingleSelectBean> data) {
        super(R.layout.option_item, data);
        this.activity = activity;
        // Shared by every picture load, including the retry from a tap, so a failed load shows
        // test_img_error and a pending one test_img_loading.
        imageOptions = new RequestOptions().
                error(R.mipmap.test_img_error).
                placeholder(R.mipmap.test_img_loading).
                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }


    /**
     * Repaints every row, because each row's icon depends on all three values.
     */
    public void setAnswerState(String userAnswer, String rightAnswer, boolean showResult) {
        this.userAnswer = userAnswer;
        this.rightAnswer = rightAnswer;
        this.showResult = showResult;
        notifyDataSetChanged();
    }



    @Override
    protected void convert(BaseViewHolder helper, SingleSelectBean item) {
        bindOption(helper, item);
    }

    protected void bindOption(final BaseViewHolder holder, final SingleSelectBean item) {

        // Every case follows one table, shown for A: chosen and correct gives blue_a, or right
        // when graded; chosen and wrong gives blue_a, or error when graded; not chosen but correct
        // gives a_a, or right when graded; otherwise a_a. Positions past 3 match no case and keep
        // whatever icon the view already has.
        switch (holder.getAdapterPosition()) {
            case 0:
                if (userAnswer.equals("A")) {
                    if (rightAnswer.equals("A")) {
                        if (showResult)
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_a);
                        else
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.right);
                    } else {
                        if (showResult)
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_a);
                        else
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.error);
                    }

                } else {
                    if (rightAnswer.equals("A")) {
                        if (showResult)
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.a_a);
                        else
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.right);
                    } else
                        holder.setBackgroundRes(R.id.iv_option, R.mipmap.a_a);
                }
                break;
            case 1:
                if (userAnswer.equals("B")) {
                    if (rightAnswer.equals("B")) {
                        if (showResult)
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_b);
                        else
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.right);
                    } else {
                        if (showResult)
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_b);
                        else
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.error);
                    }
                } else {
                    if (rightAnswer.equals("B")) {
                        if (showResult)
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.b_b);
                        else
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.right);
                    } else {
                        holder.setBackgroundRes(R.id.iv_option, R.mipmap.b_b);
                    }

                }
                break;
            case 2:
                if (userAnswer.equals("C")) {
                    if (rightAnswer.equals("C")) {
                        if (showResult)
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_c);
                        else
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.right);
                    } else {
                        if (showResult)
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_c);
                        else
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.error);
                    }
                } else {
                    if (rightAnswer.equals("C")) {
                        if (showResult)
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.c_c);
                        else
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.right);
                    } else {
                        holder.setBackgroundRes(R.id.iv_option, R.mipmap.c_c);
                    }
                }
                break;
            case 3:
                if (userAnswer.equals("D")) {
                    if (rightAnswer.equals("D")) {
                        if (showResult)
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_d);
                        else
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.right);
                    } else {
                        if (showResult)
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_d);
                        else
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.error);
                    }
                } else {
                    if (rightAnswer.equals("D")) {
                        if (showResult)
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.d_d);
                        else
                            holder.setBackgroundRes(R.id.iv_option, R.mipmap.right);
                    } else {
                        holder.setBackgroundRes(R.id.iv_option, R.mipmap.d_d);
                    }
                }
                break;
        }

        LaTexTextView laTexTextView = holder.getView(R.id.tv_option);
        // Size and colour are read from AppSession on every bind, so a changed setting shows on
        // the next repaint.
        laTexTextView.setTextSize(AppSession.getTextSize());
        laTexTextView.setLinketext(item.getQuestion());
        laTexTextView.setTextColor(AppSession.getTextColor());



        final ImageView imageView = holder.getView(R.id.iv_option_pic);
        // A tag of "2" means the last load failed, so the tap retries with the path passed through
        // HttpClient.serverUrl; any other tag opens ImageShowActivity with the raw quePic value.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageView.getTag().equals("2"))
                    loadImage(
                            activity,
                            HttpClient.serverUrl(item.getQuePic()),
                            imageView,
                            imageOptions);
                else
                    activity.startActivity(new Intent(activity, ImageShowActivity.class).
                            putExtra("intentTag", item.getQuePic()));
            }
        });
        // The first load uses quePic unchanged; rows without a picture hide the view so a recycled
        // row shows no image.
        if (!CacheUtils.isEmpty(item.getQuePic())){
            imageView.setVisibility(View.VISIBLE);
            loadImage(activity, item.getQuePic(), imageView, imageOptions);
        }else
            imageView.setVisibility(View.GONE);

        View.OnClickListener selPosListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps reach the listener only when showResult is true; in the graded look they do
                // nothing.
                if (selListener != null && showResult)
                    selListener.onAnswerSelected(item.getAnswer());
            }
        };
        holder.getView(R.id.ll_answer).setOnClickListener(selPosListener);

    }

    // The view's tag records the load state: "2" after a failure, "1" after success.
    private static  void loadImage(
            final Activity activity, final String url, final ImageView imageView, RequestOptions options) {
        // Clearing first drops the state left by the previous row when the view is recycled.
        imageView.setTag(null);
        try {
            Glide.with(activity).
                    load(url).
                    apply(options).
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imageView.setTag("2");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setTag("1");
                            return false;
                        }
                    }).
                    into(imageView);
            // Until a callback overwrites it, the tag holds the url, so a tap before the load ends
            // opens the viewer rather than retrying.
            imageView.setTag(url);
        } catch (Exception e) {
            // Exceptions from starting the load are printed and not rethrown, so the rest of
            // bindOption still runs.
            e.printStackTrace();
        }
    }

    public void setOnSelPosListener(OptionSelectListener listener) {
        selListener = listener;
    }

    public interface OptionSelectListener {
        /**
         * Receives the tapped row's answer value from its bean, not its position.
         */
        void onAnswerSelected(String answer);
    }
}
