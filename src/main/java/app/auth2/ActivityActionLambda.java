/*
 * Runs one of many small screen actions or value lookups, picked by an integer kind and applied to
 * a target object, behind Kotlin's no-argument Function0 interface. The caller fixes both kind and
 * target in the constructor, and each kind needs a target of one exact type. invoke handles the
 * kinds that return a value itself: a screen argument, an item list, a request from a view model,
 * a decoded image, or an array turned into a list. It sends every other kind to runAction, then
 * returns Unit. The largest branch decodes an image source into a BitmapDrawable, sampling,
 * scaling and applying EXIF orientation on the way.
 */
package app.auth2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.ArraysKt;
import kotlin.math.MathKt;
import coil.request.Options;
import android.media.ExifInterface;
import coil.decode.ExifOrientationPolicy;
import app.fetch.PreValidationViewModel;
import coil.decode.DecodeResult;
import okio.Buffer;
import okio.ForwardingSource;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import coil.decode.ExifData;
import coil.decode.ImageSource;
import coil.decode.ExifUtilsKt;
import app.fetch2.PermittedFetcher;
import coil.decode.ResourceMetadata;
import launch.ActivityMode;
import coil.size.Scale;
import coil.size.Size;
import coil.size.Dimension;
import okio.Okio;
import app.vivo2.state.AppConfig;
import app.lp.RouterSession;
import app.evbetor.TrackingViewModel;
import kotlin.io.CloseableKt;
import androidx.navigation.fragment.NavHostFragment;
import app.provisioning.TerminalScriptRunner;
import okio.BufferedSource;
import okio.Source;
import app.ui.SettingsViewModel;
import app.ui.binding.FormBinding;
import app.vivo2.state.ScreenConfig;

import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskType;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.UserInfoModel;
import br.com.fenvedor.magictool.features.keycloak.LoginKeyCloakActivity;
import br.com.fenvedor.magictool.features.keycloak.NewPassActivity;
import br.com.fenvedor.magictool.features.keycloak.RegisterActivity;
import br.com.fenvedor.magictool.features.loginhgu.LoginHguActivity;
import br.com.fenvedor.magictool.features.loginhgu.info.InfoHguFragment;
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguLogActivity;
import br.com.fenvedor.magictool.features.evbetor.main.infos.EvbeTorGponActivity;
import br.com.fenvedor.magictool.features.evbetor.main.infos.EvbeTorOrderInfoActivity;
import br.com.fenvedor.magictool.features.evbetor.main.infos.EvbeTorPrapsActivity;
import br.com.fenvedor.magictool.features.evbetor.main.infos.EvbeTorPrincipalLinkActivity;
import br.com.fenvedor.magictool.features.evbetor.main.infos.EvbeTorScriptsQosActivity;
import br.com.fenvedor.magictool.features.mapcoveragedetails.TallaNexDetailsActivity;
import br.com.fenvedor.magictool.features.orders.OrderDetailActivity;
import br.com.fenvedor.magictool.features.orders.fenix.OrderDetailFenixActivity;
import br.com.fenvedor.magictool.features.prevalidation.action.AutomaticActionActivity;
import br.com.fenvedor.magictool.features.router.RouterSetupActivity;
import br.com.fenvedor.magictool.features.swt.SwtGeralMainActivity;
import br.com.fenvedor.magictool.features.terminal.v1.setup.TerminalSetupActivity;
import br.com.fenvedor.magictool.features.userdetails.UserDetailsActivity;
import br.com.fenvedor.magictool.features.vivo2.Vivo2InputDataActivity;
import br.com.fenvedor.magictool.features.vivo2.drawer.Vivo2GeneralActivity;
import br.com.fenvedor.magictool.features.vivo2.drawer.Vivo2IpLanActivity;
import br.com.fenvedor.magictool.features.vivo2.drawer.Vivo2IpWanActivity;
import br.com.fenvedor.magictool.features.vivo2.drawer.Vivo2LoopbackActivity;
import br.com.fenvedor.magictool.features.vivo2.drawer.Vivo2OLTActivity;

