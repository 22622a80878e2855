/*
 * Multi-role holder whose kind field decides how seven untyped Object fields are read. Kind 0, set
 * by the string constructors, holds a server status report that toString formats. Other kinds
 * either start five fields as empty lists or leave every field null. createSettings casts the
 * fields to build a ScanSnapshot, so callers must store lists, a BaroSample and a LocationFix
 * there first.
 */
package app.metrics;



import app.model.BaroSample;
import app.location.LocationFix;
import app.request.ScanSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ComponentHolder {
    // Selects which role this holder plays; the fields below are reused by every role
    public int kind;

    public Object directDependencies;
    public Object providerDependencies;
    public Object deferredDependencies;
    public Object setDependencies;
    public Object setProviderDependencies;
    public Object components;
    public Object delegate;

    public ComponentHolder() {
        this(1);
    }

    /**
     * Kinds 3, 4, 7, 8 and 9 leave every field null. Any other kind sets the five list fields to
     * empty lists and leaves setProviderDependencies and delegate null.
     */
    public ComponentHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
            case 4:
            case 7:
            case 8:
            case 9:
                return;
            default:
                directDependencies = Collections.emptyList();
                providerDependencies = Collections.emptyList();
                deferredDependencies = Collections.emptyList();
                setDependencies = Collections.emptyList();
                components = Collections.emptyList();
        }
    }

    public ComponentHolder(String str1, String str2) {
        // Chains through the six-argument constructor, so the status becomes "OK", str2 becomes
        // the server version, and the rest stay null.
        this(str1, str2, null, null, null, null, null);
    }

    public ComponentHolder(String str1, String str2, Integer code, String val1, String val2,
                           String val3) {
        this(str1, "OK", str2, code, val1, val2, val3);
    }

    /**
     * Kind 0 layout: str1 is the name, str2 the status, str3 the server version, code the beacon
     * DB version, and val1 to val3 the beacon, IP and cell DB dates.
     */
    public ComponentHolder(String str1, String str2, String str3, Integer code, String val1,
                           String val2, String val3) {
        kind = 0;
        directDependencies = str1;
        providerDependencies = str2;
        deferredDependencies = str3;
        delegate = code;
        setDependencies = val1;
        setProviderDependencies = val2;
        components = val3;
    }

    public final ScanSnapshot createSettings() {
        // Each cast throws ClassCastException unless the field holds the expected type.
        return new ScanSnapshot((List) directDependencies, (List) providerDependencies,
                        (List) deferredDependencies,
                        (List) setDependencies, (List) components,
                        (BaroSample) setProviderDependencies,
                        (LocationFix) delegate, true);
    }

    public final String toString() {
        switch (kind) {
            case 0:
                // A status other than "OK" is reported as is
                if (!("OK".equals((String) providerDependencies))) {
                    return (String) providerDependencies;
                }
                // For example, name "srv", version "1.2", code 7 and dates a, b, c give "srv:
                // serverVersion=1.2, dbBeaconsVersion=7, dbBeaconsDate=a, dbIPDate=b,
                // dbCellRFDBDate=c".
                return String.format(Locale.ROOT,
                        "%s: serverVersion=%s, dbBeaconsVersion=%d, dbBeaconsDate=%s, dbIPDate=%s"
                                + ", dbCellRFDBDate=%s",
                        (String) directDependencies, (String) deferredDependencies,
                        (Integer) delegate, (String) setDependencies,
                        (String) setProviderDependencies, (String) components);
            default:
                // Every kind except 0 uses Object's identity string.
                return super.toString();
        }
    }

}
