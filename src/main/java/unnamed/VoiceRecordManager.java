/*
 * Drives press-and-hold voice recording from one touch view through a single shared instance.
 * attach() prepares the microphone popup for an Activity, and setResultListener() routes the
 * recorder's volume, stop and error events. bindTouchView() starts recording on press, marks a
 * cancel state while the finger is in the cancel area, and on release stops or discards. The touch
 * view's tag carries that state between events, and attach() must run before the first touch.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvono.navigator.R;
import com.elvono.navigator.widget.NoScrollViewPager;

/**
 * 录音管理器
 **/
public class VoiceRecordManager {
    private Activity activity;
    /**
     * One recorder for the lifetime of the singleton, shared by every activity it is attached to.
     */
    private  AudioRecorder audioRecorder = new AudioRecorder();
    private PopupHolder popup;
    /**
     * Assigned only in getInstance and never cleared, so later attach() calls reuse the same
     * recorder and listeners.
     */
    private static volatile VoiceRecordManager instance;
    private View touchView;
    private TextView statusText;
    private TextView timeText;
    private ImageView iconView;
    private NoScrollViewPager pager;
    private RecordClickListener clickListener;

    public static VoiceRecordManager getInstance() {
        synchronized (VoiceRecordManager.class) {
            if (instance == null) instance = new VoiceRecordManager();
        }
        return instance;
    }

    public void setPager(NoScrollViewPager pager) {
        this.pager = pager;
    }

    private VoiceRecordManager() {
    }

    /**
     * Each call replaces the activity, popup and indicator views, and keeps the soft keyboard
     * hidden for that window.
     */
    public VoiceRecordManager attach(Activity activity) {
        this.activity = activity;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View inflate = View.inflate(activity, R.layout.layout_microphone, null);
        popup = new PopupHolder(activity, inflate);
        iconView = (ImageView) inflate.findViewById(R.id.iv_recording_icon);
        timeText = (TextView) inflate.findViewById(R.id.tv_recording_time);
        statusText = (TextView) inflate.findViewById(R.id.tv_recording_text);
        return this;
    }

    public VoiceRecordManager setResultListener(final RecordResultListener listener) {
        audioRecorder.setOnAudioStatusUpdateListener(new AudioRecorder.AudioStatusListener() {
            @Override
            public void onVolumeChanged(double db, long time) {
                // Maps db to a drawable level from 3000 upward: db 0 gives 3000, db 50 gives 6000
                // and db 100 gives 9000.
                iconView.getDrawable().setLevel((int) (3000 + 6000 * db / 100));
                timeText.setText(CacheUtils.formatTime(time));
            }

            @Override
            public void onStop(long time, String path) {
                timeText.setText("开始录制");
                // Stops under one second are discarded: 800 ms cancels with no result, and 1500 ms
                // delivers the path. Exactly 0 or 1000 ms does neither.
                if (time > 0 && time < 1000) {
                    audioRecorder.cancelRecord();
                } else if (time > 1000) {
                    if (listener != null) {
                        listener.onResult(path);
                    }
                }
            }

            @Override
            public void onError() {
                if (pager != null) {
                    pager.setNoScroll(false);
                }
                audioRecorder.cancelRecord();
            }
        });
        return this;
    }

    public VoiceRecordManager bindTouchView(View view) {
        this.touchView = view;
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int x = (int) event.getX();
                final int y = (int) event.getY();

                // Called for every touch event, including each move, before the action is handled.
                if (clickListener != null) {
                    clickListener.onClick();
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (pager != null) {
                            //不让viewpager滑动
                            pager.setNoScroll(true);
                        }
                        popup.showAt(v, Gravity.CENTER, 0, 0);
                        statusText.setText("手指上滑，取消发送");
                        // Tag "1" marks recording outside the cancel area, "2" inside it and "3" a
                        // finished gesture; ACTION_UP reads it to choose between cancel and stop.
                        touchView.setTag("1");
                        timeText.setText("开始录制");
                        audioRecorder.startRecord(activity);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (pager != null) {
                            pager.setNoScroll(false);
                        }
                        popup.dismiss();
                        if (touchView.getTag().equals("2")) {
                            audioRecorder.cancelRecord();
                        } else {
                            audioRecorder.stopRecord();
                        }

                        touchView.setTag("3");
                        break;
                    // A cancelled gesture always discards the recording, whatever the tag says.
                    case MotionEvent.ACTION_CANCEL:
                        if (pager != null) {
                            pager.setNoScroll(false);
                        }
                        popup.dismiss();
                        audioRecorder.cancelRecord();
                        touchView.setTag("3");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isCancelArea(x, y)) {
                            statusText.setText("松开手指，取消发送");
                            iconView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.cxfs));
                            timeText.setVisibility(View.INVISIBLE);
                            touchView.setTag("2");
                        } else {
                            statusText.setText("手指滑动，取消发送");
                            iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.record_microphone));
                            timeText.setVisibility(View.VISIBLE);
                            touchView.setTag("1");
                        }
                        break;
                }
                // Consuming every event keeps later move and up events coming to this view.
                return true;
            }
        });
        return this;
    }

    /**
     * x and y are relative to the touch view. The top edge allows 50 raw pixels, while the right
     * and bottom allow 60 dp. Example: with width 300 and dp2px returning 120 for 60, any x above
     * 180 counts as cancelling.
     */
    private boolean isCancelArea(int x, int y) {
        return x < 0 || x > touchView.getWidth() - DensityUtil.dp2px(touchView.getContext(), 60) ||
                y < -50 || y > touchView.getHeight() + DensityUtil.dp2px(touchView.getContext(), 60);
    }

    /**
     * Does nothing until attach() has created the popup.
     */
    public void release(){
        if(audioRecorder != null && popup != null){
            audioRecorder.cancelRecord();
            popup.dismiss();
        }
    }

    public void setClickListener(RecordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the file path of a recording that lasted more than 1000 ms.
     */
    public interface RecordResultListener{
        void onResult(String path);
    }

    public interface RecordClickListener{
        void onClick();
    }
}
