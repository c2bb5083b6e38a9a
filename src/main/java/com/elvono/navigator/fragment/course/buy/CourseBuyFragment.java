/*
 * Shows the course purchase page: a tab strip and pager of course categories, a choice between two
 * package types, a quantity counter and a running total. The presenter delivers package data to
 * showMealData, which fills the type labels, tabs and pager. EventBus events then switch the page
 * or deliver the chosen items, and each item or quantity change sends a price request whose result
 * reaches showMoney. updatePrice reads the fetched price list at the selected type index, so the
 * total follows the type choice, and the buy button hands quantity, type, total and type name to
 * the checkout activity.
 */
package com.elvono.navigator.fragment.course.buy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.BuyCourseFragmentAdapter;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.bean.BuyListBean;
import com.elvono.navigator.bean.BuyMoneyBean;
import com.elvono.navigator.bean.BuyPostBean;
import com.elvono.navigator.bean.MealBean;
import com.elvono.navigator.ui.buy.newbuy.BuyListActivity;
import com.elvono.navigator.ui.buy.newbuy.CourseMoreActivity;
import com.elvono.navigator.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppSession;
import unnamed.BuyPostGroup;
import unnamed.CountHolder;
import unnamed.CourseBuyPresenter;
import unnamed.CourseBuyView;
import unnamed.JsonConverter;
import unnamed.MealBuyHelper;
import unnamed.MealItem;
import unnamed.SwitchHolder;
import unnamed.RefreshLayout;
import unnamed.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购买页面
 */
