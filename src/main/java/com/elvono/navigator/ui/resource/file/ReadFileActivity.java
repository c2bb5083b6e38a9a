/*
 * Shows the documents of one resource inside a TbsReaderView. The resourceId from the launching
 * intent drives FilePresenter's list request. The answer arrives in onFileListLoaded, which fills
 * fileList and builds a FileLoader whose callbacks update the loading screen's counter and
 * progress bar and, on success, open the entry at selectedIndex. Opening looks the file up under
 * AppConfig.resourceDir and starts the list load again when the file is absent. A popup over
 * fileList lets the user switch entries, and each switch replaces the reader view; when
 * MyApplication.x5Initialized is false the reader is hidden and a dialog is shown instead.
 */
package com.elvono.navigator.ui.resource.file;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kennyc.view.MultiStateView;
import com.tencent.smtt.sdk.TbsReaderView;
import com.vector.update_app.view.NumberProgressBar;
import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.FileListAdapter;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.ResourceFileBean;
import com.elvono.navigator.widget.FitTextView;
import com.elvono.navigator.widget.X5WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppConfig;
import unnamed.ActivityStack;
import unnamed.CacheUtils;
import unnamed.ConfirmDialog;
import unnamed.CustomPopupWindow;
import unnamed.FileLoader;
import unnamed.FilePresenter;
import unnamed.FileView;
import unnamed.LogUtil;
import unnamed.RecyclerLayoutHelper;

public class ReadFileActivity extends BaseActivity implements FileView, TbsReaderView.ReaderCallback {
    @BindView(R.id.readFile)
    public RelativeLayout readFile;
    @BindView(R.id.fileState)
    public MultiStateView fileState;
    @BindView(R.id.tvFileName)
    public FitTextView tvFileName;
    @BindView(R.id.tvFileTable)
    public TextView tvFileTable;
    @BindView(R.id.webView)
    public X5WebView webView;
    @BindView(R.id.llView)
    public LinearLayout llView;

    /**
     * initViews replaces this with the "resourceId" extra, which is null if the extra is absent;
     * it is sent with every list request and names a folder in findLocalFile.
     */
    public String resourceId = "";
    public FilePresenter filePresenter;

    /**
     * Shared with the popup's adapter; setFileData clears and refills it in place, so the adapter
     * keeps the same list instance.
     */
    public List<ResourceFileBean.DataBean> fileList = new ArrayList<>();
    public FileListAdapter fileAdapter;

    public CustomPopupWindow popupWindow;
    public View fileListView;

    public FileLoader fileLoader;

    /**
     * Position in fileList of the entry to show. The popup sets it and the loader's onSuccess
     * opens it, so a reload after a missing file reopens the same entry.
     */
    public int selectedIndex = 0;

    // 加载进度：当前序号、总数、进度条
    public TextView tvResourceCurrent;
    public TextView tvResourceTotal;
    public NumberProgressBar resourceBar;

    public ConfirmDialog errorDialog; // 错误提示对话框

    public TbsReaderView tbsReaderView;

    /**
     * Scratch directory passed to TbsReaderView as tempPath; openFile creates it when absent.
     */
    public String tempDir = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";

    @Override
    public int initStatusBar() {
        return R.layout.activity_read_file;
    }

    @Override
    public void initViews() {
        resourceId = getIntent().getStringExtra("resourceId");
    }

