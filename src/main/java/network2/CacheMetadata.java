/*
 * Holds the metadata kept with a cached response: request and response times in milliseconds, an
 * HTTPS flag and the header list. It also holds cacheControl and contentType values, which
 * ResponseLazyValue derives from those headers. One constructor parses these values from a source
 * stream and the other copies them from a response object. writeTo passes the sink the same values
 * in the order the stream constructor parses them, so writing and reading form a round trip.
 */
package network2;

import android.graphics.Bitmap;

import java.util.ArrayList;

import mk.n0_2;
import mk.v_2;

import yk.y_2;
import yk.z_2;

public final class CacheMetadata {

  public final xg.e_2 cacheControl;
  public final xg.e_2 contentType;
  public final v_2 headers;
  public final boolean isHttps;
  public final long receivedResponseMillis;
  public final long sentRequestMillis;

  public CacheMetadata(z_2 source) {
    // Both ResponseLazyValue kinds read this.headers, which each constructor assigns last.
    xg.e_2 lazy = ae.q_2.S(xg.f_2.NONE, new ResponseLazyValue(this, 0));
    this.cacheControl = lazy;
    this.contentType = ae.q_2.S(xg.f_2.NONE, new ResponseLazyValue(this, 1));
    this.sentRequestMillis = Long.parseLong(source.N(Long.MAX_VALUE));
    this.receivedResponseMillis = Long.parseLong(source.N(Long.MAX_VALUE));
    // Any positive number sets the flag, while writeTo emits only 1 or 0.
    this.isHttps = Integer.parseInt(source.N(Long.MAX_VALUE)) > 0;
    int parseInt = Integer.parseInt(source.N(Long.MAX_VALUE));
    ArrayList arrayList = new ArrayList(20);
    for (int i = 0; i < parseInt; i++) {
      String line = source.N(Long.MAX_VALUE);
      Bitmap.Config[] bitmapConfigs = a8.e_2.a;
      // The line is split at the returned index. With an index of 6 for "Accept: x", the name is
      // "Accept" and the value before q1 is " x". An index of -1 aborts parsing with
      // IllegalArgumentException.
      int colonIndex = yj.k_2.N0(line, ':', 0, false, 6);
      if (colonIndex == -1) {
        throw new IllegalArgumentException("Unexpected header: ".concat(line).toString());
      }
      String substring = line.substring(0, colonIndex);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
      String name = yj.k_2.q1(substring).toString();
      String value = line.substring(colonIndex + 1);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
      kk.a_2.d(name);
      // Names and values alternate in the list, so n headers give v_2 a 2n-element array.
      arrayList.add(name);
      arrayList.add(yj.k_2.q1(value).toString());
    }
    this.headers =
        new v_2((String[]) arrayList.toArray(new String[0]));
  }

  public CacheMetadata(n0_2 response) {
    xg.e_2 lazy = ae.q_2.S(xg.f_2.NONE, new ResponseLazyValue(this, 0));
    this.cacheControl = lazy;
    this.contentType = ae.q_2.S(xg.f_2.NONE, new ResponseLazyValue(this, 1));
    this.sentRequestMillis = response.M;
    this.receivedResponseMillis = response.N;
    this.isHttps = response.G != null;
    this.headers = response.H;
  }

  public final void writeTo(y_2 sink) {
    sink.Y(this.sentRequestMillis);
    sink.G(10);
    sink.Y(this.receivedResponseMillis);
    sink.G(10);
    sink.Y(this.isHttps ? 1L : 0);
    sink.G(10);
    v_2 headers = this.headers;
    sink.Y(headers.size());
    sink.G(10);
    for (int i = 0; i < headers.size(); i++) {
      sink.X(headers.f(i));
      sink.X(": ");
      sink.X(headers.k(i));
      sink.G(10);
    }
  }
}
