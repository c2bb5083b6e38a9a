package unnamed;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

public class SocialLoginHelper {
    /**
     * Asks the platform for user info and passes only the "openid" entry to the callback, which
     * may be null if the map lacks it. The callback runs only on completion, never on error (which
     * is shown to the user) or cancel.
     */
    public static void fetchPlatformInfo(Activity activity, SHARE_MEDIA platform, final OpenIdCallback callback) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);


        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                StringBuilder sb = new StringBuilder();
                Set<String> keys = map.keySet();
                for(String key:keys){
                    sb.append(key).append(" : ").append(map.get(key)).append("\n");
                }
                callback.onOpenId(map.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.show("授权失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtil.log("用户已取消");
            }
        };
        UMShareAPI.get(activity).getPlatformInfo(activity,platform,umAuthListener);
    }

    public interface OpenIdCallback{
        void onOpenId(String openId);
    }
}