public class CourseBuyFragment extends BaseFragment implements CourseBuyView {
    /**
     * Argument key under which newInstance stores the course id that initData reads back.
     */
    private static String PARAMS_KEY = "PARAMS";
    /**
     * Zero, as passed by newInstance(0), keeps the bottom bar visible; a positive id hides it and
     * is handed to the pager adapter.
     */
    private long courseId = 0;//课程id
    /**
     * Never drops below 1: the minus button only decrements above 1, and a page change resets it
     * to 1.
     */
    private int buyNum = 1;//默认购买课程数量
    @BindView(R.id.buyCourseTab)
    TabLayout buyCourseTab;//课程列表tab
    @BindView(R.id.view_course)
    ViewPager viewCourse;
    @BindView(R.id.buyCourseRef)
    SmartRefreshLayout buyCourseRef;
    @BindView(R.id.buyCourseStatus)
    MultiStateView buyCourseStatus;
    @BindView(R.id.buyCourseMoney)
    TextView buyCourseMoney;
    @BindView(R.id.buyCourseNum)
    TextView buyCourseNum;
    @BindView(R.id.buyBom)
    LinearLayout buyBom;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.buyCourseRadOne)
    TextView buyCourseRadOne;
    @BindView(R.id.buyCourseRadTwo)
    TextView buyCourseRadTwo;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * Index of the pager page last selected; passed on to CourseMoreActivity.
     */
    private int currentTab = 0;//当前课程tab选择状态
    private List<MealBean.DataBean.CategorysBean> categoryList;//课程列表类型数据
    /**
     * Set by OnBuyJsonBeanEvent and cleared on each page change; while it is null or has no order
     * items, no price is requested and the buy button refuses.
     */
    private BuyPostBean postBean;//发起价格查询的实体
    private List<MealItem> goodsList;//购物清单
    /**
     * One entry per package type, read at selectedIndex by updatePrice.
     */
    private List<BuyMoneyBean.DataBean> moneyList;//课程类型对应价格
    private CourseBuyPresenter courseBuyPresenter;

    private double totalAmount = 0;//总价
    private int setmealType = 0;//套餐类型
    private String typeName = "";//类型名称
    private List<MealBean.DataBean.TypeBean> typeList;//类型Tab选项
    /**
     * 0 or 1, matching the two type buttons; updatePrice uses it as the index into both moneyList
     * and typeList.
     */
    private int selectedIndex = 0;//Tab选项编号

    //创建Fragment
    public static CourseBuyFragment newInstance(long course) {
        CourseBuyFragment fragment = new CourseBuyFragment();
        Bundle args = new Bundle();
        args.putLong(PARAMS_KEY, course);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View getLayoutView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_buy_course, null);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Keep the two calls matched.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        courseBuyPresenter = new CourseBuyPresenter(this, this);

        if (getArguments() != null) {
            courseId = getArguments().getLong(PARAMS_KEY);
        }

        //指定课程时隐藏底部购买栏
        if (courseId > 0) {
            buyBom.setVisibility(View.GONE);
        }

        //设置请求失败后登陆按钮的点击事件
        buyCourseStatus.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        });

        //空数据的点击重试
        buyCourseStatus.getView(MultiStateView.ViewState.EMPTY).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetState();
            }
        });

        buyCourseRadOne.setSelected(true);
    }

    @Override
    public void initListeners() {
        // Initial load. courseBuyPresenter must already be set, or this call fails.
        resetState();

        /**
         * 下拉刷新
         */
        buyCourseRef.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetState();
            }
        });

        viewCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Changing page discards the previous page's selection: quantity back to 1, total
                // to zero and postBean cleared, so a stale order cannot be bought from the new
                // page.
                currentTab = position;
                buyCourseMoney.setText("￥0.0");
                buyNum = 1;
                buyCourseNum.setText("1");
                totalAmount = 0;
                postBean = null;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts with the second type selected; updatePrice changes nothing yet because postBean
        // is still null.
        selectTab(1);
    }

    /**
     * When logged in, loads package data and shows LOADING until a presenter callback replaces it.
     * Otherwise stops any running pull-to-refresh, since no request will finish it, and shows
     * ERROR.
     */
    private void resetState() {
        if (AppSession.isLoggedIn()) {
            courseBuyPresenter.loadMealData(getActivity());
            buyCourseStatus.setViewState(MultiStateView.ViewState.LOADING);
        } else {
            buyCourseRef.finishRefresh();
            buyCourseStatus.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    /**
     * 课程切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseEvent(CountHolder countHolder) {
        // Guarded because unbind sets viewCourse to null while the fragment can still be
        // registered. Moving to a page runs onPageSelected, which clears the current selection.
        if (viewCourse != null) {
            viewCourse.setCurrentItem(countHolder.getCount());
        }
    }

    /**
     * 更新总额
     *
     * @param buyGroup bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBuyJsonBeanEvent(BuyPostGroup buyGroup) {
        // Keeps the items for checkout and the request body for pricing, then prices them at once
        // with the current quantity.
        goodsList = buyGroup.getItems();
        postBean = buyGroup.getPost();
        requestPrice(postBean);
    }

    //登陆通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLoginEvent(SwitchHolder swb) {
        boolean login = swb.getSelected();
        // Only a true flag reloads; a false one leaves the page unchanged.
        if (login) {
            resetState();
        }
    }

    @Override
    public void onCancel() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.buyCourseAdd, R.id.buyCourseCut, R.id.buyCourseRadOne, R.id.buyCourseRadTwo, R.id.ivMore,R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buyCourseAdd://添加数量
                buyNum++;
                buyCourseNum.setText(String.valueOf(buyNum));
                requestPrice(postBean);
                break;
            case R.id.buyCourseCut://减少数量
                // Example: at 1 the count stays 1, yet a price request for 1 is still sent.
                if (buyNum > 1) {
                    buyNum--;
                }
                buyCourseNum.setText(String.valueOf(buyNum));
                requestPrice(postBean);
                break;
            case R.id.buyCourseRadOne:
                selectTab(0);
                break;
            case R.id.buyCourseRadTwo:
                selectTab(1);
                break;
            case R.id.ivMore:
                if (categoryList != null && categoryList.size() > 0) {
                    CourseMoreActivity.start(getActivity(), (ArrayList) categoryList, currentTab);
                } else {
                    ToastUtils.show("没有数据请刷新数据");
                }
                break;
            case R.id.tv_buy:
                // Buying needs postBean with at least one order item and a goods list from
                // OnBuyJsonBeanEvent. The total passed on is the last value set by updatePrice,
                // which is 0 if no price has arrived since the last page change.
                if (postBean != null && postBean.getOrderSetmeals().size() > 0 && goodsList != null) {
                    BuyListBean bean = MealBuyHelper.createBuyList(goodsList);
                    bean.setSetmealNum(buyNum);//设置购买数量
                    bean.setSetmealType(setmealType);//设置类型
                    bean.setTotalAmount(totalAmount);//设置总额
                    bean.setTypeName(typeName);//设置类型名称
                    BuyListActivity.start(getActivity(), bean);
                } else {
                    showToast("请先选择课程");
                }
                break;
        }
    }

    //选择课程方式
    private void selectTab(int tab) {
        // The two type choices are TextViews, so their highlight is toggled by hand through the
        // selected state.
        selectedIndex = tab;
        switch (tab) {
            case 0:
                buyCourseRadOne.setSelected(true);
                buyCourseRadTwo.setSelected(false);
                break;
            case 1:
                buyCourseRadOne.setSelected(false);
                buyCourseRadTwo.setSelected(true);
                break;
        }

        // Re-reads price and type for the new index from data already fetched, without a new
        // request.
        updatePrice();
    }

    //发起价格请求的实现方法
    private void requestPrice(BuyPostBean bean) {
        // The quantity is written into the bean before it is serialized, so each request carries
        // the current count; after two plus clicks from 1 the JSON carries 3.
        if (bean != null && bean.getOrderSetmeals().size() > 0) {
            bean.setSetmealNum(buyNum);
            JsonConverter converter = new JsonConverter();
            String json = converter.toJson(bean);
            courseBuyPresenter.requestMoney(getActivity(), json);
        } else {
            // With nothing chosen the total shows zero and no request is sent.
            buyCourseMoney.setText("￥0.0");
        }
    }

    /**
     * 回调数据
     */
    @Override
    public void showMealData(MealBean bean) {
        // The first type supplies default setmealType and typeName; updatePrice later replaces
        // them with the entry at selectedIndex once a price has been fetched.
        if (bean.getData().getType() != null) {
            typeList = bean.getData().getType();
            if (buyCourseRadOne != null && typeList.size() > 0) {
                buyCourseRadOne.setText(typeList.get(0).getName());
                setmealType = typeList.get(0).getType();
                typeName = typeList.get(0).getName();
            }
            if (buyCourseRadTwo != null && typeList.size() > 1) {
                buyCourseRadTwo.setText(typeList.get(1).getName());
            }
        }

        // Without categories the page goes to EMPTY, whose tap retries resetState.
        if (bean.getData().getCategorys() != null) {
            if (buyCourseStatus != null) {
                buyCourseStatus.setViewState(MultiStateView.ViewState.CONTENT);
            }
            categoryList = bean.getData().getCategorys();
            //设置课程列表信息
            for (int i = 0; i < categoryList.size(); i++) {
                MealBean.DataBean.CategorysBean category = categoryList.get(i);
                if (buyCourseTab != null) {
                    buyCourseTab.addTab(buyCourseTab.newTab().setText(category.getCname()));
                }
            }
            if (viewCourse != null) {
                // The adapter receives the category list and courseId, and setupWithViewPager then
                // ties the tab strip to the pager.
                viewCourse.setAdapter(new BuyCourseFragmentAdapter(getChildFragmentManager(), categoryList, courseId));
            }
            if (buyCourseTab != null) {
                buyCourseTab.setupWithViewPager(viewCourse);
            }
        } else {
            if (buyCourseStatus != null) {
                buyCourseStatus.setViewState(MultiStateView.ViewState.EMPTY);
            }
        }
    }

    @Override
    public void showMoney(BuyMoneyBean bean) {
        // An empty or missing price list leaves the previous moneyList and total in place.
        if (bean.getData() != null && bean.getData().size() > 0) {
            moneyList = bean.getData();
            updatePrice();
        }
    }

    private void updatePrice() {
        // Example: with selectedIndex 1 and a two-entry moneyList whose second amount is 99.0,
        // totalAmount becomes 99.0 and the label reads "￥99.0". With only one entry, index 1 fails
        // the size check and the old total stays.
        if (postBean != null && postBean.getOrderSetmeals().size() > 0) {
            if (moneyList != null && moneyList.size() > selectedIndex) {
                totalAmount = moneyList.get(selectedIndex).getAmount();
                buyCourseMoney.setText("￥" + totalAmount);
            }
            if (typeList != null && typeList.size() > selectedIndex) {
                setmealType = typeList.get(selectedIndex).getType();
                typeName = typeList.get(selectedIndex).getName();
            }
        }
    }

    @Override
    public void finishRefresh() {
        if (buyCourseRef != null) {
            buyCourseRef.finishRefresh();
        }

    }

    @Override
    public void showError(String mess) {
        // A failure shows EMPTY, so the user can tap to retry, and stops the refresh indicator;
        // nothing happens once the views are unbound.
        if (buyCourseRef != null && buyCourseStatus != null) {
            buyCourseStatus.setViewState(MultiStateView.ViewState.EMPTY);
            buyCourseRef.finishRefresh();
        }
    }
}
