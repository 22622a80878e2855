package app.cell;

import java.util.Locale;

/**
 * An LTE cell identifier.
 */
public final class LteCellId extends CellIdentity {

    /** network and tower unique ids */
    public final CellKey identity;
    public final int cellId;
    public final int tac, pci, earfcn;

    /**
     * @param mcc country code
     * @param mnc network code
     * @param cellId cell id
     * @param tac tracking area code
     * @param pci physical cell id
     * @param earfcn channel number
     */
    public LteCellId(int mcc, int mnc, int cellId, int tac, int pci, int earfcn) {
        this.identity = new CellKey(mcc, mnc);
        this.cellId = cellId;
        this.tac = tac;
        this.pci = pci;
        this.earfcn = earfcn;
    }

    /**
     * Creates an LTE identity, or null on error.
     *
     * @param mcc country code
     * @param mnc network code
     * @param cid cell id
     * @param tac tracking area code
     * @param pci physical cell id
     * @param earfcn channel
     */
    public static LteCellId create(int mcc, int mnc, int cid, int tac, int pci, int earfcn) {
        // Ranges: ci up to 0x0fffffff, tac up to 0xffff, earfcn up to 0x3ffff, pci up to 503.
        // Negative values mean unknown, but a negative mcc, mnc or cid needs a pci of 0 or more.
        // For example, mcc -1 with pci -1 returns null, while mcc -1 with pci 12 is kept.
        if (!CellKey.isValidPlmn(mcc, mnc) || cid > 0x0fffffff || tac > 0xffff
            || earfcn > 0x3ffff || pci > 503
            || ((mcc < 0 || mnc < 0 || cid < 0) && pci < 0)) {
            return null;
        }
        return new LteCellId(mcc, mnc, cid, tac, pci, earfcn);
    }

    /**
     * @see CellTower#compare(CellTower)
     */
    @Override
    public int compare(CellIdentity o) {
        // Base ordering comes first, and this cell sorts before a non-LTE tower that ties there.
        // tac takes no part, so cells differing only in tac compare as equal.
        int result = super.compare(o);
        if (result != 0) {
            return result;
        } else if (!(o instanceof LteCellId)) {
            return -1;
        }
        LteCellId other = (LteCellId)o;
        if ((result = identity.compare(other.identity)) != 0) {
            return result;
        } else if (cellId != other.cellId) {
            return (cellId - other.cellId);
        } else if (pci != other.pci) {
            return (pci - other.pci);
        } else if (earfcn != other.earfcn) {
            return (earfcn - other.earfcn);
        } else {
            return 0;
        }
    }

    /**
     * @see CellTower#getSignal()
     */
    @Override
    public int getSignal() {
        return earfcn;
    }

    /**
     * @see CellTower#getPsc()
     */
    @Override
    public int getPsc() {
        return pci;
    }

    /**
     * @see CellTower#clone()
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * @see CellTower#copy()
     */
    @Override
    public CellIdentity copy() {
        return new LteCellId(identity.mcc, identity.mnc, cellId, tac, pci, earfcn);
    }

    /**
     * @see CellTower#isValid()
     */
    @Override
    public boolean isValid() {
        return identity != null && identity.mcc >= 0 && identity.mnc >= 0 && cellId >= 0;
    }

    /**
     * @see CellTower#hasSignal()
     */
    @Override
    public boolean hasSignal() {
        // An earfcn of 0 or below counts as no signal; getSignal returns the channel, not a
        // strength.
        return earfcn > 0;
    }

    /**
     * @see CellTower#hasPsc()
     */
    @Override
    public boolean hasPsc() {
        // A pci of 0 counts as absent here.
        return pci > 0;
    }

    /**
     * @see CellTower#hashCode()
     */
    @Override
    public int hashCode() {
        // Invalid identities hash by pci.
        return isValid() ? cellId : pci;
    }

    /**
     * @see CellTower#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.ROOT,
            "[lte,%d,%d,%d,%d,%d,%d]",
            identity.mcc, identity.mnc, cellId, tac, pci, earfcn);
    }
}
