// Stand-in for the city picker's HotCity bean (com.zaaach.citypicker, not served), the one name
// for ProvinceBean and AddressBean: a city shown at the top of the picker.
package unnamed;

public class HotCityBean extends CityBean {
    public HotCityBean(String name, String provinceId, String id) {
        super(name, provinceId, "", id);
    }
}
