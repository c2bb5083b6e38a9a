/*
 * Lists cards for one of four category strings passed as the argument. For "在线报名" and "在线预约", a
 * row of checkboxes opens dropdown option lists, and each pick rebuilds the cards from
 * CardRepository using the labels of all boxes as filters. For "全部学校" and "全部医院", the filter row
 * is hidden, and a left area list drives a right card list instead. initData builds the adapters
 * and registers the listeners, and then initListeners fills the option lists for the category. One
 * CardAdapter over the shared cards list serves both card lists, and a non-null popupWindow marks
 * an open dropdown.
 */
package com.elvono.navigator.fragment.card;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.CardAdapter;
import com.elvono.navigator.adapter.CardLeftAdapter;
import com.elvono.navigator.adapter.CardTopAdapter;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.bean.DBCardBean;
import com.elvono.navigator.ui.card.CardSearchActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardRepository;
import unnamed.RecyclerLayoutHelper;
import unnamed.CustomPopupWindow;

/**
 *考试报名，在线预约，全部医院，体检卡搜索、筛选、列表的展示
 */
public class CardFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener  {
    private static final String ARG_PARAM1 = "param1";
    private String category;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_card_search)
    TextView tv_card_search;
    @BindView(R.id.ll_spinner)
    LinearLayout llSpinner;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.rec_card)
    RecyclerView recCard;
    @BindView(R.id.card_left)
    RecyclerView cardLeft;
    @BindView(R.id.card_right)
    RecyclerView cardRight;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    /**
     * Options for checkbox1 to checkbox4, in that order; the names fit "在线报名", while "在线预约" reuses
     * the first three for city, price and popularity.
     */
    private List<String> typeOptions = new ArrayList<>();
    private List<String> regionOptions = new ArrayList<>();
    private List<String> schoolOptions = new ArrayList<>();
    private List<String> timeOptions = new ArrayList<>();
    private List<String> areaOptions = new ArrayList<>();
    /**
     * Backing list of cardAdapter; it is only changed in place, so both card lists see each
     * change.
     */
    private List<DBCardBean> cards = new ArrayList<>();
    /**
     * Non-null while a dropdown is open; onCheckedChanged uses it to close that dropdown instead
     * of opening another.
     */
    private CustomPopupWindow popupWindow;
    private CardTopAdapter topAdapter;
    private CardLeftAdapter leftAdapter;
    private CardAdapter cardAdapter;

    public CardFragment() {
        // Required empty public constructor
    }

    public static CardFragment newInstance(String param1) {
        CardFragment fragment = new CardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getLayoutView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_card,null);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // category must be set here, because initListeners and the click handlers switch on it.
        if (getArguments() != null) {
            category = getArguments().getString(ARG_PARAM1);
        }
        RecyclerLayoutHelper.setupLinearList(getContext(), recCard, false);
        RecyclerLayoutHelper.setupLinearList(getContext(), cardLeft, false);
        RecyclerLayoutHelper.setupLinearList(getContext(), cardRight, false);
        // Both lists show cards; the category decides which of them is visible.
        cardAdapter = new CardAdapter(getContext(), cards);
        recCard.setAdapter(cardAdapter);
        cardRight.setAdapter(cardAdapter);
        leftAdapter = new CardLeftAdapter(areaOptions);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An area pick replaces the cards with that area's schools or hospitals.
                leftAdapter.setSelectedPosition(position);
                // Area names come from the category's list; for example, position 0 is "全国学校" or
                // "全国医院". Any category other than "全部学校" loads hospital cards.
                String area = areaOptions.get(position);
                cards.clear();
                cards.addAll(category.equals("全部学校") ? CardRepository.listSchoolCards(area) : CardRepository.listHospitalCards(area));
                cardAdapter.notifyDataSetChanged();
            }
        });
        cardLeft.setAdapter(leftAdapter);

        // All four boxes share onCheckedChanged, which tells them apart by view id.
        checkbox1.setOnCheckedChangeListener(this);
        checkbox2.setOnCheckedChangeListener(this);
        checkbox3.setOnCheckedChangeListener(this);
        checkbox4.setOnCheckedChangeListener(this);
    }

    @Override
    public void initListeners() {
        // A category outside these four cases fills no options and keeps the default layout.
        switch (category){
            case "在线报名":
                tv_card_search.setText("搜索学校或培训名称");
                typeOptions.add("全部类型");
                typeOptions.add("更新");
                typeOptions.add("初培");
                typeOptions.add("补考");
                typeOptions.add("重修");
                regionOptions.add("地区不限");
                regionOptions.add("青岛市");
                regionOptions.add("成都市");
                regionOptions.add("南京市");
                regionOptions.add("连云港市");
                regionOptions.add("天津市");
                regionOptions.add("武汉市");
                regionOptions.add("潍坊市");
                schoolOptions.add("学校不限");
                schoolOptions.add("青岛远洋船员职业学院");
                schoolOptions.add("烟台海员职业中等专业学校");
                timeOptions.add("时间不限");
                timeOptions.add("5月份");
                timeOptions.add("6月份");
                timeOptions.add("7月份");
                timeOptions.add("8月份");
                break;
            case "全部学校":
                tv_card_search.setText("搜索学校名称或课程");
                // School mode starts with the cards returned for an empty area argument, while
                // hospital mode below loads none until an area is picked.
                llCard.setVisibility(View.VISIBLE);
                recCard.setVisibility(View.GONE);
                llSpinner.setVisibility(View.GONE);
                cards.addAll(CardRepository.listSchoolCards(""));
                areaOptions.add("全国学校");
                areaOptions.add("山东省");
                break;
            case "在线预约":
                tv_card_search.setText("搜索医院或体检名称");
                checkbox1.setText("全部城市");
                checkbox2.setText("价格不限");
                checkbox3.setText("人气排序");
                // Only three filters are used here: checkbox4 is hidden and timeOptions stays
                // empty.
                checkbox4.setVisibility(View.GONE);
                typeOptions.add("全部城市");
                typeOptions.add("青岛市");
                typeOptions.add("武汉市");
                typeOptions.add("南昌市");
                typeOptions.add("泉州");
                typeOptions.add("荣成市");
                typeOptions.add("丹山市");
                typeOptions.add("延安市");
                typeOptions.add("湖北");
                regionOptions.add("价格不限");
                regionOptions.add("500以下");
                regionOptions.add("400以上");
                regionOptions.add("400以下");
                regionOptions.add("300以上");
                regionOptions.add("300以下");
                schoolOptions.add("人气排序");
                schoolOptions.add("高");
                schoolOptions.add("低");
                break;
            case "全部医院":
                tv_card_search.setText("搜索医院名称");
                llCard.setVisibility(View.VISIBLE);
                llSpinner.setVisibility(View.GONE);
                recCard.setVisibility(View.GONE);
                areaOptions.add("全国医院");
                areaOptions.add("北京");
                areaOptions.add("河北省");
                areaOptions.add("辽宁省");
                areaOptions.add("上海");
                areaOptions.add("江苏省");
                areaOptions.add("浙江省");
                areaOptions.add("安徽省");
                areaOptions.add("福建省");
                areaOptions.add("江西省");
                areaOptions.add("山东省");
                areaOptions.add("河南省");
                areaOptions.add("湖北省");
                areaOptions.add("湖南省");
                break;
        }
    }

    @OnClick({ R.id.ll_search})
    public void onViewClicked() {
        CardSearchActivity.start(getActivity(), category);
    }

    /**
     * 多选按钮
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any checked change while a dropdown is open only closes it, so tapping a box again hides
        // the list instead of opening a second one.
        if (popupWindow != null) {
            // 隐藏弹窗
            popupWindow.dismiss();
            popupWindow = null;
            return;
        }
        // Each box opens its own option list, in the same order as the option fields.
        switch (buttonView.getId()) {
            case R.id.checkbox1:
                showPopup(typeOptions, checkbox1);
                break;
            case R.id.checkbox2:
                showPopup(regionOptions, checkbox2);
                break;
            case R.id.checkbox3:
                showPopup(schoolOptions, checkbox3);
                break;
            case R.id.checkbox4:
                showPopup(timeOptions, checkbox4);
                break;
            default:
                break;
        }
    }


    /**
     * 显示弹窗
     */
    private void showPopup(final List<String> options, final CheckBox checkBox) {
        // A new content view and adapter are built on every call, so the dropdown always shows the
        // list passed in.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.card_pop_item, null);
        RecyclerView rec_top_card = contentView.findViewById(R.id.rec_top_card);

        // 创建布局管理器
        RecyclerLayoutHelper.setupLinearList(getContext(), rec_top_card, false);
        topAdapter = new CardTopAdapter(options);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The picked option becomes the box's label, and the four labels together form the
                // current filter.
                checkBox.setText(options.get(position));
                String type = checkbox1.getText().toString();
                String region = checkbox2.getText().toString();
                String area = checkbox3.getText().toString();
                String time = checkbox4.getText().toString();
                cards.clear();
                switch (category) {
                    case "在线报名":
                        // The "no limit" label of each box maps to an empty string; for example,
                        // "地区不限" on checkbox2 becomes region "". Every other label is passed as it
                        // stands.
                        if (type.equals("全部类型")) {
                            type = "";
                        }
                        if (region.equals("地区不限")) {
                            region = "";
                        }
                        if (area.equals("学校不限")) {
                            area = "";
                        }
                        if (time.equals("时间不限")) {
                            time = "";
                        }
                        cards.addAll(CardRepository.searchGeneralCards(type, region, area, time));
                        break;
                    // The text of checkbox4 is read but not passed in this category, which has no
                    // time filter.
                    case "在线预约":
                        if (type.equals("全部城市")) {
                            type = "";
                        }
                        if (region.equals("价格不限")) {
                            region = "";
                        }
                        if (area.equals("人气排序")) {
                            area = "";
                        }
                        cards.addAll(CardRepository.searchSpecialCards(type, region, area));
                        break;
                }
                // Runs even when no case matched, which leaves the list empty.
                cardAdapter.notifyDataSetChanged();

                // Closing the dropdown also unchecks the box, ready for the next tap.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    checkBox.setChecked(false);
                }
            }
        });
        rec_top_card.setAdapter(topAdapter);
        // The dropdown spans the full width and always hangs 20 below checkbox1, whichever box
        // opened it; its dismiss listener unchecks the box that opened it.
        popupWindow = new CustomPopupWindow.PopupBuilder(getContext())
                .setView(contentView)// 内容view
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        checkBox.setChecked(false);
                    }
                }).create().showAsDropDown(checkbox1, 0, 20);
    }
}
