package app.cell;

import app.util.ClickHandler;

/** Cell filters of the location cache. */
public interface CellChecks {
   /** A cell whose identity is complete enough to look it up. */
   ClickHandler usable = item -> ((CellInfoSource) item).getCell().isValid();
}
