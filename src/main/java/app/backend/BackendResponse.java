/*
 * An immutable value that pairs a required non-zero status with the wait before the next request,
 * and bases equality, hashing and toString on both fields.
 */
package app.backend;

import a0.a_2;
import app.wifi.r_2;

public final class BackendResponse {
  public final int status;
  public final long nextRequestWaitMillis;

  public BackendResponse(int status, long nextRequestWaitMillis) {
    // A status of 0 means none was given.
    if (status == 0) {
      // Rejecting 0 here ensures every constructed response carries a real status.
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BackendResponse) {
      BackendResponse that = (BackendResponse) o;
      return r_2.b(status, that.status) && nextRequestWaitMillis == that.nextRequestWaitMillis;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = (r_2.f(status) ^ 1000003) * 1000003;
    // The long is folded by XORing its high 32 bits into its low 32 bits, so both halves affect
    // the hash; for example, 1L << 32 folds to 1 before the XOR with the status part.
    return (int) (nextRequestWaitMillis ^ nextRequestWaitMillis >>> 32) ^ hash;
  }

  @Override
  public final String toString() {
    return "BackendResponse{status=" + a_2.A(status)
        + ", nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
  }
}
