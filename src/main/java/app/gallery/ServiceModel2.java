/*
 * Immutable value for one service entry, holding a name, an optional icon, a screen value, an
 * enabled flag and an optional click function. The adapter's type 0 rows read name, icon and
 * enable.
 */
package app.gallery;

import kotlin.jvm.functions.Function0;

import app.location.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceModel2 {
    public final String name;
    public final Integer icon;
    public final String screen;
    public final boolean enable;
    public final Function0 onClick;

    public ServiceModel2(String str, Integer num, String str2, Function0 function0, int i) {
        // The int is a bit mask: bit 8 alone sets enable, and bit 16 drops the supplied function
        // to null. Example: 24 gives enable true and a null onClick.
        this(str, num, str2, (i & 8) != 0, (i & 16) != 0 ? null : function0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceModel2)) {
            return false;
        }
        ServiceModel2 serviceModel2 = (ServiceModel2) obj;
        // onClick counts in equality, so entries with equal data but unequal functions differ.
        return Intrinsics.areEqual(this.name, serviceModel2.name) && Intrinsics.areEqual(this.icon, serviceModel2.icon) && Intrinsics.areEqual(this.screen, serviceModel2.screen) && this.enable == serviceModel2.enable && Intrinsics.areEqual(this.onClick, serviceModel2.onClick);
    }

    @Override
    public final int hashCode() {
        // name must be non-null here or hashCode throws; a null icon or onClick adds 0.
        int nameHash = this.name.hashCode() * 31;
        Integer num = this.icon;
        int combined = (HashUtils.combineHash(this.screen, (nameHash + (num == null ? 0 : num.hashCode())) * 31, 31) + (this.enable ? 1 : 0)) * 31;
        Function0 function0 = this.onClick;
        return combined + (function0 != null ? function0.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ServiceModel(name=" + this.name + ", icon=" + this.icon + ", screen=" + this.screen + ", enable=" + this.enable + ", onClick=" + this.onClick + ")";
    }

    public ServiceModel2(String str, Integer num, String str2, boolean z, Function0 function0) {
        this.name = str;
        this.icon = num;
        this.screen = str2;
        this.enable = z;
        this.onClick = function0;
    }
}
