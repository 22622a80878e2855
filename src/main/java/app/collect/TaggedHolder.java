/*
 * Stores two untyped slots whose contents depend on a kind code fixed at construction, with each
 * constructor filling them for one use. One constructor puts a Wi-Fi lock in first and its owning
 * adapter in second. releaseLock and isLockHeld cast those slots, so they work only on holders
 * built that way. Another constructor keeps a logger beside a sensor created under a lock on
 * SensorFactory.class. Others create maps, or a logger with a hit-rate cache, or just store given
 * objects.
 */
package app.collect;

import android.net.wifi.WifiManager;


import com.google.zxing.pdf417.decoder.ec.ModulusGF;
import kotlin.jvm.internal.DefaultConstructorMarker;
import platform.Context2;
import app.sensor.Sensor;
import app.sensor.SensorException;
import app.sensor.SensorFactory;
import app.util.HitRateCache;
import app.wifi.WifiAdapterImpl;
import logging.Logger2;


import java.util.Collections;
import java.util.HashMap;
import java.util.WeakHashMap;



/**
 * Holder of two values whose meaning depends on {@code kind}.
 */
public final class TaggedHolder
{
    /**
     * Only kind is final; first and second are public and mutable, so callers must cast them
     * according to kind.
     */
    public final int kind;
    public Object    first;
    public Object    second;

    public TaggedHolder(int kind1)
    {
        this.kind = kind1;
        // Kind 9 gets a plain HashMap in second and leaves first null; kind 10 gets two
        // synchronized weak-key maps; any other kind leaves both slots null.
        if (kind1 != 9)
        {
            if (kind1 != 10)
            {
                return;
            }
            this.first = Collections.synchronizedMap(new WeakHashMap());
            this.second = Collections.synchronizedMap(new WeakHashMap());
            return;
        }
        this.second = new HashMap();
    }

    public TaggedHolder(int kind1, Object o)
    {
        this.kind = kind1;
        this.second = o;
    }

    /**
     * The marker only selects this overload; both slots stay null.
     */
    public TaggedHolder(int kind1, DefaultConstructorMarker marker)
    {
        this.kind = kind1;
    }

    /**
     * o goes to second and o1 to first, the reverse of the (Object, Object, int) constructor.
     */
    public TaggedHolder(Object o, int kind1, Object o1)
    {
        this.kind = kind1;
        this.second = o;
        this.first = o1;
    }

    /**
     * Every kind except 5 gets a logger in first and a cache of the given size in second.
     */
    public TaggedHolder(int size, int kind1)
    {
        this.kind = kind1;
        if (this.kind != 5)
        {
            this.first = new Logger2("WPS.API.NMRCache");
            this.second = new HitRateCache(size);
        }
        else
        {
            // Kind 5 (DataStore's protobuf output buffer): see TaggedHolderLibraryKinds.
        }
    }

    public TaggedHolder(WifiAdapterImpl o_, WifiManager wifiManager)
    {
        // Kind is always 1 here, whatever the arguments.
        this.kind = 1;
        this.second = o_;
        try
        {
            try
            {
                // Calls the two-argument createWifiLock by reflection with mode 2, the scan-only
                // mode named in the log. If that method is missing, the catch falls back to the
                // one-argument call. The lock is then made non-reference-counted, so one release
                // undoes any number of acquires.
                this.first = (WifiManager.WifiLock) WifiManager.class.getMethod("createWifiLock", Integer.TYPE, String.class).
                        invoke(wifiManager, 2, "SkyhookWifiLock");
                o_.log.error("created WIFI_MODE_SCAN_ONLY wifi lock");
            }
            catch (NoSuchMethodException ex)
            {
                ((WifiAdapterImpl) this.second).log.error("couldn't invoke wifi lock with WIFI_MODE_SCAN_ONLY");
                this.first = wifiManager.createWifiLock("SkyhookWifiLock");
                ((WifiAdapterImpl) this.second).log.error("created wifi lock");
            }
            ((WifiManager.WifiLock) this.first).setReferenceCounted(false);
        }
        catch (Throwable e)
        {
            ((WifiAdapterImpl) this.second).log.error("couldn't create a wifi lock", e);
            // Any failure, including from setReferenceCounted, leaves first null, so isLockHeld
            // reports false and releaseLock does nothing.
            this.first = null;
        }
    }

    public TaggedHolder(Context2 o_, final String tag)
    {
        this.kind = 3;
        this.first = new Logger2("WPS.API.v2.SensorReader");
        Sensor c_;
        try
        {
            synchronized (SensorFactory.class)
            {
                c_ = new Sensor(o_, tag);
            }
            ((Logger2) this.first).log(2, "%s created", tag);
        }
        catch (SensorException c)
        {
            ((Logger2) this.first).logThrowable(5, "failed to create ".concat(tag), c);
            // A failed construction is logged and leaves second null, so callers must check it
            // before use.
            c_ = null;
        }
        this.second = c_;
    }


    /**
     * Releases only a held lock; a release error is logged, not thrown.
     */
    public final void releaseLock() {
        if (this.isLockHeld()) {
            try {
                ((WifiManager.WifiLock) this.first).release();
                ((WifiAdapterImpl) this.second).log.log(2, "released wifi lock");
            }
            catch (Exception ex) {
                ((WifiAdapterImpl) this.second).log.logThrowable(2, "couldn't release lock", ex);
            }
        }
    }

    /**
     * Returns false when there is no lock or when isHeld throws.
     */
    public final boolean isLockHeld() {
        final WifiManager.WifiLock lock = (WifiManager.WifiLock) this.first;
        if (lock != null) {
            try {
                return lock.isHeld();
            }
            catch (Exception ex) {
                ((WifiAdapterImpl) this.second).log.verboseThrowable("couldn't query lock status", ex);
                return false;
            }
        }
        return false;
    }

    /**
     * Unlike the (Object, int, Object) constructor, o goes to first and o2 to second.
     */
    public TaggedHolder(Object o, Object o2, int kind1)
    {
        this.kind = kind1;
        this.first = o;
        this.second = o2;
    }

}
