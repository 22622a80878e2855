/*
 * Value holder that pairs a cable position (cable ID, side, sp1, sp2, logic unit and physical
 * unit) with its AllocationRequest. Equality, hashing and the text form all cover the same seven
 * fields in declaration order. Two instances with equal fields therefore compare equal and hash
 * alike, so they can serve as set members or map keys.
 */
package app.allocation;

import br.com.fenvedor.magictool.data.entity.request.AllocationRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * Representa uma subview de posição de cabo em um card.
 * Cada subview possui identificadores da posição do cabo,
 * unidades lógicas e físicas e um [AllocationRequest] correspondente.
 *
 */
public final class AvailablePositionSubview {
    public final String cableId;

    public final String side;

    public final String sp1;

    public final String sp2;

    public final String logicUnit;

    public final String physicalUnit;

    public final AllocationRequest allocationRequest;

    public AvailablePositionSubview(String cableId, String side, String sp1, String sp2, String logicUnit, String physicalUnit, AllocationRequest allocationRequest) {
        this.cableId = cableId;
        this.side = side;
        this.sp1 = sp1;
        this.sp2 = sp2;
        this.logicUnit = logicUnit;
        this.physicalUnit = physicalUnit;
        this.allocationRequest = allocationRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; any other object must be an
        // AvailablePositionSubview whose seven fields match pair by pair.
        if (this != obj) {
            if (!(obj instanceof AvailablePositionSubview)) {
                return false;
            } else {
                AvailablePositionSubview other = (AvailablePositionSubview)obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals;
                // the chain returns false at the first field that differs.
                if (!Intrinsics.areEqual(this.cableId, other.cableId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.side, other.side)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sp1, other.sp1)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sp2, other.sp2)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.logicUnit, other.logicUnit)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.physicalUnit, other.physicalUnit)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.allocationRequest, other.allocationRequest);
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the multiplier 31 in the same order as equals, and int overflow
        // wraps silently. Each field's hashCode is called directly, so every field must be
        // non-null here or a NullPointerException follows.
        int result = this.cableId.hashCode();
        result = 31 * result + this.side.hashCode();
        result = 31 * result + this.sp1.hashCode();
        result = 31 * result + this.sp2.hashCode();
        result = 31 * result + this.logicUnit.hashCode();
        result = 31 * result + this.physicalUnit.hashCode();
        result = 31 * result + this.allocationRequest.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order, for example "AvailablePositionSubview(cableId=C1,
        // side=A, ...)".
        return "AvailablePositionSubview(cableId=" + this.cableId + ", side=" + this.side + ", sp1=" + this.sp1 + ", sp2=" + this.sp2 + ", logicUnit=" + this.logicUnit + ", physicalUnit=" + this.physicalUnit + ", alocationRequest=" + this.allocationRequest + ")";
    }
}
