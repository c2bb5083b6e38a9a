/*
 * Builds and immediately shows a bottom popup of reading tools. Section visibility comes from the
 * builder's hide flags, three switches mirror and update flags in AppSession, and a
 * ReadSettingsPanel handles scale and colors. Switch and panel changes are broadcast on the
 * default EventBus, and a background color change also recolors the popup and reaches the optional
 * BackColorListener. Construction happens only through ToolSettingsPopupBuilder.build(), which
 * both creates and shows the window; dismiss() closes it.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.elvono.navigator.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 阅读功能页面菜单栏
 **/
public class ToolSettingsPopup {
    /**
     * Read when a color change happens, so setting it after build() has shown the popup still
     * takes effect.
     */
    private BackColorListener backColorListener;
    private CustomPopupWindow popup;

    public void setOnBackColorListener(BackColorListener backColorListener){
        this.backColorListener = backColorListener;
    }

    /**
     * The builder's activity and anchorView are used without null checks, so both must be set
     * before build().
     */
    private ToolSettingsPopup(ToolSettingsPopupBuilder builder) {
        View view = LayoutInflater.from(builder.activity).inflate(R.layout.fragment_tool, null);
        final LinearLayout backLayout = (LinearLayout) view.findViewById(R.id.llBack);

        backLayout.setBackgroundColor(AppSession.getBackColor());

        NestedScrollView toolScroll = (NestedScrollView) view.findViewById(R.id.toolScroll);
        LinearLayout llTg = (LinearLayout) view.findViewById(R.id.llTg);
        LinearLayout llParse = (LinearLayout) view.findViewById(R.id.llParse);
        LinearLayout llNext = (LinearLayout) view.findViewById(R.id.llNext);


        // hideAll overrides hideParse and hideTg and is the only flag that hides llNext; otherwise
        // llNext keeps its layout visibility.
        if (builder.hideAll) {
            llParse.setVisibility(View.GONE);
            llTg.setVisibility(View.GONE);
            llNext.setVisibility(View.GONE);
        } else {
            if (builder.hideParse) {
                llParse.setVisibility(View.GONE);
            } else {
                llParse.setVisibility(View.VISIBLE);
            }

            if (builder.hideTg) {
                llTg.setVisibility(View.GONE);
            } else {
                llTg.setVisibility(View.VISIBLE);
            }
        }

        Switch toolTg = (Switch) view.findViewById(R.id.toolTg);
        Switch toolAuto = (Switch) view.findViewById(R.id.toolAuto);
        Switch toolJx = (Switch) view.findViewById(R.id.toolJx);

        // Initial states are set before the listener is attached below, so restoring them posts no
        // events.
        toolAuto.setChecked(AppSession.autoSaveEnabled);
        toolTg.setChecked(AppSession.downloadActive);
        toolJx.setChecked(AppSession.syncRunning);

        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // For toolTg and toolJx the event is posted before the AppSession flag changes, so
                // a subscriber delivered during post() on this thread still reads the old value.
                switch (buttonView.getId()) {
                    case R.id.toolAuto:
                        AppSession.autoSaveEnabled = isChecked;
                        break;

                    case R.id.toolTg:
                        EventBus.getDefault().post(new StateHolder(isChecked));
                        AppSession.downloadActive = isChecked;
                        break;

                    case R.id.toolJx:
                        EventBus.getDefault().post(new ChoiceHolder(isChecked));
                        AppSession.syncRunning = isChecked;
                        break;

                }
            }
        };

        toolJx.setOnCheckedChangeListener(listener);
        toolAuto.setOnCheckedChangeListener(listener);
        toolTg.setOnCheckedChangeListener(listener);

        ReadSettingsPanel readSettingsPanel = new ReadSettingsPanel(builder.activity, backLayout, toolScroll);
        readSettingsPanel.refreshFontSizePosition();
        readSettingsPanel.restoreColorSelection();

        readSettingsPanel.setListener(new ReadSettingsPanel.ReadSettingsListener() {
            @Override
            public void onScaleChanged(float scale) {
                // Scale and color changes post ColorSizeEvent with the two flags swapped, which
                // lets subscribers tell them apart.
                EventBus.getDefault().post(new ColorSizeEvent(false, true));
            }

            @Override
            public void onColorChanged(int backColor, int textColor) {
                EventBus.getDefault().post(new ColorSizeEvent(true, false));
                // The layout color is re-read from AppSession rather than taken from the backColor
                // argument, which goes only to the listener.
                backLayout.setBackgroundColor(AppSession.getBackColor());
                if(backColorListener != null){
                    backColorListener.onBackColorChanged(backColor);
                }
            }
        });

        // Full width, with height five quarters of the CacheUtils screen width (1080 gives 1350).
        // It is shown at the bottom of the anchor's window over a background dimmed to 0.7 alpha.
        popup = new CustomPopupWindow.PopupBuilder(builder.activity)
                .setView(view)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, CacheUtils.getScreenWidth(builder.activity) * 5 / 4)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).create().showAtLocation(builder.anchorView, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }

    /**
     * All hide flags default to false, so every section they control stays visible unless a setter
     * turns it off.
     */
    public static class ToolSettingsPopupBuilder {
        private Activity activity;
        private boolean hideParse;
        private boolean hideTg;
        private boolean hideAll;
        private View anchorView;

        public ToolSettingsPopupBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public ToolSettingsPopupBuilder setHideParse(boolean hideParse) {
            this.hideParse = hideParse;
            return this;
        }

        public ToolSettingsPopupBuilder setHideTg(boolean hideTg) {
            this.hideTg = hideTg;
            return this;
        }

        public ToolSettingsPopupBuilder setHideAll(boolean hideAll) {
            this.hideAll = hideAll;
            return this;
        }

        public ToolSettingsPopupBuilder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public ToolSettingsPopup build(){
            return new ToolSettingsPopup(this);
        }
    }

    /**
     * Receives the new background color chosen in the panel.
     */
    public interface BackColorListener{
        void onBackColorChanged(int color);
    }
}
