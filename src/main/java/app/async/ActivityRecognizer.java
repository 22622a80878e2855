/*
 * Combines a GPS-derived and a Wi-Fi-derived activity code into one current activity, where 3
 * means undetermined. Callers set gpsActivity or wifiActivity and call updateActivity, and the two
 * expiry tasks reset a source to 3 and do the same. When the combined value changes while the
 * scanner is detecting activity, the scanner's retry task is re-posted.
 */
package app.async;

import device.DeviceState;
import app.location.HashUtils;
import app.scheduling.ActivityUtils;
import logging.Logger2;

public final class ActivityRecognizer {

  public final ActivityUtils scheduler;

  public final DeviceState activityProvider;

  public final ActivityExpiryTask gpsExpiryTask = new ActivityExpiryTask(this, 0);
  public final ActivityExpiryTask wifiExpiryTask = new ActivityExpiryTask(this, 1);

  public final Logger2 logger = new Logger2("WPS.API.v2.XpsActivityRecognition");

  public final XpsScanner engine;

  public int gpsActivity;
  public int wifiActivity;

  public int currentActivity;

  public ActivityRecognizer(
      ActivityUtils scheduler, DeviceState activityProvider, XpsScanner engine) {
    this.scheduler = scheduler;
    this.activityProvider = activityProvider;
    this.engine = engine;
    this.currentActivity = 3;
    this.gpsActivity = 3;
    this.wifiActivity = 3;
  }

  public final void updateActivity() {
    int newActivity = 3;
    // GPS takes precedence. For example gps=1 and wifi=2 give 1, and Wi-Fi is used only when GPS
    // is 3.
    if (this.gpsActivity != 3) {
      this.logger.log(2, "activity determined from gps: " + HashUtils.activityName(gpsActivity));
      newActivity = this.gpsActivity;
    } else if (this.wifiActivity != 3) {
      this.logger.log(2, "activity determined from wifi: " + HashUtils.activityName(wifiActivity));
      newActivity = this.wifiActivity;
    } else {
      this.logger.log(2, "activity could not be determined");
    }
    // Nothing is logged or posted unless the combined value actually changes.
    if (newActivity == this.currentActivity) {
      return;
    }
    this.logger.log(2, "activity changed to: " + HashUtils.activityName(newActivity));
    this.currentActivity = newActivity;
    XpsScanner xpfusionManager = this.engine;
    // The retry task is re-posted only while the scanner detects activity, so the new activity is
    // used on its next run.
    if (xpfusionManager.detectingActivity) {
      xpfusionManager.scheduler.cancel(xpfusionManager.retryTask);

      xpfusionManager.scheduler.post("unspecified", xpfusionManager.retryTask);
    }
  }
}
