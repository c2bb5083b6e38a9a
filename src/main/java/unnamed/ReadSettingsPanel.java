/*
 * Controls a reading settings panel made of a seek bar for window brightness, a font size picker
 * and a radio group of six background and text color pairs. The constructor finds the three views
 * inside the given content view and then wires each control. Font size and color choices are saved
 * to shared preferences and reported through ReadSettingsListener, while brightness changes only
 * this activity's window. restoreColorSelection and refreshFontSizePosition push saved values back
 * into the controls.
 */
package unnamed;

import android.app.Activity;
import android.provider.Settings;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.widget.FontSizeView;

public class ReadSettingsPanel {

    private Activity activity;
    private SeekBar seekBar;
    private FontSizeView fontSizeView;
    private RadioGroup radioGroup;

    /**
     * backColors, textColors and radioIds are parallel arrays of six entries; selectedIndex picks
     * the same slot in each.
     */
    private int[] backColors = {
            MyApplication.getContext().getResources().getColor(R.color.color_white),
            MyApplication.getContext().getResources().getColor(R.color.c_ffcccc),
            MyApplication.getContext().getResources().getColor(R.color.c_ffffcc),
            MyApplication.getContext().getResources().getColor(R.color.c_ccffcc),
            MyApplication.getContext().getResources().getColor(R.color.c_99cccc),
            MyApplication.getContext().getResources().getColor(R.color.color_6DC9B4)
    };

    private int[] textColors = {
            MyApplication.getContext().getResources().getColor(R.color.color_black),
            MyApplication.getContext().getResources().getColor(R.color.color_666),
            MyApplication.getContext().getResources().getColor(R.color.color_666),
            MyApplication.getContext().getResources().getColor(R.color.color_666),
            MyApplication.getContext().getResources().getColor(R.color.color_666),
            MyApplication.getContext().getResources().getColor(R.color.color_666)
    };

    private int[] radioIds = {
            R.id.rbOne, R.id.rbTwo, R.id.rbThree, R.id.rbFore, R.id.rbFive, R.id.rbSix
    };

    /**
     * Index into the parallel arrays; it starts at the first pair.
     */
    private int selectedIndex = 0;

    public ReadSettingsPanel(Activity activity, View contentView, NestedScrollView scrollView) {
        // Any exception during lookup or wiring is only printed, so a missing view leaves the
        // remaining setup steps undone.
        try {
            this.activity = activity;
            seekBar = (SeekBar) contentView.findViewById(R.id.seekbar_light);
            fontSizeView = (FontSizeView) contentView.findViewById(R.id.fontSizeView);
            radioGroup = (RadioGroup) contentView.findViewById(R.id.rgBack);

            if (scrollView != null) {
                fontSizeView.setScrollView(scrollView);
            }

            initBrightness();
            bindFontSizeListener();
            bindRadioGroup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRadioGroup() {

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // An id not in this list leaves selectedIndex at its previous value.
                switch (checkedId) {
                    case R.id.rbOne:
                        selectedIndex = 0;
                        break;
                    case R.id.rbTwo:
                        selectedIndex = 1;
                        break;
                    case R.id.rbThree:
                        selectedIndex = 2;
                        break;
                    case R.id.rbFore:
                        selectedIndex = 3;
                        break;
                    case R.id.rbFive:
                        selectedIndex = 4;
                        break;
                    case R.id.rbSix:
                        selectedIndex = 5;
                        break;
                }

                // Colors are saved only when a listener is set; with none, a selection changes
                // nothing else.
                if (listener != null) {
                    int backColor = backColors[selectedIndex];
                    int textColor = textColors[selectedIndex];
                    SharedPrefsUtil.putInt(activity, "backColor", backColor);
                    SharedPrefsUtil.putInt(activity, "textColor", textColor);
                    listener.onColorChanged(backColor, textColor);
                }
            }
        });
    }

    /**
     * Finds the saved background color among backColors and checks the matching button. Checking
     * it fires the change listener, which saves the pair again and notifies the listener. No match
     * leaves the group unchanged.
     */
    public void restoreColorSelection() {
        int colorValue = SharedPrefsUtil.getInt(activity, "backColor");

        for (int i = 0; i < backColors.length; i++) {
            if (colorValue == backColors[i]) {
                radioGroup.check(radioIds[i]);
                break;
            }
        }
    }

    private void bindFontSizeListener() {
        fontSizeView.setChangeCallbackListener(new FontSizeView.OnChangeCallbackListener() {
            @Override
            public void onChanged(int position) {
                // Maps a picker position to a size: a scale of 0.875 plus 0.125 per step, times
                // 16, truncated to int. Positions 0, 1 and 2 give 14, 16 and 18.
                double v = 0.875 + position * 0.125;
                int textSize = (int) ((float) v * 16);
                SharedPrefsUtil.putInt(MyApplication.getContext(), "textSize", textSize);
                if (listener != null) {
                    // The listener receives this computed size, not the scale factor.
                    listener.onScaleChanged(textSize);
                }
            }
        });
    }

    /**
     * Reverses the mapping in bindFontSizeListener: size 18 gives scale 1.125 and position (1.125
     * - 0.875) / 0.125 = 2. A size of zero or below keeps the default position 1.
     */
    public void refreshFontSizePosition() {
        float textSize = AppSession.getTextSize();
        float scaleSize = textSize / 16f;
        int index = 1;

        if (scaleSize > 0f) {
            index = (int) ((scaleSize - 0.875) / 0.125);
        }

        if (fontSizeView != null) {
            fontSizeView.setDefaultPosition(index);
        }
    }

    private void initBrightness() {
        // The 0 to 255 range matches the system brightness setting, so the bar starts at the
        // current system value.
        seekBar.setMax(255);
        seekBar.setProgress(readSystemBrightness());
        setBrightness(readSystemBrightness());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Returns 0 when the setting is missing; setBrightness then raises 0 to 1.
     */
    private int readSystemBrightness() {
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(MyApplication.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * Sets this window's brightness override. A value of -1 clears the override so the system
     * level applies again. Other values are clamped to at least 1 and scaled to the 0 to 1 range,
     * so 128 becomes about 0.502. The system setting itself is not changed.
     */
    public void setBrightness(int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = -1;
        } else {
            brightness = (brightness <= 0 ? 1 : brightness);
            lp.screenBrightness = (brightness / 255f);
        }
        window.setAttributes(lp);
    }

    private ReadSettingsListener listener;

    public void setListener(ReadSettingsListener listener) {
        this.listener = listener;
    }

    public interface ReadSettingsListener {
        void onScaleChanged(float scale);

        void onColorChanged(int backColor, int textColor);
    }
}
