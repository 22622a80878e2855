package app.async;

public final class DeferredCallTask implements Runnable {
   public final int mode;
   public final XpsScanner owner;

   public DeferredCallTask(XpsScanner owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   /**
    * Mode 0 starts with collection not suspended. Every other mode adjusts sensors.
    */
   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         this.owner.setSuspended(false);
         break;
      default:
         this.owner.adjustSensors();
      }

   }
}
