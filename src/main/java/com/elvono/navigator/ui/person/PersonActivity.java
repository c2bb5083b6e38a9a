/*
 * Displays and edits the signed-in user's profile (avatar, nickname, phone, school and area) and
 * offers sign-out. Stored values are read from SharedPrefsUtil in initData and shown in
 * initListeners. Edits go through two presenters. SchoolCityPresenter loads school or city lists
 * and calls back showSchools or showCities. AccountPresenter sends a request with a string tag
 * that returns through showOutResult, or uploads a picked image and answers through
 * showCheckResult. The new value waits in a field (userName, schoolName, cityName, headImage) and
 * reaches the views and preferences only in those success callbacks.
 */
package com.elvono.navigator.ui.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.SchoolAdapter;
import com.elvono.navigator.base.BaseFragmentActivity;
import com.elvono.navigator.bean.CheckBean;
import com.elvono.navigator.bean.OutBean;
import com.elvono.navigator.bean.SchoolBean;
import com.elvono.navigator.bean.WorkerBean;
import com.elvono.navigator.ui.comfirm.ConfirmActivity;
import com.elvono.navigator.ui.person.phone.ProvingPhoneActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountPresenter;
import unnamed.AccountView;
import unnamed.AppSession;
import unnamed.CacheUtils;
import unnamed.CityBean;
import unnamed.CityPicker;
import unnamed.CityPickerListener;
import unnamed.ConfirmDialog;
import unnamed.DeviceUtils;
import unnamed.GlideImageLoader;
import unnamed.HotCityBean;
import unnamed.RecyclerLayoutHelper;
import unnamed.SchoolCityPresenter;
import unnamed.SchoolCityView;
import unnamed.SharedPrefsUtil;
import unnamed.SwitchHolder;
import unnamed.ToolbarHelper;
import com.lzy.imagepicker.ImagePicker;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import unnamed.CustomPopupWindow;

