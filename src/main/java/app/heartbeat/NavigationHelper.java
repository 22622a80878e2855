/*
 * Gathers unrelated helpers, several of them chosen by an integer type. As an event mapper, it
 * turns BLE observations or barometer samples into ordered key/value maps, and its intent builders
 * pick a target activity by type. Static helpers build an ONT-config intent, start the log screen,
 * form a Room trigger name, make a one-segment Path, form a navigation URI and render a resource
 * name. One method reads a system property through a cached reflective Method, dispatch updates
 * WorkSpec rows, and several hooks simply pass their input back.
 */
package app.heartbeat;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Path;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.auth.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteDatabase;
import intents.IntentBuilder;
import app.json.JsonUtils;
import app.location.Venue;
import logging.EventMapper;
import logging.EventPayloads;
import app.model.BaroSample;
import app.platform.SystemPropertiesAccess;
import positioning.AltitudeReference;
import positioning.BleObservation;
import app.time.ElapsedTime;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.features.b2c.alarmnewont.AlarmNewOntActivity;
import br.com.fenvedor.magictool.features.cert.CertModelSelectActivity;
import br.com.fenvedor.magictool.features.check.program.ProgramInputClientIdActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexClientVivoEquipActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexErbAccessUpgradeActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexPlantaExternaActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.ip.LoopbackActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixSendCertificationActivity;
import br.com.fenvedor.magictool.features.log.LogActivity;
import br.com.fenvedor.magictool.features.lp.LpInputClientIdActivity;
import br.com.fenvedor.magictool.features.evbetor.configs.EvbeTorOntConfigActivity;
import br.com.fenvedor.magictool.features.evbetor.main.infos.EvbeTorGponActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

public class NavigationHelper implements EventMapper {
    // Selects which behaviour the instance methods use
    public int type;

    /**
     * Leaves type at 0, which selects the default branch in every type switch.
     */
    public NavigationHelper() {
    }

    public NavigationHelper(int type) {
        this.type = type;
    }

    // Values outside the supported set fall back to 0
    public NavigationHelper(int type, int unused) {
        // Each listed case stores the same number, and 1 and 4 are not listed, so new
        // NavigationHelper(4, 0) ends with type 0 while new NavigationHelper(2, 0) keeps 2; the
        // second argument is ignored.
        switch (type) {
            case 2:
                initType(2);
                break;
            case 3:
                initType(3);
                break;
            case 5:
                initType(5);
                break;
            case 6:
                initType(6);
                break;
            case 7:
                initType(7);
                break;
            case 8:
                initType(8);
                break;
            case 9:
                initType(9);
                break;
            case 10:
                initType(10);
                break;
            case 11:
                initType(11);
                break;
            case 12:
                initType(12);
                break;
            case 13:
                initType(13);
                break;
            case 14:
                initType(14);
                break;
            case 15:
                initType(15);
                break;
            case 16:
                initType(16);
                break;
            case 17:
                initType(17);
                break;
            case 18:
                initType(18);
                break;
            case 19:
                initType(19);
                break;
            case 20:
                initType(20);
                break;
            case 21:
                initType(21);
                break;
            case 22:
                initType(22);
                break;
            case 23:
                initType(23);
                break;
            case 24:
                initType(24);
                break;
            case 25:
                initType(25);
                break;
            case 26:
                initType(26);
                break;
            case 27:
                initType(27);
                break;
            case 28:
                initType(28);
                break;
            case 29:
                initType(29);
                break;
            default:
                initType(0);
        }
    }

    /**
     * The second argument is ignored, and type is stored as given with no range check, unlike the
     * two-int constructor.
     */
    public NavigationHelper(int type, Object obj) {
        this.type = type;
    }


    /**
     * Context and tracking type are both checked for null before use; the product extra is added
     * only when a config is given, so the receiving screen may find it absent.
     */
    public static Intent createOntConfigIntent(Context context, TrackingType type, AppConfig config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");

        Intent intent = new Intent(context, EvbeTorOntConfigActivity.class);
        // Stores the tracking type's value rather than the enum instance.
        intent.putExtra("type_args", type.getValue());


        if (config != null) {
            intent.putExtra("prod_args", config.product);
        }

        return intent;
    }