    /**
     * Starts the list request, then finds the counter and progress views inside the LOADING
     * state's layout, which the FileLoader callbacks write to. It also builds the popup's list
     * once, so every popup reuses the same view and adapter. loadFileList relies on filePresenter,
     * which initData creates.
     */
    @Override
    public void initListeners() {
        // 加载文件列表
        loadFileList();
        // 获取视图实例
        resourceBar = Objects.requireNonNull(fileState.getView(MultiStateView.ViewState.LOADING)).findViewById(R.id.resourceBar);
        tvResourceCurrent = Objects.requireNonNull(fileState.getView(MultiStateView.ViewState.LOADING)).findViewById(R.id.tvResourceCurrent);
        tvResourceTotal = Objects.requireNonNull(fileState.getView(MultiStateView.ViewState.LOADING)).findViewById(R.id.tvResourceTotal);
        resourceBar.setMax(10000);  // 把progressBar分成10000份
        // 初始化资料目录
        fileListView = LayoutInflater.from(this).inflate(R.layout.file_list_layout, null);
        RecyclerView fileRecyclerView = fileListView.findViewById(R.id.fileList);
        RecyclerLayoutHelper.setupLinearList(this, fileRecyclerView, false);
        fileAdapter = new FileListAdapter(fileList);
        // Picking an entry closes the popup, remembers its position for later reloads and opens it
        // from local storage.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            popupWindow.dismiss();
            selectedIndex = position;
            ResourceFileBean.DataBean bean = fileList.get(position);
            openFile(bean.getId(), FileLoader.getFileName(bean.getFilePath()));
        });
        fileRecyclerView.setAdapter(fileAdapter);
    }

    @Override
    public void initData() {
        tvFileName.setText("资料阅读");
        filePresenter = new FilePresenter(this, this);
        // 错误提示提示
        errorDialog = new ConfirmDialog(true, this, R.layout.out_item, new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // closed first.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        super.onDestroy();
        if (fileLoader != null) {
            fileLoader.cancel();
        }
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
    }

    @OnClick({R.id.ivFileBack, R.id.tvFileTable})
    public void onViewClicked(View view) {
        if (!CacheUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.ivFileBack:
                    finish();
                    break;
                case R.id.tvFileTable:
                    // A new popup is built on each tap, but it always hosts the single
                    // fileListView from initListeners, so the list and adapter persist between
                    // openings.
                    popupWindow = new CustomPopupWindow.PopupBuilder(this)
                            .setView(fileListView)
                            .setOutsideTouchable(true).setFocusable(true)
                            .setBgDarkAlpha(0.7f).create()
                            .showAsDropDown(tvFileTable, 0, 10);
                    break;
                default:
                    break;
            }
        }
    }

    public static void start(Activity activity, String resourceId) {
        Intent intent = new Intent(activity, ReadFileActivity.class);
        intent.putExtra("resourceId", resourceId);
        activity.startActivity(intent);
    }

    @Override
    public void onFileListLoaded(ResourceFileBean response) {
        setFileData(response);
    }

    /**
     * 在这里处理文件列表接口返回的数据
     *
     * @param response 接口返回的数据模型
     */
    private void setFileData(ResourceFileBean response) {
        // Clearing first makes a reload replace the list instead of appending to it. Null data
        // shows the error state, an empty list the empty state, and only a non-empty list starts a
        // FileLoader.
        fileList.clear();
        if (response.getData() != null) {
            fileList.addAll(response.getData());
            if (fileList.size() > 0) {
                tvResourceTotal.setText(String.valueOf(fileList.size()));
                fileLoader = new FileLoader.Builder()
                        .setFiles(response.getData())
                        .setResourceId(resourceId)
                        .setCallback(new FileLoader.Callback() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onIndexChanged(int position) {
                                tvResourceCurrent.setText(String.valueOf(position));
                            }

                            @Override
                            public void onSuccess() {
                                // Leaves the loading screen and opens the remembered entry; on a
                                // first load selectedIndex is 0, so the first file opens.
                                fileState.setViewState(MultiStateView.ViewState.CONTENT);
                                openFile(
                                        fileList.get(selectedIndex).getId(),
                                        FileLoader.getFileName(fileList.get(selectedIndex).getFilePath()));
                            }

                            @Override
                            public void onProgress(float progress) {
                                // A fraction of 0.25 becomes 2500 on the bar's 10000-step scale.
                                resourceBar.setProgress((int) (10000 * progress));
                            }

                            @Override
                            public void onError() {
                                // A failed download replaces the loading screen with the error
                                // state.
                                showError("资料下载失败");
                            }
                        }).build();
            } else {
                fileState.setViewState(MultiStateView.ViewState.EMPTY);
            }
        } else {
            fileState.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    /**
     * 当有接口返回数据时更新目录中的NO/Total显示
     *
     * @param index 当前选中的目录序号
     * @param total 总的目录数量
     */
    @SuppressLint("SetTextI18n")
    private void updateTableText(int index, int total) {
        // Re-enables the catalog button that loadFileList disabled. The shown number is 1-based,
        // so index 0 of 5 entries reads (1/5).
        tvFileTable.setClickable(true);
        tvFileTable.setText("目录(" + (index + 1) + "/" + total + ")");
    }

    /**
     * @param folderId 资料所属目录（文件夹）的id
     * @param fileName 要打开的文件名
     */
    private void openFile(long folderId, String fileName) {
        // The label is updated before any check, so it names the chosen entry even when the reader
        // cannot open it.
        updateTableText(selectedIndex, fileList.size());
        if (!MyApplication.x5Initialized) {
            readFile.setVisibility(View.GONE);
            showInitFailDialog();
            return;
        }
        File tbsReaderTemp = new File(tempDir);
        if (!tbsReaderTemp.exists()) {
            tbsReaderTemp.mkdir();
        }
        // The entry id serves as the folder name; an empty result means the file is not on disk
        // yet.
        String filePath = findLocalFile(String.valueOf(folderId), fileName);
        if (CacheUtils.isEmpty(filePath)) {
            // Requests the list again; the new FileLoader's onSuccess reopens selectedIndex.
            loadFileList();
            return;
        }
        // Each open replaces the reader: the old one is stopped and removed before a fresh one
        // fills readFile.
        if (null != tbsReaderView) {
            tbsReaderView.onStop();
            readFile.removeView(tbsReaderView);
        }
        tbsReaderView = new TbsReaderView(this, this);
        readFile.addView(tbsReaderView, new RelativeLayout.LayoutParams(-1, -1));
        Bundle bundle = new Bundle();
        LogUtil.log(filePath);
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", tempDir);
        String fileExt = getFileExtension(fileName);
        // openFile runs only when preOpen accepts the extension; otherwise the new reader stays
        // empty.
        boolean bool = tbsReaderView.preOpen(fileExt, false);
        if (bool) {
            tbsReaderView.openFile(bundle);
        }
    }

    /**
     * 查找资料文件是否存在本地
     *
     * @param folderName 查找的文件夹名称
     * @param fileName   要查找的文件名
     * @return 如果本地存在则返回文件的绝对路径，否则返回空字符串
     */
    private String findLocalFile(String folderName, String fileName) {
        // The path is AppConfig.resourceDir/resourceId/folderName/fileName.
        File file = new File(AppConfig.resourceDir + File.separator + resourceId + File.separator + folderName, fileName);
        if (file.exists()) {
            return file.getPath();
        }
        return "";
    }

    /**
     * @param filePath 文件路径
     * @return 文件的扩展名
     */
    private String getFileExtension(String filePath) {
        // For "manual.v2.pdf" the last dot gives "pdf". A name with no dot gives -1, so
        // substring(0) returns the whole name.
        int dotIndex = filePath.lastIndexOf(".");
        return filePath.substring(dotIndex + 1);
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args1, Object args2) {

    }

    /***
     * TbsReaderView 初始化失败时弹窗提示用户手动安装内核
     */
    private void showInitFailDialog() {
        // Nothing happens when the dialog is missing or already showing, so repeated failures do
        // not stack dialogs.
        if (null != errorDialog && !errorDialog.isShowing()) {
            errorDialog.show();
            TextView title = errorDialog.findViewById(R.id.ext_title);
            title.setText("提示");
            TextView tv_content = errorDialog.findViewById(R.id.tv_content);
            tv_content.setText("初始化失败，请手动安装内核");
            TextView cancel = errorDialog.findViewById(R.id.center_cancel);
            cancel.setText("退出");
            TextView ok = errorDialog.findViewById(R.id.center_ok);
            ok.setText("安装");
            cancel.setOnClickListener(v -> {
                errorDialog.dismiss();
                finish();
            });
            // Install leaves readFile hidden and shows llView with a page loaded in the embedded
            // webView.
            ok.setOnClickListener(v -> {
                errorDialog.dismiss();
                llView.setVisibility(View.VISIBLE);
                webView.loadUrl("http://debugtbs.qq.com");
            });
        }
    }

    @Override
    public void onRefreshFinished() {

    }

    @Override
    public void onNoData() {

    }

    @Override
    public void showError(String message) {
        // The message is not displayed; only the error state is shown.
        fileState.setViewState(MultiStateView.ViewState.ERROR);
    }

    /**
     * 加载文件列表
     */
    private void loadFileList() {
        // The catalog button stays unclickable while loading, until updateTableText runs on the
        // next open.
        tvFileTable.setClickable(false);
        filePresenter.loadFiles(this, resourceId);
        fileState.setViewState(MultiStateView.ViewState.LOADING);
    }

    /**
     * 重新启动应用
     */
    private void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        ActivityStack.getInstance().finishAll();
    }

}
