// Stand-in for the city picker's City bean (com.zaaach.citypicker, not served): a city with its
// province id, the first letter of its spelling and its id (the code).
package unnamed;

public class CityBean {
    private final String name;
    private final String provinceId;
    private final String pinyin;
    private final String id;

    public CityBean(String name, String provinceId, String pinyin, String id) {
        this.name = name;
        this.provinceId = provinceId;
        this.pinyin = pinyin;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return id;
    }
}
