/*
 * Shows a confirmation dialog for resetting the exercise record of one category and, on confirm,
 * posts the category id to a server. The Builder collects the activity, category id and title, and
 * build creates the dialog, which shows itself at once. While the request runs, both buttons are
 * disabled. A "success" reply clears local progress through ExerciseDb, closes the dialog and
 * calls onResetSuccess; any other reply or an unreadable body restores the buttons and calls
 * onResetFailed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ResetDialog {

    private ConfirmDialog dialog;
    private TextView messageView;
    private TextView cancelButton;
    private TextView okButton;

    /**
     * Showing the dialog, filling its text and wiring both buttons all happen here, so building is
     * enough to put the dialog on screen.
     */
    public ResetDialog(final Builder builder) {

        dialog = new ConfirmDialog(false, builder.activity, R.layout.out_item, new int[]{
                R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok
        });
        dialog.show();

        // 标题
        TextView t = ((TextView) dialog.findViewById(R.id.ext_title));
        // The title spans three lines with builder.title on the middle line; a null title shows as
        // the text "null".
        t.setText("重置\n" + "《" + builder.title + "》\n做题记录");

        messageView = (TextView) dialog.findViewById(R.id.tv_content);
        messageView.setText("是否重置");

        // 取消
        cancelButton = ((TextView) dialog.findViewById(R.id.center_cancel));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 确定
        okButton = ((TextView) dialog.findViewById(R.id.center_ok));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The body holds the category id and a fixed level of 4, for example
                    // {"catid":12,"leveln":4}.
                    JSONObject jo = new JSONObject();
                    jo.put("catid", builder.catId);
                    jo.put("leveln", 4);
                    String jsonStr = String.valueOf(jo);
                    requestReset(builder, jsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestReset(final Builder builder, String jsonStr) {

        // Posts the JSON with the app token as the Authorization header. The network call runs on
        // the io scheduler and results come back on the main thread, so the handlers below can
        // update views.
        HttpClient.post("https://www.service-host.example/app-api/vn1/item/reset")
                .headers("Authorization", MyApplication.getToken())
                .upJson(jsonStr)
                .converter(new ResponseConverter())
                .adapt(new RequestInterceptor())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Runs when the chain is subscribed, before any reply: it shows a waiting
                    // message and disables both buttons, so the request cannot be sent twice or
                    // the dialog cancelled mid-request.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (messageView != null) {
                            messageView.setText("正在重置，请稍后");
                        }
                        if (cancelButton != null) {
                            cancelButton.setClickable(false);
                        }
                        if (okButton != null) {
                            okButton.setClickable(false);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to HttpResponse<String>; only a msg of
                        // "success" counts as a successful reset.
                        handleResponse((HttpResponse<String>) o);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    public void handleResponse(HttpResponse<String> response) {
                        try {
                            JSONObject jo = new JSONObject(response.body());
                            String msg = jo.getString("msg");
                            if (msg.equals("success")) {

                                // Local progress is cleared only after the server reports success.
                                ExerciseDb.resetProgress(builder.catId);

                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                                if (resetListener != null) {
                                    resetListener.onResetSuccess();
                                }
                            } else {
                                // On failure the dialog stays open with a retry message and both
                                // buttons are enabled again, so the user can confirm again or
                                // cancel.
                                if (messageView != null) {
                                    messageView.setText("重置失败,请重试");
                                }
                                if (cancelButton != null) {
                                    cancelButton.setClickable(true);
                                }
                                if (okButton != null) {
                                    okButton.setClickable(true);
                                }
                                if (resetListener != null) {
                                    resetListener.onResetFailed();
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON or lacks msg is handled the same way as a
                            // failure reply.
                            e.printStackTrace();
                            if (messageView != null) {
                                messageView.setText("重置失败,请重试");
                            }
                            if (cancelButton != null) {
                                cancelButton.setClickable(true);
                            }
                            if (okButton != null) {
                                okButton.setClickable(true);
                            }
                            if (resetListener != null) {
                                resetListener.onResetFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network error closes the dialog without calling either listener
                        // method.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Set through setOnResetListener after build. The request starts only on a click, so setting
     * the listener right after build is enough for it to receive the result.
     */
    private ResetListener resetListener;

    public void setOnResetListener(ResetListener resetListener) {
        this.resetListener = resetListener;
    }

    public interface ResetListener {
        void onResetSuccess();

        void onResetFailed();
    }

    public static class Builder {

        private Activity activity;
        /**
         * Stays 0 when setCatId is not called.
         */
        private long catId;
        private String title;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCatId(long catId) {
            this.catId = catId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Creates and at once shows the dialog; activity must be set before this call.
         */
        public ResetDialog build() {
            return new ResetDialog(this);
        }
    }
}
