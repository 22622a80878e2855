package app.cell;

import app.util.ItemFilter;

/** Cell filters of the location cache. */
public interface CellChecks {
   /** A cell whose identity is complete enough to look it up. */
   ItemFilter usable = item -> ((CellInfoSource) item).getCell().isValid();
}
