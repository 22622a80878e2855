/*
 * Postal address whose clone also copies the lines array, and whose toString prints only the parts
 * that are present.
 */
package app.location;

import java.io.Serializable;

public final class Address implements Cloneable, Serializable {

  public String label;

  public String[] lines;

  public String countryCode;

  public String state;

  public String city;

  public String district;

  public String postalCode;

  public String street;

  @Override
  public final Address clone() {
    try {
      // Copying the array keeps edits to a clone's lines from reaching the original; the String
      // fields need no copy.
      Address clone = (Address) super.clone();
      if (lines != null) {
        clone.lines = lines.clone();
      }
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    // Label and lines print only together. The location block needs state and countryCode, and its
    // street line also needs postalCode, city and a street or district. E.g. street and district
    // "Main St", postal "100", city "Town", state "S", country "US" give "Main St, 100 Town\nS
    // (US)".
    if (label != null && lines != null) {
      sb.append(label).append(" ");
      for (String element : lines) {
        sb.append(element).append("\n");
      }
    }
    if (state != null && countryCode != null) {
      if ((district != null || street != null) && postalCode != null && city != null) {
        if (street != null) {
          sb.append(street).append(", ");
        }
        // skip the district when it repeats the street
        if (district != null && !district.equals(street)) {
          sb.append(district).append(", ");
        }
        sb.append(postalCode).append(" ").append(city).append("\n");
      }
      sb.append(state).append(" (").append(countryCode).append(")");
    }
    return sb.toString();
  }
}
