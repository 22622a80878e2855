/*
 * Interface for anything that yields a CellIdentity. It also holds shared constants, including
 * cacheFilter, which removeMatching uses to build its CellFilter.
 */
package app.cell;

import app.compare.ParserOrFilter;

import app.util.TaggedWrapper;

import beacon.BeaconComparator;

public interface CellInfoSource {
   CellIdentity getCell();

   BeaconComparator cacheFilter = new BeaconComparator(1);
   ParserOrFilter lazyFactory = new ParserOrFilter(23);
   TaggedWrapper lazyCache = TaggedWrapper.of(lazyFactory);
}
