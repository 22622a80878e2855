package app.metrics;




import app.location.AddressFlags;
import app.location.WpsStatus;
import app.location.xml.WirelessXml;
import app.network.cache.LottieCacheHelper;
import app.radio2.IndexedCache;
import app.time.ElapsedTime;
import app.util.ItemFilter;
import app.util.LocationResult;




import org.w3c.dom.Element;

/**
 * Parses location responses from the server.
 */
public final class ResponseHandler implements ItemFilter {
  /**
   * Holds the AddressFlags for parseLocation, or the BottomSheetBehavior for insets. Using the
   * other method with the wrong kind throws ClassCastException.
   */
  public final Object target;
  public final boolean isSheet;

  /**
   * Constructs a new handler.
   *
   * @param options The lookup parameters, or the bottom sheet behavior when used for insets.
   * @param withScore Indicates whether the server was asked to calculate a confidence rating.
   */
  public ResponseHandler(Object options, boolean withScore) {
    this.target = options;
    // Carries the withScore flag when parsing responses.
    this.isSheet = withScore;
  }

  public LocationResult parseLocation(Element root, ElapsedTime timer) {
    final var errorMessage = LottieCacheHelper.getChildText(root, "error");
    // An error element wins even if locations are present, and yields cannot be determined.
    if (null != errorMessage) {
      RemoteLocationLookup.logger.log(5, "error: " + errorMessage);
      return new LocationResult(WpsStatus.WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED, null);
    }

    final WpsStatus wpsStatus = WpsStatus.WPS_OK;

    final var locations = WirelessXml.parseLocations(root, timer, (AddressFlags) this.target, this.isSheet);

    return new LocationResult(wpsStatus, locations);
  }

  @Override
  public boolean matches(Object o) {
    WirelessXml.signalSortKey((IndexedCache) o, this.isSheet);
    throw null;
  }
}
