/*
 * Runnable that expires one activity source of an ActivityRecognizer: type 0 resets its GPS
 * activity to 3, any other type resets the Wi-Fi activity, and then it recomputes the combined
 * activity.
 */
package app.async;

public final class ActivityExpiryTask implements Runnable {
  public final int type;
  public final ActivityRecognizer owner;

  public ActivityExpiryTask(ActivityRecognizer owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        this.owner.logger.log(4, "gps activity status is expired");
        this.owner.gpsActivity = 3;
        this.owner.updateActivity();
        break;
      default:
        this.owner.logger.log(4, "wifi activity status is expired");
        this.owner.wifiActivity = 3;
        this.owner.updateActivity();
    }
  }
}
