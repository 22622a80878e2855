/*
 * Holds a screen entry with a name, an optional icon and a screen, compared and hashed by all five
 * fields. The constructor fixes enable to true and onClick to the shared UnitLambda.ZERO_INSTANCE.
 * As a result, two models built with equal name, icon and screen are equal and hash alike.
 */
package app.fetch;

import kotlin.jvm.internal.Intrinsics;
import app.location.HashUtils;

import kotlin.jvm.functions.Function0;

public final class CertificationModel2 {
    public final String name;
    public final Integer icon;
    public final String screen;
    public final boolean enable;
    public final Function0 onClick;

    public CertificationModel2(String name, Integer num, String screen) {
        UnitLambda unitLambda = UnitLambda.ZERO_INSTANCE;
        this.name = name;
        this.icon = num;
        this.screen = screen;
        this.enable = true;
        this.onClick = unitLambda;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise each field is compared in turn, and a
        // null icon equals only another null icon.
        if (this != obj) {
            if (!(obj instanceof CertificationModel2)) {
                return false;
            }
            CertificationModel2 certificationModel2 = (CertificationModel2) obj;
            if (!Intrinsics.areEqual(this.name, certificationModel2.name) || !Intrinsics.areEqual(this.icon, certificationModel2.icon) || !Intrinsics.areEqual(this.screen, certificationModel2.screen) || this.enable != certificationModel2.enable || !Intrinsics.areEqual(this.onClick, certificationModel2.onClick)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name is dereferenced directly, so a null name makes hashCode throw NullPointerException.
        // A null icon adds 0, and enable adds 1 or 0 before the last multiply by 31.
        int hashCode = this.name.hashCode() * 31;
        Integer num = this.icon;
        int combine = HashUtils.combine(this.screen, (hashCode + (num == null ? 0 : num.hashCode())) * 31, 31);
        boolean z = this.enable;
        int i = z ? 1 : 0;
        return this.onClick.hashCode() + ((combine + i) * 31);
    }

    @Override
    public final String toString() {
        String str = this.name;
        Integer num = this.icon;
        String str2 = this.screen;
        boolean z = this.enable;
        Function0 function0 = this.onClick;
        return "CertificationModel(name=" + str + ", icon=" + num + ", screen=" + str2 + ", enable=" + z + ", onClick=" + function0 + ")";
    }
}
