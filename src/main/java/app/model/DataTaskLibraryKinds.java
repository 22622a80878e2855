package app.model;

import ae.q_2;
import android.os.RemoteException;
import android.text.TextUtils;
import app.util.ListUtils;
import app.util.LocationResult;
import app.tasks.h4_2;
import app.tasks.o4_2;
import app.tasks.p7_2;
import app.tasks.u6_2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import kh.ViewUtils;
import platform.Context2;
import app.location.AddressFlags;
import app.location.LocationFix;
import app.diagnostics.DiagnosticsHelper;
import o.JsonUtils;
import app.location.xml.WirelessXml;
import app.request.ScanSnapshot;
import app.heartbeat.NavigationHelper;
import logging.EventLog;
import logging.EventPayloads;
import logging.Logger2;
import zb.CoroutineUtils;

/**
 * Play measurement's legacy user-property request, R8 merged into DataTask (kind 1). It reads
 * obfuscated members of play-services-measurement and cannot compile against it; only that
 * library starts it. Kept here as it stood; this file is not built.
 */
public final class DataTaskLibraryKinds {

  /** The moved members, under the class they came from. */
  static final class DataTask implements Runnable {
  public final int kind;
  public final Object scanSnapshot;
  public final Object baroBias;
  public final Object gpsHistory;
  public final Object baroHistory;
  public final Object context;
  public final boolean fallbackToApFix;
  public final Object target;

  public DataTask(u6_2 eventQueue, AtomicReference atomicReference, String str, String str2, p7_2 requestInfo, boolean z) {
    this.kind = 1;
    this.scanSnapshot = atomicReference;
    this.baroBias = null;
    this.target = eventQueue;
    this.gpsHistory = str;
    this.baroHistory = str2;
    this.context = requestInfo;
    this.fallbackToApFix = z;
  }

  public final void run() {
    switch (this.kind) {
      default:
        // The reference doubles as the monitor a caller waits on. notify sits in finally, so the
        // waiter wakes on every path, including the early return. Failure paths store an empty
        // list so the waiter still gets a list.
        AtomicReference atomicReference = (AtomicReference) this.scanSnapshot;
        synchronized (atomicReference) {
          try {
            h4_2 service = ((u6_2) this.target).G;
            if (service == null) {
              ((u6_2) this.target).c().I.e("(legacy) Failed to get user properties; not connected to service", o4_2.B((String) this.baroBias), (String) this.gpsHistory, (String) this.baroHistory);
              ((AtomicReference) this.scanSnapshot).set(Collections.emptyList());
              return;
            }
            // An empty string selects the service call that takes request info. Otherwise the
            // string is passed to the other call.
            if (TextUtils.isEmpty((String) this.baroBias)) {
              q_2.s((p7_2) this.context);
              ((AtomicReference) this.scanSnapshot).set(service.u((String) this.gpsHistory, (String) this.baroHistory, this.fallbackToApFix, (p7_2) this.context));
            } else {
              ((AtomicReference) this.scanSnapshot).set(service.l((String) this.baroBias, (String) this.gpsHistory, (String) this.baroHistory, this.fallbackToApFix));
            }
            ((u6_2) this.target).S();
          } catch (RemoteException e) {
            ((u6_2) this.target).c().I.e("(legacy) Failed to get user properties; remote exception", o4_2.B((String) this.baroBias), (String) this.gpsHistory, e);
            ((AtomicReference) this.scanSnapshot).set(Collections.emptyList());
          } finally {
            ((AtomicReference) this.scanSnapshot).notify();
          }
        }
        return;
    }
  }
  }
}
