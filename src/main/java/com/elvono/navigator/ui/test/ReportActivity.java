/*
 * Shows the score history for one category, given by the id in the launching intent. On
 * initListeners it checks the local report table for that id. If rows exist, they go to a
 * two-column list and a line chart. If not, it posts the id as JSON, saves each returned record
 * inside one transaction, and then shows the saved rows the same way. catId is read in initViews
 * and used by initListeners and both display methods, so initViews has to run before them.
 */
package com.elvono.navigator.ui.test;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.ReportAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.DBReportBean;
import com.elvono.navigator.bean.ReportBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import unnamed.AppSession;
import unnamed.CacheUtils;
import unnamed.ChartFactory;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.JsonConverter;
import com.github.mikephil.charting.data.LineData;
import unnamed.RecyclerLayoutHelper;
import unnamed.ReportDb;
import unnamed.RequestInterceptor;
import unnamed.ResponseConverter;
import unnamed.ToolbarHelper;
import unnamed.TrainDbManager;

public class ReportActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    Toolbar mainToolbar;
    @BindView(R.id.rec_report)
    RecyclerView recReport;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    private ReportAdapter reportAdapter;
    /**
     * Stays 0 if the launching intent carries no "catid" extra, because the current value is
     * passed as the fallback.
     */
    private long catId = 0;
    /**
     * Backing list of the adapter. showReports appends to it without clearing, so rows build up
     * across calls.
     */
    private List<DBReportBean> dbReports = new ArrayList<>();
    /**
     * Kept apart from dbReports so the chart gets rows in query order, not the reversed order the
     * list uses.
     */
    private List<DBReportBean> chartData = new ArrayList<>();
    /**
     * Server records. They are reversed before saving, so the insert order is the reverse of the
     * response order.
     */
    private List<ReportBean.DataBean> reportData = new ArrayList<>();

    /**
     * Stores the id under "catid", the same key initViews reads back.
     */
    public static void start(Activity activity, long catId) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("catid", catId);
        activity.startActivity(intent);
    }


    @Override
    public void initViews() {
        catId = getIntent().getLongExtra("catid", catId);


    }

    @Override
    public void initData() {
        tvTitle.setText("成绩报告");
        ToolbarHelper.setupBackNavigation(mainToolbar);
        RecyclerLayoutHelper.setupGrid(this, recReport, 2, false);



    }

    @Override
    public void initListeners() {
        // Any cached row for this category skips the network entirely. An empty result triggers
        // the request, whose success path ends in showReports.
        if (ReportDb.findByCatId(catId).size() > 0) {
            showReports();
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("catid", catId);
                reqestReport(String.valueOf(jsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int initStatusBar() {
        return R.layout.activity_report;
    }

    /**
     * Fills the list from the database on every path, including right after a download. The list
     * order is the reverse of the query order.
     */
    private void showReports() {
        dbReports.addAll(ReportDb.findByCatId(catId));
        Collections.reverse(dbReports);
        reportAdapter = new ReportAdapter(dbReports);
        // The binding looks this view up as optional, so it may be null. The chart is still built
        // in that case.
        if (recReport != null) {
            recReport.setAdapter(reportAdapter);
        }
        setupChart();

    }
    /**
     * If buildReportData throws ParseException, chartData2 stays null and styleChart receives null
     * data.
     */
    private void setupChart() {

        lineChart.setDescription("时间");
        ChartFactory.setSeriesLabel1("成绩");
        LineData chartData2 = null;
        try {
            chartData.addAll(ReportDb.findByCatId(catId));
             chartData2 = ChartFactory.buildReportData(chartData);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ChartFactory.styleChart(lineChart, chartData2, this);

    }
    /**
     * Sends the request on an IO thread and delivers the result to the main thread. The loading
     * toast is raised on subscription and hidden in onNext or onError.
     */
    private void reqestReport(String json) {

        HttpClient.post("https://www.exam-service.example/exam-api/vn1/exam/select")
                .headers("Authorization",MyApplication.getToken())
                .upJson(json)
                .converter(new ResponseConverter())

                .adapt(new RequestInterceptor())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable response) throws Exception {
                        showLoadingToast();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable response) {
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        hideToast();
                        ReportBean reportBean = new JsonConverter().fromJson( response.body(), ReportBean.class);
                        // Only a "success" message stores and shows data. Any other message just
                        // hides the toast.
                        if(reportBean.getMsg().equals("success")) {
                            reportData.addAll(reportBean.getData());
                            Collections.reverse(reportData);
                            // All rows are saved in one transaction. showReports runs after it
                            // returns and reads the full saved set back.
                            TrainDbManager.getInstance().getSession().runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < reportData.size(); i++) {

                                        ReportBean.DataBean dataBean = reportData.get(i);
                                        // Two timestamps are kept per record: createtime formatted
                                        // with the given pattern, and ctime treated as seconds.
                                        // For ctime 12.345 the product is 12345.0, cast to 12345
                                        // ms, so fractions of a second keep their milliseconds.
                                        String otime = CacheUtils.formatTime(dataBean.getCreatetime(), new SimpleDateFormat("yyyy-MM-dd  hh:mm:ss"));
                                        String time = CacheUtils.formatTime((long) (dataBean.getCtime() * 1000));
                                        // The score is stored as text, so 87 becomes "87".
                                        AppSession.saveReport(catId, dataBean.getScore()+"", time, otime);

                                    }
                                }
                            });

                            showReports();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                       // Nothing is saved on failure, and the list and chart stay unset.
                       hideToast();
                       showToast("加载失败");

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
