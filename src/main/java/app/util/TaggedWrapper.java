/*
 * One class that plays several unrelated roles, chosen by kind. As an ItemFilter, kind 0 negates a
 * wrapped filter, kind 2 matches map entries whose ScanSnapshot key has the same wifi and cell
 * lists, kind 5 matches entries whose fix carries the requested address, and every other kind
 * accepts NetworkIds whose radio is in RadioType.CELLULAR. Kind 1 reads saved values from
 * preferences opened with "baro:", and kind 22 reads from a big-endian ByteBuffer. Each method
 * casts value for its own role, so it fails when used on a wrapper of another kind.
 */
package app.util;

import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;


import beacon.BeaconComparator;
import app.cell.CellInfoSource;
import app.location.AddressFlags;
import app.location.LocationFix;
import app.model.BaroBias;
import app.model.BaroInterval;
import app.radio2.NetworkId;
import app.radio2.RadioType;
import app.request.ScanSnapshot;
import app.time.ElapsedTime;
import app.time.SortComparator;
import app.wifi.PeerInfo;

import preferences.AndroidPreferences;
import platform.Context2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaggedWrapper
        implements ItemFilter {
    /** Selects which of the wrapped roles this instance plays. */
    public int kind;
    public Object value;
    /** Kind 1: the preferences opened under "baro:" (the same object as value). */
    public Object prefs;
    /** Kind 25: the AD type whose beacon formats value holds. */
    public int pduType;

    /**
     * Stores kind and value as given; the caller must pair them so that value has the type that
     * kind's branch casts it to.
     */
    public TaggedWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** Kind 25: the beacon formats (a List) the BLE PDU parser tries for one AD type. */
    public TaggedWrapper(java.util.List formats, int pduType) {
        this.kind = 25;
        this.value = formats;
        this.pduType = pduType;
    }

    /**
     * The preferences are opened with "baro:" here in the constructor, before readExpiringInfo or
     * readGeneralInfo can run.
     */
    public TaggedWrapper(Context2 storage) {
        this.kind = 1;
        AndroidPreferences prefs = new AndroidPreferences(storage);
        this.value = prefs;
        this.prefs = prefs;
        prefs.open("baro:");
    }

    public TaggedWrapper(ScanSnapshot snapshot) {
        this(2, snapshot);
        this.kind = 2;
    }

    /**
     * The client is acquired here and stays held until it is closed; Android returns null when no
     * provider matches the uri.
     */
    public TaggedWrapper(Context v, Uri u){
        this.kind = 14;
        this.value = v.getContentResolver().acquireUnstableContentProviderClient(u);
    }

    /**
     * order changes the buffer that was passed in, so that buffer stays big-endian for every other
     * user of it as well.
     */
    public TaggedWrapper(ByteBuffer b){
        this.kind = 22;
        this.value = b;
        ((ByteBuffer)this.value).order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Builds a kind 0 wrapper whose matches returns the opposite of what handler's matches
     * returns.
     */
    public static TaggedWrapper of(ItemFilter handler){
        return new TaggedWrapper(0, handler);
    }

    /**
     * Reads four bytes at the buffer position and widens them without sign: bytes FF FF FF FE give
     * 4294967294 rather than -2.
     */
    public final long readUnsignedInt() {
        return Integer.toUnsignedLong(((ByteBuffer)this.value).getInt());
    }

    /**
     * Moves the position forward without reading anything; a count that moves it past the limit or
     * below zero makes position throw IllegalArgumentException.
     */
    public final void skipBytes(int count) {
        ((Buffer)this.value).position(((ByteBuffer)this.value).position() + count);
    }

    @Override
    public final boolean matches(Object item) {
        // Kinds other than 0, 2 and 5, including 1, 14, 22 and 25, reach the default branch and
        // cast item to NetworkId.
        int currentKind = this.kind;
        switch(currentKind) {
            case 0:
                return !((ItemFilter) this.value).matches(item);
            case 2:
                Map.Entry entry = (Map.Entry) item;
                List keyWifi = ((ScanSnapshot) entry.getKey()).wifi;
                SortComparator wifiComparator = PeerInfo.DEFAULT_CONFIG;
                // The wifi lists are compared first; only when they are equal are the cell lists
                // compared.
                if (!ScanUtils.equalLists(((ScanSnapshot) this.value).wifi, keyWifi, wifiComparator)) {
                    return false;
                } else {
                    ScanSnapshot snapshot = (ScanSnapshot)this.value;
                    List keyCells = ((ScanSnapshot) entry.getKey()).cell;
                    snapshot.getClass();
                    BeaconComparator cellComparator = CellInfoSource.cacheFilter;
                    return ScanUtils.equalLists(snapshot.cell, keyCells, cellComparator);
                }
            case 5:
                // The stored entry's fix carries an address of the kind asked for.
                return ((LocationFix) ((Map.Entry) item).getValue()).matchesAddress((AddressFlags) this.value);
            default:
                NetworkId networkId = (NetworkId) item;
                // getClass forces a NullPointerException on a null item before the radio field is
                // read.
                networkId.getClass();
                return RadioType.CELLULAR.contains(networkId.radio);
        }
    }


    /**
     * Any NullPointerException during these reads makes the method return null rather than a
     * partial record. The stored "time" is subtracted from minTime before ElapsedTime.since:
     * minTime 10000 and a stored time of 4000 pass 6000.
     */
    public final BaroBias readExpiringInfo(long minTime) {

        try {
            double bias = ((AndroidPreferences) this.value).getDouble("bias");
            double unc = ((AndroidPreferences) this.value).getDouble("unc");
            double uncRate = ((AndroidPreferences) this.value).getDouble("uncRate");
            String extID = ((AndroidPreferences) this.value).getString("ext");
            long memTime = ((AndroidPreferences) this.value).getLong("time");
            memTime = minTime - memTime;
            ElapsedTime memTime2 = ElapsedTime.since(memTime);
            long generation = ((AndroidPreferences) this.value).getLong("generation");
            // readGeneralInfo catches its own NullPointerException, so it does not make this
            // method return null.
            BaroInterval generalInfo = readGeneralInfo();
            return new BaroBias(bias, unc, uncRate, extID, memTime2, generation, generalInfo);
        } catch (NullPointerException e) {
            return null;
        }

    }

    /**
     * When a NullPointerException occurs during these reads, it returns BaroInterval(5, 5, 0.0,
     * 0.0) instead, so the result is never null.
     */
    public final BaroInterval readGeneralInfo(){
        try {
            long interval = ((AndroidPreferences) this.value).getLong("interval");
            long minInterval = ((AndroidPreferences) this.value).getLong("minInterval");
            double distance = ((AndroidPreferences) this.value).getDouble("distance");
            double minDistance = ((AndroidPreferences) this.value).getDouble("minDistance");

            return new BaroInterval(interval, minInterval, distance, minDistance);
        } catch (NullPointerException e) {
            return new BaroInterval(5L, 5L, 0.0, 0.0);
        }
    }
}