public class PersonActivity extends BaseFragmentActivity implements SchoolCityView, AccountView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_person_image)
    ImageView ivPersonImage;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.tv_person_school)
    TextView tvPersonSchool;
    @BindView(R.id.tv_person_area)
    TextView tvPersonArea;

    /**
     * Loads school and city options and answers through showSchools and showCities on this
     * activity.
     */
    private SchoolCityPresenter selectorHelper;
    /**
     * Rebuilt by each showSchools call and kept so the school branch in showOutResult can close
     * it.
     */
    private CustomPopupWindow schoolPopup;
    private SchoolAdapter schoolAdapter;
    /**
     * Sends every profile change, and its tag argument comes back to showOutResult to pick which
     * field to update; it also uploads the avatar.
     */
    private AccountPresenter accountPresenter;
    //Picture
    private CustomPopupWindow headPopup;
    /**
     * Request codes for the two picker launches; onActivityResult accepts either, because both
     * return the picked items the same way.
     */
    public static final int REQUEST_PICK_IMAGE = 100;
    public static final int REQUEST_TAKE_PHOTO = 101;
    /**
     * Built once in initData and reused; each show in onViewClicked attaches fresh click
     * listeners, and onDestroy dismisses it if still showing.
     */
    private ConfirmDialog outDialog;
    private ConfirmDialog nameDialog;
    /**
     * Avatar source: the stored value at first, then the local path of a newly picked image, which
     * is saved to preferences only when showCheckResult reports success.
     */
    private String headImage = "";
    private String userName = "";
    private String telephone = "";
    private String userSchool = "";
    private String userCity = "";
    /**
     * Pending choices held between sending an update and its success callback, whereas userCity
     * and userSchool hold what was stored when the screen opened.
     */
    private String cityName = "";
    private String schoolName = "";

    @Override
    public int initStatusBar() {
        return R.layout.activity_persion;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        tvTitle.setText("个人信息");
        ToolbarHelper.setupBackNavigation(toolbar);
        // Both presenters take this activity as context and as the callback view.
        accountPresenter = new AccountPresenter(this, this);
        selectorHelper = new SchoolCityPresenter(this, this);

        // Stored profile values are read once here, and initListeners then fills the views from
        // these fields.
        headImage = SharedPrefsUtil.getString(MyApplication.getContext(), "headImage");
        userName = SharedPrefsUtil.getString(MyApplication.getContext(), "userName");
        telephone = SharedPrefsUtil.getString(MyApplication.getContext(), "telephone");
        userSchool = SharedPrefsUtil.getString(MyApplication.getContext(), "userSchool");
        userCity = SharedPrefsUtil.getString(MyApplication.getContext(), "userCity");
        //loginOut dialog
        outDialog = new ConfirmDialog(true, activity, R.layout.out_item, new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
        //name dialog
        nameDialog = new ConfirmDialog(true, activity, R.layout.person_name_dialog, new int[]{R.id.tv_change_name, R.id.edit_change_name});
        //image picker
        ImagePicker imagePicker = ImagePicker.getInstance();
        // ImagePicker is a shared instance, so these settings govern the next picker launched from
        // this screen: one image, a camera option, and cropping with a rectangle focus of 800 by
        // 800 and an output of 100 by 100.
        imagePicker.setMultiMode(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setCrop(true);
        imagePicker.setShowCamera(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(100);
        imagePicker.setOutPutY(100);
    }

    @Override
    public void initListeners() {
        Glide.with(this).load(headImage).into(ivPersonImage);
        tvPersonName.setText(userName);
        // The phone is shown formatted only when present; school and area keep the layout's text
        // when CacheUtils.isNull reports the stored value as null.
        if (!CacheUtils.isEmpty(telephone)) {
            String formatPhone = CacheUtils.formatPhone(telephone);
            tvPersonPhone.setText(formatPhone);
        }
        if (!CacheUtils.isNull(userSchool)) {
            tvPersonSchool.setText(userSchool);
        }
        if (!CacheUtils.isNull(userCity)) {
            tvPersonArea.setText(userCity);
        }
    }

    /**
     * One handler serves all profile rows; view.getId() picks the action, and ids outside the
     * cases below do nothing.
     */
    @OnClick({2131231274, 2131231275, 2131231276, 2131231273, 2131231277, 2131231278, 2131231523})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_person_out:
                // Cancel and confirm listeners are set again on each show. Confirm sends the
                // sign-out request with an empty body and the tag out, then closes the dialog
                // without waiting, leaving the rest to showOutResult.
                if (outDialog != null) {
                    outDialog.show();
                    final TextView tvCancel = (TextView) outDialog.findViewById(R.id.center_cancel);
                    TextView tvOk = (TextView) outDialog.findViewById(R.id.center_ok);

                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            outDialog.dismiss();
                        }
                    });

                    tvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = "https://www.app-server.example/api/vn1/lout";
                            String tag = "out";
                            accountPresenter.sendRequest(PersonActivity.this, url, "", tag);
                            outDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.rl_person_name:
                nameDialog.show();
                final EditText etName = (EditText) nameDialog.findViewById(R.id.edit_change_name);
                // The field is prefilled with the name on screen, and the cursor is placed after
                // its last character.
                etName.setText(tvPersonName.getText().toString());
                etName.setSelection(tvPersonName.getText().length());
                final TextView tvNameGo = (TextView) nameDialog.findViewById(R.id.tv_change_name);
                tvNameGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The trimmed entry goes into userName before the request so showOutResult
                        // can display and store it; an empty entry shows a toast and sends
                        // nothing.
                        userName = etName.getText().toString().trim();
                        if (CacheUtils.isEmpty(userName)) {
                            showToast("请输入昵称");
                        } else {
                            try {
                                JSONObject obj = new JSONObject();
                                // The body is a one-key object such as {"username":"abc"}, and the
                                // keyboard is hidden before sending.
                                obj.put("username", userName);
                                String json = String.valueOf(obj);
                                String url = "https://www.app-server.example/api/vn1/user/modifyUname";
                                String tag = "name";
                                DeviceUtils.hideKeyboard(tvNameGo);
                                accountPresenter.sendRequest(PersonActivity.this, url, json, tag);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case R.id.rl_person_header:
                showHeadPopup();
                break;
            case R.id.rl_person_word:
                // Password change opens ConfirmActivity with the stored phone number; phone change
                // opens ProvingPhoneActivity.
                ConfirmActivity.start(this, "修改密码", telephone);
                break;
            case R.id.rl_person_phone:
                startActivity(new Intent(this, ProvingPhoneActivity.class));
                break;
            case R.id.rl_person_school:
                // School and area only request their option lists here; the selection UI appears
                // when the presenter calls showSchools or showCities.
                selectorHelper.loadSchools(this);
                break;
            case R.id.rl_person_area:
                selectorHelper.loadCities(this);
                break;
        }
    }

    //show head image popup
    private void showHeadPopup() {
        // A new popup is built on each tap and stored in headPopup. The listeners are attached
        // before that assignment, which works because they read headPopup only when clicked.
        View photoView = LayoutInflater.from(this).inflate(R.layout.head_image_item, null);
        setHeadPopupListeners(photoView);
        headPopup = new CustomPopupWindow.PopupBuilder(this)
                .setView(photoView)
                .setFocusable(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(ivPersonImage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //HeadImageListeners
    private void setHeadPopupListeners(View view) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both picker paths open ImageGridActivity under different request codes, and the
                // camera path also sets the TAKE extra; every option closes the popup.
                Intent intent = new Intent(PersonActivity.this, ImageGridActivity.class);
                switch (v.getId()) {
                    case R.id.tv_photo:
                        startActivityForResult(intent, REQUEST_PICK_IMAGE);
                        headPopup.dismiss();
                        break;
                    case R.id.tv_camera:
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                        headPopup.dismiss();
                        break;
                    case R.id.tv_cancel:
                        headPopup.dismiss();
                        break;
                }
            }
        };
        // setListeners
        view.findViewById(R.id.tv_photo).setOnClickListener(listener);
        view.findViewById(R.id.tv_camera).setOnClickListener(listener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // image picker returned its selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_TAKE_PHOTO)) {
                // The selection arrives as a serializable list under extra_result_items. With the
                // select limit of 1 only the first item is used, and an empty list does nothing.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images.size() > 0) {
                    // headImage takes the picked path now, but preferences and the shown avatar
                    // change only in showCheckResult, after the upload.
                    headImage = images.get(0).path;
                    File file = new File(headImage);
                    List<File> list = new ArrayList<>();
                    list.add(file);
                    accountPresenter.uploadHeadImage(this, list);
                }
            }
        }
    }

    @Override
    public void showOutResult(OutBean bean, String tag) {
        // The tag given to sendRequest picks the branch; the bean is not read, so each branch
        // applies its change whenever this callback runs.
        switch (tag) {
            case "out":
                // Sign-out posts SwitchHolder(false) on the default bus, clears stored user data
                // through AppSession and closes the screen.
                EventBus.getDefault().post(new SwitchHolder(false));
                showToast("退出成功");
                AppSession.clearUserData();
                finish();
                break;
            case "school":
                // schoolName was set when a row was tapped; storing it under userSchool makes
                // initData show it next time.
                tvPersonSchool.setText(schoolName);
                SharedPrefsUtil.commitString(MyApplication.getContext(), "userSchool", schoolName);
                showToast("学校修改成功");
                if (schoolPopup != null) {
                    schoolPopup.dismiss();
                }
                break;
            case "name":
                if (nameDialog != null) {
                    nameDialog.dismiss();
                    // The view and the userName preference are updated only while nameDialog
                    // exists, which initData ensures before any name request can be sent.
                    tvPersonName.setText(userName);
                    SharedPrefsUtil.commitString(MyApplication.getContext(), "userName", userName);
                    showToast("昵称修改成功");
                }
                break;
            case "city":
                // cityName comes from onCitySelected and is stored under userCity, the key
                // initData reads.
                tvPersonArea.setText(cityName);
                SharedPrefsUtil.commitString(MyApplication.getContext(), "userCity", cityName);
                showToast("地区修改成功");
                break;
        }
    }

    @Override
    public void showCheckResult(CheckBean bean) {
        // A non-null data field counts as success, and only then is the picked path stored and
        // shown. On failure headImage keeps the picked path while the view and preferences keep
        // the old one.
        if (!CacheUtils.isNull(bean.getData())) {
            SharedPrefsUtil.commitString(this, "headImage", headImage);
            Glide.with(this).load(headImage).into(ivPersonImage);
            showToast("头像设置成功");
        } else {
            showToast("头像设置失败");
        }
    }

    @Override
    public void showSchools(SchoolBean bean) {
        // Each call builds a new full-width popup as tall as CacheUtils.getScreenHeight and keeps
        // it in schoolPopup for the success branch to close.
        View schoolView = LayoutInflater.from(this).inflate(R.layout.school_select_item, null);
        final List<SchoolBean.DataBean> school = bean.getData();
        setupSchoolList(schoolView, school);
        schoolPopup = new CustomPopupWindow.PopupBuilder(this)
                .setView(schoolView)
                .setFocusable(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(WindowManager.LayoutParams.MATCH_PARENT, CacheUtils.getScreenHeight(this))
                .create()
                .showAtLocation(tvPersonSchool, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //setup school list
    private void setupSchoolList(View view, final List<SchoolBean.DataBean> school) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rec_sel_school);

        RecyclerLayoutHelper.setupLinearList(this, recyclerView, false);

        schoolAdapter = new SchoolAdapter(school);
        recyclerView.setAdapter(schoolAdapter);

        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's id is sent, under schoolid; its name waits in schoolName, and the
                // popup stays open until showOutResult reports success.
                schoolName = school.get(position).getName();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("schoolid", school.get(position).getId());
                    String json = String.valueOf(jsonObject);
                    // From here on school names the request tag and shadows the captured list, so
                    // both list reads must stay above this line.
                    String school = "school";
                    String url = "https://www.app-server.example/api/vn1/user/updateSchool";
                    accountPresenter.sendRequest(PersonActivity.this, url, json, school);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showCities(List<CityBean> cities, List<HotCityBean> provinces) {
        // CityPicker is a shared instance reconfigured on each call: cyclic off, no preselected
        // city, and the lists just loaded.
        CityPicker cityPicker = CityPicker.getInstance();
        cityPicker.setFragmentManager(getSupportFragmentManager())
                .setCyclic(false)
                .setSelected((CityBean) null)
                .setProvinces(provinces)
                .setCities(cities)
                .setListener(new CityPickerListener() {
                    @Override
                    public void onCitySelected(int position, CityBean city) {
                        // A null city sends nothing; otherwise the name waits in cityName and only
                        // the id is sent under cityid.
                        if (city != null) {
                            cityName = city.getName();
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("cityid", city.getId());

                                String json = String.valueOf(jsonObject);
                                String tag = "city";
                                String url = "https://www.app-server.example/api/vn1/user/updateDistrict";
                                accountPresenter.sendRequest(PersonActivity.this, url, json, tag);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    /**
     * These interface callbacks have empty bodies, so this screen does nothing for them.
     */
    @Override
    public void showCompanies(WorkerBean bean) {

    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onResult(String result) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDestroy() {
        // Dialogs still showing are dismissed before super.onDestroy so their windows are not left
        // attached to a finished activity.
        if (outDialog != null && outDialog.isShowing()) {
            outDialog.dismiss();
        }
        if (nameDialog != null && nameDialog.isShowing()) {
            nameDialog.dismiss();
        }
        super.onDestroy();
    }
}
