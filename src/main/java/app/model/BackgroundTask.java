/*
 * Performs a remote barometric location request off the calling thread and reports the outcome
 * back through a TopicOperationQueue. DataTask builds the request XML and starts this task with
 * kind 0 on a new Thread. run then posts the XML to the /location endpoint, parses the reply into
 * location fixes and a barometric bias, and calls notifySuccess or notifyFailure, which post
 * callbacks to the queue's executor. HTTP errors, error replies, empty replies, IOException and
 * SAXException all end in notifyFailure, so the queue hears back in each of those cases.
 */
package app.model;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;

import net.norvavio.http.HttpResponse2;


import app.time.ElapsedTime;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import app.network.cache.LottieCacheHelper;



import app.location.AddressFlags;
import app.location.LocationFix;
import app.location.LocationFix;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import app.metrics.WpsApiClient;

import baro.BaroAnnotator;

import app.location.xml.WirelessXml;

import logging.Logger2;



public final class BackgroundTask implements Runnable {
  // Selects the work done in run(); the fields below are shared by all kinds.
  public final int kind;
  public final Object gpsHistory;
  public final Object scanSnapshot;
  public final Object baroBias;
  public final Object baroHistory;
  public final Object target;

  /**
   * Arguments map in order to target, scanSnapshot, gpsHistory, baroBias, baroHistory and finally
   * kind; for kind 0 DataTask passes the queue, the request XML string, the BaroSample, the
   * fallback BaroBias and a Map.
   */
  public BackgroundTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
    this.kind = i;
    this.target = obj;
    this.scanSnapshot = obj2;
    this.gpsHistory = obj3;
    this.baroBias = obj4;
    this.baroHistory = obj5;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        TopicOperationQueue topicOperationQueue = (TopicOperationQueue) this.target;
        String str = (String) this.scanSnapshot;
        BaroSample baroSample = (BaroSample) this.gpsHistory;
        BaroBias baroBias = (BaroBias) this.baroBias;
        Map map = (Map) this.baroHistory;
        HttpResponse2 postXml = null;
        try {
          // Captured before the request is sent and handed to both parsers as their reference
          // time.
          ElapsedTime c = ElapsedTime.now();
          ((Logger2) topicOperationQueue.prefs).log(3, "sending LocationRQ");
          postXml = WpsApiClient.postXml("/location", null, str, false);
          int i2 = postXml.statusCode;
          String str2 = postXml.statusMessage;
          ((Logger2) topicOperationQueue.prefs).log(3, "response status: %d %s", Integer.valueOf(i2), str2);
          // Only status 200 is parsed; any other status goes straight to notifyFailure with its
          // code and message, e.g. 503 with its message becomes notifyFailure(503, message), while
          // failures found in the body use code -1.
          if (i2 == 200) {
            Document document = new LottieCacheHelper(1).parseDocument(postXml.content);
            Element documentElement = document.getDocumentElement();
            // A server-side error element takes precedence: its text becomes the failure message
            // even though HTTP returned 200.
            String childText = LottieCacheHelper.getChildText(documentElement, "error");
            if (childText != null) {
              topicOperationQueue.notifyFailure(-1, childText);
            } else {
              ArrayList parseLocations = WirelessXml.parseLocations(documentElement, c, AddressFlags.DEFAULT, false);
              if (parseLocations.isEmpty()) {
                topicOperationQueue.notifyFailure(-1, "no locations in response");
              } else {
                BaroBias parseBarometricBias = WirelessXml.parseBarometricBias(document, c);
                // A bias from the reply overrides the caller's bias for annotation, but
                // notifySuccess receives only the parsed bias, which is null when the reply had
                // none.
                BaroBias effectiveBias = parseBarometricBias != null ? parseBarometricBias : baroBias;
                LocationFix locationFix = (LocationFix) parseLocations.get(0);
                // Only the first parsed location is annotated with barometric data and reported;
                // any further locations are ignored.
                BaroAnnotator.apply((LocationFix) parseLocations.get(0), baroSample, effectiveBias, map);
                topicOperationQueue.notifySuccess(locationFix, parseBarometricBias);
              }
            }
          } else {
            topicOperationQueue.notifyFailure(i2, str2);
          }
        } catch (SAXException e) {
          ((Logger2) topicOperationQueue.prefs).logException(5, "XML response parsing error", e);
          topicOperationQueue.notifyFailure(-1, e.getMessage());
        } catch (IOException e2) {
          ((Logger2) topicOperationQueue.prefs).logException(5, "network error", e2);
          topicOperationQueue.notifyFailure(-1, e2.getMessage());
        } finally {
          // postXml stays null when the post itself throws, so close runs only for a response that
          // was obtained; an IOException from close is swallowed and does not replace a result
          // already reported.
          if (postXml != null) {
            try {
              postXml.close();
            } catch (IOException unused) {
            }
          }
        }
        return;
      case 1:
      case 2:
      case 3:
      default:
        // The libraries' own kinds (BackgroundTaskLibraryKinds) do nothing here.
        return;
    }
  }
}
