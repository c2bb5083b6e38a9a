/*
 * Lets the user choose a region and either a school or a company, then hands those choices to
 * RegisterActivity. Taps on the address, study and worker rows go to onViewClicked, which asks
 * SchoolCityPresenter for cities, schools or companies. The presenter answers through showCities,
 * showSchools and showCompanies, and their selection callbacks fill selectedIdKey, selectedId and
 * addressCode. The Next tap sends those three values on. initData must run before any tap, because
 * it creates the presenter. A result code of 200 from a started screen is passed back to this
 * screen's caller, and this screen closes.
 */
package com.elvono.navigator.ui.regist.select;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.SchoolAdapter;
import com.elvono.navigator.adapter.WorkerAdapter;
import com.elvono.navigator.base.BaseFragmentActivity;
import com.elvono.navigator.bean.SchoolBean;
import com.elvono.navigator.bean.WorkerBean;
import com.elvono.navigator.ui.regist.RegisterActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityBean;
import unnamed.CityPicker;
import unnamed.CityPickerListener;
import unnamed.HotCityBean;
import unnamed.RecyclerLayoutHelper;
import unnamed.SchoolCityPresenter;
import unnamed.SchoolCityView;

public class SelectActivity extends BaseFragmentActivity implements SchoolCityView {
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.tv_worker)
    TextView tvWorker;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rec_school)
    RecyclerView recSchool;
    @BindView(R.id.rec_worker)
    RecyclerView recWorker;

    /**
     * Backing lists for the two adapters. They grow only in showSchools and showCompanies, and an
     * empty list is what makes the first tap on a row fetch data.
     */
    private List<SchoolBean.DataBean> schoolList = new ArrayList<>();
    private List<WorkerBean.DataBean> workerList = new ArrayList<>();
    private WorkerAdapter workerAdapter;
    private SchoolAdapter schoolAdapter;
    /**
     * Selection state sent by the Next tap. selectedIdKey is "schoolId" or "companyId", depending
     * on the last row tapped. selectedId is the chosen item's id as text, and addressCode is the
     * chosen region's code. Until a choice is made, each keeps its initial value.
     */
    private String selectedId = "";
    private String selectedIdKey = "";
    private String addressCode = "";

    private SchoolCityPresenter presenter;


    @Override
    public int initStatusBar() {
        return R.layout.activity_select;
    }


    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        presenter = new SchoolCityPresenter(this, this);
        RecyclerLayoutHelper.setupLinearList(this, recSchool, false);
        RecyclerLayoutHelper.setupLinearList(this, recWorker, false);
    }

    @Override
    public void initListeners() {
    }


    @OnClick({R.id.alAddress, R.id.al_study, R.id.al_worker, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alAddress:
                presenter.loadCities(this);
                break;
            case R.id.al_study:
                // Switching to the study list clears any company id already chosen, so a company
                // id is not sent under the key "schoolId". For example, choosing company 7 and
                // then tapping this row leaves key "schoolId" with no id until a school is picked.
                selectedIdKey = "schoolId";
                selectedId = "";
                recSchool.setVisibility(View.VISIBLE);
                recWorker.setVisibility(View.GONE);
                // Resets the other row's label to its default text, since its earlier choice was
                // just cleared.
                tvWorker.setText("就业者");
                // Schools are fetched only while the list is empty, so later taps reuse the loaded
                // data.
                if (schoolList.size() == 0) {
                    presenter.loadSchools(this);
                }
                break;
            case R.id.al_worker:
                selectedIdKey = "companyId";
                selectedId = "";
                recSchool.setVisibility(View.GONE);
                recWorker.setVisibility(View.VISIBLE);
                tvStudy.setText("在校生");

                if (workerList.size() == 0) {
                    presenter.loadCompanies(this);
                }
                break;
            case R.id.tv_next:
                RegisterActivity.start(this, selectedIdKey, selectedId, addressCode);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 200 result is forwarded with setResult before finishing. WebAgreeActivity starts this
        // screen for a result and also finishes on 200, so both screens close in turn.
        if (resultCode == 200) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void showSchools(SchoolBean schoolBean) {
        // Appends the response and builds the adapter over the same list object, so the position
        // passed to the item listener indexes schoolList directly. Picking position 2 whose id is
        // 15 shows its name, hides the list and stores "15".
        schoolList.addAll(schoolBean.getData());
        schoolAdapter = new SchoolAdapter(schoolList);
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvStudy.setText(schoolList.get(position).getName());
                recSchool.setVisibility(View.GONE);
                selectedId = String.valueOf(schoolList.get(position).getId());
            }
        });
        recSchool.setAdapter(schoolAdapter);
    }

    @Override
    public void showCompanies(WorkerBean workerBean) {
        // Same steps as showSchools, with companies filling workerList and the worker label.
        workerList.addAll(workerBean.getData());
        workerAdapter = new WorkerAdapter(workerList);
        workerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvWorker.setText(workerList.get(position).getName());
                recWorker.setVisibility(View.GONE);
                selectedId = String.valueOf(workerList.get(position).getId());
            }
        });
        recWorker.setAdapter(workerAdapter);
    }

    @Override
    public void showCities(final List<CityBean> cities, final List<HotCityBean> provinces) {
        // CityPicker is a shared instance, so each call sets every option again before showing it.
        // Touches outside the picker do not close it.
        CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .setCanceledOnTouchOutside(false)
                .setFilter(null)
                .setCities(cities)
                .setProvinces(provinces)
                .setListener(new CityPickerListener() {
                    @Override
                    public void onCitySelected(int hPos, CityBean province) {
                        // A null selection leaves the earlier addressCode and label unchanged.
                        if (province != null) {
                            addressCode = province.getCode();
                            tvAddress.setText(province.getName());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }


    /**
     * Presenter status callbacks: onComplete shows a loading toast, onStart2 hides it, and
     * onResult shows the given message.
     */
    @Override
    public void onComplete() {
        showLoadingToast();
    }

    @Override
    public void onStart2() {
        hideToast();
    }

    @Override
    public void onResult(String result) {
        showToast(result);
    }

}
