/*
 * Wraps an access-ordered LruMap of at most maxSize entries and keeps hit and lookup counts for
 * get. Counting happens only while level-1 logging is on, and the hit rate is logged only when
 * DebugFlags.enabled is also set. put rejects null keys and values and stores nothing when maxSize
 * is zero or less. Iteration walks the map's entries from least to most recently used.
 */
package app.util;

import debug.DebugFlags;
import logging.Logger2;

import java.util.Iterator;

public class HitRateCache implements Iterable {
   public final Logger2 log = new Logger2("WPS.API.Cache");
   public final int maxSize;
   public final LruMap map;
   public int hits;
   public int lookups;

   public HitRateCache() {
      this(60);
   }

   public HitRateCache(int maxSize) {
      this.maxSize = maxSize;
      LruMap lruMap = new LruMap(maxSize, maxSize);
      this.map = lruMap;
      this.hits = 0;
      this.lookups = 0;
   }

   public Object get(Object key) {
      Object value = this.map.get(key);
      Logger2 logger = this.log;
      if (logger.isLoggable(1)) {
         boolean hit = value != null;
         this.lookups++;
         if (hit) {
            this.hits++;
         }

         if (DebugFlags.enabled) {
            // For example, a hit that brings the totals to 3 hits in 4 lookups logs "cache hit
            // (hit rate: 3/4, 75.00%)".
            logger.log(1, "cache %s (hit rate: %d/%d, %.2f%%)", hit ? "hit" : "miss", this.hits, this.lookups, (double)this.hits * (double)100.0F / (double)this.lookups);
         }
      }

      return value;
   }

   public final Object put(Object key, Object value) {
      if (key != null) {
         if (value != null) {
            if (this.maxSize > 0) {
               return this.map.put(key, value);
            } else {
               return null;
            }
         } else {
            throw new NullPointerException("value must not be null");
         }
      } else {
         throw new NullPointerException("key must not be null");
      }
   }

   @Override
   public final Iterator iterator() {
      return this.map.entrySet().iterator();
   }

   public final int size() {
      return this.map.size();
   }
}
