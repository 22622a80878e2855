package app.cell;

import java.util.Locale;

/**
 * A UMTS cell identifier.
 */
public final class UmtsCellId extends GsmCellBase {

    /** primary scrambling code */
    public final int cellIdentity;

    /**
     * Creates a cell identifier object.
     */
    public UmtsCellId(int mcc, int mnc, int cid, int lac, int cellIdentity, int signal) {
        super(mcc, mnc, cid, lac, signal);
        this.cellIdentity = cellIdentity;
    }

    /**
     * Creates a UMTS identity, or null on error.
     *
     * @param mcc country code
     * @param mnc network code
     * @param cid cell id
     * @param lac area code
     * @param cellIdentity primary scrambling code
     * @param signal channel
     */
    @SuppressWarnings("MagicNumber")
    public static UmtsCellId create(int mcc, int mnc, int cid, int lac, int cellIdentity, int signal) {
        // lac must be 1 to 0xffff and not 0xfffe. cid may be up to 0x0fffffff, psc up to 511 and
        // signal up to 0xffff. Negative values mean unknown, but a negative mcc, mnc or cid needs
        // a psc of 0 or more.
        if (!CellKey.isValidPlmn(mcc, mnc) || lac == 0 || lac == 0xfffe
                || lac > 0x0000ffff || cid > 0x0fffffff || cellIdentity > 511 || signal > 0x0000ffff
                || ((mcc < 0 || mnc < 0 || cid < 0) && cellIdentity < 0)) {
            return null;
        }
        return new UmtsCellId(mcc, mnc, cid, lac, cellIdentity, signal);
    }

    @Override
    public int compare(CellIdentity o) {
        int result = super.compare(o);
        if (result != 0) {
            return result;
        } else if (o instanceof UmtsCellId) {
            // Ties in the base ordering are broken by psc, and this cell sorts before a non-UMTS
            // tower that ties there.
            return cellIdentity - ((UmtsCellId)o).cellIdentity;
        } else {
            return -1;
        }
    }

    /**
     * @see CellTower#getPsc()
     */
    @Override
    public int getPsc() {
        return cellIdentity;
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
        return new UmtsCellId(location.mcc, location.mnc, cid, lac, cellIdentity, signal);
    }

    /**
     * @see CellTower#isValid()
     */
    @Override
    public boolean isValid() {
        return location != null && location.mcc >= 0 && location.mnc >= 0 && cid >= 0;
    }

    /**
     * @see CellTower#hasPsc()
     */
    @Override
    public boolean hasPsc() {
        // Unlike LTE and NR, a code of 0 counts as present.
        return cellIdentity >= 0;
    }

    /**
     * @see CellTower#hashCode()
     */
    @Override
    public int hashCode() {
        return super.hashCode() ^ cellIdentity;
    }

    /**
     * @see CellTower#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.ROOT,
            "[umts,%d,%d,%d,%d,%d,%d]",
            location.mcc, location.mnc, lac, cid, cellIdentity, signal);
    }
}
