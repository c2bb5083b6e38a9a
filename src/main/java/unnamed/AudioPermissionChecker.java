/*
 * Probes microphone access by actually starting an AudioRecord with the static capture settings.
 * If recording does not begin, it releases the recorder, shows a dialog offering to open the
 * system app-management screen, and returns false. Otherwise it stops and releases the recorder
 * and returns true.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * 音频录制权限检查类
 */
public class AudioPermissionChecker {
    // 音频获取源
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    // 设置音频的录制的采样率
    public static int sampleRate = 44100;
    // 设置音频的录制的声道，CHANNEL_IN_STEREO为双声道
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    // 音频数据格式:PCM 16位每个样本
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    // 缓冲区字节大小。
    public static int bufferSize;

    /**
     * 检查录制音频权限
     *
     * @param cxt        上下文
     * @return 是否有录音权限
     */
    public static boolean checkRecordPermission(final Context cxt) {
        // bufferSize is recomputed on every call for the current static settings: 44100 Hz,
        // stereo, 16-bit PCM.
        bufferSize = 0;
        // 计算最小缓冲区
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        //创建AudioRecord对象
        AudioRecord mAudioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
        // When access is denied, startRecording may throw or may simply fail to enter the
        // recording state. The exception is therefore swallowed and the state check below decides
        // the result.
        try {
            mAudioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        //判断是否有录音权限
        if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // The recorder is released before the dialog because the early return skips the
            // release at the end.
            mAudioRecord.release();
            new AlertDialog.Builder(cxt)
                    .setTitle("提示")
                    .setMessage("经检测语音权限未开启，设置方法：三方手机管理(应用宝、360)->安全->权限管理程序->应用程序->勾选语音权限。或去设置中心找到应用设置权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //跳转到应用管理界面
                            Intent intent2 = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                            // Opens the general application list, not this app's own details page.
                            cxt.startActivity(intent2);
                        }
                    }).show();
            return false;
        }

        // The recorder is stopped before it is released, so the microphone is freed on success.
        mAudioRecord.stop();
        mAudioRecord.release();
        return true;
    }
}
