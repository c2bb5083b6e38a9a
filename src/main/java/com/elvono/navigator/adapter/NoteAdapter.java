/*
 * Binds note list rows: author name and avatar, content, creation time and a like counter with its
 * icon. updateGood marks one row; rebinding that row shows the supplied count and the add_good
 * icon, while every other row shows its stored goodnum and the background it had before. Tapping
 * the like area reads the counter text now on screen and passes it, with the row position and the
 * note id, to the registered NoteGoodListener.
 */
package com.elvono.navigator.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.NoteBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.CacheUtils;

public class NoteAdapter extends BaseQuickAdapter<NoteBean.DataBean.OtherNtsBean, BaseViewHolder> {
    private boolean enabled = false;
    private NoteGoodListener goodListener;
    /**
     * Row marked by updateGood; -1 matches no adapter position, so no row is marked until
     * updateGood is called.
     */
    private int selectedPos = -1;
    private int selectedCount = 0;

    public NoteAdapter(@Nullable List<NoteBean.DataBean.OtherNtsBean> data) {
        super(R.layout.note_item, data);
    }


    /**
     * Redraws all rows, so only the row at pos shows count and the highlighted icon; a later call
     * moves the mark to another row.
     */
    public void updateGood(int pos, int count){
        selectedPos = pos;
        selectedCount = count;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteBean.DataBean.OtherNtsBean item) {
        bindNote(helper, item);
    }

    protected void bindNote(final BaseViewHolder holder, final NoteBean.DataBean.OtherNtsBean item) {
        holder.setText(R.id.tv_note_name, item.getNgUserModel().getUserName());
        Glide.with(mContext).
                load(item.getNgUserModel().getHeadImage()).
                into((ImageView) holder.getView(R.id.iv_note_image));
        holder.setText(R.id.tv_note_content, item.getContent());
        holder.setText(R.id.tv_note_time, CacheUtils.formatTime(item.getCreatetime(), new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")));
        final TextView addGoodView = holder.getView(R.id.tv_add_good);

        // Counts above 999 are shown as 999, e.g. goodnum 1500 displays 999; the marked row gets
        // selectedCount further down instead.
        if (selectedPos != holder.getAdapterPosition()){
            if (item.getGoodnum() > 999)
                addGoodView.setText("999");
            else
                addGoodView.setText(String.valueOf(item.getGoodnum()));
        }

        // The local name shadows the field, hence the qualified NoteAdapter.this.goodListener
        // inside onClick.
        View.OnClickListener goodListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoteAdapter.this.goodListener != null){
                    // The count comes from the visible text, so a capped row reports 999 as the
                    // old count; empty text counts as 0.
                    String countText = addGoodView.getText().toString();
                    int count;
                    if (CacheUtils.isEmpty(countText))
                        count = 0;
                    else
                        count = Integer.valueOf(countText);
                    NoteAdapter.this.goodListener.onGoodClick(holder.getAdapterPosition(),count, item.getId());
                }
            }
        };
        holder.getView(R.id.al_add_good).setOnClickListener(goodListener);

        TextView goodView = holder.getView(R.id.tv_good);
        // The first bind of a view stores its layout background in a tag, so an unmarked row can
        // get it back after the mark moves away.
        if (goodView.getTag(R.id.tv_good) == null)
            goodView.setTag(R.id.tv_good, new Drawable[]{goodView.getBackground()});
        if (selectedPos == holder.getAdapterPosition()){
            addGoodView.setText(String.valueOf(selectedCount));
            goodView.setBackgroundResource(R.mipmap.add_good);

        } else {
            goodView.setBackgroundDrawable(((Drawable[]) goodView.getTag(R.id.tv_good))[0]);
        }
    }

    public void setOnGoodListener(NoteGoodListener listener) {
        goodListener = listener;
    }

    public interface NoteGoodListener {
        void onGoodClick(int pos, int oldCount, long id);
    }
}
