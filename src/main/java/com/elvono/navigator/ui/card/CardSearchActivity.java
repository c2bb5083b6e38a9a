/*
 * Search screen that filters cards as the user types. The tag passed to start() picks which
 * category argument goes to CardRepository.searchCardsByKeyword. Each text change replaces the
 * contents of the cards list with the new results. That same list instance is handed to
 * CardAdapter, so the watcher changes it in place and then calls notifyDataSetChanged instead of
 * giving the adapter a new list.
 */
package com.elvono.navigator.ui.card;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.adapter.CardAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.DBCardBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardRepository;
import unnamed.RecyclerLayoutHelper;
import unnamed.ToolbarHelper;
import unnamed.CacheUtils;

/**
 * 备注：这是搜索页面
 */
public class CardSearchActivity extends BaseActivity {

    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rec_card_search)
    RecyclerView recCardSearch;
    @BindView(R.id.edit_card_search)
    EditText editText;

    /**
     * Category label read from the launching intent; it must match one of the four case labels in
     * onTextChanged for any search to run.
     */
    private String tag = "";

    /**
     * Shared with the adapter and never reassigned, only cleared and refilled.
     */
    private List<DBCardBean> cards = new ArrayList<>();

    private CardAdapter adapter;

    public static void start(Activity activity, String tag) {
        Intent intent = new Intent(activity, CardSearchActivity.class);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Reads the extra written by start().
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    public void initData() {
        ToolbarHelper.setupBackNavigation(mainToolbar);
        RecyclerLayoutHelper.setupLinearList(this, recCardSearch, false);
        tvTitle.setText("搜索");
        // The adapter must exist before the first text change, because the watcher calls
        // notifyDataSetChanged on it.
        adapter = new CardAdapter(this, cards);
        recCardSearch.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query clears the results instead of searching, so erasing the text
                // empties the list.
                if (CacheUtils.isEmpty(s.toString())){
                    cards.clear();
                }else{
                    cards.clear();
                    // For example, tag 在线报名 with input abc searches with category "0". A tag that
                    // matches no case leaves the list empty after the clear above.
                    switch (tag) {
                        case "在线报名":
                            //过来的数据是在线报名的条数
                            cards.addAll(CardRepository.searchCardsByKeyword("0", s.toString()));
                            break;
                        case "全部学校":
                            //过来的数据是全部学校的条数
                            cards.addAll(CardRepository.searchCardsByKeyword("1", s.toString()));
                            break;
                        case "在线预约":
                            //过来的数据是在线预约的条数
                            cards.addAll(CardRepository.searchCardsByKeyword("2", s.toString()));
                            break;
                        case "全部医院":
                            //过来的数据是全部医院的条数
                            cards.addAll(CardRepository.searchCardsByKeyword("3", s.toString()));
                            break;
                    }
                }

                // Runs on every branch, including the empty and unmatched cases, so the list on
                // screen always shows the cleared or refilled data.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int initStatusBar() {
        // Returns the layout resource id for this screen.
        return R.layout.activity_card_search;
    }
}
