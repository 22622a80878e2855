/*
 * An abstract Wi-Fi scan type that adds nothing beyond CellAdapterBase.
 */
package app.wifi;

import app.util.CellAdapterBase;

public abstract class ScanBase extends CellAdapterBase {
}
