package app.metrics;

import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import fb.h0_2;
import app.location.AddressFlags;
import app.location.WpsStatus;
import app.location.xml.WirelessXml;
import app.network.cache.LottieCacheHelper;
import app.radio2.IndexedCache;
import app.text.StringUtils;
import app.time.ElapsedTime;
import app.util.ItemFilter;
import app.util.LocationResult;
import e1.e_2;
import app.view.w1_2;
import app.view.y1_2;
import app.ui.lambda.i0_2;
import org.w3c.dom.Element;

/**
 * Material's bottom-sheet window-insets listener, R8 merged into ResponseHandler. It reads
 * package-private members of BottomSheetBehavior and core's WindowInsetsCompat and cannot compile
 * against them; only BottomSheetBehavior installs it. Kept here as it stood; this file is not
 * built.
 */
public final class ResponseHandlerLibraryKinds {

  /** The moved members, under the class they came from. */
  static final class ResponseHandler implements h0_2 {
  public final Object target;
  public final boolean isSheet;

  public ResponseHandler(Object target, boolean isSheet) {
    this.target = target;
    this.isSheet = isSheet;
  }

  @Override
  public y1_2 f(
      View view,
      y1_2 insets,
      i0_2 initialPadding) {
    final w1_2 insetsImpl = insets.a;
    final e_2 systemBarsInsets = insetsImpl.f(7);
    final e_2 imeInsets = insetsImpl.f(32);

    final var bottomSheetBehavior = (BottomSheetBehavior<?>) this.target;

    // Y must be assigned before the top margin check below, which compares against it.
    bottomSheetBehavior.Y = systemBarsInsets.b;

    var paddingBottom = view.getPaddingBottom();
    var paddingLeft = view.getPaddingLeft();
    var paddingRight = view.getPaddingRight();

    if (bottomSheetBehavior.Q) {
      // Update the extra bottom offset caused by insets.
      bottomSheetBehavior.X = insets.a();
      // Built from the initial padding, not the current one, so repeated inset dispatches do not
      // stack. For example, 16 plus 48 gives 64 every time.
      paddingBottom = initialPadding.d + bottomSheetBehavior.X;
    }

    // In right-to-left layouts the initial start and end paddings swap sides.
    final var isRtl = j9.b_2.h(view);
    if (bottomSheetBehavior.R) {
      paddingLeft = (isRtl ? initialPadding.c : initialPadding.a) + systemBarsInsets.a;
    }
    if (bottomSheetBehavior.S) {
      paddingRight = (isRtl ? initialPadding.a : initialPadding.c) + systemBarsInsets.c;
    }

    // Assumes the view's layout params are MarginLayoutParams; any other type throws
    // ClassCastException.
    final var params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    var marginLayoutParamsChanged = false;
    if (bottomSheetBehavior.U && params.leftMargin != systemBarsInsets.a) {
      params.leftMargin = systemBarsInsets.a;
      marginLayoutParamsChanged = true;
    }
    if (bottomSheetBehavior.V && params.rightMargin != systemBarsInsets.c) {
      params.rightMargin = systemBarsInsets.c;
      marginLayoutParamsChanged = true;
    }
    // setLayoutParams runs at most once, and only when some margin actually changed.
    if (bottomSheetBehavior.W
        && params.topMargin != bottomSheetBehavior.Y) {
      params.topMargin = (bottomSheetBehavior.Y);
      view.setLayoutParams(params);
    } else if (marginLayoutParamsChanged){
      view.setLayoutParams(params);
    }

    // Top padding is kept as it currently is.
    view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);

    if (this.isSheet) {
      bottomSheetBehavior.O =
        (imeInsets.d);
    }

    if (bottomSheetBehavior.Q
        || this.isSheet) {
      bottomSheetBehavior.P();
    }

    // The same insets object is returned, so nothing here consumes them.
    return insets;
  }
  }
}
