/*
 * Yields only the source elements the filter accepts. hasNext pulls from the source until it finds
 * a match, holds it in next and sets hasPending, so repeated hasNext calls consume nothing more;
 * next hands that element out and clears both fields. Removal is not supported.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator {
   public Object next;
   public final Iterator source;
   public final ItemFilter filter;
   public boolean hasPending;

   public FilteringIterator(Iterator source, ItemFilter filter) {
      this.source = source;
      this.filter = filter;
      this.hasPending = false;
   }

   @Override
   public final boolean hasNext() {
      // Rejected elements are consumed here and are never returned.
      while(!this.hasPending && this.source.hasNext()) {
         this.next = this.source.next();
         if (this.filter.matches(this.next)) {
            this.hasPending = true;
            return true;
         }
      }

      return this.hasPending;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         Object result = this.next;
         this.next = null;
         this.hasPending = false;
         return result;
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
