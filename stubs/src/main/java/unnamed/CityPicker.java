// Stand-in for the city picker (com.zaaach.citypicker, not served), the one name for AddressPicker:
// a dialog listing the hot cities, then every city in the order of its spelling, optionally only
// those whose name or spelling holds the filter text. Choosing one tells the listener.
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityPicker {

    private static final CityPicker INSTANCE = new CityPicker();

    private FragmentManager fragmentManager;
    /**
     * Stored but never read, so the list never wraps around as a cyclic picker wheel would.
     */
    private boolean cyclic;
    private boolean canceledOnTouchOutside = true;
    private String filter;
    private CityBean selected;
    private List<? extends CityBean> provinces = new ArrayList<>();
    private List<CityBean> cities = new ArrayList<>();
    private CityPickerListener listener;

    public static CityPicker getInstance() {
        return INSTANCE;
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CityPicker setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public CityPicker setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        return this;
    }

    public CityPicker setFilter(String filter) {
        this.filter = filter;
        return this;
    }

    public CityPicker setSelected(CityBean selected) {
        this.selected = selected;
        return this;
    }

    /** The hot cities, shown first. */
    public CityPicker setProvinces(List<? extends CityBean> provinces) {
        this.provinces = provinces == null ? new ArrayList<CityBean>() : provinces;
        return this;
    }

    public CityPicker setCities(List<CityBean> cities) {
        this.cities = cities == null ? new ArrayList<CityBean>() : cities;
        return this;
    }

    public CityPicker setListener(CityPickerListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new PickerDialog().show(fragmentManager, "CityPicker");
    }

    List<CityBean> items() {
        List<CityBean> sorted = new ArrayList<>(cities);
        Collections.sort(sorted, new Comparator<CityBean>() {
            @Override
            public int compare(CityBean a, CityBean b) {
                return String.valueOf(a.getPinyin()).compareTo(String.valueOf(b.getPinyin()));
            }
        });
        List<CityBean> items = new ArrayList<>();
        for (CityBean city : provinces) {
            if (matches(city)) {
                items.add(city);
            }
        }
        for (CityBean city : sorted) {
            if (matches(city)) {
                items.add(city);
            }
        }
        return items;
    }

    private boolean matches(CityBean city) {
        return filter == null || String.valueOf(city.getName()).contains(filter)
                || String.valueOf(city.getPinyin()).toLowerCase().contains(filter.toLowerCase());
    }

    public static class PickerDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final CityPicker picker = INSTANCE;
            final List<CityBean> items = picker.items();
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                CityBean city = items.get(i);
                names[i] = (i < picker.provinces.size() && picker.filter == null ? "热门  " : city.getPinyin() + "  ") + city.getName();
            }
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(picker.selected != null ? "当前：" + picker.selected.getName() : "选择城市")
                    .setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (picker.listener != null) {
                                picker.listener.onCitySelected(which, items.get(which));
                            }
                        }
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(picker.canceledOnTouchOutside);
            return dialog;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (INSTANCE.listener != null) {
                INSTANCE.listener.onCancel();
            }
        }
    }
}