import java.io.Serializable;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One instance holds one action; the same kind number selects the branch in both runAction and
 * invoke, so a kind and target must be built as a pair.
 */
public final class ActivityActionLambda extends Lambda implements Function0 {
   /**
    * Branch selector; 4, 13, 16 and 28 get a result in invoke, and every value above 28 or below 0
    * converts the target array to a list.
    */
   public final int kind;
   /**
    * Cast to the type the chosen kind expects; a target of another type makes that branch throw
    * ClassCastException.
    */
   public final Object target;

   public ActivityActionLambda(int kind, Object target) {
      super(0);
      this.kind = kind;
      this.target = target;
   }

   /**
    * Side-effect branches only; invoke calls this for every kind that returns Unit, and kinds 4,
    * 13, 16 and 28 never reach it.
    */
   public final void runAction() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
      case 0:
         ((LoginKeyCloakActivity) target).finish();
         return;
      case 1: {
         NewPassActivity activity = (NewPassActivity) target;
         int defaultState = NewPassActivity.DEFAULT_STATE;
         activity.getViewModel().reset();
         // The view model is reset before AppConfig.closeAll gets the activity.
         AppConfig.closeAll(activity);
         return;
      }
      case 2:
         ((FormBinding) target).autoCompleteField.setText("");
         return;
      case 3:
         ((RegisterActivity) target).finish();
         return;
      case 5: {
         InfoHguFragment fragment = (InfoHguFragment) target;
         // Closes the hosting activity when there is no screen to go back to.
         if (!NavHostFragment.findNavController(fragment).navigateUp()) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
               activity.finish();
            }
         }
         return;
      }
      case 6:
         ((LoginHguLogActivity) target).finish();
         return;
      case 7:
         ((EvbeTorGponActivity) target).finish();
         return;
      case 8:
         ((EvbeTorOrderInfoActivity) target).finish();
         return;
      case 9:
         ((EvbeTorPrapsActivity) target).finish();
         return;
      case 10:
         ((EvbeTorPrincipalLinkActivity) target).finish();
         return;
      case 11:
         ((EvbeTorScriptsQosActivity) target).finish();
         return;
      case 12: {
         SettingsViewModel viewModel = (SettingsViewModel) target;
         androidx.lifecycle.MutableLiveData permissionLive = viewModel.permissionLive;
         UserInfoModel userInfo = viewModel.userSession.getUserInfo();
         String email = null;
         if (userInfo != null) {
            email = userInfo.getEmail();
         }
         permissionLive.setValue((email != null ? email : "").length() == 0);
         return;
      }
      case 14:
         ((OrderDetailActivity) target).finish();
         return;
      case 15:
         ((OrderDetailFenixActivity) target).finish();
         return;
      case 17:
         ((AutomaticActionActivity) target).finish();
         return;
      case 18: {
         SwtGeralMainActivity activity = (SwtGeralMainActivity) target;
         int defaultMode = RouterSetupActivity.DEFAULT_MODE;
         // Opens the screen from ScreenConfig.createIntent for TrackingType.IAT, then reports the
         // PRE_SWT task as IN_PROGRESS.
         activity.startActivity(ScreenConfig.createIntent(activity, TrackingType.IAT, true));
         TrackingViewModel trackingViewModel = activity.getViewModel();
         EvbeTorDataModel evbeTor = RouterSession.evbeTor;
         // The Vantive id is null when RouterSession has no evbeTor data yet, and the report is
         // still sent.
         trackingViewModel.reportTaskResult(evbeTor != null ? evbeTor.getIdVantive() : null, TaskType.PRE_SWT, Status.IN_PROGRESS, null);
         return;
      }
      case 19:
         ((TerminalSetupActivity) target).finish();
         return;
      case 20: {
         TerminalScriptRunner runner = (TerminalScriptRunner) target;
         Function1 onFinished = runner.onFinished;
         // With no onFinished callback set, the runner's results are dropped and nothing else
         // happens.
         if (onFinished != null) {
            onFinished.invoke(runner.results);
         }
         return;
      }
      case 21:
         ((UserDetailsActivity) target).finish();
         return;
      case 22:
         ((Vivo2InputDataActivity) target).finish();
         return;
      case 23:
         ((Vivo2GeneralActivity) target).finish();
         return;
      case 24:
         ((Vivo2IpLanActivity) target).finish();
         return;
      case 25:
         ((Vivo2IpWanActivity) target).finish();
         return;
      case 26:
         ((Vivo2LoopbackActivity) target).finish();
         return;
      // Only kind 27 reaches this from invoke, so it finishes the Vivo2OLTActivity target.
      default:
         ((Vivo2OLTActivity) target).finish();
         return;
      }
   }

   /**
    * Dispatches by kind; any Throwable from a branch leaves through sneakyThrow, so checked
    * exceptions from the image decode reach the caller unchanged even though invoke declares none.
    */
   @Override
   public final Object invoke() {
      try {
         Unit unit = Unit.INSTANCE;
         int kind = this.kind;
         Object target = this.target;
         switch (kind) {
         case 0:
            this.runAction();
            return unit;
         case 1:
            this.runAction();
            return unit;
         case 2:
            this.runAction();
            return unit;
         case 3:
            this.runAction();
            return unit;
         // Returns the serializable start-screen argument from the intent extras, or
         // ActivityMode.ACTIVITY_WITHOUT_OS when there are no extras or no such entry.
         case 4: {
            Bundle extras = ((LoginHguActivity) target).getIntent().getExtras();
            Serializable startScreen;
            if (extras != null) {
               startScreen = extras.getSerializable("arg_start_screen");
               if (startScreen != null) {
                  return startScreen;
               }
            }
            startScreen = ActivityMode.ACTIVITY_WITHOUT_OS;
            return startScreen;
         }
         case 5:
            this.runAction();
            return unit;
         case 6:
            this.runAction();
            return unit;
         case 7:
            this.runAction();
            return unit;
         case 8:
            this.runAction();
            return unit;
         case 9:
            this.runAction();
            return unit;
         case 10:
            this.runAction();
            return unit;
         case 11:
            this.runAction();
            return unit;
         case 12:
            this.runAction();
            return unit;
         // Gives the ARG_ITEMS string list from the intent, or the shared empty list when extras
         // or the entry are missing, so callers never get null.
         case 13: {
            Bundle extras = ((TallaNexDetailsActivity) target).getIntent().getExtras();
            Object items;
            if (extras != null) {
               items = extras.getStringArrayList("ARG_ITEMS");
            } else {
               items = null;
            }
            return items == null ? EmptyList.INSTANCE : items;
         }
         case 14:
            this.runAction();
            return unit;
         case 15:
            this.runAction();
            return unit;
         case 16:
            // Returns whatever getHguInfoRequest gives from the view model's koinScope, with no
            // Unit result.
            return ((PreValidationViewModel) target).koinScope.getHguInfoRequest();
         case 17:
            this.runAction();
            return unit;
         case 18:
            this.runAction();
            return unit;
         case 19:
            this.runAction();
            return unit;
         case 20:
            this.runAction();
            return unit;
         case 21:
            this.runAction();
            return unit;
         case 22:
            this.runAction();
            return unit;
         case 23:
            this.runAction();
            return unit;
         case 24:
            this.runAction();
            return unit;
         case 25:
            this.runAction();
            return unit;
         case 26:
            this.runAction();
            return unit;
         case 27:
            this.runAction();
            return unit;
         // Decodes in two passes over one buffered source: a bounds pass reads size and MIME type,
         // EXIF orientation is read next, then a full decode uses sample size and density scaling
         // to reach the requested size, and a flip or rotation is drawn into a new bitmap at the
         // end.
         case 28: {
            PermittedFetcher decoder = (PermittedFetcher) target;
            BitmapFactory.Options options = new BitmapFactory.Options();
            ImageSource source = decoder.getSource();
            Source rawSource = source.source();
            // Wraps the raw source so a read failure is remembered; BitmapFactory can swallow
            // stream errors, so the stored error is checked after each pass.
            ErrorCatcher errorCatcher = new ErrorCatcher(rawSource);
            BufferedSource buffered = Okio.buffer(errorCatcher);
            // First pass only reads the bounds and the MIME type.
            options.inJustDecodeBounds = true;
            // Reading through peek() leaves the buffered source unconsumed, so the later passes
            // still start at the first byte.
            BitmapFactory.decodeStream(buffered.peek().inputStream(), null, options);
            Exception boundsError = errorCatcher.error;
            if (boundsError != null) {
               throw boundsError;
            }
            options.inJustDecodeBounds = false;
            String outMimeType = options.outMimeType;
            // Ordinal 0 skips EXIF; 1 reads it only when ExifUtilsKt.supports accepts the MIME
            // type for RESPECT_PERFORMANCE; 2 reads it for any type.
            int policy = decoder.getHolder().ordinal();
            ExifData transform;
            exif: {
               if (policy != 0) {
                  if (policy != 1) {
                     if (policy != 2) {
                        throw new NoWhenBranchMatchedException();
                     }
                  } else if (!ExifUtilsKt.supports(ExifOrientationPolicy.RESPECT_PERFORMANCE, outMimeType)) {
                     transform = ExifData.NONE;
                     break exif;
                  }
                  InputStream exifStream = buffered.peek().inputStream();
                  ExifInputStream exifInput = new ExifInputStream(exifStream);
                  ExifInterface exifReader = new ExifInterface(exifInput);
                  // A missing or non-numeric Orientation tag counts as 1, which is neither flipped
                  // nor rotated.
                  String flipTag = exifReader.getAttribute("Orientation");
                  int flipOrientation;
                  if (flipTag != null) {
                     try {
                        flipOrientation = Integer.parseInt(flipTag);
                     } catch (NumberFormatException e) {
                        flipOrientation = 1;
                     }
                  } else {
                     flipOrientation = 1;
                  }
                  // Orientations 2, 4, 5 and 7 are mirrored; for example, 7 gives flipped with a
                  // 90 degree rotation.
                  boolean flipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5;
                  String rotationTag = exifReader.getAttribute("Orientation");
                  int rotationOrientation;
                  if (rotationTag != null) {
                     try {
                        rotationOrientation = Integer.parseInt(rotationTag);
                     } catch (NumberFormatException e) {
                        rotationOrientation = 1;
                     }
                  } else {
                     rotationOrientation = 1;
                  }
                  int rotation;
                  // Maps the tag to a clockwise rotation: 3 and 4 give 180, 6 and 7 give 90, 5 and
                  // 8 give 270, anything else 0.
                  switch (rotationOrientation) {
                  case 3:
                  case 4:
                     rotation = 180;
                     break;
                  case 5:
                  case 8:
                     rotation = 270;
                     break;
                  case 6:
                  case 7:
                     rotation = 90;
                     break;
                  default:
                     rotation = 0;
                     break;
                  }
                  transform = new ExifData(flipped, rotation);
               } else {
                  transform = ExifData.NONE;
               }
            }
            // The EXIF reader also reads through the catcher, so a failure there stops the decode
            // before the full pass.
            Exception exifError = errorCatcher.error;
            if (exifError != null) {
               throw exifError;
            }
            options.inMutable = false;
            Options decodeOptions = decoder.getContext();
            // The preferred color space is only set when the options name one; otherwise
            // BitmapFactory's own choice stands.
            ColorSpace colorSpace = decodeOptions.getColorSpace();
            if (colorSpace != null) {
               options.inPreferredColorSpace = colorSpace;
            }
            options.inPremultiplied = decodeOptions.getPremultipliedAlpha();
            int rotation = transform.getRotationDegrees();
            Bitmap.Config config = decodeOptions.getConfig();
            boolean flipped = transform.isFlipped();
            // A flip or rotation redraws the bitmap through a Canvas into a new bitmap, so a
            // missing or HARDWARE config becomes ARGB_8888.
            if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
               config = Bitmap.Config.ARGB_8888;
            }
            // JPEG has no alpha channel, so when allowed, ARGB_8888 drops to the smaller RGB_565
            // for that type only.
            if (decodeOptions.getAllowRgb565() && config == Bitmap.Config.ARGB_8888 && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
               config = Bitmap.Config.RGB_565;
            }
            Bitmap.Config outConfig = options.outConfig;
            Bitmap.Config f16Config = Bitmap.Config.RGBA_F16;
            // A source the bounds pass reports as RGBA_F16 keeps that config unless a hardware
            // bitmap was asked for.
            options.inPreferredConfig = outConfig == f16Config && config != Bitmap.Config.HARDWARE ? f16Config : config;
            ImageSource.Metadata metadata = source.getMetadata();
            boolean isResource = metadata instanceof ResourceMetadata;
            Context context = decodeOptions.getContext();
            Size size = decodeOptions.getSize();
            // Resources at their original size are scaled by density instead; for example, a 160
            // dpi drawable on a 480 dpi display comes out three times larger.
            if (isResource && Intrinsics.areEqual(size, Size.ORIGINAL)) {
               options.inSampleSize = 1;
               options.inScaled = true;
               options.inDensity = ((ResourceMetadata) metadata).getDensity();
               options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            } else {
               int outWidth = options.outWidth;
               if (outWidth > 0) {
                  int outHeight = options.outHeight;
                  if (outHeight > 0) {
                     int srcWidth;
                     // For 90 or 270 degrees the bitmap's width and height swap after the
                     // transform, so the source sides are swapped before they are compared with
                     // the target.
                     if (rotation != 90 && rotation != 270) {
                        srcWidth = outWidth;
                     } else {
                        srcWidth = outHeight;
                     }
                     // From here on outWidth holds the source height.
                     if (rotation != 90 && rotation != 270) {
                        outWidth = outHeight;
                     }
                     Size original = Size.ORIGINAL;
                     boolean isOriginal = Intrinsics.areEqual(size, original);
                     Scale scale = decodeOptions.getScale();
                     int dstWidth;
                     if (isOriginal) {
                        dstWidth = srcWidth;
                     } else {
                        // A target side given in pixels is used as is; an undefined one becomes an
                        // extreme value from SizeCalculator.
                        dstWidth = SizeCalculator.toPx(size.getWidth(), scale);
                     }
                     int dstHeight;
                     if (Intrinsics.areEqual(size, original)) {
                        dstHeight = outWidth;
                     } else {
                        dstHeight = SizeCalculator.toPx(size.getHeight(), scale);
                     }
                     // Each sample is the largest power of two not above the source-to-target
                     // ratio; for 4000x3000 into 1000x1000 the width gives highestOneBit(4) = 4
                     // and the height highestOneBit(3) = 2.
                     int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                     int heightSample = Integer.highestOneBit(outWidth / dstHeight);
                     int sampleMode = scale.ordinal();
                     int sampleSize;
                     // Scale ordinal 0 (FILL) takes the smaller sample so both sides stay at least
                     // as large as the target, giving 2 in the example; ordinal 1 (FIT) takes the
                     // larger.
                     if (sampleMode != 0) {
                        if (sampleMode != 1) {
                           throw new NoWhenBranchMatchedException();
                        }
                        sampleSize = Math.max(widthSample, heightSample);
                     } else {
                        sampleSize = Math.min(widthSample, heightSample);
                     }
                     // A source smaller than the target gives a sample of 0, which is raised to 1
                     // so no downsampling happens.
                     if (sampleSize < 1) {
                        sampleSize = 1;
                     }
                     options.inSampleSize = sampleSize;
                     double sample = sampleSize;
                     // Percentages compare the target with the sampled size; in the example the
                     // sampled 2000x1500 gives 0.5 and about 0.667, and FILL keeps the larger,
                     // 0.667, for about 1333x1000.
                     double widthPercent = dstWidth / (srcWidth / sample);
                     double heightPercent = dstHeight / (outWidth / sample);
                     int multiplierMode = scale.ordinal();
                     double multiplier;
                     if (multiplierMode != 0) {
                        if (multiplierMode != 1) {
                           throw new NoWhenBranchMatchedException();
                        }
                        multiplier = Math.min(widthPercent, heightPercent);
                     } else {
                        multiplier = Math.max(widthPercent, heightPercent);
                     }
                     // With inexact sizes allowed, an image is never scaled up beyond its sampled
                     // size.
                     if (decodeOptions.getAllowInexactSize() && multiplier > 1.0) {
                        multiplier = 1.0;
                     }
                     // Density scaling is switched on only when the multiplier is not exactly 1.0,
                     // and the assignment also stores that flag in the options.
                     if (options.inScaled = !(multiplier == 1.0)) {
                        if (multiplier > 1.0) {
                           // BitmapFactory scales by inTargetDensity / inDensity; putting
                           // Integer.MAX_VALUE on one side keeps that ratio as close to the
                           // multiplier as integer densities allow.
                           options.inDensity = MathKt.roundToInt(Integer.MAX_VALUE / multiplier);
                           options.inTargetDensity = Integer.MAX_VALUE;
                        } else {
                           options.inDensity = Integer.MAX_VALUE;
                           options.inTargetDensity = MathKt.roundToInt(Integer.MAX_VALUE * multiplier);
                        }
                     }
                  } else {
                     // A zero or negative bounds size means the first pass read no dimensions, so
                     // the image decodes at full size.
                     options.inSampleSize = 1;
                     options.inScaled = false;
                  }
               } else {
                  options.inSampleSize = 1;
                  options.inScaled = false;
               }
            }
            Bitmap bitmap;
            try {
               // This full pass reads the buffered source itself, and the stream is closed whether
               // the decode returns or throws.
               bitmap = BitmapFactory.decodeStream(buffered.inputStream(), null, options);
            } catch (Throwable decodeFailure) {
               try {
                  throw decodeFailure;
               } finally {
                  CloseableKt.closeFinally(buffered, decodeFailure);
               }
            }
            CloseableKt.closeFinally(buffered, null);
            // A read error that BitmapFactory swallowed is rethrown here before the null check, so
            // the caller sees the cause and not a generic failure.
            Exception decodeError = errorCatcher.error;
            if (decodeError != null) {
               throw decodeError;
            }
            if (bitmap == null) {
               String message = "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                     .toString();
               throw new IllegalStateException(message);
            }
            // Setting the display density on the bitmap matches the Resources used for the
            // drawable, so the density scaling done above is not applied a second time.
            bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
            if (flipped || rotation > 0) {
               Matrix matrix = new Matrix();
               float centerX = bitmap.getWidth() / 2.0F;
               float centerY = bitmap.getHeight() / 2.0F;
               // The mirror is applied before the rotation, both around the bitmap center.
               if (flipped) {
                  matrix.postScale(-1.0F, 1.0F, centerX, centerY);
               }
               if (rotation > 0) {
                  matrix.postRotate(rotation, centerX, centerY);
               }
               float bitmapWidth = bitmap.getWidth();
               float bitmapHeight = bitmap.getHeight();
               RectF bounds = new RectF(0.0F, 0.0F, bitmapWidth, bitmapHeight);
               // Rotating around the center can move the bounds to negative coordinates; for a
               // 200x100 bitmap at 90 degrees they become x 50..150 and y -50..150, so the
               // translation by (-50, 50) puts them at 0..100 by 0..200.
               matrix.mapRect(bounds);
               float left = bounds.left;
               if (left != 0.0F || bounds.top != 0.0F) {
                  matrix.postTranslate(-left, -bounds.top);
               }
               Bitmap transformed;
               // 90 and 270 degrees give a canvas with swapped sides, such as 100x200 for a
               // 200x100 source; a null source config falls back to ARGB_8888.
               if (rotation != 90 && rotation != 270) {
                  int width = bitmap.getWidth();
                  int height = bitmap.getHeight();
                  Bitmap.Config bitmapConfig = bitmap.getConfig();
                  transformed = Bitmap.createBitmap(width, height,
                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
               } else {
                  int height = bitmap.getHeight();
                  int width = bitmap.getWidth();
                  Bitmap.Config bitmapConfig = bitmap.getConfig();
                  transformed = Bitmap.createBitmap(height, width,
                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
               }
               // The filter flag smooths pixels during the rotation; the decoded bitmap is
               // recycled once its pixels have been copied.
               new Canvas(transformed).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
               bitmap.recycle();
               bitmap = transformed;
            }
            Resources resources = context.getResources();
            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
            // The result is marked sampled when the image was downsampled or density-scaled, for
            // example with a sample size of 2.
            boolean isSampled = options.inSampleSize > 1 || options.inScaled;
            return new DecodeResult(drawable, isSampled);
         }
         default:
            // Every kind without its own branch expects an object array and returns it as a list.
            return ArraysKt.toList((Object[]) target);
         }
      } catch (Throwable thrown) {
         // Rethrows the caught Throwable itself, not wrapped, so callers can catch the original
         // exception type.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Coil's own versions of the three helpers below are not public, so the decode keeps its own.

   /** Passes reads through and keeps the last exception a read threw, for the decode to rethrow. */
   private static final class ErrorCatcher extends ForwardingSource {
      /**
       * Holds the last exception any read threw, or null; the decode checks it after each pass.
       */
      Exception error;

      ErrorCatcher(Source delegate) {
         super(delegate);
      }

      @Override
      public long read(Buffer sink, long byteCount) throws IOException {
         try {
            return super.read(sink, byteCount);
         } catch (IOException e) {
            error = e;
            throw e;
         } catch (RuntimeException e) {
            error = e;
            throw e;
         }
      }
   }

   /**
    * ExifInterface sizes its reads by available(), which a peeked source reports as only the bytes
    * buffered so far; this stream reports a count larger than any image, less what was read.
    */
   private static final class ExifInputStream extends FilterInputStream {
      /**
       * Starts at one gibibyte and only shrinks as bytes are read or skipped.
       */
      private int availableBytes = 1024 * 1024 * 1024;

      ExifInputStream(InputStream delegate) {
         super(delegate);
      }

      /**
       * Returns the read result unchanged; end of stream sets the count to 0, so available() then
       * reports no bytes.
       */
      private int counted(int read) {
         if (read == -1) {
            availableBytes = 0;
         } else {
            availableBytes -= read;
         }
         return read;
      }

      @Override
      public int read() throws IOException {
         int b = super.read();
         counted(b == -1 ? -1 : 1);
         return b;
      }

      @Override
      public int read(byte[] buffer, int offset, int length) throws IOException {
         return counted(super.read(buffer, offset, length));
      }

      @Override
      public long skip(long n) throws IOException {
         // Skipped bytes count as consumed, just like bytes read.
         long skipped = super.skip(n);
         availableBytes -= (int) skipped;
         return skipped;
      }

      @Override
      public int available() {
         return availableBytes;
      }
   }

   /** A dimension in pixels; an undefined one is the extreme that the scale never limits by. */
   private static final class SizeCalculator {
      /**
       * Returns the pixel value for a Pixels dimension; any other dimension is undefined.
       */
      static int toPx(Dimension dimension, Scale scale) {
         if (dimension instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) dimension).px;
         }
         // With FILL the undefined side becomes Integer.MIN_VALUE and with FIT Integer.MAX_VALUE,
         // so that side never sets the sample size or the multiplier chosen by that scale.
         return scale == Scale.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
      }
   }
}
