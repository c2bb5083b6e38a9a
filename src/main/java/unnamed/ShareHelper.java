/*
 * Wraps the social share library for one activity: it opens share boards, shares web links or
 * bitmaps, and reacts to the results. The constructor creates a single ShareResultListener, which
 * is attached to every web share from showShareBoard and shareWebPage. Depending on the platform,
 * that listener shows a toast or reports the share through reportShare, which posts a small JSON
 * body and shows a toast when the server's message is "success". showImageShareBoard shares a
 * bitmap without that listener. releaseShareApi frees the library's resources for a given
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.bean.OutBean;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShareHelper {

    /**
     * Starts every share from showShareBoard and shareWebPage and is the toast context in
     * reportShare. It is held strongly for the helper's lifetime, unlike the listener's weak
     * reference.
     */
    private Activity activity;


    /**
     * Creates the single listener up front, so every web share started by this instance reports to
     * the same callback.
     */
    public ShareHelper(Activity activity) {
        this.activity = activity;
        this.shareListener = new ShareResultListener(activity);
    }

    /**
     * Receives the results of web shares and keeps the activity only through a WeakReference; each
     * toast uses activityRef.get(). onResult either shows a toast for WEIXIN_FAVORITE or reports
     * the share to the server. onError shows a toast for platforms outside its exclusion list,
     * onCancel always shows a toast, and onStart does nothing.
     */
    class ShareResultListener implements UMShareListener {
        private WeakReference<Activity> activityRef;


        private ShareResultListener(Activity context) {
            activityRef = new WeakReference<>(context);
        }


        @Override
        public void onResult(SHARE_MEDIA platform) {

            // Compares by the enum's name string. WEIXIN_FAVORITE only gets a success toast and is
            // never reported to the server.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
               Toast.makeText(activityRef.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // only the platforms not excluded here are reported to the server
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE && platform != SHARE_MEDIA.WEIXIN_CIRCLE && platform != SHARE_MEDIA.WEIXIN) {
                    // Starts at 0, and the switch overwrites it. QQ gives 0, and any other
                    // platform that passes the filter above gives 2; for example, a SINA share
                    // sends type 2.
                    int type = 0;
                    switch (platform) {
                        case QQ:
                            type = 0;
                            break;
                        case WEIXIN:
                            type = 1;
                            break;
                        default:
                            type = 2;
                    }
                    // The request body has a single field; a QQ share, for instance, sends
                    // {"sharetype":0}.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("sharetype", type);
                        String shareJson = String.valueOf(jsonObject);
                        reportShare(shareJson);
                    } catch (JSONException e) {
                        // If building the JSON throws, the trace is printed and nothing is
                        // reported.
                        e.printStackTrace();
                    }
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Shows a failure toast for every platform except those listed. Unlike the filter in
            // onResult, this list leaves out WEIXIN and WEIXIN_CIRCLE, so failures on those two
            // still show a toast.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
               Toast.makeText(activityRef.get(), platform
                        + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        public void onCancel(SHARE_MEDIA platform) {
           // Shows a cancel toast for every platform, with no filtering.
           Toast.makeText(activityRef.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }


        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    }

    /**
     * Assigned in the constructor and passed to each ShareAction that showShareBoard and
     * shareWebPage create.
     */
    private UMShareListener shareListener;

    /**
     * Only indexes 0, 1 and 4 are read here, so both boards offer WEIXIN, WEIXIN_CIRCLE and QQ.
     * Reordering this array changes which platforms appear.
     */
    private SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE,
            SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
            SHARE_MEDIA.ALIPAY, SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,
            SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL, SHARE_MEDIA.YNOTE, SHARE_MEDIA.EVERNOTE,
            SHARE_MEDIA.LAIWANG, SHARE_MEDIA.LAIWANG_DYNAMIC, SHARE_MEDIA.LINKEDIN,

            SHARE_MEDIA.YIXIN, SHARE_MEDIA.YIXIN_CIRCLE,
            SHARE_MEDIA.TENCENT, SHARE_MEDIA.FACEBOOK,
            SHARE_MEDIA.TWITTER, SHARE_MEDIA.WHATSAPP,
            SHARE_MEDIA.GOOGLEPLUS, SHARE_MEDIA.LINE,
            SHARE_MEDIA.INSTAGRAM, SHARE_MEDIA.KAKAO,
            SHARE_MEDIA.PINTEREST, SHARE_MEDIA.POCKET,
            SHARE_MEDIA.TUMBLR, SHARE_MEDIA.FLICKR,
            SHARE_MEDIA.FOURSQUARE, SHARE_MEDIA.MORE};


    /**
     * Opens a board with the three platforms, styled with a white background, no item background
     * shape, a custom cancel label and no indicator. A tap on an item whose label equals one of
     * two fixed labels only shows a toast. Any other tap builds a web link with the title,
     * description and logo thumbnail and shares it to the tapped platform with shareListener
     * attached.
     */
    public void showShareBoard(final String link, final String title, final String desc) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);

        config.setShareboardBackgroundColor(Color.parseColor("#ffffff"));
        config.setCancelButtonText("取消");
        config.setIndicatorVisibility(false);


        new ShareAction(activity).setDisplayList(platforms[0], platforms[1], platforms[4]).
                setShareboardclickCallback(
                        new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform,
                                                SHARE_MEDIA share_media) {
                                // mShowWord is the label shown on the board item. These two
                                // branches only echo it in a long toast and share nothing.
                                if (snsPlatform.mShowWord.equals("复制文本")) {
                                   Toast.makeText(activity, snsPlatform.mShowWord + "按钮", Toast.LENGTH_LONG).show();

                                } else if (snsPlatform.mShowWord.equals("复制链接")) {
                                   Toast.makeText(activity, snsPlatform.mShowWord + "按钮", Toast.LENGTH_LONG).show();
                                } else {
                                    // The media is built anew on each tap from the captured link,
                                    // title and desc.
                                    UMWeb web = new UMWeb(link);
                                    web.setTitle(title);//标题
                                    web.setDescription(desc);//描述
                                    web.setThumb(new UMImage(activity, R.mipmap.logo));
                                    new ShareAction(activity)
                                            .withMedia(web)
                                            .setPlatform(share_media)
                                            .setCallback(shareListener)
                                            .share();
                                }
                            }
                        }
                ).
                open(config);
    }


    /**
     * Performs the same web share as the board's default branch, but sends it straight to the
     * given platform without showing a board.
     */
    public void shareWebPage(String link, String title, String desc, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(link);
        web.setTitle(title);//标题
        web.setDescription(desc);//描述
        web.setThumb(new UMImage(activity, R.mipmap.logo));
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(shareListener)
                .share();
    }

    private void reportShare(String json) {
        // Posts the JSON with MyApplication.getToken() as the Authorization header. The request
        // runs on the io scheduler and results arrive on the main thread, where the toast is
        // shown. The only visible outcome is a toast when the parsed message equals "success";
        // errors, completion and other messages do nothing.
        HttpClient.post("https://www.share-service.example/api/vn1/shareItem/iou")
                .headers("Authorization", MyApplication.getToken())
                .upJson(json)
                .cacheMode(CacheStrategy.REQUEST_FAILED_READ_CACHE)
                .converter(new ResponseConverter())
                .adapt(new RequestInterceptor())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable apiResponse) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {


                    @Override
                    public void onNext(Object object) {
                        // The Observer is raw, so each item is cast to HttpResponse<String> before
                        // its body is parsed.
                        handleResponse((HttpResponse<String>) object);
                    }

                    public void handleResponse(HttpResponse<String> response) {
                        JsonConverter converter = new JsonConverter();
                        // Parses the body into OutBean and compares its msg against the literal
                        // "success".
                        OutBean outBean = converter.fromJson(response.body(), OutBean.class);
                        if (outBean.getMsg().equals("success")) {
                            Toast.makeText(activity, "分享成功了", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable apiResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Works like showShareBoard but shares mBitmap with fixed text, and it uses mActivity rather
     * than the field. Every tap shares, with no label branches. No callback is set, so neither the
     * result toasts nor the server report happen for image shares.
     */
    public void showImageShareBoard(Activity mActivity, Bitmap mBitmap) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);

        config.setShareboardBackgroundColor(Color.parseColor("#ffffff"));
        config.setCancelButtonText("取消");
        config.setIndicatorVisibility(false);


        new ShareAction(mActivity).setDisplayList(platforms[0], platforms[1], platforms[4]).
                setShareboardclickCallback(
                        new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform,
                                                SHARE_MEDIA share_media) {
                                UMImage image = new UMImage(mActivity, mBitmap);
                                new ShareAction(mActivity).withText("成绩分享")
                                        .withMedia(image)
                                        .setPlatform(share_media)
                                        .share();
                            }
                        }
                ).
                open(config);
    }

    public void releaseShareApi(Activity activity) {
        // Releases the library's resources held for the given activity, which need not be the one
        // stored in this helper.
        UMShareAPI.get(activity).release();
    }
}
