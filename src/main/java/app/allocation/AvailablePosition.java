/*
 * Immutable value record for one position, with six fields: title, description, number, area,
 * valueLine1 and a subviews list. equals, hashCode and toString each read all six fields, so two
 * positions with equal contents are interchangeable as map keys, in sets and in logs.
 */
package app.allocation;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.location.HashUtils;

import app.text.StringFormat;

public final class AvailablePosition {

    public final String title;

    public final String description;

    public final String number;

    public final String area;

    public final String valueLine1;

    public final List subviews;

    /**
     * Intrinsics rejects a null title or number by throwing; description, area, valueLine1 and
     * subviews are stored unchecked and may be null. The ArrayList argument is stored as is and
     * exposed through the List field.
     */
    public AvailablePosition(String title, String description, String number, String area, String valueLine1, ArrayList subviews) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(number, "number");
        this.title = title;
        this.description = description;
        this.number = number;
        this.area = area;
        this.valueLine1 = valueLine1;
        this.subviews = subviews;
    }

    @Override
    public final boolean equals(Object other) {
        AvailablePosition position;
        String ownValue;
        String otherValue;
        List ownList;
        List otherList;
        boolean result;
        // Identity returns true at once; a null or non-AvailablePosition argument gives false.
        // Otherwise fields are compared in declaration order with the null-aware
        // Intrinsics.areEqual, and the first mismatch sets false and skips the remaining fields.
        if(this == other) {
            result = true;
        } else {
            result = other instanceof AvailablePosition;
            if(result) {
                position = (AvailablePosition) other;
                ownValue = this.title;
                otherValue = position.title;
                result = Intrinsics.areEqual(ownValue, otherValue);
                if(!result) {
                    result = false;
                } else {
                    ownValue = this.description;
                    otherValue = position.description;
                    result = Intrinsics.areEqual(ownValue, otherValue);
                    if(!result) {
                        result = false;
                    } else {
                        ownValue = this.number;
                        otherValue = position.number;
                        result = Intrinsics.areEqual(ownValue, otherValue);
                        if(!result) {
                            result = false;
                        } else {
                            ownValue = this.area;
                            otherValue = position.area;
                            result = Intrinsics.areEqual(ownValue, otherValue);
                            if(!result) {
                                result = false;
                            } else {
                                ownValue = this.valueLine1;
                                otherValue = position.valueLine1;
                                result = Intrinsics.areEqual(ownValue, otherValue);
                                if(!result) {
                                    result = false;
                                } else {
                                    ownList = this.subviews;
                                    otherList = position.subviews;
                                    result = Intrinsics.areEqual(ownList, otherList);
                                    if(!result) {
                                        result = false;
                                    } else {
                                        result = true;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Starts from the title hash times 31, folds in description, number, area and valueLine1
        // through HashUtils.combine with multiplier 31, then adds the subviews hash. It uses the
        // same six fields as equals, so equal positions hash alike. title and subviews are
        // dereferenced directly, so subviews must be non-null here.
        int result = this.title.hashCode() * 31;
        result = HashUtils.combine(this.description, result, 31);
        result = HashUtils.combine(this.number, result, 31);
        result = HashUtils.combine(this.area, result, 31);
        result = HashUtils.combine(this.valueLine1, result, 31);
        return this.subviews.hashCode() + result;
    }

    @Override
    public final String toString() {
        List subviews = this.subviews;
        StringBuilder builder = new StringBuilder();
        builder = builder.append("AvailablePosition(title=");
        String value = this.title;
        builder = builder.append(value);
        builder = builder.append(", description=");
        value = this.description;
        builder = builder.append(value);
        builder = builder.append(", number=");
        value = this.number;
        builder = builder.append(value);
        builder = builder.append(", area=");
        value = this.area;
        builder = builder.append(value);
        builder = builder.append(", valueLine1=");
        value = this.valueLine1;
        builder = builder.append(value);
        builder = builder.append(", subviews=");
        // The builder already holds "AvailablePosition(title=…, description=…, number=…, area=…,
        // valueLine1=…, subviews="; StringFormat.build gets it with the list and the closing ")"
        // and its result is returned.
        return StringFormat.build(builder, subviews, ")");
    }
}
