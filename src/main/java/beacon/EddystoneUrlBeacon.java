/*
 * Represents an Eddystone-URL sighting whose identity is the text of its URL. Ordering, equality
 * and hashing all use url.toString(), so they agree with each other.
 */
package beacon;

import app.wifi.MacAddress2;

import java.net.URL;
import java.util.Locale;

public final class EddystoneUrlBeacon extends AbstractBeacon {
  public final URL url;

  public EddystoneUrlBeacon(MacAddress2 identifier, int txPower, URL url) {
    super(identifier, txPower);
    this.url = url;
  }

  @Override
  public final int compareIdentity(Beacon b) {
    int r = super.compareIdentity(b);
    if (r != 0) {
      return r;
    }
    EddystoneUrlBeacon a = (EddystoneUrlBeacon) b;
    // A plain lexicographic order of the URL strings.
    return url.toString().compareTo(a.url.toString());
  }

  @Override
  public final boolean equals(Object o) {
    // Compares URL text rather than calling URL.equals, which can resolve host names.
    return (this == o) ? true :
        ((o instanceof EddystoneUrlBeacon)
            ? url.toString().equals(((EddystoneUrlBeacon) o).url.toString()) : false);
  }

  @Override
  public final int hashCode() {
    // Hashes the same string that equals compares, keeping the equals and hashCode contract.
    return url.toString().hashCode();
  }

  @Override
  public final String toString() {
    return String.format(Locale.ROOT, "[eddystone-url,%s,%s,%ddbm]", super.getMacAddress(), url,
        txPower);
  }
}
