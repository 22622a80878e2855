/*
 * Declares a readiness check and holds one shared DiagnosticsHelper constant, defaultFilter.
 */
package app.cell;

import app.diagnostics.DiagnosticsHelper;

public interface CellFilterSource {
   DiagnosticsHelper defaultFilter = new DiagnosticsHelper(23);

   boolean isReady();
}
