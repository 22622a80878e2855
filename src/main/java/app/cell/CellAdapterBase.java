package app.cell;


import java.util.List;

/**
 * The contract every cell adapter implements.
 */
public abstract class CellAdapterBase extends app.util.CellAdapterBase {
   public abstract void requestCellUpdate();

   public abstract void setEnabled(boolean enabled);

   public abstract boolean requestLocationUpdate();

   public abstract boolean hasListener();

   public abstract void fillCells(List<CellSample> result);
}
