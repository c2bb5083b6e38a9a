// Stand-in for the city picker's OnPickListener (com.zaaach.citypicker, not served), the one name
// for OnAddressSelectListener.
package unnamed;

public interface CityPickerListener {
    void onCitySelected(int position, CityBean city);

    void onCancel();
}
