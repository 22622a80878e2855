/*
 * Reads the device's secure Android ID through the application context, rejecting values that are
 * missing, shorter than ten characters or equal to one fixed constant. It also provides static
 * tables of candidate Wi-Fi interface names and NetworkCapabilities transport labels.
 */
package app.platform;

import android.content.Context;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import platform.Context2;

public final class DeviceIdentity
{
  /**
   * Candidate names for Wi-Fi interfaces.
   */
  public static final List<String> WIRELESS_INTERFACES = Arrays.asList("wlan0", "wlan1");

  /**
   * Maps NetworkCapabilities transport constants to short lowercase labels; get returns null for a
   * transport that is not in the map.
   */
  public static final HashMap<Integer, String> TRANSPORT_NAMES = new HashMap<>();
  static {
    TRANSPORT_NAMES.put(NetworkCapabilities.TRANSPORT_CELLULAR, "cell");
    TRANSPORT_NAMES.put(NetworkCapabilities.TRANSPORT_WIFI, "wifi");
    TRANSPORT_NAMES.put(NetworkCapabilities.TRANSPORT_BLUETOOTH, "bluetooth");
    TRANSPORT_NAMES.put(NetworkCapabilities.TRANSPORT_ETHERNET, "ethernet");
    TRANSPORT_NAMES.put(NetworkCapabilities.TRANSPORT_WIFI_AWARE, "wifi-aware");
    TRANSPORT_NAMES.put(NetworkCapabilities.TRANSPORT_LOWPAN, "lowpan");
    TRANSPORT_NAMES.put(NetworkCapabilities.TRANSPORT_USB, "usb");
    TRANSPORT_NAMES.put(NetworkCapabilities.TRANSPORT_THREAD, "thread");
    TRANSPORT_NAMES.put(NetworkCapabilities.TRANSPORT_SATELLITE, "satellite");
  }

  public final Context appContext;

  public DeviceIdentity(Context2 amountContext)
  {
    // Only the application context is kept, not the context passed in.
    appContext = amountContext.context.getApplicationContext();
  }

  public final String getAndroidId()
  {
    String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);

    // Returns null instead of an unusable value, so callers must check for null before using the
    // ID.
    if (((androidId == null) || (androidId.length() < 10)) ||
        androidId.equals("9774d56d682e549c"))
      return null;

    return androidId;
  }


}
