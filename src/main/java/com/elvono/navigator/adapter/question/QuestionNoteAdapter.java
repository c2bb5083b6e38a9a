/*
 * Lists a question's notes in sections: each section has a header row, and the notes use two row
 * types, the user's own note and other users' notes, each mapped to its own layout in the
 * constructor. convert picks a branch by view type, then either shows the hidden-note form of the
 * row or fills the row when the note bean is visible. Like, delete and edit taps are not handled
 * here; they go to the NoteListener set through setOnNoteListener, along with the note id and the
 * adapter position. The selected state of the text views follows AppSession night mode.
 */
package com.elvono.navigator.adapter.question;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.QuestionSectionMultipleItem;

import java.util.List;

import unnamed.AppSession;
import unnamed.CacheUtils;

public class QuestionNoteAdapter extends BaseSectionMultiItemQuickAdapter<QuestionSectionMultipleItem, BaseViewHolder> {

    public QuestionNoteAdapter.NoteListener listener;

    public QuestionNoteAdapter(List<QuestionSectionMultipleItem> data) {
        super(R.layout.note_header, data);
        // MY_NOTE rows use my_note_item and OTHER_NOTE rows use note_item, and convert switches on
        // the same two constants.
        addItemType(QuestionSectionMultipleItem.MY_NOTE, R.layout.my_note_item);
        addItemType(QuestionSectionMultipleItem.OTHER_NOTE, R.layout.note_item);
    }

    @Override
    public void convertHead(BaseViewHolder helper, QuestionSectionMultipleItem item) {
        helper.setText(R.id.tv_note_type, item.header);
        // The selected state follows night mode, so the header's styling can switch with it.
        helper.getView(R.id.tv_note_type).setSelected(AppSession.isNightMode());
    }

    @Override
    public void convert(BaseViewHolder helper, final QuestionSectionMultipleItem item) {

        switch (helper.getItemViewType()) {
            case QuestionSectionMultipleItem.MY_NOTE:
                // When the own note is not visible, only the add button shows, and tapping it asks
                // the listener to edit with empty content.
                if (!item.getNoteBean().isVisible()) {
                    helper.getView(R.id.tv_add_note).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_add_note).setSelected(AppSession.isNightMode());
                    helper.getView(R.id.llMyNote).setVisibility(View.GONE);
                    helper.getView(R.id.tv_add_note).setOnClickListener(v -> {
                        // getAdapterPosition is read at tap time, so it reflects any moves since
                        // binding; it can be RecyclerView.NO_POSITION if the row has been removed.
                        if(listener!=null) listener.onEdit(item.getNoteBean().getnId(), helper.getAdapterPosition(), "");
                    });
                } else {
                    helper.getView(R.id.tv_add_note).setVisibility(View.GONE);
                    helper.getView(R.id.llMyNote).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_my_note_name, item.getNoteBean().getName());
                    // An empty image path loads null instead, which clears any image a recycled
                    // row still shows.
                    if(!CacheUtils.isEmpty(item.getNoteBean().getImg())){
                        Glide.with(helper.itemView.getContext()).load(item.getNoteBean().getImg()).into((ImageView) helper.getView(R.id.iv_my_note));
                    } else {
                        Glide.with(helper.itemView.getContext()).load((String) null).into((ImageView) helper.getView(R.id.iv_my_note));
                    }
                    helper.getView(R.id.tv_my_note_time).setSelected(AppSession.isNightMode());
                    helper.getView(R.id.tv_my_content).setSelected(AppSession.isNightMode());
                    helper.getView(R.id.tv_my_note_name).setSelected(AppSession.isNightMode());
                    helper.setText(R.id.tv_my_content, item.getNoteBean().getContent());
                    helper.setText(R.id.tv_my_note_time, item.getNoteBean().getTime());
                    helper.getView(R.id.tv_del_note).setOnClickListener(v -> {
                        if(listener!=null) {
                            listener.onDelete(item.getNoteBean().getnId(), helper.getAdapterPosition());
                        }
                    });

                    helper.getView(R.id.tv_edit_note).setOnClickListener(v -> {
                        if(listener!=null) {
                            // Edit passes the note's current content, whereas the add button
                            // passes empty content.
                            listener.onEdit(item.getNoteBean().getnId(), helper.getAdapterPosition(), item.getNoteBean().getContent());
                        }
                    });
                }
                break;
            case QuestionSectionMultipleItem.OTHER_NOTE:
                if (!item.getNoteBean().isVisible()) {
                    // A hidden note from another user hides its whole body.
                    helper.getView(R.id.ll_note).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_note_name).setSelected(AppSession.isNightMode());
                    helper.getView(R.id.tv_note_content).setSelected(AppSession.isNightMode());
                    helper.getView(R.id.tv_note_time).setSelected(AppSession.isNightMode());
                    helper.getView(R.id.tv_good_num).setSelected(AppSession.isNightMode());
                    helper.getView(R.id.ll_note).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_note_name, item.getNoteBean().getName());
                    if(!CacheUtils.isEmpty(item.getNoteBean().getImg())){
                        Glide.with(helper.itemView.getContext()).load(item.getNoteBean().getImg()).into((ImageView) helper.getView(R.id.iv_note_image));
                    } else {
                        Glide.with(helper.itemView.getContext()).load((String) null).into((ImageView) helper.getView(R.id.iv_note_image));
                    }
                    helper.setText(R.id.tv_note_content, item.getNoteBean().getContent());
                    helper.setText(R.id.tv_note_time, item.getNoteBean().getTime());
                    helper.setText(R.id.tv_good_num, String.valueOf(item.getNoteBean().getGoodNum()));

                    helper.getView(R.id.ll_add_good).setOnClickListener(v -> {
                        // A tap does nothing once the note is marked good, so this row cannot send
                        // a second like; the current count is passed along for the listener to
                        // update.
                        if(listener!=null&&!item.getNoteBean().isGood()){
                            listener.onGood(item.getNoteBean().getnId(), item.getNoteBean().getGoodNum(), helper.getAdapterPosition());
                        }
                    });

                    // Both branches set the tv_good background, so a recycled row never keeps the
                    // previous note's like state.
                    if(item.getNoteBean().isGood()){
                        helper.setBackgroundRes(R.id.tv_good, R.mipmap.add_good);
                    } else {
                        helper.setBackgroundRes(R.id.tv_good, R.mipmap.del_good);
                    }
                }
                break;
        }

    }

    /**
     * Callbacks for note actions; each position comes from getAdapterPosition at tap time.
     */
    public interface NoteListener{
        void onGood(String nId, int goodNum, int position);

        void onDelete(String nId, int position);

        void onEdit(String nId, int position, String content);
    }

    /**
     * Replaces any earlier listener; passing null turns every note tap into a no-op, since each
     * click handler checks for null.
     */
    public void setOnNoteListener(NoteListener listener){
        this.listener = listener;
    }
}
