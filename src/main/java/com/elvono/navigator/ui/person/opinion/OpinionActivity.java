/*
 * Lets the user write an opinion, pick a contact type from a dropdown popup and enter a contact
 * value, then posts both as JSON through QuestionActionPresenter. The contact-type option tapped
 * inside the popup sets both the label text and the hint of the contact field. Only the opinion
 * text is required; the contact may be empty. Presenter callbacks toggle a loading toast and, on
 * success, show a confirmation and finish the activity.
 */
package com.elvono.navigator.ui.person.opinion;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CustomPopupWindow;
import unnamed.QuestionActionPresenter;
import unnamed.QuestionActionView;
import unnamed.CacheUtils;
import unnamed.ToolbarHelper;

public class OpinionActivity extends BaseActivity implements QuestionActionView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.edit_opinion)
    EditText editOpinion;
    @BindView(R.id.tv_option_lx)
    TextView tvOptionLx;
    @BindView(R.id.edit_opinion_lx)
    EditText editOpinionLx;
    private QuestionActionPresenter presenter;

    @Override
    public int initStatusBar() {
        return R.layout.activity_opinion;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        tvTitle.setText("意见反馈");
        ToolbarHelper.setupBackNavigation(mainToolbar);
        presenter = new QuestionActionPresenter(this, this);
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.tv_option_lx, R.id.tv_option_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_option_lx:
                showTypePopup();
                break;
            case R.id.tv_option_ok:
               // The trimmed text is checked here, then read and trimmed again below for the
               // request body.
               String content=editOpinion.getText().toString().trim();
               if (CacheUtils.isEmpty(content)){
                   showToast("请填写意见");
                   return;
               }
                // The body is an object with content and contact keys, e.g. {"content":"slow
                // loading","contact":""} when no contact was typed.
                JSONObject object=new JSONObject();
                try {
                    object.put("content",editOpinion.getText().toString().trim());
                    object.put("contact",editOpinionLx.getText().toString().trim());
                    String mJson=String.valueOf(object);
                    presenter.requestAction(this,"http://www.app.example/app-api/vn1/feedback/iou",mJson, "意见反馈");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Reassigned on every tap of the contact-type label, so it refers to the most recently shown
     * popup; option clicks dismiss that one.
     */
    private CustomPopupWindow popupWindow;

    private void showTypePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
        // Option listeners are attached before the popup exists. They read popupWindow only when
        // clicked, by which point the assignment below has completed.
        bindLxOptions(contentView);
        popupWindow = new CustomPopupWindow.PopupBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create()
                .showAsDropDown(tvOptionLx, 0, 20);
    }

    private void bindLxOptions(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Only the three wired ids reach this listener, so one of the three labels always
                // replaces the empty default.
                String items = "";
                switch (v.getId()) {
                    case R.id.tv_lx_phone:
                        items = "手机号";
                        break;
                    case R.id.tv_lx_qq:
                        items = "QQ";
                        break;
                    case R.id.tv_lx_wx:
                        items = "微信";
                        break;
                }
                // The chosen label also becomes the hint; e.g. choosing QQ shows "QQ" both in the
                // label and as the contact field's hint.
                tvOptionLx.setText(items);
                editOpinionLx.setHint(items);
            }
        };
        contentView.findViewById(R.id.tv_lx_phone).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_lx_qq).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_lx_wx).setOnClickListener(listener);
    }

    @Override
    public void showActionResult(String idShow, String title) {
        showToast("反馈成功");
        finish();
    }

    @Override
    public void onComplete() {
        showLoadingToast();
    }

    @Override
    public void onStart2() {
        hideToast();
    }

    @Override
    public void onResult(String error) {

    }
}
