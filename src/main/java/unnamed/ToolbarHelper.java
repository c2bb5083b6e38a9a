/*
 * Static helpers that wire toolbars and a bottom tool bar. setupMainToolbar routes the share item
 * to login or to the presenter, and the two navigation setups finish the host Activity.
 * bindToolLayout hands most tool buttons to a caller's listener, while the pager button opens a
 * full-screen drawing popup. The layouts and popup live in static fields shared by all callers, so
 * each bind overwrites the previous references, and resetLayouts clears the three public ones.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.R;
import com.elvono.navigator.ui.login.LoginActivity;
import com.elvono.navigator.view.PaletteView;

public class ToolbarHelper {
    /**
     * Set by bindToolLayout and nulled by resetLayouts; because they are static, they keep the
     * last bound views reachable until reset.
     */
    public static LinearLayout sureLayout;
    public static LinearLayout collectLayout;
    public static LinearLayout delLayout;
    /**
     * Replaced each time the drawing popup opens; the close button and the dismiss listener act on
     * the current pair.
     */
    private static CustomPopupWindow popup;
    private static PaletteView paletteView;

    public static void setupMainToolbar(Toolbar toolbar, HomePresenter presenter) {
        toolbar.inflateMenu(R.menu.menu_main);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.home_share) {
                    // Logged-out users go to LoginActivity. The intent is started through the
                    // toolbar's context, which the other branch casts to Activity, so the toolbar
                    // must live in an Activity.
                    if (!AppSession.isLoggedIn()) {
                        toolbar.getContext().startActivity(new Intent(MyApplication.getContext(), LoginActivity.class));
                    } else {
                        presenter.loadShareAddress((Activity) toolbar.getContext());
                    }

                }
                // Returning false reports every item, share included, as not consumed.
                return false;
            }
        });
    }

    public static void setupBackNavigation(final Toolbar toolbar) {
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) toolbar.getContext()).finish();
            }
        });
    }

    /**
     * The layout must contain all seven ids. The pager button opens the drawing popup itself, and
     * the six others share the given clickListener.
     */
    public static void bindToolLayout(final LinearLayout layout, View.OnClickListener clickListener) {
        final LinearLayout pagerLayout = (LinearLayout) layout.findViewById(R.id.llPager);
        final LinearLayout toolLayout = (LinearLayout) layout.findViewById(R.id.llTool);
        collectLayout = (LinearLayout) layout.findViewById(R.id.llCollect);
        sureLayout = (LinearLayout) layout.findViewById(R.id.llSure);
        delLayout = (LinearLayout) layout.findViewById(R.id.llDel);
        LinearLayout cardLayout = (LinearLayout) layout.findViewById(R.id.llCard);
        LinearLayout errorLayout = (LinearLayout) layout.findViewById(R.id.llError);

        pagerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager button stays selected while the popup is open; the dismiss listener
                // clears it.
                pagerLayout.setSelected(true);
                showDrawPopup(layout.getContext(), pagerLayout);
            }
        });

        toolLayout.setOnClickListener(clickListener);
        collectLayout.setOnClickListener(clickListener);
        sureLayout.setOnClickListener(clickListener);
        delLayout.setOnClickListener(clickListener);
        errorLayout.setOnClickListener(clickListener);
        cardLayout.setOnClickListener(clickListener);
    }

    private static void showDrawPopup(Context context, final LinearLayout pagerLayout) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.draw_item, null);
        bindPaletteView(inflate);
        popup = new CustomPopupWindow.PopupBuilder(context)
                .setView(inflate)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Runs on every dismissal, whether by the close button or otherwise, so a
                        // drawing never survives closing the popup.
                        paletteView.clear();
                        pagerLayout.setSelected(false);
                    }
                })
                .create()
                .showAtLocation(pagerLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The close handler reads the static popup at click time, by which point showDrawPopup has
     * assigned it even though this method runs first.
     */
    private static void bindPaletteView(View view) {
        paletteView = (PaletteView) view.findViewById(R.id.palette);
        TextView closeView = (TextView) view.findViewById(R.id.tv_close);
        TextView clearView = (TextView) view.findViewById(R.id.tv_clear);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_clear:
                        paletteView.clear();
                        break;
                    case R.id.tv_close:
                        if (popup != null) {
                            popup.dismiss();
                        }
                        break;
                }
            }
        };
        closeView.setOnClickListener(clickListener);
        clearView.setOnClickListener(clickListener);
    }

    /**
     * After this the three public fields read null until bindToolLayout runs again.
     */
    public static void resetLayouts(){
        if (sureLayout != null) {
            sureLayout = null;
        }

        if (collectLayout != null) {
            collectLayout = null;
        }

        if (delLayout != null) {
            delLayout = null;
        }
    }

    /**
     * isBack adds a navigation icon that finishes the Activity. The register item's title becomes
     * message, and listener receives every menu click on the toolbar.
     */
    public static void setupRegisterToolbar(final Toolbar toolbar, boolean isBack, String message, Toolbar.OnMenuItemClickListener listener) {
        if (isBack) {
            toolbar.setNavigationIcon(R.mipmap.back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) toolbar.getContext()).finish();
                }
            });
        }

        toolbar.inflateMenu(R.menu.register);
        MenuItem item = toolbar.getMenu().findItem(R.id.register);
        item.setTitle(message);
        toolbar.setOnMenuItemClickListener(listener);
    }
}
