/*
 * Immutable menu entry holding a name resource, an optional icon, a target screen class name, an
 * optional fragment name, an optional pill icon and an optional click action. Equality, hash and
 * text form cover all six fields.
 */
package app.ui;

import app.location.HashUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceModel2 {
    public final int nameResId;
    public final Integer iconResId;
    public final String screen;
    public final String fragmentName;
    public final Integer pillResId;
    public final Function0 onClickEvent;

    // Set bits in flags make the matching optional argument fall back to null.
    public ServiceModel2(int name, Integer icon, String screen, String fragmentName, Integer pill, HistoryTabLambda onClickEvent, int flags) {
        this.nameResId = name;
        this.iconResId = icon;
        this.screen = screen;
        // Example: flags 24 sets bits 8 and 16, so the fragment name and pill become null while
        // the click action is kept; 56 nulls all three. Other bits have no effect, and name, icon
        // and screen are never nulled.
        this.fragmentName = (flags & 8) != 0 ? null : fragmentName;
        this.pillResId = (flags & 16) != 0 ? null : pill;
        this.onClickEvent = (flags & 32) != 0 ? null : onClickEvent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceModel2)) {
            return false;
        }
        ServiceModel2 serviceModel2 = (ServiceModel2) other;
        // The click action is compared with its own equals, so entries holding distinct callback
        // objects are unequal unless that callback's equals says otherwise.
        if (this.nameResId != serviceModel2.nameResId || !Intrinsics.areEqual(this.iconResId, serviceModel2.iconResId) || !Intrinsics.areEqual(this.screen, serviceModel2.screen) || !Intrinsics.areEqual(this.fragmentName, serviceModel2.fragmentName) || !Intrinsics.areEqual(this.pillResId, serviceModel2.pillResId) || !Intrinsics.areEqual(this.onClickEvent, serviceModel2.onClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with the multiply-by-31 step, each null counting as 0, over the
        // same fields equals compares, so equal entries hash alike.
        int hashCode = Integer.hashCode(this.nameResId) * 31;
        Integer num = this.iconResId;
        int combineObject = HashUtils.combineObject(this.screen, (hashCode + (num == null ? 0 : num.hashCode())) * 31, 31);
        String str = this.fragmentName;
        int hashCode2 = (combineObject + (str == null ? 0 : str.hashCode())) * 31;
        Integer num2 = this.pillResId;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Function0 function0 = this.onClickEvent;
        return hashCode3 + (function0 != null ? function0.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ServiceModel(name=" + this.nameResId + ", icon=" + this.iconResId + ", screen=" + this.screen + ", fragmentName=" + this.fragmentName + ", pill=" + this.pillResId + ", onClickEvent=" + this.onClickEvent + ")";
    }
}
