/*
 * Value holder pairing a non-null user agent with a list of dates; equals and hashCode both use
 * the two fields, so equal pairs hash alike.
 */
package app.heartbeat;

import app.text.StringFormat;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult {
  public final List usedDates;
  public final String userAgent;

  /**
   * Only userAgent is checked for null; the date list is stored as the given reference.
   */
  public HeartBeatResult(String userAgent, ArrayList usedDates) {
      if (userAgent == null) {
          throw new NullPointerException("Null userAgent");
      } else {
          this.userAgent = userAgent;
          this.usedDates = usedDates;
      }
  }

  @Override
  public final boolean equals(Object other) {
      if (other == this) {
          return true;
      } else if (other instanceof HeartBeatResult) {
          HeartBeatResult result = (HeartBeatResult) other;
          return this.userAgent.equals(result.userAgent) && this.usedDates.equals(result.usedDates);
      } else {
          return false;
      }
  }

  @Override
  public final int hashCode() {
      // The agent's hash is mixed with 1000003 and then XORed with the list's hash, so two results
      // with equal agents and equal date lists give the same value.
      int hash = (userAgent.hashCode() ^ 1000003) * 1000003;
      return usedDates.hashCode() ^ hash;
  }

  @Override
  public final String toString() {
      return StringFormat.join(new StringBuilder("HeartBeatResult{userAgent=").append(userAgent).append(", usedDates="), usedDates, "}");
  }
}
