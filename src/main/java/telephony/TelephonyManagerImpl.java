/*
 * Reads radio details from the platform TelephonyManager obtained at construction and turns them
 * into strings: network and phone type names, and the mobile country and network codes split from
 * the network operator string. Name lookups return null for unlisted codes, and the MCC/MNC path
 * returns null when the operator string is empty or reading it fails, logging why. getMcc and
 * getMnc each query the operator afresh through getMccMnc, so two calls can see different
 * operators.
 */
package telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.util.LocationResult;

import platform.Context2;

import logging.Logger2;

public final class TelephonyManagerImpl {
    public final Logger2 logger;
    public final TelephonyManager telephonyManager;

    /**
     * Throws TelephonyUnavailableException when the phone service is unavailable, so telephonyManager is never
     * null afterwards.
     */
    public TelephonyManagerImpl(Context2 appContext) throws TelephonyUnavailableException {
        Context context = appContext.context;
        this.logger = new Logger2("WPS.SPI.TelephonyManagerImpl");
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (this.telephonyManager == null) {
            throw new TelephonyUnavailableException("phone not found");
        }
    }

    public final String getMcc() {
        // A fresh lookup on every call; a null result means the codes are unavailable or the
        // lookup failed.
        LocationResult result = getMccMnc();
        if (result != null) {
            return (String) result.first;
        }
        return null;
    }

    public final String getMnc() {
        LocationResult result = getMccMnc();
        if (result != null) {
            return (String) result.second;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "androidNative:TelephonyManagerImpl";
    }

    public final String getNetworkTypeName() {
        // Maps platform network-type constants to names; NETWORK_TYPE_1xRTT and any unlisted value
        // fall through to null.
        switch (this.telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "GPRS";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "EDGE";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "UMTS";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "EVDO_0";
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return "EVDO_A";
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            default:
                return null;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "HSDPA";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "HSUPA";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "HSPA";
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "IDEN";
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "EVDO_B";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "LTE";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "EHRPD";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "HSPAP";
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "GSM";
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "TD_SCDMA";
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "IWLAN";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "NR";
        }
    }

    public final String getPhoneTypeName() {
        int phoneType = this.telephonyManager.getPhoneType();
        if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
            return "NONE";
        }
        if (phoneType == TelephonyManager.PHONE_TYPE_GSM) {
            return "GSM";
        }
        if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
            return "CDMA";
        }
        // Values other than NONE, GSM, CDMA and SIP yield null.
        if (phoneType != TelephonyManager.PHONE_TYPE_SIP) {
            return null;
        }
        return "SIP";
    }

    public final LocationResult getMccMnc() {
        String mnc;
        Logger2 logger = this.logger;
        try {
            // Any throwable from here on, including one from the platform call, is logged at level
            // 4 and turned into a null result.
            String networkOperator = this.telephonyManager.getNetworkOperator();
            if (networkOperator != null && !networkOperator.isEmpty()) {
                // The operator string is only built into a message when level 2 is loggable.
                if (logger.isLoggable(2)) {
                    logger.log(2, "network operator: ".concat(networkOperator));
                }
                // the first three digits are the MCC, the rest the MNC
                String mcc = networkOperator.substring(0, 3);
                // E.g. "12345" gives MCC "123" and MNC "45"; a string shorter than three
                // characters makes substring throw, which the catch turns into null.
                mnc = networkOperator.substring(3);
                return new LocationResult(mcc, mnc);
            }
            // A null or empty operator means no codes: it is logged at level 4 and null is
            // returned.
            logger.log(4, "MCC/MNC is not available");
            return null;
        } catch (Throwable e) {
            logger.logThrowable(4, "failed to obtain MCC/MNC from telephony manager", e);
            return null;
        }
    }
}
