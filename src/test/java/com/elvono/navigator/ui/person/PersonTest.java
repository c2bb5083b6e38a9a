/*
 * Exercises the account screens against a StandInServer: each test builds the activity under test
 * with Robolectric, acts through ScreenDriver helpers, then checks both the screen and what the
 * server's State holds for the user PHONE. startServer starts the server, closes any open database
 * and signs in, so every test begins signed in to the seeded demo account. Server replies arrive
 * after the click that asks for them, so results are polled with waitFor. Lists are searched by
 * row text through row, child and find, which lay a RecyclerView out before reading its children.
 * post sends raw HTTP requests as other devices would, and CashViewAdapter lets CashPresenter run
 * without a real screen.
 */
package com.elvono.navigator.ui.person;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvono.navigator.R;
import com.elvono.navigator.ui.buy.BuyCourseActivity;
import com.elvono.navigator.ui.card.CardActivity;
import com.elvono.navigator.ui.buy.newbuy.BuyListActivity;
import com.elvono.navigator.ui.buy.newbuy.OrderInitActivity;
import com.elvono.navigator.ui.meal.MealActivity;
import com.elvono.navigator.ui.person.cash.CashActivity;
import com.elvono.navigator.ui.practice.PracticeActivity;
import com.elvono.navigator.ui.test.TestActivity;
import com.elvono.navigator.ui.person.feedback.FeedBackActivity;
import com.elvono.navigator.ui.person.opinion.OpinionActivity;
import com.elvono.navigator.ui.person.share.ShareRecodeActivity;
import com.elvono.navigator.ui.person.phone.ChangePhoneActivity;
import com.elvono.navigator.ui.person.phone.ProvingPhoneActivity;
import com.elvono.navigator.ui.person.property.PropertyActivity;
import com.elvono.navigator.ui.person.property.RegisterDetailsActivity;
import com.elvono.navigator.ui.person.testnews.SettingTimeActivity;
import com.elvono.navigator.ui.person.testnews.TestNewsActivity;
import com.elvono.navigator.ui.wallet.PutForwardActivity;
import com.elvono.navigator.ui.wallet.SettingPassActivity;
import com.elvono.navigator.ui.wallet.WalletActivity;
import com.elvono.navigator.utils.support.DebugSafeModeTipActivity;
import com.elvono.navigator.bean.CashListBean;
import com.elvono.navigator.bean.CashUseBean;
import com.elvono.navigator.ui.person.order.MyOrderListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kennyc.view.MultiStateView;
import com.lzy.imagepicker.bean.ImageItem;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Scanner;

import server.StandInServer;
import server.State;
import unnamed.AppSession;
import unnamed.CashPresenter;
import unnamed.CashView;
import unnamed.CrashLogger;
import unnamed.DownCourseDb;
import unnamed.ExerciseDb;
import unnamed.TrainDbManager;

