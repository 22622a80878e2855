package app.model;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import net.norvavio.http.HttpResponse2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.measurement.w0_2;
import app.time.ElapsedTime;
import app.tasks.h4_2;
import app.tasks.k5_2;
import app.tasks.o6_2;
import app.tasks.p7_2;
import app.tasks.u6_2;
import app.tasks.z5_2;
import app.tasks.z7_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import app.network.cache.LottieCacheHelper;
import app.view.i1_2;
import app.scheduling.q_2;
import app.location.AddressFlags;
import app.location.BaseLocation;
import app.location.LocationFix;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;
import app.metrics.WpsApiClient;
import qh.TimeZoneUtils;
import app.location.xml.WirelessXml;
import logging.Logger2;
import app.collect.p_2;
import app.worker.s_2;

/**
 * The libraries' own tasks R8 merged into BackgroundTask: core's view animator start (kind 1),
 * WorkManager's foreground-info update (kind 2) and Play measurement's conditional-property
 * requests (kind 3 and the default). They read obfuscated or internal members of those libraries
 * and cannot compile against them; only those libraries start them. Kept here as they stood; this
 * file is not built.
 */
public final class BackgroundTaskLibraryKinds {

  /** The moved members, under the class they came from. */
  static final class BackgroundTask implements Runnable {
  public final int kind;
  public final Object gpsHistory;
  public final Object scanSnapshot;
  public final Object baroBias;
  public final Object baroHistory;
  public final Object target;

  public BackgroundTask(z5_2 appMeasurementDynamiteService, AtomicReference atomicReference, String str, String str2) {
    this.kind = 3;
    this.target = appMeasurementDynamiteService;
    this.gpsHistory = atomicReference;
    this.scanSnapshot = null;
    this.baroBias = str;
    this.baroHistory = str2;
  }

  public final void run() {
    switch (this.kind) {
      case 1:
        i1_2.h((View) this.scanSnapshot, (t4_2) this.baroBias);
        ((ValueAnimator) this.baroHistory).start();
        return;
      case 2:
        try {
          // The future is completed with null on success. Anything thrown, including the
          // IllegalStateException below, is delivered through k instead of escaping to the thread.
          if (!(((w3.j_2) this.scanSnapshot).i instanceof w3.a_2)) {
            String uuid = ((UUID) this.gpsHistory).toString();
            p_2 workSpec = ((s_2) this.target).c.h(uuid);
            if (workSpec == null || ed.e_2.b(workSpec.b)) {
              throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            }
            t3.a_2 processor = ((s_2) this.target).b;
            l3.i_2 foregroundInfo = (l3.i_2) this.baroBias;
            ((q_2) processor).f(uuid, foregroundInfo);
            Intent intent = t3.c_2.a((Context) this.baroHistory, TimeZoneUtils.workIdOf(workSpec), (l3.i_2) this.baroBias);
            ((Context) this.baroHistory).startService(intent);
          }
          ((w3.j_2) this.scanSnapshot).j(null);
          return;
        } catch (Throwable th) {
          ((w3.j_2) this.scanSnapshot).k(th);
          return;
        }
      case 3:
        u6_2 u6 = ((k5_2) ((z5_2) this.target).D).r();
        AtomicReference atomicReference = (AtomicReference) this.gpsHistory;
        String str3 = (String) this.baroBias;
        String str4 = (String) this.baroHistory;
        u6.x();
        u6.E();
        p7_2 p7 = u6.T(false);
        u6.J(new o6_2(u6, atomicReference, str3, str4, p7));
        return;
      default:
        // The list is handed on in finally. When there is no service or a remote exception occurs,
        // the receiver therefore still gets the empty list.
        ArrayList list = new ArrayList<>();
        try {
          h4_2 service = ((u6_2) this.target).G;
          if (service == null) {
            ((u6_2) this.target).c().I.b((String) this.scanSnapshot, (String) this.gpsHistory, "Failed to get conditional properties; not connected to service");
            return;
          }
          ae.q_2.s((p7_2) this.baroBias);
          list = z7_2.s0(service.z((String) this.scanSnapshot, (String) this.gpsHistory, (p7_2) this.baroBias));
          ((u6_2) this.target).S();
        } catch (RemoteException e4) {
          ((u6_2) this.target).c().I.e("Failed to get conditional properties; remote exception", (String) this.scanSnapshot, (String) this.gpsHistory, e4);
          return;
        } finally {
          ((u6_2) this.target).w().U((w0_2) this.baroHistory, list);
        }
        return;
    }
  }
  }
}
