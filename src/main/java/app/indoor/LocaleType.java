/*
 * Selects whether determineLocale weights observations by score() or by floorScore().
 */
package app.indoor;

public enum LocaleType {

  VENUE,
  FLOOR
}
