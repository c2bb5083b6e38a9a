/*
 * Shows a grid of courses built from the categories passed in, and lets a logged-in user select
 * whole categories or single subjects. Each change to a non-empty selection is published on the
 * EventBus as a BuyPostGroup for other subscribers. A positive couponToUserId switches to exchange
 * mode: tapping a subject opens a confirm dialog, and its OK button sends a JSON request through
 * CourseExchangePresenter, whose onOutBean reply is broadcast as ToggleHolder(true). initData must
 * run before initListeners, since initListeners reads the arguments that initData unpacks. The
 * fragment stays registered on the EventBus from onCreate until onDestroy.
 */
package com.elvono.navigator.fragment.buy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elvono.navigator.R;
import com.elvono.navigator.adapter.BuyCourseAdapter;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.bean.BuyPostBean;
import com.elvono.navigator.bean.MealBean;
import com.elvono.navigator.bean.OutBean;
import com.elvono.navigator.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BuyPostGroup;
import unnamed.ConfirmDialog;
import unnamed.CourseExchangePresenter;
import unnamed.CourseExchangeView;
import unnamed.AppSession;
import unnamed.MealBuyHelper;
import unnamed.MealItem;
import unnamed.RecyclerLayoutHelper;
import unnamed.SwitchHolder;
import unnamed.ToggleHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BuyCourseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BuyCourseFragment extends BaseFragment implements CourseExchangeView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Categories read from the arguments; MealBuyHelper turns them into the selectable items.
     */
    private ArrayList<MealBean.DataBean.CategorysBean.ChildrenBeanX> childBeans;
    private BuyCourseAdapter adapter;
    /**
     * Current selection state handed to the adapter; it is replaced by the result of each
     * MealBuyHelper call and is what resetState publishes.
     */
    private List<MealItem> selectedItems = new ArrayList<>();

    @BindView(R.id.rec_course)
    RecyclerView rec_course;

    /**
     * 0 means normal buying; any positive value turns on coupon exchange mode and is sent with
     * each exchange request.
     */
    private long couponToUserId=0;
    private CourseExchangePresenter courseExchangePresenter;
    private ConfirmDialog exchangeDialog;

    public BuyCourseFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the categories and the coupon id in the arguments so initData can read them; pass 0
     * as param2 for normal buying.
     */
    public static BuyCourseFragment newInstance(ArrayList<MealBean.DataBean.CategorysBean.ChildrenBeanX> param1, long param2) {
        BuyCourseFragment fragment = new BuyCourseFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, param1);
        args.putLong(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getLayoutView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_course,null);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so login events reach the fragment even
        // while it is not the visible page.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            childBeans = getArguments().getParcelableArrayList(ARG_PARAM1);
            couponToUserId = getArguments().getLong(ARG_PARAM2);
            // Arguments are kept, so an instance the framework recreates reads the same values.
        }
        RecyclerLayoutHelper.setupGrid(context,rec_course,2,false);

        //优惠券兑换逻辑
        if (couponToUserId > 0) {
            // The presenter and dialog exist only in exchange mode; in normal mode they stay null,
            // which showExchangeDialog checks before using them.
            courseExchangePresenter = new CourseExchangePresenter(this, this);
            // The id array names the title, content, cancel and OK views of out_item, which
            // showExchangeDialog later fills and wires.
            exchangeDialog = new ConfirmDialog(true, getActivity(), R.layout.out_item, new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
        }
    }

    @Override
    public void initListeners() {
        // 构造选中数据
        selectedItems = MealBuyHelper.createMealItems(childBeans);
        // Relies on childBeans and couponToUserId having been set in initData, so initListeners
        // must run after it.
        adapter = new BuyCourseAdapter(selectedItems);
        // exchange mode: a header tap asks for a single subject instead of selecting the course
        adapter.setCourseId(couponToUserId);
        adapter.setOnHeadItemClickListener(new BuyCourseAdapter.OnHeadItemClickListener() {
            @Override
            public void onHeadItemClick(long catid, int position, boolean isSelected) {
                // Guests are sent to LoginActivity and the tap changes nothing; after login the
                // SwitchHolder event redraws the list.
                if(!AppSession.isLoggedIn()){
                    startActivity(new Intent(getContext(),LoginActivity.class));
                    return;
                }
                // Selecting or clearing a category replaces the selection list, and resetState
                // publishes it before the list is redrawn.
                selectedItems = MealBuyHelper.checkCategory(selectedItems, catid, isSelected);
                resetState();
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnChildItemClickListener(new BuyCourseAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClick(long catid, long goodsid, int position, String typeTitle, boolean isSelected) {
                if(!AppSession.isLoggedIn()){
                    startActivity(new Intent(getContext(),LoginActivity.class));
                    return;
                }

                // In exchange mode a subject tap never changes the selection; it only asks the
                // user to confirm exchanging that subject.
                if (couponToUserId > 0) {
                    showExchangeDialog(typeTitle, goodsid);
                } else {
                    selectedItems = MealBuyHelper.checkChild(selectedItems, catid, goodsid, isSelected);
                    resetState();
                }
                // Redraws in both branches, including after the exchange dialog has been opened.
                adapter.notifyDataSetChanged();
            }
        });
        rec_course.setAdapter(adapter);
    }

    // 计算结果
    private void resetState(){
        // Posts only when the item list is non-null and non-empty; the purchase bean is built from
        // the whole list, not just from one tapped item.
        if(selectedItems != null && selectedItems.size() > 0){
            BuyPostBean buyPostBean = MealBuyHelper.createBuyPost(selectedItems);
            EventBus.getDefault().post(new BuyPostGroup(buyPostBean, selectedItems));
        }
    }

    // 显示弹窗
    private void showExchangeDialog(String typeTitle, long goodsid) {
        // Both checks keep normal mode, where the dialog and presenter are null, from reaching the
        // code below.
        if (exchangeDialog != null && couponToUserId > 0) {
            TextView cancel, ok;
            // The dialog is shown before its views are looked up and filled. The listeners are set
            // again on each call, so OK always sends the goodsid of the latest tap.
            exchangeDialog.show();
            ((TextView) exchangeDialog.findViewById(R.id.ext_title)).setText(typeTitle);
            ((TextView) exchangeDialog.findViewById(R.id.tv_content)).setText("确定要兑换吗？");
            cancel = exchangeDialog.findViewById(R.id.center_cancel);
            ok = exchangeDialog.findViewById(R.id.center_ok);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exchangeDialog.dismiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The subject's goodsid goes under the key catid, next to the coupon id;
                        // for example, goodsid 12 and coupon 34 give the fields catid 12 and
                        // couponToUserId 34.
                        jsonObject.put("catid", goodsid);
                        jsonObject.put("couponToUserId", couponToUserId);
                        String json = String.valueOf(jsonObject);
                        courseExchangePresenter.exchange(getActivity(), json);
                        // Dismissed only after the request is handed to the presenter; if building
                        // the JSON throws, the dialog stays open.
                        exchangeDialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // 登录回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLoginEvent(SwitchHolder event){
        // The adapter is null until initListeners has run; the redraw lets the items reflect the
        // new login state.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserVisibleChanged(boolean isVisible) {
        super.onUserVisibleChanged(isVisible);
        // Each time the page becomes visible again, all selections are cleared and the list is
        // redrawn; resetState is not called, so no new BuyPostGroup is posted.
        if(isVisible){
            if(selectedItems != null){
                selectedItems = MealBuyHelper.uncheckAll(selectedItems);
            }
            if(adapter != null ){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast3(String message) {

    }

    @Override
    public void onOutBean(OutBean outBean) {
        // A completed exchange is announced to other subscribers as ToggleHolder(true).
        EventBus.getDefault().post(new ToggleHolder(true));
    }

    @Override
    public void onDestroy() {
        // Closes a dialog that is still open before the fragment is torn down.
        if (exchangeDialog != null && exchangeDialog.isShowing()) {
            exchangeDialog.dismiss();
        }
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
