/*
 * Predicate that removeCity passes to removeAll. It matches any CityInfo whose cityKey equals the
 * captured city's key, whatever their other fields hold.
 */
package city;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final  class CityMatcher
        extends Lambda<Boolean>
        implements Function1<CityInfo, Boolean> {

    final CityInfo city;

    /**
     * super(1) records that this function takes one argument.
     */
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
