package app.async;

import android.util.SparseArray;
import java.util.List;
import app.recycler.a2_2;
import app.recycler.k2_2;
import app.recycler.l2_2;
import app.recycler.m2_2;
import app.recycler.o0_2;
import app.recycler.q0_2;
import app.recycler.x0_2;
import app.location.Strings;

/**
 * RecyclerView's own callbacks R8 merged into ListenerDispatcher (the view-type lookup of its
 * isolated view-type storage, the adapter update forwards of its adapter helper, the stable-id
 * lookup). They implement and read package-private RecyclerView types and cannot compile against
 * it; only RecyclerView calls them. Kept here as they stood; this file is not built.
 */
public final class ListenerDispatcherLibraryKinds {

   /** The moved members, under the class they came from. */
   static final class ListenerDispatcher implements o0_2, a2_2, m2_2 {
   public final int kind;
   public final Object target;

   public ListenerDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 2 always answers -1 whatever interval is passed. Every other kind returns the interval
    * unchanged.
    */
   @Override
   public long b(long interval) {
      switch(this.kind) {
      case 2:
         return -1L;
      default:
         return interval;
      }
   }

   /**
    * Only the first wrapper registered for a view type is returned. A missing or empty list throws
    * instead of returning null.
    */
   @Override
   public q0_2 h(int viewType) {
      SparseArray<List<q0_2>> wrappers = (SparseArray<List<q0_2>>) this.target;
      List<q0_2> list = wrappers.get(viewType);
      if (list != null && !list.isEmpty()) {
         return (q0_2)list.get(0);
      } else {
         throw new IllegalArgumentException(Strings.concat("Cannot find the wrapper for global view type ", viewType));
      }
   }

   /**
    * These forwards only work when target is an x0_2. A cast failure surfaces here, not at
    * construction.
    */
   @Override
   public void i(int positionStart, int itemCount) {
      ((x0_2)this.target).i(positionStart, itemCount);
   }

   @Override
   public void j(int positionStart, int itemCount) {
      ((x0_2)this.target).f(positionStart, itemCount);
   }

   @Override
   public l2_2 p(q0_2 wrapper) {
      return new k2_2(this, wrapper);
   }

   @Override
   public void q(int positionStart, int itemCount, Object payload) {
      ((x0_2)this.target).g(positionStart, itemCount, payload);
   }

   @Override
   public void l(int positionStart, int itemCount) {
      ((x0_2)this.target).h(positionStart, itemCount);
   }
   }
}