import static com.elvono.navigator.ScreenDriver.PHONE;
import static com.elvono.navigator.ScreenDriver.click;
import static com.elvono.navigator.ScreenDriver.endServer;
import static com.elvono.navigator.ScreenDriver.lastToast;
import static com.elvono.navigator.ScreenDriver.layOut;
import static com.elvono.navigator.ScreenDriver.next;
import static com.elvono.navigator.ScreenDriver.pick;
import static com.elvono.navigator.ScreenDriver.runServer;
import static com.elvono.navigator.ScreenDriver.signIn;
import static com.elvono.navigator.ScreenDriver.text;
import static com.elvono.navigator.ScreenDriver.type;
import static com.elvono.navigator.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account-side jobs against the server stand-in: buying a course package (its order, coupon and
 * unpaid payment), my orders, profile, wallet, coupons, feedback and exam reminders.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    /**
     * Started anew before each test; tests read and change its state() directly to seed data and
     * to check what the app sent.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The server must be up before signIn, which logs in through it; the database is closed in
        // between so the sign-in opens a new file.
        server = runServer();
        TrainDbManager.closeAll();
        signIn();
    }

    @After
    public void stopServer() {
        // Ends the server, then closes the database, so nothing from this test is open when the
        // next one starts.
        endServer(server);
        TrainDbManager.closeAll();
    }

    @Test
    public void buyAPackageWithACouponStaysUnpaidUntilTheServerIsPaid() throws Exception {
        // a second course bank gives the pager a second page
        server.state().seed.getAsJsonArray("categories").add(new JsonParser().parse("{\"cid\":2,\"cname\":\"引航员\",\"parentId\":0}"));
        // The controller is kept because recreate() must be called on it; the activity alone
        // cannot be rebuilt.
        ActivityController<BuyCourseActivity> controller = Robolectric.buildActivity(BuyCourseActivity.class).setup();
        // Courses come from the server, so the card is polled for until the list has an adapter
        // and a row with that name.
        waitFor(() -> child(controller.get(), "值班水手") != null);
        // the page recreated (as on turning the device) shows its courses again
        BuyCourseActivity buy = controller.recreate().get();
        // the course cards: 甲板部 (header), 值班水手, 轮机部 (header), 值班机工; pick 值班水手 (40 / 68 a year)
        waitFor(() -> child(buy, "值班水手") != null);
        // Picking 值班水手 loads its price; one year is ￥68.0, so the total shows that for a count of
        // one.
        child(buy, "值班水手").performClick();
        waitFor(() -> "￥68.0".equals(text(buy, R.id.buyCourseMoney)));
        // another page shows no price, and buying asks for a course again
        ((ViewPager) buy.findViewById(R.id.view_course)).setCurrentItem(1);
        // Page 1 is the second course bank added by the seed above; it has no course picked, so
        // the price reads ￥0.0.
        assertEquals("￥0.0", text(buy, R.id.buyCourseMoney));
        // With nothing picked on the current page, buying only shows a toast and starts no screen,
        // which the null peek confirms.
        click(buy, R.id.tv_buy);
        assertEquals("请先选择课程", lastToast());
        assertNull(shadowOf(buy).peekNextStartedActivity());
        ((ViewPager) buy.findViewById(R.id.view_course)).setCurrentItem(0);
        // Back on page 0 the course is picked again before the count is raised.
        child(buy, "值班水手").performClick();
        waitFor(() -> "￥68.0".equals(text(buy, R.id.buyCourseMoney)));
        // buyCourseAdd raises the count to 2, so the total becomes 2 × 68 = ￥136.0.
        click(buy, R.id.buyCourseAdd);
        waitFor(() -> "￥136.0".equals(text(buy, R.id.buyCourseMoney)));
        click(buy, R.id.tv_buy);
        // next takes the screen that the buy button started, so the order list is checked on that
        // very BuyListActivity.
        BuyListActivity list = next(buy, BuyListActivity.class);
        assertEquals("甲板部", text(list, R.id.buyListName));

        // the ¥10 coupon is the one usable (the other has expired)
        waitFor(() -> "1张".equals(text(list, R.id.buyCashNum)));
        // Opens the coupon popup; its list is read from the latest PopupWindow and laid out so its
        // first row exists as a child view.
        click(list, R.id.buyLlCash);
        RecyclerView coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cashRecycler);
        layOut(coupons);
        coupons.getChildAt(0).performClick();
        // The ¥10 coupon comes off the 136 total: 136 − 10 = ￥126.0, with the saving shown
        // separately in buyYh.
        waitFor(() -> "￥126.0".equals(text(list, R.id.buyPrice)));
        assertEquals("已优惠：￥10.0", text(list, R.id.buyYh));
        click(list, R.id.buyCommit);
        // Committing creates the order on the server and closes the list screen, which then starts
        // the payment screen.
        waitFor(list::isFinishing);
        OrderInitActivity pay = next(list, OrderInitActivity.class);
        assertEquals("￥126.0", text(pay, R.id.orderMoney));

        // Order and coupon are read from the server's state rather than the screen, so the amounts
        // sent in the request are what is checked: total 136, paid 126.
        State.User user = server.state().user(PHONE);
        JsonObject order = user.orders.get(0).getAsJsonObject();
        assertEquals(136.0, order.get("totalAmount").getAsDouble(), 0);
        assertEquals(126.0, order.get("actualAmount").getAsDouble(), 0);
        assertEquals(2, user.couponCashToUser.get(0).getAsJsonObject().get("state").getAsInt());

        // Alipay answers unpaid: the screen stays and the order too
        click(pay, R.id.orderPay);
        // The payment attempt ends with the 取消支付 toast; payStatus stays 0 and my orders still
        // lists the order as 待支付.
        waitFor(() -> "取消支付".equals(lastToast()));
        assertEquals(0, order.get("payStatus").getAsInt());
        // countOrders builds a new MyOrderListActivity each call, so it reflects the server as it
        // is now.
        assertEquals(1, countOrders("待支付"));

        // Payment is marked directly in the server state, outside the app, so the next order list
        // shows it as 已支付.
        server.state().markPaid(PHONE, order.get("id").getAsLong());
        assertEquals(1, countOrders("已支付"));
        // Looks for a 101 course ending more than 2 × 364 days from now; two yearly packages were
        // bought, so anything shorter fails.
        boolean given = false;
        for (State.Course course : user.courses) {
            given |= course.catid == 101 && course.endtime > System.currentTimeMillis() + 2 * 364 * 24 * 3600000L;
        }
        assertTrue(given);

        // 我的课程 downloads the course bought, whose chapters then open, the paid one too
        CourseActivity mine = Robolectric.buildActivity(CourseActivity.class).setup().get();
        // My courses lists the bought course with a 立即下载 button until it is downloaded; the wait
        // covers the list's load.
        waitFor(() -> row(mine, R.id.myCourseRecycler, "立即下载") != null);
        row(mine, R.id.myCourseRecycler, "立即下载").findViewById(R.id.tv_down).performClick();
        // The wait needs both the course entry and question 1003, which sits in the paid chapter,
        // so it proves the paid part was downloaded too.
        waitFor(() -> DownCourseDb.existsById(101) && ExerciseDb.findByRef(1003) != null);
        // catid is passed as a long extra (101L), the type the practice screen is given here.
        Intent intent = new Intent().putExtra("tag", "章节练习").putExtra("catid", 101L);
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
        // 航海英语 is the paid chapter; tapping it must open TestActivity, which next checks.
        waitFor(() -> row(practice, R.id.rcy_practice, "航海英语") != null);
        row(practice, R.id.rcy_practice, "航海英语").findViewById(R.id.rl_train).performClick();
        next(practice, TestActivity.class);
    }

    @Test
    public void cancellingAnUnpaidOrderGivesItsCouponBack() throws Exception {
        // AboutActivity is built only to have a live Activity to hand to CashPresenter.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The request carries coupon 1 and one package for category 102 in JSON; the server is
        // expected to make one unpaid order with an actual amount of 20.0.
        new CashPresenter(new CashViewAdapter(), about).requestCashUse(about,
                "{\"couponCashId\":1,\"setmealNum\":1,\"setmealType\":1,\"couponVoucherType\":1,\"orderSetmeals\":[{\"categoryId\":102}]}", 2);
        State.User user = server.state().user(PHONE);
        waitFor(() -> user.orders.size() == 1);
        assertEquals(20.0, user.orders.get(0).getAsJsonObject().get("actualAmount").getAsDouble(), 0);

        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rec_order);
        // The list fills after a server load, so the test waits for an adapter with exactly the
        // one order before reading its row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layOut(list);
        // An unpaid order row offers both 去支付 and 取消订单.
        assertEquals("去支付", text(list.getChildAt(0), R.id.orderListPass));
        assertEquals("取消订单", text(list.getChildAt(0), R.id.orderListDel));
        list.getChildAt(0).findViewById(R.id.orderListDel).performClick();
        // Cancelling asks first; center_ok confirms in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        // Once the server drops the order, its cash coupon's state goes back to 0, the value it
        // had before the order took it.
        waitFor(() -> user.orders.size() == 0);
        assertEquals(0, user.couponCashToUser.get(0).getAsJsonObject().get("state").getAsInt());
    }

    @Test
    public void anExchangeCouponGivesTheCourseChosen() throws Exception {
        // The "tag" extra makes CashActivity list exchange coupons.
        Intent tag = new Intent().putExtra("tag", "兑换券");
        CashActivity cash = Robolectric.buildActivity(CashActivity.class, tag).setup().get();
        // Tapping the exchange coupon opens BuyCourseActivity in exchange mode, shown by its 兑换课程
        // title.
        waitFor(() -> row(cash, R.id.cashRecycler, "值班水手题库兑换券") != null);
        row(cash, R.id.cashRecycler, "值班水手题库兑换券").performClick();
        BuyCourseActivity exchange = next(cash, BuyCourseActivity.class);
        assertEquals("兑换课程", text(exchange, R.id.tvTitle));
        waitFor(() -> child(exchange, "值班水手") != null);
        // a coupon exchanges one subject: the group header is refused
        child(exchange, "甲板部").performClick();
        // A group header is refused with a toast, so one subject is the only thing a coupon can be
        // exchanged for.
        assertEquals("请兑换单个学科", lastToast());
        child(exchange, "值班水手").performClick();
        // Confirming the exchange closes the screen; the server then marks the coupon with state 2
        // and appends course 101 to the user's courses.
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        waitFor(exchange::isFinishing);
        State.User user = server.state().user(PHONE);
        assertEquals(2, user.couponToUser.get(0).getAsJsonObject().get("state").getAsInt());
        assertEquals(101, user.courses.get(user.courses.size() - 1).catid);

        // a discount code becomes an unused discount coupon
        CashActivity discounts = Robolectric.buildActivity(CashActivity.class, new Intent().putExtra("tag", "折扣券")).setup().get();
        ((Toolbar) discounts.findViewById(R.id.mainToolbar)).getMenu().performIdentifierAction(R.id.register, 0);
        // The register menu item opens a dialog that reuses the name-change layout for the code
        // entry.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_change_name)).setText("ZK90");
        dialog.findViewById(R.id.tv_change_name).performClick();
        // The list reloads with a 九折券 row, and the server now holds two discount coupons: the one
        // seeded before and the one from ZK90.
        waitFor(() -> row(discounts, R.id.cashRecycler, "九折券") != null);
        assertEquals(2, user.discountCoupons.size());
    }

    @Test
    public void theProfileIsChangedThenTheUserLogsOut() throws Exception {
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertEquals("演示用户", text(person, R.id.tv_person_name));
        click(person, R.id.rl_person_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_change_name)).setText("  新水手 ");
        dialog.findViewById(R.id.tv_change_name).performClick();
        // Both the screen and the server end up with 新水手, so the name is trimmed before it is
        // sent.
        waitFor(() -> "新水手".equals(text(person, R.id.tv_person_name)));
        assertEquals("新水手", server.state().user(PHONE).userName);

        click(person, R.id.rl_person_school);
        // The school popup appears after the school list loads, so the test waits for a
        // PopupWindow before reading it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View schools = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layOut(schools);
        row((RecyclerView) schools.findViewById(R.id.rec_sel_school), "南湖师范大学").performClick();
        waitFor(() -> "南湖师范大学".equals(text(person, R.id.tv_person_school)));
        // The server stores the school by id, "3" for 南湖师范大学, not by name.
        assertEquals("3", server.state().user(PHONE).schoolId);

        click(person, R.id.rl_person_area);
        // The area picker is an AlertDialog; pick chooses 成都 in it, and the server stores the
        // matching city id.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pick("成都");
        waitFor(() -> "成都".equals(text(person, R.id.tv_person_area)));
        assertEquals("510100", server.state().user(PHONE).cityId);

        // the picker hands back one image, which is uploaded as the head image
        click(person, R.id.rl_person_header);
        // tv_photo in the popup starts the image picker, whose intent is answered below.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo).performClick();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        // Three bytes are enough: only the file path is handed back and uploaded, not a decoded
        // picture.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem(image.getPath()));
        // The result is delivered to the intent that the picker started, with the picked list
        // under "extra_result_items" as the picker hands it back.
        shadowOf(person).receiveResult(shadowOf(person).getNextStartedActivity(), 1004,
                new Intent().putExtra("extra_result_items", picked));
        waitFor(() -> "头像设置成功".equals(lastToast()));
        // The server keeps a path that ends with the uploaded file's name.
        assertTrue(server.state().user(PHONE).headImage.endsWith("/head.jpg"));

        click(person, R.id.tv_person_out);
        // Logging out asks first; after confirming, the screen finishes and the session is no
        // longer logged in.
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        waitFor(person::isFinishing);
        assertFalse(AppSession.isLoggedIn());
    }

    @Test
    public void aPaymentPasswordIsSetThenMoneyIsWithdrawn() throws Exception {
        // The "intentTag" extra picks the mode of SettingPassActivity, here setting the withdrawal
        // password.
        Intent title = new Intent().putExtra("intentTag", "设置提现密码");
        SettingPassActivity pass = Robolectric.buildActivity(SettingPassActivity.class, title).setup().get();
        assertEquals(PHONE, text(pass, R.id.tv_wallet_phone));
        click(pass, R.id.tv_wallet_code);
        // The code is read from the server's state once it has been sent, instead of from a
        // message.
        waitFor(() -> server.state().lastCode(PHONE) != null);
        type(pass, R.id.edit_wallet_code, server.state().lastCode(PHONE));
        type(pass, R.id.edit_wallet_pass_one, "246810");
        type(pass, R.id.edit_wallet_pass_two, "246811");
        click(pass, R.id.tv_wallet_suc);
        // The two passwords differ in their last digit, so the screen refuses with a toast and
        // sends nothing.
        assertEquals("输入的密码不一致", lastToast());
        type(pass, R.id.edit_wallet_pass_two, "246810");
        click(pass, R.id.tv_wallet_suc);
        waitFor(pass::isFinishing);
        // The server only shows that a password is stored, not which one; the wrong-password check
        // below proves it is 246810.
        assertFalse(server.state().user(PHONE).paymentPassword.isEmpty());

        // Here "intentTag" carries the balance, 128.5, as a double.
        Intent balance = new Intent().putExtra("intentTag", 128.5);
        PutForwardActivity put = Robolectric.buildActivity(PutForwardActivity.class, balance).setup().get();
        type(put, R.id.edit_zhi_fu, "sailor@example.com");
        // a lone point is no amount: nothing is asked
        type(put, R.id.edit_put, ".");
        // With only "." in the field no check dialog opens, so the dialog awaited below is the one
        // for 100.
        click(put, R.id.tv_put);
        type(put, R.id.edit_put, "100");
        click(put, R.id.tv_put);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog check = ShadowDialog.getLatestDialog();
        // The fee is taken from the amount asked: 100 − 1.00 = 99.00 shown as the sum paid out.
        assertEquals("提现金额¥99.00（已扣除1.00手续费）", ((TextView) check.findViewById(R.id.tv_put_money)).getText().toString());
        // the amount whose fee was shown is the one withdrawn, though the field has changed since
        type(put, R.id.edit_put, "120");
        // the withdrawal goes out only with the password that was set
        ((TextView) check.findViewById(R.id.edit_check_pass)).setText("246811");
        // A wrong password is refused by the server, and the wallet stays at 128.5.
        check.findViewById(R.id.tv_put_ok).performClick();
        waitFor(() -> "提现密码错误".equals(lastToast()));
        assertEquals(128.5, server.state().user(PHONE).wallet, 0);
        ((TextView) check.findViewById(R.id.edit_check_pass)).setText("246810");
        check.findViewById(R.id.tv_put_ok).performClick();
        waitFor(() -> "提现成功".equals(lastToast()));
        // The wallet drops by 100, the amount shown in the dialog: 128.5 − 100 = 28.5, although
        // the field now reads 120.
        assertEquals(28.5, server.state().user(PHONE).wallet, 0);
    }

    @Test
    public void thePhoneIsChangedAfterProvingTheOldOne() throws Exception {
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        click(person, R.id.rl_person_phone);
        ProvingPhoneActivity proving = next(person, ProvingPhoneActivity.class);
        // The same 1.1 s pause that tap uses before a click on the home screen.
        Thread.sleep(1100);
        click(proving, R.id.tv_proving_code);
        waitFor(() -> server.state().lastCode(PHONE) != null);
        type(proving, R.id.edit_proving_code, server.state().lastCode(PHONE));
        click(proving, R.id.tv_proving_next);
        // The next screen starts only after the server accepts the code, so the test waits for it.
        waitFor(() -> shadowOf(proving).peekNextStartedActivity() != null);
        // The intent is kept so the change screen's result can be handed back to the proving
        // screen later.
        Intent toChange = shadowOf(proving).peekNextStartedActivity();
        ChangePhoneActivity change = next(proving, ChangePhoneActivity.class);

        type(change, R.id.edit_change_phone, "13900000077");
        // A 1.1 s pause again, before asking for a code for the new number.
        Thread.sleep(1100);
        click(change, R.id.tv_change_code);
        waitFor(() -> server.state().lastCode("13900000077") != null);
        type(change, R.id.edit_change_code, server.state().lastCode("13900000077"));
        click(change, R.id.tv_change_phone);
        waitFor(change::isFinishing);
        // The server now has a user under the new number, and the app has signed out.
        assertNotNull(server.state().user("13900000077"));
        assertFalse(AppSession.isLoggedIn());
        // Handing the change screen's result code back to the proving screen makes that one finish
        // too.
        shadowOf(proving).receiveResult(toChange, shadowOf(change).getResultCode(), null);
        assertTrue(proving.isFinishing());
    }

    @Test
    public void settingsAboutAndCustomerServiceShow() throws Exception {
        // A 2048-byte file in the cache dir makes the shown cache size read in KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(text(setting, R.id.tv_clear_size).endsWith("KB"));
        click(setting, R.id.al_clear);
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        // Clearing deletes the file and the label then reads 0B.
        assertFalse(cached.exists());
        assertEquals("0B", text(setting, R.id.tv_clear_size));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The about text is the app name with its version as the screen shows it.
        assertEquals("航海家 1.0", text(about, R.id.tv_about));
        Intent tag = new Intent().putExtra("tag", "微信客服");
        CustomerActivity customer = Robolectric.buildActivity(CustomerActivity.class, tag).setup().get();
        // The "tag" extra picks the customer service channel shown.
        assertEquals("请添加客服微信号demo001", text(customer, R.id.tv_name));
    }

    @Test
    public void theShareRecordCountsSharesAndInvitedUsersWhoHaveNotPaid() throws Exception {
        State.User user = server.state().user(PHONE);
        // The share counts are stored per key on the server user; key "0" shows as the QQ count
        // and key "2" as the other count.
        user.shares.put("0", 3);
        user.shares.put("2", 1);
        ShareRecodeActivity share = Robolectric.buildActivity(ShareRecodeActivity.class).setup().get();
        waitFor(() -> "3次".equals(text(share, R.id.tv_share_qq_count)));
        assertEquals("1次", text(share, R.id.tv_share_other_count));
        RecyclerView invited = share.findViewById(R.id.rec_share_list);
        // The invited list has no rows, so the adapter count is 0.
        assertEquals(0, invited.getAdapter().getItemCount());
    }

    @Test
    public void propertyCountsTheUsersInvitedAndWhatTheyPaid() throws Exception {
        // a user registers with the demo user's share code and buys a half year of one part
        post("sms/verify", "{\"telephone\":\"13900000055\",\"smsType\":\"REG\"}", "");
        // Registering with S00001, the demo user's share code, makes this user one of its
        // invitees.
        post("reg/first", "{\"telephone\":\"13900000055\",\"passWord\":\"pw\",\"invitationcode\":\"S00001\"}", "");
        // The login reply's data.token is sent as the Authorization header of the order request.
        String token = new JSONObject(post("login", "{\"telephone\":\"13900000055\",\"passWord\":\"pw\"}", ""))
                .getJSONObject("data").getString("token");
        long orderId = new JSONObject(post("newOrder/addOrder", "{\"couponCashId\":0,\"setmealNum\":1,\"setmealType\":1,"
                + "\"orderSetmeals\":[{\"categoryId\":102}]}", token)).getJSONObject("data").getLong("orderId");
        // The order is marked paid in the server state, which counts the payment toward the
        // inviter.
        server.state().markPaid("13900000055", orderId);
        // ten more invited users make a second page of registrations
        for (int i = 60; i < 70; i++) {
            // Each pass builds a number 139000000 + i, from 13900000060 to 13900000069, and
            // registers it with the same share code.
            post("sms/verify", "{\"telephone\":\"139000000" + i + "\",\"smsType\":\"REG\"}", "");
            post("reg/first", "{\"telephone\":\"139000000" + i + "\",\"passWord\":\"pw\",\"invitationcode\":\"S00001\"}", "");
        }

        PropertyActivity property = Robolectric.buildActivity(PropertyActivity.class).setup().get();
        // 11 invited users: the paying one plus the ten registered in the loop.
        waitFor(() -> "11".equals(text(property, R.id.numTotal)));
        // Only the first invitee paid, so the total and current order sums are the same 30.0.
        assertEquals("30.0", text(property, R.id.orderTotal));
        assertEquals("30.0", text(property, R.id.orderNow));
        click(property, R.id.llRegisterNow);
        RegisterDetailsActivity registered = next(property, RegisterDetailsActivity.class);
        // The registration list masks the phone as 139****0055; the row is found by that text and
        // must also show 已开通.
        waitFor(() -> row(registered, R.id.myRecycler, "139****0055") != null);
        assertNotNull(find(row(registered, R.id.myRecycler, "139****0055"), "已开通"));
        // the eleventh is gone by the time the second page is asked for: the first page's rows stay
        server.state().user("13900000069").inviter = "";
        // A down at y 500 then a move to y 300 is a 200-pixel upward drag, which the refresh
        // layout intercepts to load the next page.
        registered.myRefresh.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 500, 0));
        registered.myRefresh.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 500, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The page counter reaches 2 and the view stays in CONTENT, though the second page was
        // asked for after its user left.
        assertEquals(2, registered.page);
        assertEquals(MultiStateView.ViewState.CONTENT, registered.myDetails.getViewState());
        assertNotNull(row(registered, R.id.myRecycler, "139****0055"));
    }

    @Test
    public void cardsShowOneSearchPageATab() throws Exception {
        CardActivity cards = Robolectric.buildActivity(CardActivity.class, new Intent().putExtra("title", "培训报名")).setup().get();
        TabLayout tabs = cards.findViewById(R.id.tab_layout);
        // The training title gives the two tabs 在线报名 and 全部学校.
        assertEquals("在线报名", tabs.getTabAt(0).getText().toString());
        assertEquals("全部学校", tabs.getTabAt(1).getText().toString());
        // The search bar is inflated after the tab content, so it is waited for before its hint is
        // read.
        waitFor(() -> cards.findViewById(R.id.tv_card_search) != null);
        assertEquals("搜索学校或培训名称", text(cards, R.id.tv_card_search));
    }

    @Test
    public void theSafeModeScreenShowsTheCrashLogs() throws Exception {
        // A crash is logged first so the safe-mode screen has an entry to list.
        CrashLogger.logCrash(RuntimeEnvironment.getApplication(), new IllegalStateException("题库打不开"));
        DebugSafeModeTipActivity tip = Robolectric.buildActivity(DebugSafeModeTipActivity.class).setup().get();
        click(tip, R.id.log);
        // The first child of the container holds the log entry, and its first TextView carries the
        // exception's class and message.
        ViewGroup log = (ViewGroup) ((ViewGroup) tip.findViewById(R.id.container)).getChildAt(0);
        assertTrue(((TextView) log.getChildAt(0)).getText().toString().contains("IllegalStateException: 题库打不开"));
    }

    @Test
    public void walletShowsTheBalance() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The balance is read from the server, so the label is polled for the seeded ￥128.5.
        waitFor(() -> "￥128.5".equals(text(wallet, R.id.tv_money)));
    }

    @Test
    public void feedbackOnACourseAndAnOpinionReachTheServer() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Sending without a subject is refused with 请选择科目 and nothing reaches the server.
        click(feedback, R.id.tv_feedback_ok);
        assertEquals("请选择科目", lastToast());
        click(feedback, R.id.rl_select_class);
        MealActivity meal = next(feedback, MealActivity.class);
        waitFor(() -> row(meal, R.id.rec_course, "值班水手") != null);
        row(meal, R.id.rec_course, "值班水手").performClick();
        // The chooser finishes as soon as a course is tapped; idling the looper then delivers its
        // result back to the feedback screen.
        assertTrue(meal.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // The picked subject shows as name(group).
        assertEquals("值班水手(甲板部)", text(feedback, R.id.tv_feedback_class));
        type(feedback, R.id.edit_feedback, "第3题答案有误");
        click(feedback, R.id.tv_feedback_ok);
        waitFor(feedback::isFinishing);
        JsonObject sent = server.state().user(PHONE).feedback.get(0).getAsJsonObject();
        // The feedback stored on the server carries the course id, 101 for 值班水手, and the typed
        // text.
        assertEquals(101, sent.get("catid").getAsLong());
        assertEquals("第3题答案有误", sent.get("content").getAsString());

        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        type(opinion, R.id.edit_opinion, "希望增加夜间模式");
        type(opinion, R.id.edit_opinion_lx, "13800000009");
        click(opinion, R.id.tv_option_ok);
        waitFor(opinion::isFinishing);
        // The opinion becomes the second feedback entry, with the contact number typed in the
        // screen.
        assertEquals("13800000009", server.state().user(PHONE).feedback.get(1).getAsJsonObject().get("contact").getAsString());
    }

    @Test
    public void anExamReminderIsAddedThenDeleted() throws Exception {
        Intent title = new Intent().putExtra("intentTag", "设置考试信息");
        // The "intentTag" extra opens SettingTimeActivity in the mode that adds an exam.
        SettingTimeActivity setting = Robolectric.buildActivity(SettingTimeActivity.class, title).setup().get();
        click(setting, R.id.arl_select_course);
        MealActivity meal = next(setting, MealActivity.class);
        waitFor(() -> row(meal, R.id.rec_course, "值班机工") != null);
        row(meal, R.id.rec_course, "值班机工").performClick();
        // Idling lets the chooser's result reach the setting screen before the date is picked.
        shadowOf(Looper.getMainLooper()).idle();
        click(setting, R.id.arl_select_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so month 5 here shows as 6 in the label below.
        date.updateDate(2030, 5, 8);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2030-6-08", text(setting, R.id.tv_test_set_time));
        click(setting, R.id.arl_select_address);
        // The place popup appears after its list loads; the row is found by its text.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layOut(places);
        row((RecyclerView) places.findViewById(R.id.rec_sel_school), "上海海事局考试中心").performClick();
        click(setting, R.id.tv_test_set_ok);
        waitFor(setting::isFinishing);
        // Saving finishes the screen with result code 200.
        assertEquals(200, shadowOf(setting).getResultCode());

        TestNewsActivity news = Robolectric.buildActivity(TestNewsActivity.class).setup().get();
        // The reminder list loads from the server; the row is found by its place line and its
        // delete button is tapped.
        waitFor(() -> row(news, R.id.rec_classify, "考试地点：上海海事局考试中心") != null);
        row(news, R.id.rec_classify, "考试地点：上海海事局考试中心").findViewById(R.id.tv_del_test).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        // After the confirm, the server's reminder list for the user is empty.
        waitFor(() -> server.state().user(PHONE).reminders.size() == 0);
    }

    /** A request to the server as another device would send it; the reply's body. */
    private String post(String path, String json, String token) throws Exception {
        // Every request goes to /app-api/vn1/ on the test server; the token is sent as the
        // Authorization header, empty when the caller is not signed in.
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/app-api/vn1/" + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", token);
        http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8")) {
            // The \A delimiter makes next() read the whole reply body as one token.
            return in.useDelimiter("\\A").next();
        }
    }

    /** How many rows of my orders show the given pay state. */
    private int countOrders(String payState) throws Exception {
        // A new order list screen is built for each count, so it shows the server's orders as they
        // are at that moment.
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rec_order);
        // Waits for at least one order, so an empty list is never counted as zero.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        int n = 0;
        // Only rows laid out as child views are counted, not every item the adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (payState.equals(((TextView) list.getChildAt(i).findViewById(R.id.buyState)).getText().toString())) {
                n++;
            }
        }
        return n;
    }

    /** The row of the list with that id which shows the text, once the list shows it. */
    private static View row(Activity activity, int list, String text) {
        RecyclerView rows = activity.findViewById(list);
        // Returns null until the list and its adapter exist, so callers can poll with waitFor.
        return rows == null || rows.getAdapter() == null ? null : row(rows, text);
    }

    private static View row(RecyclerView rows, String text) {
        // Rows become child views only after a layout pass, so the list is laid out before they
        // are read.
        layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row is searched depth-first, and the first row holding a TextView with exactly
            // that text is returned.
            if (find(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The course card with that name, once the pager shows it. */
    private static View child(Activity activity, String name) {
        RecyclerView courses = activity.findViewById(R.id.rec_course);
        // Null until the course list and its adapter exist, so tests poll for the card with
        // waitFor.
        if (courses == null || courses.getAdapter() == null) {
            return null;
        }
        layOut(courses);
        // Returns the matching TextView itself, not its row, and callers click that view.
        return find(courses, name);
    }

    private static View find(View view, String text) {
        // A match needs the whole text to be equal, so a name that only contains the text does not
        // count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order and the first match found wins; null means no
            // TextView in the tree has that text.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A caller of CashPresenter that needs none of its answers. */
    private static class CashViewAdapter implements CashView {
        @Override
        public void onCashListLoaded(CashListBean cashListBean, boolean isLoadMore) {
        }

        @Override
        public void onCashUseResult(CashUseBean cashUseBean, String tag) {
        }

        @Override
        public void onCashLoadStart() {
        }

        @Override
        public void onCashLoadEnd() {
        }

        @Override
        public void showToast2(String s) {
        }
    }
}
