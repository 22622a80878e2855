/*
 * Operator name with an optional dst name; toString gives "N/A" without an operator, otherwise for
 * example "Op (Zone dst)".
 */
package app.location;

import java.io.Serializable;

public final class Carrier implements Cloneable, Serializable {

  public String operatorName;

  public String dstName;

  @Override
  public final String toString() {
    if (operatorName == null || operatorName.isEmpty()) {
      return "N/A";
    }
    String display = operatorName;
    if (dstName != null && !dstName.isEmpty()) {
      display += " (" + dstName + " dst)";
    }
    return display;
  }
}
