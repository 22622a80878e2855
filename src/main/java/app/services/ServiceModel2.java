/*
 * A value holder for one service card. It stores a string resource id for the name, a drawable id
 * for the icon, a nullable flag that ServiceAdapter filters on, and an optional click action.
 * equals, hashCode and toString cover all four fields, so two models with distinct action
 * instances are unequal unless the action's own equals treats them as the same.
 */
package app.services;

import kotlin.jvm.internal.Intrinsics;

import app.location.HashUtils;

import kotlin.jvm.functions.Function0;

public final class ServiceModel2 {
    public final int nameRes;
    public final int icon;
    public final Boolean isFenix;
    public final Function0 onClickEvent;

    public ServiceModel2(int i, int i2, Boolean bool, Function0 function0) {
        this.nameRes = i;
        this.icon = i2;
        this.isFenix = bool;
        this.onClickEvent = function0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceModel2)) {
            return false;
        }
        ServiceModel2 serviceModel = (ServiceModel2) obj;
        if (this.nameRes != serviceModel.nameRes) {
            return false;
        }
        if (this.icon != serviceModel.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isFenix, serviceModel.isFenix)) {
            return false;
        }
        if (Intrinsics.areEqual(this.onClickEvent, serviceModel.onClickEvent)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from nameRes times 31 and mixes in icon through HashUtils.mixHash. A
        // null flag or null action each contributes 0 instead of failing.
        int hash = HashUtils.mixHash(this.icon, Integer.hashCode(this.nameRes) * 31, 31);
        Boolean bool = this.isFenix;
        int iHashCode = (hash + (bool == null ? 0 : bool.hashCode())) * 31;
        Function0 function0 = this.onClickEvent;
        return iHashCode + (function0 != null ? function0.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ServiceModel(name=" + this.nameRes + ", icon=" + this.icon + ", isFenix=" + this.isFenix + ", onClickEvent=" + this.onClickEvent + ")";
    }
}
