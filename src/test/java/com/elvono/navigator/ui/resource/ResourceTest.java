package com.elvono.navigator.ui.resource;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvono.navigator.R;
import com.elvono.navigator.ui.find.FindActivity;
import com.elvono.navigator.ui.home.WebActivity;
import com.elvono.navigator.ui.resource.browse.ResourceBrowseActivity;
import com.elvono.navigator.ui.resource.collect.ResourceCollectActivity;
import com.elvono.navigator.ui.resource.details.ResourceDetailsActivity;
import com.elvono.navigator.ui.resource.file.ReadFileActivity;
import com.elvono.navigator.ui.resource.list.ResourceActivity;
import com.kennyc.view.MultiStateView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.StandInServer;

import static com.elvono.navigator.ScreenDriver.PHONE;
import static com.elvono.navigator.ScreenDriver.click;
import static com.elvono.navigator.ScreenDriver.endServer;
import static com.elvono.navigator.ScreenDriver.runServer;
import static com.elvono.navigator.ScreenDriver.signIn;
import static com.elvono.navigator.ScreenDriver.text;
import static com.elvono.navigator.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The resource screens against the server stand-in: the list by type, collecting and uncollecting,
 * the browse history, a resource's files downloaded and opened in the reader, and the web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = runServer();
    }

    @After
    public void stopServer() {
        endServer(server);
    }

    @Test
    public void listShowsTheServersResourcesOfTheChosenType() throws Exception {
        ResourceActivity list = Robolectric.buildActivity(ResourceActivity.class).setup().get();
        // Two resources of the default type come back from the server, shown as titles and prices
        // in server order.
        waitFor(() -> rows(list.resourceList, R.id.tvResourceTitle).size() == 2);
        assertEquals(Arrays.asList("国际海上避碰规则精讲", "航海英语听力材料"), rows(list.resourceList, R.id.tvResourceTitle));
        assertEquals(Arrays.asList("限时免费", "￥29.9"), rows(list.resourceList, R.id.tvResourceMoney));

        // Opening the type menu and choosing an entry reloads the list with one resource and
        // relabels the type as 轮机.
        list.findViewById(R.id.llClassify).performClick();
        list.popMenuView.findViewById(R.id.tv_lx_qq).performClick();
        waitFor(() -> rows(list.resourceList, R.id.tvResourceTitle).equals(Collections.singletonList("船舶主机结构图册")));
        assertEquals("轮机", ((TextView) list.findViewById(R.id.tvClassify)).getText().toString());
    }

    @Test
    public void collectingShowsInMyCollectionsAndUncollectingRemovesIt() throws Exception {
        // Collections are kept per user on the server, under PHONE.
        signIn();
        ResourceDetailsActivity details = details("203");
        click(details, R.id.tvDetailAddCollect);
        waitFor(() -> "取消收藏".equals(text(details, R.id.tvDetailAddCollect)));
        // The server now holds resource 203 as this user's only collection.
        assertEquals(Collections.singletonList(203L), server.state().user(PHONE).resourceCollects);

        ActivityController<ResourceCollectActivity> collects = Robolectric.buildActivity(ResourceCollectActivity.class).setup();
        // The collection screen shows the collected resource's title.
        waitFor(() -> rows(collects.get().browseList, R.id.tvResourceTitle).equals(Collections.singletonList("船舶主机结构图册")));

        Thread.sleep(1100); // the screen drops a tap that follows the one before within a second
        click(details, R.id.tvDetailAddCollect);
        waitFor(() -> "加入收藏".equals(text(details, R.id.tvDetailAddCollect)));
        // Pausing and resuming the collection screen makes it load again, now from an empty server
        // list.
        collects.pause().resume();
        waitFor(() -> collects.get().browseState.getViewState() == MultiStateView.ViewState.EMPTY);
        assertTrue(server.state().user(PHONE).resourceCollects.isEmpty());
    }

    @Test
    public void browseHistoryListsTheOpenedResourcesLatestFirst() throws Exception {
        signIn();
        details("201");
        // Resource 201 is opened first and 203 second, so 203's title heads the history.
        details("203");
        ResourceBrowseActivity history = Robolectric.buildActivity(ResourceBrowseActivity.class).setup().get();
        waitFor(() -> rows(history.browseList, R.id.tvResourceTitle).size() == 2);
        assertEquals(Arrays.asList("船舶主机结构图册", "国际海上避碰规则精讲"), rows(history.browseList, R.id.tvResourceTitle));
    }

    @Test
    public void aFreeResourcesFileDownloadsAndOpensInTheReaderAndAPaidOnesAreRefused() throws Exception {
        signIn();
        ReadFileActivity paid = readFile("202");
        // idle() runs the main looper's pending work once, and the paid resource's refusal has
        // shown by then.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MultiStateView.ViewState.ERROR, paid.fileState.getViewState());
        // No file is listed for the refused resource.
        assertTrue(paid.fileList.isEmpty());

        ReadFileActivity free = readFile("201");
        // The reader view exists only once the free resource's file has downloaded.
        waitFor(() -> free.tbsReaderView != null);
        assertEquals(MultiStateView.ViewState.CONTENT, free.fileState.getViewState());
        // The table label shows the first of the resource's two files.
        assertEquals("目录(1/2)", text(free, R.id.tvFileTable));
        // The reader's first child holds the file name, a blank line and the file's text.
        assertEquals("rules.txt\n\n第一条 适用范围：本规则各条适用于公海和连接于公海而可供海船航行的一切水域中的一切船舶。",
                ((TextView) free.tbsReaderView.getChildAt(0)).getText().toString());
    }

    @Test
    public void aFailedDownloadShowsTheErrorState() throws Exception {
        signIn();
        // The server still lists the file but no longer has it.
        server.state().seed.getAsJsonArray("resources").get(2).getAsJsonObject()
                .getAsJsonArray("files").get(0).getAsJsonObject().remove("content");
        // Resource 203's file is still listed, so the reader tries to download it.
        ReadFileActivity read = readFile("203");
        waitFor(() -> read.fileState.getViewState() == MultiStateView.ViewState.ERROR);
        // The list keeps its one file even though the download failed.
        assertEquals(1, read.fileList.size());
    }

    @Test
    public void findShowsThePageItIsGiven() {
        Intent intent = new Intent().putExtra("url", "https://www.example.com/find");
        FindActivity find = Robolectric.buildActivity(FindActivity.class, intent).setup().get();
        WebView web = find.findViewById(R.id.web_find);
        // The activity loads exactly the url passed in the intent.
        assertEquals("https://www.example.com/find", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webShowsThePageItIsGiven() {
        Intent intent = new Intent().putExtra("title", "用户协议").putExtra("url", "https://www.example.com/agreement");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("用户协议", text(page, R.id.tvTitle));
        // The title comes from the intent, and the page loads in the WebView that is webMsg's
        // first child.
        assertEquals("https://www.example.com/agreement", shadowOf((WebView) page.webMsg.getChildAt(0)).getLastLoadedUrl());
    }

    /** The details screen of a resource, once it shows the resource. */
    private static ResourceDetailsActivity details(String id) throws Exception {
        Intent intent = new Intent().putExtra("resourceId", id);
        ResourceDetailsActivity details = Robolectric.buildActivity(ResourceDetailsActivity.class, intent).setup().get();
        // The CONTENT state shows only once the resource has loaded from the server.
        waitFor(() -> details.resourceState.getViewState() == MultiStateView.ViewState.CONTENT);
        return details;
    }

    private static ReadFileActivity readFile(String id) {
        Intent intent = new Intent().putExtra("resourceId", id);
        // Callers wait for the state they expect, since the reader may end in CONTENT or ERROR.
        return Robolectric.buildActivity(ReadFileActivity.class, intent).setup().get();
    }

    /** The text of the given view in each row that the list shows. */
    private static List<String> rows(RecyclerView list, int id) {
        // The RecyclerView is measured at 1000 by 5000 pixels and laid out so that its rows are
        // created now; only laid-out rows are children, and the height leaves room for every row
        // these tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row contributes the text of its view with the given id.
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }
}