    @Override
    public LinkedHashMap map(Object obj, Long l, ElapsedTime elapsedTime) {
        switch (this.type) {
            case 2:
                BleObservation bleObservation = (BleObservation) obj;
                if (bleObservation == null) {
                    return null;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Keys are inserted in a fixed order, which a LinkedHashMap keeps on iteration.
                linkedHashMap.put("beacon", bleObservation.id.toString());
                linkedHashMap.put("latitude", bleObservation.getLatitude());
                linkedHashMap.put("longitude", bleObservation.getLongitude());
                // Altitude is written only when the observation reports one, and its reference is
                // added only when it is also non-null.
                if (bleObservation.hasAltitude()) {
                    linkedHashMap.put("altitude", bleObservation.getAltitude());
                    AltitudeReference altitudeReference = bleObservation.altitudeReference;
                    if (altitudeReference != null) {
                        linkedHashMap.put("altitudeReference", altitudeReference.toString());
                    }
                }
                // Key "source" is filled from the density field and key "density" from density2.
                linkedHashMap.put("source", bleObservation.density.toString());
                linkedHashMap.put("density", bleObservation.density2);
                // Direction and venue are optional and are left out entirely when null, not
                // written as null values.
                Double d = bleObservation.direction;
                if (d != null) {
                    linkedHashMap.put("direction", d);
                }
                Venue scanResult2 = bleObservation.scanInfo;
                if (scanResult2 != null) {
                    // The venue goes into the map as its JSON form, not as the object.
                    linkedHashMap.put("venue", JsonUtils.toJson(scanResult2));
                }
                return linkedHashMap;
            default:
                BaroSample baroSample = (BaroSample) obj;
                if (baroSample == null) {
                    return null;
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                // putAgeAndTime receives the map before pressure and uncertainty are added, so
                // anything it inserts comes first in iteration order.
                EventPayloads.putAgeAndTime(baroSample, linkedHashMap2, l, elapsedTime);
                linkedHashMap2.put("pressure", baroSample.pressure);
                linkedHashMap2.put("uncertainty", baroSample.uncertainty);
                return linkedHashMap2;
        }
    }

    /**
     * Returns null when the name is longer than the cached maximum, when no Method is cached, or
     * when access is refused; a null maximum disables the length check, and a null str throws
     * before anything else.
     */
    public String invokeReflectiveMethod(String str) {
        Integer num = SystemPropertiesAccess.propNameMaxValue;
        String result = null;
        if (num == null || str.length() <= num.intValue()) {
            Object[] args = {str};
            Method method = SystemPropertiesAccess.getPropertyMethod;
            if (method != null) {
                try {
                    // A null receiver is passed, so the cached Method is called as a static method
                    // with the name as its single argument.
                    result = (String) method.invoke(null, args);
                } catch (IllegalAccessException ignored) {
                    // an inaccessible method yields null
                } catch (IllegalArgumentException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    // Unwraps the invoked method's own exception: Errors and RuntimeExceptions are
                    // rethrown as they are, and checked ones are wrapped in a RuntimeException.
                    Throwable targetException = e.getTargetException();
                    if (targetException instanceof Error) {
                        throw ((Error) targetException);
                    }
                    if (targetException instanceof RuntimeException) {
                        throw ((RuntimeException) targetException);
                    }
                    throw new RuntimeException(targetException);
                }
            }
        }
        return result;
    }

    /**
     * Returns the filters unchanged, as the key-listener, transformation and input-connection
     * hooks do with their inputs.
     */
    public InputFilter[] applyFilters(InputFilter[] inputFilterArr) {
        return inputFilterArr;
    }

    public KeyListener applyKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public TransformationMethod applyTransformation(TransformationMethod transformationMethod) {
        return transformationMethod;
    }




    /**
     * Order matters: periodic rows already enqueued first get period_count 1, and only then are
     * never-enqueued periodic rows stamped with the current time; swapping the two would give the
     * freshly stamped rows period_count 1 as well.
     */
    public void dispatch(SupportSQLiteDatabase db) {
        db.execSQL("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
        ContentValues contentValues = new ContentValues(1);
        // A single value, the current wall-clock time in milliseconds.
        contentValues.put("last_enqueue_time", Long.valueOf(System.currentTimeMillis()));
        db.update("WorkSpec", 3, contentValues, "last_enqueue_time = 0 AND interval_duration <> 0 ", new Object[0]);
    }

    /**
     * Types 8 and 16 through 20 each open their own activity; every other type, including 0, opens
     * AldeNixSendCertificationActivity.
     */
    public Intent createActivityIntent(Context context) {
        switch (this.type) {
            case 8:
                return IntentBuilder.checkedIntent(context, "context", context, CertModelSelectActivity.class);
            case 16:
                return IntentBuilder.checkedIntent(context, "context", context, SoldeDexActivity.class);
            case 17:
                return IntentBuilder.checkedIntent(context, "context", context, SoldeDexClientVivoEquipActivity.class);
            case 18:
                return IntentBuilder.checkedIntent(context, "context", context, SoldeDexErbAccessUpgradeActivity.class);
            case 19:
                return IntentBuilder.checkedIntent(context, "context", context, SoldeDexPlantaExternaActivity.class);
            case 20:
                return IntentBuilder.checkedIntent(context, "context", context, LoopbackActivity.class);
            default:
                return IntentBuilder.checkedIntent(context, "context", context, AldeNixSendCertificationActivity.class);
        }


    }

    /**
     * Type 11 targets ProgramInputClientIdActivity and any other type LpInputClientIdActivity; in
     * both, the client id extra is set only when non-null, while star_args is always set.
     */
    public Intent createClientIdIntent(Context context, boolean star, String str) {
        switch (this.type) {
            case 11:
                Intent intent = new Intent(context, ProgramInputClientIdActivity.class);
                if (str != null) {
                    intent.putExtra("client_id_args", str);
                }
                intent.putExtra("star_args", star);
                return intent;
            default:
                Intent intent2 = new Intent(context, LpInputClientIdActivity.class);
                if (str != null) {
                    intent2.putExtra("client_id_args", str);
                }
                intent2.putExtra("star_args", star);
                return intent2;
        }
    }

    /**
     * Type 5 puts str under gpon_args only when it is non-null; every other type always puts it
     * under title_args, even when null.
     */
    public Intent createTitledIntent(Context context, String str) {
        switch (this.type) {
            case 5:
                Intent intent = new Intent(context, AlarmNewOntActivity.class);
                if (str != null) {
                    intent.putExtra("gpon_args", str);
                }
                return intent;
            default:
                Intent intent2 = new Intent(context, EvbeTorGponActivity.class);
                intent2.putExtra("title_args", str);
                return intent2;
        }
    }

    /**
     * This and the hooks after it do nothing or report false for every type.
     */
    public void onFocusChanged(boolean hasFocus) {
    }

    public boolean isEnabledByDefault() {
        return false;
    }

    public void reset() {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setEditable(boolean editable) {
    }

    public void setSelectedFlag(boolean selected) {
    }

    /**
     * Maps each supported number to itself and anything else, including 1 and 4, to 0; only the
     * two-int constructor calls it.
     */
    private void initType(int type) {
        switch (type) {
            case 2:
                this.type = 2;
                return;
            case 3:
                this.type = 3;
                return;
            case 5:
                this.type = 5;
                return;
            case 6:
                this.type = 6;
                return;
            case 7:
                this.type = 7;
                return;
            case 8:
                this.type = 8;
                return;
            case 9:
                this.type = 9;
                return;
            case 10:
                this.type = 10;
                return;
            case 11:
                this.type = 11;
                return;
            case 12:
                this.type = 12;
                return;
            case 13:
                this.type = 13;
                return;
            case 14:
                this.type = 14;
                return;
            case 15:
                this.type = 15;
                return;
            case 16:
                this.type = 16;
                return;
            case 17:
                this.type = 17;
                return;
            case 18:
                this.type = 18;
                return;
            case 19:
                this.type = 19;
                return;
            case 20:
                this.type = 20;
                return;
            case 21:
                this.type = 21;
                return;
            case 22:
                this.type = 22;
                return;
            case 23:
                this.type = 23;
                return;
            case 24:
                this.type = 24;
                return;
            case 25:
                this.type = 25;
                return;
            case 26:
                this.type = 26;
                return;
            case 27:
                this.type = 27;
                return;
            case 28:
                this.type = 28;
                return;
            case 29:
                this.type = 29;
                return;
            default:
                this.type = 0;
        }
    }

    public boolean isCustomEnabled() {
        return false;
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }


    /**
     * Both names are checked for null, and the result is wrapped in backticks for use as an SQL
     * identifier; for example, ("user", "INSERT") gives
     * `room_table_modification_trigger_user_INSERT`.
     */
    public static String createTriggerName(String tableName, String triggerType) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(triggerType, "triggerType");
        return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`";
    }

    /**
     * The intent is built even for a null context, but it is started only when context is
     * non-null; title is always put, and message only when non-null.
     */
    public static void startLogActivity(Context context, String title, String message) {
        Intent intent = new Intent(context, LogActivity.class);
        intent.putExtra("title_arg", title);
        if (message != null) {
            intent.putExtra("log_arg", message);
        }
        if (context != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Returns an open path with one straight segment from the start point to the end point.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }


    public static String toNavigationUri(String fragmentClassName) {
        return fragmentClassName != null ? "android-app://androidx.navigation/".concat(fragmentClassName) : "";
    }

    public static String getResourceNameOrId(Context context, int id) {
        String resourceName;
        Intrinsics.checkNotNullParameter(context, "context");
        // Values up to 0xFFFFFF cannot be resource ids, so they are shown as plain numbers
        if (id <= 16777215) {
            resourceName = String.valueOf(id);
        } else {
            try {
                // Ids above 0xFFFFFF are looked up, and one the resources do not know falls back
                // to its decimal text, so 0x7f0a0001 gives "2131361793".
                resourceName = context.getResources().getResourceName(id);
            } catch (Resources.NotFoundException notFound) {
                resourceName = String.valueOf(id);
            }
            // Throws if the lookup result is null; the string argument is only the message used in
            // that case.
            Intrinsics.checkNotNullExpressionValue(resourceName, "try {\n                co\u2026.toString()\n            }");
        }
        return resourceName;
    }

}
