/*
 * Keeps the user's city list, the selected city, recent cities and per-permission counters in
 * SpUtils' default store, as JSON strings and ints. It also offers fixed tables for search and hot
 * picks. Every city is identified by cityKey, and each list is deduplicated by that key through
 * addIfAbsent or a HashSet, keeping the first occurrence. The selected city is read before lists
 * are built or saved: loadCityList puts it first, and saveCityList marks only the entry with its
 * key as current. That is why selectCity and removeCity store the new selection before saving the
 * list.
 */
package city;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.util.SpUtils;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CityManager {


    /**
     * Single shared instance; the private constructor keeps it the only one, and the methods reach
     * each other through it.
     */
    public static final CityManager instance = new CityManager();

    private CityManager() {
    }

    /**
     * Fixed table that searchCities filters. Every entry has current false and a non-blank id.
     */
    private List<CityInfo> allCities() {
        return CollectionsKt.listOf(new CityInfo[]{
                new CityInfo("北京", "北京市", "101010100", "39.9042", "116.4074", false),
                new CityInfo("上海", "上海市", "101020100", "31.2304", "121.4737", false),
                new CityInfo("天津", "天津市", "101030100", "39.3434", "117.3616", false),
                new CityInfo("重庆", "重庆市", "101040100", "29.5630", "106.5516", false),
                new CityInfo("石家庄", "河北省", "101090101", "38.0428", "114.5149", false),
                new CityInfo("太原", "山西省", "101100101", "37.8706", "112.5489", false),
                new CityInfo("沈阳", "辽宁省", "101070101", "41.8057", "123.4315", false),
                new CityInfo("大连", "辽宁省", "101070201", "38.9140", "121.6147", false),
                new CityInfo("长春", "吉林省", "101060101", "43.8171", "125.3235", false),
                new CityInfo("哈尔滨", "黑龙江省", "101050101", "45.8038", "126.5349", false),
                new CityInfo("南京", "江苏省", "101190101", "32.0603", "118.7969", false),
                new CityInfo("苏州", "江苏省", "101190401", "31.2989", "120.5853", false),
                new CityInfo("无锡", "江苏省", "101190201", "31.4900", "120.3119", false),
                new CityInfo("杭州", "浙江省", "101210101", "30.2741", "120.1551", false),
                new CityInfo("宁波", "浙江省", "101210401", "29.8683", "121.5440", false),
                new CityInfo("温州", "浙江省", "101210701", "27.9938", "120.6994", false),
                new CityInfo("合肥", "安徽省", "101220101", "31.8206", "117.2272", false),
                new CityInfo("福州", "福建省", "101230101", "26.0745", "119.2965", false),
                new CityInfo("厦门", "福建省", "101230201", "24.4798", "118.0894", false),
                new CityInfo("南昌", "江西省", "101240101", "28.6820", "115.8579", false),
                new CityInfo("济南", "山东省", "101120101", "36.6512", "117.1201", false),
                new CityInfo("青岛", "山东省", "101120201", "36.0671", "120.3826", false),
                new CityInfo("郑州", "河南省", "101180101", "34.7466", "113.6254", false),
                new CityInfo("武汉", "湖北省", "101200101", "30.5928", "114.3055", false),
                new CityInfo("长沙", "湖南省", "101250101", "28.2282", "112.9388", false),
                new CityInfo("广州", "广东省", "101280101", "23.1291", "113.2644", false),
                new CityInfo("深圳", "广东省", "101280601", "22.5431", "114.0579", false),
                new CityInfo("南宁", "广西壮族自治区", "101300101", "22.8170", "108.3669", false),
                new CityInfo("海口", "海南省", "101310101", "20.0440", "110.1999", false),
                new CityInfo("成都", "四川省", "101270101", "30.5728", "104.0668", false),
                new CityInfo("贵阳", "贵州省", "101260101", "26.6470", "106.6302", false),
                new CityInfo("昆明", "云南省", "101290101", "25.0389", "102.7183", false),
                new CityInfo("拉萨", "西藏自治区", "101140101", "29.6520", "91.1721", false),
                new CityInfo("西安", "陕西省", "101110101", "34.3416", "108.9398", false),
                new CityInfo("兰州", "甘肃省", "101160101", "36.0611", "103.8343", false),
                new CityInfo("西宁", "青海省", "101150101", "36.6171", "101.7782", false),
                new CityInfo("银川", "宁夏回族自治区", "101170101", "38.4872", "106.2309", false),
                new CityInfo("乌鲁木齐", "新疆维吾尔自治区", "101130101", "43.8256", "87.6168", false)
        });
    }

    // 复制城市并设置 current 标记
    private CityInfo withCurrent(CityInfo cityInfo, boolean current) {
        // Builds a new CityInfo instead of changing the argument, so the flags in callers' lists
        // stay as they were.
        return new CityInfo(cityInfo.getName(), cityInfo.getAdm(), cityInfo.getId(), cityInfo.getLat(), cityInfo.getLon(), current);
    }

    /**
     * Each missing field falls back to the matching Beijing value, so a partial object yields a
     * mix. For example, an object holding only name X gives X with Beijing's adm, id and
     * coordinates, and current defaults to false.
     */
    private CityInfo parseCity(JSONObject cityJson) {
        String parsedName = cityJson.optString("name", "北京");
        Intrinsics.checkNotNullExpressionValue(parsedName, "json.optString(\"name\", \"北京\")");
        String parsedAdm = cityJson.optString("adm", "北京市");
        Intrinsics.checkNotNullExpressionValue(parsedAdm, "json.optString(\"adm\", \"北京市\")");
        String parsedId = cityJson.optString("id", "101010100");
        Intrinsics.checkNotNullExpressionValue(parsedId, "json.optString(\"id\", \"101010100\")");
        String parsedLat = cityJson.optString("lat", "39.9042");
        Intrinsics.checkNotNullExpressionValue(parsedLat, "json.optString(\"lat\", \"39.9042\")");
        String parsedLon = cityJson.optString("lon", "116.4074");
        Intrinsics.checkNotNullExpressionValue(parsedLon, "json.optString(\"lon\", \"116.4074\")");
        return new CityInfo(parsedName, parsedAdm, parsedId, parsedLat, parsedLon, cityJson.optBoolean("current", false));
    }

    private void saveCityList(List<CityInfo> list) {
        // The selection is read before writing, so the stored current flags follow the selection
        // already saved, whatever flags the entries in list carry.
        String selectedKey = cityKey(loadSelectedCity());
        JSONArray cityArray = new JSONArray();
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        // HashSet.add returns false for a key already seen, so only the first city per key is
        // kept. For example, [A, B, A'] where A and A' share an id stores only A and B.
        for (Object cityEntry : list) {
            if (hashSet.add(CityManager.instance.cityKey((CityInfo) cityEntry))) {
                arrayList.add(cityEntry);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CityInfo cityInfo = (CityInfo) it.next();
            // Exactly the one entry whose key matches the selected city gets current true. If the
            // selection is absent from the list, every entry is stored with false.
            cityArray.put(instance.toJson(instance.withCurrent(cityInfo, Intrinsics.areEqual(CityManager.instance.cityKey(cityInfo), selectedKey))));
        }
        // Replaces the whole stored list in one write.
        SpUtils.getDefault().putString("tq13_city_list", cityArray.toString());
    }

    /**
     * Uses the same first-per-key deduplication as saveCityList, but writes each city's current
     * flag as given.
     */
    private void saveRecentCities(List<CityInfo> list) {
        JSONArray cityArray = new JSONArray();
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object cityEntry : list) {
            if (hashSet.add(CityManager.instance.cityKey((CityInfo) cityEntry))) {
                arrayList.add(cityEntry);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            cityArray.put(instance.toJson((CityInfo) it.next()));
        }
        SpUtils.getDefault().putString("tq13_recent_city_list", cityArray.toString());
    }

    /**
     * Used by loadCityList only when no list has been stored. Its defaultCity entry is copied
     * there with current false by addIfAbsent.
     */
    private List<CityInfo> fallbackCityList() {
        return CollectionsKt.listOf(new CityInfo[]{instance.defaultCity(), new CityInfo("上海", "上海市", "101020100", "31.2304", "121.4737", false), new CityInfo("杭州", "浙江省", "101210101", "30.2741", "120.1551", false), new CityInfo("成都", "四川省", "101270101", "30.5728", "104.0668", false)});
    }

    /**
     * Returned by loadRecentCities when the stored value is blank or does not parse as a JSON
     * array.
     */
    private List<CityInfo> defaultRecentCities() {
        return CollectionsKt.listOf(new CityInfo[]{new CityInfo("天津", "天津市", "101030100", "39.3434", "117.3616", false), new CityInfo("苏州", "江苏省", "101190401", "31.2989", "120.5853", false), new CityInfo("长沙", "湖南省", "101250101", "28.2282", "112.9388", false)});
    }

    /**
     * JSONObject.put declares the checked JSONException; the catch hands it to sneakyThrow, which
     * rethrows the same object without wrapping it.
     */
    private JSONObject toJson(CityInfo cityInfo) {
        try {
            JSONObject put = new JSONObject().put("name", cityInfo.getName()).put("adm", cityInfo.getAdm()).put("id", cityInfo.getId()).put("lat", cityInfo.getLat()).put("lon", cityInfo.getLon()).put("current", cityInfo.getCurrent());
            Intrinsics.checkNotNullExpressionValue(put, "JSONObject()\n           …(\"current\", city.current)");
            return put;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends city at the end unless its key is already present, then saveCityList recomputes
     * every current flag from the stored selection.
     */
    public void addCity(CityInfo city) {
        Intrinsics.checkNotNullParameter(city, "city");
        List<CityInfo> list = CollectionsKt.toMutableList(loadCityList());
        addIfAbsent(list, city);
        saveCityList(list);
    }

    // id 为空白时用 adm_name 作为城市键
    public String cityKey(CityInfo city) {
        Intrinsics.checkNotNullParameter(city, "city");
        String string = city.getId();
        // isBlank also treats whitespace-only ids as blank, so id " " with adm 北京市 and name 北京
        // gives 北京市_北京.
        return StringsKt.isBlank(string) ? city.getAdm() + '_' + city.getName() : string;
    }

    /**
     * Returns the selected city first, then the stored entries in stored order, skipping duplicate
     * keys and array items that are not objects. Every returned city has current false, because
     * addIfAbsent copies it.
     */
    public List<CityInfo> loadCityList() {
        ArrayList<CityInfo> arrayList = new ArrayList<>();
        CityManager.instance.addIfAbsent(arrayList, CityManager.instance.loadSelectedCity());
        String json = SpUtils.getDefault().getString("tq13_city_list", "");
        Intrinsics.checkNotNullExpressionValue(json, "json");
        // Blank storage means nothing was ever saved, so the fallback list fills in. Storage that
        // fails to parse yields only the selected city.
        if (!StringsKt.isBlank(json)) {
            JSONArray cityArray = null;
            try {
                cityArray = new JSONArray(json);
            } catch (Throwable th) {
                // Unparseable storage leaves cityArray null.
            }
            if (cityArray != null) {
                int length = cityArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject = cityArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        CityInfo parseCity = CityManager.instance.parseCity(optJSONObject);
                        instance.addIfAbsent(arrayList, parseCity);
                    }
                }
            }
        } else {
            // If the selected city's key is among the fallback entries, the selected city keeps
            // first place and that fallback entry is skipped.
            List<CityInfo> fallbackList = CityManager.instance.fallbackCityList();
            for (CityInfo cityInfo : fallbackList) {
                instance.addIfAbsent(arrayList, cityInfo);
            }
        }
        return arrayList;
    }

    public CityInfo defaultCity() {
        return new CityInfo("北京", "北京市", "101010100", "39.9042", "116.4074", true);
    }

    public List<CityInfo> hotCities() {
        return CollectionsKt.listOf(new CityInfo[]{instance.defaultCity(), new CityInfo("上海", "上海市", "101020100", "31.2304", "121.4737", false), new CityInfo("广州", "广东省", "101280101", "23.1291", "113.2644", false), new CityInfo("深圳", "广东省", "101280601", "22.5431", "114.0579", false), new CityInfo("杭州", "浙江省", "101210101", "30.2741", "120.1551", false), new CityInfo("南京", "江苏省", "101190101", "32.0603", "118.7969", false), new CityInfo("成都", "四川省", "101270101", "30.5728", "104.0668", false), new CityInfo("武汉", "湖北省", "101200101", "30.5928", "114.3055", false), new CityInfo("西安", "陕西省", "101110101", "34.3416", "108.9398", false), new CityInfo("重庆", "重庆市", "101040100", "29.5630", "106.5516", false), new CityInfo("青岛", "山东省", "101120201", "36.0671", "120.3826", false), new CityInfo("厦门", "福建省", "101230201", "24.4798", "118.0894", false)});
    }

    /**
     * Returns 0 when nothing has been stored for this permission.
     */
    public int getPermissionCount(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        return SpUtils.getDefault().getInt("tq13_permission_" + permission, 0);
    }

    /**
     * Loaded entries keep stored order, with duplicate keys dropped and current set to false. A
     * stored empty array returns an empty list, not the defaults.
     */
    public List<CityInfo> loadRecentCities() {
        String json = SpUtils.getDefault().getString("tq13_recent_city_list", "");
        Intrinsics.checkNotNullExpressionValue(json, "json");
        if (StringsKt.isBlank(json)) {
            return CityManager.instance.defaultRecentCities();
        }
        JSONArray cityArray = null;
        try {
            cityArray = new JSONArray(json);
        } catch (Throwable th) {
            // Unparseable storage leaves cityArray null.
        }
        if (cityArray == null) {
            return CityManager.instance.defaultRecentCities();
        }
        ArrayList<CityInfo> arrayList = new ArrayList<>();
        int length = cityArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = cityArray.optJSONObject(i);
            if (optJSONObject != null) {
                CityInfo parseCity = CityManager.instance.parseCity(optJSONObject);
                CityManager.instance.addIfAbsent(arrayList, parseCity);
            }
        }
        return arrayList;
    }

    // 授予时清零，否则累加一次
    public void setPermissionGranted(String permission, boolean permissionGranted) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // For example, a stored count of 2 becomes 3 on a denial and 0 on a grant.
        SpUtils.getDefault().putInt("tq13_permission_" + permission, permissionGranted ? 0 : CityManager.instance.getPermissionCount(permission) + 1);
    }

    public boolean removeCity(CityInfo city) {
        Intrinsics.checkNotNullParameter(city, "city");
        // loadCityList holds no duplicate keys, so removeAll below drops at most one entry, and a
        // list of two or more keeps at least one.
        List<CityInfo> cities = CollectionsKt.toMutableList(loadCityList());
        // A single-city list is never emptied; false is returned and nothing is stored.
        if (cities.size() <= 1) {
            return false;
        }
        // Read before removal, so that afterwards the method can tell whether the removed city was
        // the selected one.
        String selectedKey = cityKey(loadSelectedCity());
        CityMatcher cityMatcher = new CityMatcher(city);
        // Returns false, storing nothing, when no entry shares city's key.
        if (!CollectionsKt.removeAll(cities, cityMatcher)) {
            return false;
        }
        // 删除的是当前选中城市时，改选剩余列表的第一个
        if (Intrinsics.areEqual(selectedKey, cityKey(city))) {
            // first cannot fail here, because the list held at least two distinct keys and lost
            // only one.
            CityInfo first = withCurrent((CityInfo) CollectionsKt.first(cities), true);
            // Stored before saveCityList, which reads the selection to set the current flags.
            SpUtils.getDefault().putString("tq13_selected_city", toJson(first).toString());
            // The first entry is replaced by its current-true copy; saveCityList then sets the
            // flags from the selection stored just above.
            saveCityList(CollectionsKt.plus(CollectionsKt.listOf(first), CollectionsKt.drop(cities, 1)));
        } else {
            saveCityList(cities);
        }
        return true;
    }

    /**
     * Remembers the city that location lookup found, under its own key.
     */
    public void setLocatedCity(CityInfo city) {
        Intrinsics.checkNotNullParameter(city, "city");
        // Writes only the located-city key; the city list and the selection are left as they are.
        SpUtils.getDefault().putString("tq13_located_city", toJson(city).toString());
    }

    /**
     * Removes every recent entry sharing city's key and saves the rest, even when nothing matched.
     * When no recents were stored, this writes the defaults minus city.
     */
    public void removeRecentCity(CityInfo city) {
        Intrinsics.checkNotNullParameter(city, "city");
        Iterable<CityInfo> loadRecentCities = loadRecentCities();
        Collection arrayList = new ArrayList();
        for (Object cityEntry : loadRecentCities) {
            if (!Intrinsics.areEqual(CityManager.instance.cityKey((CityInfo) cityEntry), CityManager.instance.cityKey(city))) {
                arrayList.add(cityEntry);
            }
        }
        saveRecentCities((List) arrayList);
    }

    /**
     * Puts city first, then earlier recents whose keys differ, and keeps six. For example, with
     * recents [A, B, C, D, E, F], adding C gives [C, A, B, D, E, F]; adding G gives [G, A, B, C,
     * D, E] and drops F.
     */
    public void addRecentCity(CityInfo city) {
        Intrinsics.checkNotNullParameter(city, "city");
        List<CityInfo> list = CollectionsKt.mutableListOf(new CityInfo[]{city});
        Iterator<CityInfo> iterator = loadRecentCities().iterator();
        while (iterator.hasNext()) {
            instance.addIfAbsent(list, iterator.next());
        }
        saveRecentCities((List<CityInfo>) CollectionsKt.take(list, 6));
    }

    public void selectCity(CityInfo city) {
        Intrinsics.checkNotNullParameter(city, "city");
        // Stored with current true before the list is loaded, so loadCityList already places it
        // first and saveCityList flags it.
        CityInfo selected = withCurrent(city, true);
        SpUtils.getDefault().putString("tq13_selected_city", toJson(selected).toString());
        Iterable<CityInfo> loadCityList = loadCityList();
        Collection arrayList = new ArrayList();
        for (Object cityEntry : loadCityList) {
            // Any entry sharing the selection's key is dropped, so the re-insert at index 0 leaves
            // exactly one copy.
            if (!Intrinsics.areEqual(CityManager.instance.cityKey((CityInfo) cityEntry), CityManager.instance.cityKey(selected))) {
                arrayList.add(cityEntry);
            }
        }
        List<CityInfo> cities = CollectionsKt.toMutableList((List<CityInfo>) arrayList);
        cities.add(0, selected);
        saveCityList(cities);
    }

    public List<CityInfo> searchCities(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // Leading and trailing whitespace is trimmed; a blank keyword returns the hot list
        // unfiltered.
        String trimmed = StringsKt.trim(keyword).toString();
        if (StringsKt.isBlank(trimmed)) {
            return CityManager.instance.hotCities();
        }
        Iterable<CityInfo> cities = CityManager.instance.allCities();
        Collection arrayList = new ArrayList();
        for (Object item : cities) {
            CityInfo candidate = (CityInfo) item;
            // Case-sensitive substring match on name or adm. For example, 江苏 matches adm 江苏省 and
            // returns 南京, 苏州 and 无锡 in table order.
            if (StringsKt.contains(candidate.getName(), trimmed, false)
                    || StringsKt.contains(candidate.getAdm(), trimmed, false)) {
                arrayList.add(item);
            }
        }
        // Keeps distinct keys by first occurrence, then returns at most 12 results.
        HashSet hashSet = new HashSet();
        ArrayList distinct = new ArrayList();
        for (Object item : arrayList) {
            if (hashSet.add(instance.cityKey((CityInfo) item))) {
                distinct.add(item);
            }
        }
        return CollectionsKt.take((List<CityInfo>) distinct, 12);
    }

    /**
     * A blank or unparseable stored selection yields defaultCity with current true; a parsed
     * selection keeps its stored current flag.
     */
    public CityInfo loadSelectedCity() {
        String json = SpUtils.getDefault().getString("tq13_selected_city", "");
        Intrinsics.checkNotNullExpressionValue(json, "json");
        if (!StringsKt.isBlank(json)) {
            try {
                return instance.parseCity(new JSONObject(json));
            } catch (Throwable th) {
                return CityManager.instance.defaultCity();
            }
        }
        return defaultCity();
    }

    /**
     * Same as loadCityList, except that blank storage adds no fallback cities, so the result is
     * just the selected city.
     */
    public List<CityInfo> loadSavedCities() {
        ArrayList<CityInfo> arrayList = new ArrayList<>();
        CityManager.instance.addIfAbsent(arrayList, CityManager.instance.loadSelectedCity());
        String json = SpUtils.getDefault().getString("tq13_city_list", "");
        Intrinsics.checkNotNullExpressionValue(json, "json");
        if (!StringsKt.isBlank(json)) {
            JSONArray cityArray = null;
            try {
                cityArray = new JSONArray(json);
            } catch (Throwable th) {
                // Unparseable storage leaves cityArray null.
            }
            if (cityArray != null) {
                int length = cityArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject = cityArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        CityInfo parseCity = CityManager.instance.parseCity(optJSONObject);
                        CityManager.instance.addIfAbsent(arrayList, parseCity);
                    }
                }
            }
        }
        return arrayList;
    }

    // 列表中没有相同城市键时，追加一个 current 为 false 的副本
    private  void addIfAbsent(List<CityInfo> list, CityInfo cityInfo) {
        boolean absent = true;
        // A linear scan comparing keys, so each insert computes one pair of keys per existing
        // entry. An empty list goes straight to adding.
        if (!list.isEmpty()) {
            Iterator<CityInfo> it = list.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual(instance.cityKey(it.next()), instance.cityKey(cityInfo))) {
                    absent = false;
                    break;
                }
            }
        }
        if (absent) {
            // The copy has current false whatever the argument's flag.
            list.add(instance.withCurrent(cityInfo, false));
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the checked Throwable escapes without being
     * declared or wrapped. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
