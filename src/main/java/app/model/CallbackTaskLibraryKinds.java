package app.model;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.work.impl.foreground.SystemForegroundService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import app.network.cache.LottieCacheHelper;
import app.telemetry.ResponseEvents;
import app.location.ReturnCode;
import logging.EventLog;
import logging.Logger2;
import app.radio2.IndexedCache;
import app.radio2.SizedCache;
import app.async.LocationProvider;

/**
 * The libraries' own callbacks R8 merged into CallbackTask: core's permission result delivery
 * (kind 2), emoji2's init callbacks (kind 4, with their constructors), WorkManager's foreground
 * dispatch and notification (kinds 5 and 6) and BottomSheetBehavior's settling (the default). They
 * read obfuscated or package-private members of those libraries and cannot compile against them;
 * only those libraries start them. Kept here as they stood; this file is not built.
 */
public final class CallbackTaskLibraryKinds {

  /** The moved members, under the class they came from. */
  static final class CallbackTask implements Runnable {
  public int kind;
  public final Object target;
  public final int scanSnapshot;
  public final Object data;

  public CallbackTask(c2.j_2 callback, int i) {
    this(Arrays.asList(new c2.j_2[] {Objects.requireNonNull(callback, "initCallback cannot be null")}), i, null);
  }

  public CallbackTask(int i, ArrayList list) {
    this(list, i, null);
  }

  /**
   * Null is rejected. The list is copied, so later changes by the caller do not change which
   * callbacks run.
   */
  public CallbackTask(List list, int i, Throwable th) {
    this.kind = 4;
    if (list == null) {
      throw new NullPointerException("initCallbacks cannot be null");
    }
    this.data = new ArrayList(list);
    this.scanSnapshot = i;
    this.target = th;
  }

  public final void run() {
    switch (this.kind) {
      case 2:
        String[] strArr = (String[]) this.data;
        int[] iArr = new int[strArr.length];
        Activity activity = (Activity) this.target;
        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        int length = strArr.length;
        // Reports the current grant state of each permission to the activity, in the same order as
        // the requested names.
        for (int i = 0; i < length; i++) {
          iArr[i] = packageManager.checkPermission(strArr[i], packageName);
        }
        ((a1.b_2) activity).onRequestPermissionsResult(this.scanSnapshot, strArr, iArr);
        return;
      case 4:
        List list = (List) this.data;
        int size = list.size();
        // Code 1 calls b() on every callback in list order; any other code calls a().
        if (this.scanSnapshot != 1) {
          for (int i3 = 0; i3 < size; i3++) {
            ((c2.j_2) list.get(i3)).a();
          }
          return;
        }
        for (int i4 = 0; i4 < size; i4++) {
          ((c2.j_2) list.get(i4)).b();
        }
        return;
      case 5:
        ((o3.j_2) this.data).a((Intent) this.target, this.scanSnapshot);
        return;
      case 6:
        ((SystemForegroundService) this.target).G.notify(this.scanSnapshot, (Notification) this.data);
        return;
      default:
        ((BottomSheetBehavior) this.target).L((View) this.data, this.scanSnapshot, false);
        return;
    }
  }
  }
}
