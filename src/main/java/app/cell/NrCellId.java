package app.cell;

import java.util.Locale;

import logging.Logger2;

/**
 * A 5G NR cell identifier.
 */
public final class NrCellId extends CellIdentity {

    /** log */
    public static final Logger2 LOG = new Logger2("WPS.SPI.NRTower");

    /** network and tower unique ids */
    public final CellKey identity;
    public final long nci;
    public final int tac, pci, nrarfcn;

    /**
     * @param mcc country code
     * @param mnc network code
     * @param nci NR cell identity
     * @param tac tracking area code
     * @param pci physical cell id
     * @param nrarfcn NR channel number
     */
    public NrCellId(int mcc, int mnc, long nci, int tac, int pci, int nrarfcn) {
        // No range checks: the constructor keeps any values, including negative unknowns.
        this.identity = new CellKey(mcc, mnc);
        this.nci = nci;
        this.tac = tac;
        this.pci = pci;
        this.nrarfcn = nrarfcn;
    }

    /**
     * @see CellTower#compare(CellTower)
     */
    @Override
    public int compare(CellIdentity o) {
        // Base ordering comes first, then identity, nci, pci and channel. tac is not compared, and
        // this cell sorts before a non-NR tower that ties in the base ordering.
        int result = super.compare(o);
        if (result != 0) {
            return result;
        } else if (!(o instanceof NrCellId)) {
            return -1;
        }
        NrCellId other = (NrCellId)o;
        if ((result = identity.compare(other.identity)) != 0) {
            return result;
        } else if (nci != other.nci) {
            return nci < other.nci ? -1 : 1;
        } else if (pci != other.pci) {
            return (pci - other.pci);
        } else if (nrarfcn != other.nrarfcn) {
            return (nrarfcn - other.nrarfcn);
        } else {
            return 0;
        }
    }

    /**
     * @see CellTower#getSignal()
     */
    @Override
    public int getSignal() {
        return nrarfcn;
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
        return new NrCellId(identity.mcc, identity.mnc, nci, tac, pci, nrarfcn);
    }

    /**
     * @see CellTower#isValid()
     */
    @Override
    public boolean isValid() {
        return identity != null && identity.mcc >= 0 && identity.mnc >= 0 && nci >= 0;
    }

    /**
     * @see CellTower#hasSignal()
     */
    @Override
    public boolean hasSignal() {
        // A channel of 0 or below counts as no signal.
        return nrarfcn > 0;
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
        // Only the low 32 bits of nci feed the hash; invalid identities hash by pci.
        return isValid() ? (int)nci : pci;
    }

    /**
     * @see CellTower#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "[nr,%d,%d,%d,%d,%d,%d]",
            identity.mcc, identity.mnc, nci, tac, pci, nrarfcn);
    }
}
