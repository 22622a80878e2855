/*
 * Status codes passed to ResultCallback.onStatus; checkAuthorized sends WPS_ERROR_UNAUTHORIZED
 * from this set when no authentication is held.
 */
package app.location;

public enum WpsStatus {

  WPS_OK,

  WPS_ERROR_WIFI_NOT_AVAILABLE,

  WPS_ERROR_NO_WIFI_IN_RANGE,

  // unauthorized error
  WPS_ERROR_UNAUTHORIZED,

  WPS_ERROR_SERVER_UNAVAILABLE,

  WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED,

  // geofence error
  WPS_GEOFENCE_ERROR,

  WPS_ERROR_NOT_TUNED,

  WPS_ERROR_LOCATION_SETTING_DISABLED,

  WPS_ERROR_SERVICE_EXPIRED,

  WPS_ERROR_NOT_SUPPORTED,

  // something went wrong
  WPS_ERROR
}
