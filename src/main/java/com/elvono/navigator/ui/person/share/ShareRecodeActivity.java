/*
 * Shows share counts and a list of share records. initData sets the title, list layout and
 * presenter, and initListeners then asks the presenter to load. The presenter delivers the data to
 * showShareRecords, which fills three counters and attaches a new adapter. onComplete shows a
 * loading toast, onStart2 hides one, and the left header button closes the screen.
 */
package com.elvono.navigator.ui.person.share;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.R;
import com.elvono.navigator.adapter.ShareRecodeAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.ShareRecodeBean;

import unnamed.RecyclerLayoutHelper;
import unnamed.ShareRecordPresenter;
import unnamed.ShareRecordView;

public class ShareRecodeActivity extends BaseActivity implements ShareRecordView {


    @BindView(R.id.tv_share_qq_count)
    TextView tvShareQqCount;
    @BindView(R.id.tv_share_wx_count)
    TextView tvShareWxCount;
    @BindView(R.id.tv_share_other_count)
    TextView tvShareOtherCount;
    @BindView(R.id.rec_share_list)
    RecyclerView recShareList;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * initListeners uses this, so it depends on initData having run first.
     */
    private ShareRecordPresenter sharePresenter;
    private ShareRecodeAdapter shareAdapter;

    @Override
    public int initStatusBar() {
        return R.layout.activity_share_recode;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        tvTitle.setText("我的分享");
        RecyclerLayoutHelper.setupLinearList(this, recShareList, false);
        sharePresenter = new ShareRecordPresenter(this, this);
    }

    @Override
    public void initListeners() {
        sharePresenter.loadShareRecords(this);
    }

    /**
     * This callback is ignored here.
     */
    @Override
    public void onResult(String result) {

    }

    @Override
    public void onComplete() {
        showLoadingToast();
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showShareRecords(ShareRecodeBean shareRecodeBean) {
        try {
            if (shareRecodeBean.getData() != null && shareRecodeBean.getData().getShareItems() != null) {
                // Each item sets the counter for its share type: 0 goes to tvShareQqCount, 1 to
                // tvShareWxCount and any other value to tvShareOtherCount. For example type 1 with
                // num 5 shows 5 plus the unit suffix. Several items in the default branch
                // overwrite one another, so the last one wins.
                for (int i = 0; i < shareRecodeBean.getData().getShareItems().size(); i++) {
                    ShareRecodeBean.DataBean.ShareItemsBean itemsBean = shareRecodeBean.getData().getShareItems().get(i);
                    switch (itemsBean.getSharetype()) {
                        case 0:
                            tvShareQqCount.setText(itemsBean.getNum() + "次");
                            break;
                        case 1:
                            tvShareWxCount.setText(itemsBean.getNum() + "次");
                            break;
                        default:
                            tvShareOtherCount.setText(itemsBean.getNum() + "次");
                            break;
                    }
                }
            }
            if (shareRecodeBean.getData() != null && shareRecodeBean.getData().getSaNotPays() != null) {
                // A new adapter is created for each response rather than updating an existing one.
                shareAdapter = new ShareRecodeAdapter(shareRecodeBean.getData().getSaNotPays());
                recShareList.setAdapter(shareAdapter);
            }
        } catch (Exception e) {
            // Any exception, such as a null item, is printed and the screen keeps what it already
            // showed.
            e.printStackTrace();
        }
    }

    @Override
    public void onStart2() {
        hideToast();
    }
}
