package city;

import o5.Function1;

import p5.Intrinsics;
import p5.Lambda;

import f.CityInfo;

/**
 * Predicate for removeAll that matches by cityKey, so cities with a blank id match on adm and
 * name.
 */
final  class CityMatcher
        extends Lambda<Boolean>
        implements Function1<CityInfo, Boolean> {

    final CityInfo city;

    CityMatcher(CityInfo city) {
        super(1);
        this.city = city;
    }

    @Override
    public final Boolean invoke(CityInfo cityInfo) {
        String key = CityManager.instance.cityKey(cityInfo);
        String targetKey = CityManager.instance.cityKey(this.city);
        if (Intrinsics.areEqual(key, targetKey)) {
            return true;
        }
        return false;
    }
}
