/*
 * Runnable that drives one XpsEngine step chosen by an integer type. Types 0 and 1 validate the
 * deserializer's data while holding its lock. Types 2 and 3 attempt completion with different
 * flags, and type 3 does so only while the engine is active. Type 4 handles the overall timeout,
 * and any other type refreshes the engine and attempts a periodic completion.
 */
package app.async;

import java.util.ArrayList;

import app.location.WpsStatus;
import app.scheduling.ActivityUtils;
import app.store.ScanStore;
import app.text.StringUtils;
import app.wakelock.PowerSource;
import positioning.Deserializer;

public final class WpsTimeoutTask implements Runnable {
  public final int type;
  public final XpsEngine owner;

  public WpsTimeoutTask(XpsEngine owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        XpsEngine controller = this.owner;
        Deserializer deserializer = controller.deserializer;
        PowerSource powerSource = controller.powerHolder.powerSource;
        synchronized (deserializer) {
          StringUtils.validate(deserializer.data);
        }
        break;
      case 1:
        XpsEngine repositoryController = this.owner;
        Deserializer pollingController = repositoryController.deserializer;
        ScanStore scanDeliveryClock = repositoryController.scanStore;
        synchronized (scanDeliveryClock) {
          new ArrayList(scanDeliveryClock.entries);
        }
        synchronized (pollingController) {
          StringUtils.validate(pollingController.data);
        }
        break;
      case 2:
        this.owner.tryComplete(false, true);
        break;
      case 3:
        XpsEngine repositoryController2 = this.owner;
        if (repositoryController2.isActive()) {
          repositoryController2.tryComplete(true, true);
        }
        break;
      case 4:
        XpsEngine repositoryController3 = this.owner;
        if (repositoryController3.isActive()) {
          repositoryController3.logger.log(4, "reached timeout", new Object[0]);
          // If completion fails, the engine fails with its last status, or with
          // WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED when that status is WPS_OK. finish() runs only
          // when tryFailWith also returns false.
          if (!repositoryController3.tryComplete(true, false)) {
            WpsStatus wpsStatus = repositoryController3.lastStatus;
            boolean failed;
            if (wpsStatus != WpsStatus.WPS_OK) {
              failed = repositoryController3.tryFailWith(wpsStatus);
            } else {
              failed = repositoryController3.tryFailWith(
                  WpsStatus.WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED);
            }
            if (!failed) {
              repositoryController3.finish();
            }
          }
        }
        break;
      default:
        // The refresh runs before the completion attempt, so that attempt sees refreshed state.
        XpsEngine repositoryController4 = this.owner;
        repositoryController4.refresh();
        if (repositoryController4.logger.isLoggable(2)) {
          repositoryController4.logger.log(
              2,
              "periodic update (elapsed: %s)",
              ActivityUtils.formatDuration(
                  repositoryController4.periodTimer.age()));
        }
        // Periodic runs choose the failure status the same way as the timeout, but never call
        // finish(), whatever tryFailWith returns.
        if (!repositoryController4.tryComplete(true, true)) {
          WpsStatus wpsStatus2 = repositoryController4.lastStatus;
          if (wpsStatus2 != WpsStatus.WPS_OK) {
            repositoryController4.tryFailWith(wpsStatus2);
          } else {
            repositoryController4.tryFailWith(
                WpsStatus.WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED);
          }
        }
    }
  }
}
