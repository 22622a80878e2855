/*
 * Computes one value from a CacheMetadata's headers, chosen by kind. CacheMetadata uses kind 0 for
 * cacheControl, which passes the headers to c_2.o, and kind 1 for contentType. Any kind other than
 * 0 looks up Content-Type and parses it with kk.a_2.j, returning null when the header is missing.
 */
package network2;

import java.util.regex.Pattern;

import kh.k_2;

import kotlin.jvm.functions.Function0;

import mk.a0_2;
import mk.c_2;
import mk.d_2;

public final class ResponseLazyValue extends k_2 implements Function0 {
  public final int kind;
  public final CacheMetadata response;

  public ResponseLazyValue(CacheMetadata response, int i) {
    super(0);
    this.kind = i;
    this.response = response;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        d_2 companion = d_2.n;
        CacheMetadata cacheMetadata = this.response;
        return c_2.o(cacheMetadata.headers);
      default:
        String c = this.response.headers.d("Content-Type");
        a0_2 mediaType = null;
        if (c != null) {
          Pattern pattern = a0_2.d;
          // An unparseable content type is treated as absent
          try {
            mediaType = kk.a_2.j(c);
          } catch (IllegalArgumentException unused) {
          }
        }
        return mediaType;
    }
  }
}
