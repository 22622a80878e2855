/*
 * Keeps the app's settings and cached session data in one private SharedPreferences file shared by
 * every getter and setter. Plain values are stored as strings or ints, while model objects are
 * written as Gson JSON and parsed back on read, with an absent or empty entry read as null. Writes
 * go through apply(), so later reads in the same process see the new value at once. The
 * installation id is created lazily on first read and kept from then on.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.data.entity.response.KeyCloakTokenModel;
import br.com.fenvedor.magictool.data.entity.response.KeyCloakUserModel;
import br.com.fenvedor.magictool.data.entity.response.UserInfoModel;
import br.com.fenvedor.magictool.data.model.OrderByUserModel;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import app.aldenix.model.AldeNixParamsModel;
import app.location.HashUtils;
import kotlin.text.StringsKt;

public final class AppPreferences {
    /**
     * Every method reads and writes through this one instance, and because it is public, other
     * code can also reach the same keys directly.
     */
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app, and asking for the same name again returns the
        // same store, so several AppPreferences objects share their data.
        SharedPreferences sharedPref = context.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
        this.prefs = sharedPref;
    }

    public final String getServiceType() {
        String string = this.prefs.getString("config_service_type", "B2C");
        // The null check covers a key that is present but holds null; a missing key already yields
        // the "B2C" default.
        return string == null ? "B2C" : string;
    }

    // Returns the current round and stores the next one.
    public final int nextCoverageMapRound() {
        int rodadaAtual = this.prefs.getInt("coverage_map_num_rodada", 0);
        // Because apply() updates memory at once, the next call sees the new value: a stored 3
        // returns 3 and leaves 4, so the following call returns 4.
        setCoverageMapRound(this.prefs.getInt("coverage_map_num_rodada", 0) + 1);
        return rodadaAtual;
    }

    public final String getFirebaseTokens() {
        String string = this.prefs.getString("user_firebase_tokens", "");
        return string == null ? "B2C" : string;
    }

    public final GetInfoHGUResponseModel getHguInfo() {
        String string = this.prefs.getString("hgu_info_key", "");
        if (string == null) {
            string = "";
        }
        // An empty string is the marker for "nothing saved" and gives null without calling Gson.
        if (string.length() > 0) {
            return new Gson().fromJson(string, GetInfoHGUResponseModel.class);
        }
        return null;
    }

    public final GetInfoHGURequestModel getHguInfoRequest() {
        String string = this.prefs.getString("hgu_info_request_key", "");
        if (string == null) {
            string = "";
        }
        if (string.length() > 0) {
            return new Gson().fromJson(string, GetInfoHGURequestModel.class);
        }
        return null;
    }

    public final AldeNixParamsModel getAldeNixParams() {
        String string = this.prefs.getString("ip_light_params", "");
        if (string == null) {
            string = "";
        }
        // isBlank also treats a whitespace-only value as absent, which the length checks in the
        // other getters do not.
        if (!StringsKt.isBlank(string)) {
            return new Gson().fromJson(string, AldeNixParamsModel.class);
        }
        return null;
    }

    public final KeyCloakTokenModel getKeyCloakToken() {
        String string = this.prefs.getString("key_cloak_token", "");
        if (string == null) {
            string = "";
        }
        if (string.length() <= 0) {
            return null;
        }
        // Any parse failure reads as no token, so a corrupt stored value behaves like being logged
        // out.
        try {
            return new Gson().fromJson(string, KeyCloakTokenModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final KeyCloakUserModel getKeyCloakUser() {
        String string = this.prefs.getString("key_cloak_user", "");
        if (string == null) {
            string = "";
        }
        if (string.length() > 0) {
            return new Gson().fromJson(string, KeyCloakUserModel.class);
        }
        return null;
    }

    public final String getTecnicoLogin() {
        String string = this.prefs.getString("login_tecnico", "");
        return string == null ? "" : string;
    }

    public final String getUserLogin() {
        String string = this.prefs.getString("login_user", "");
        return string == null ? "" : string;
    }

    public final OrderByUserModel getOrderByUser() {
        String string = this.prefs.getString("order_by_user", "");
        if (string == null) {
            string = "";
        }
        if (string.length() > 0) {
            return new Gson().fromJson(string, OrderByUserModel.class);
        }
        return null;
    }

    public final UserInfoModel getUserInfo() {
        String string = this.prefs.getString("user_info", "");
        if (string == null) {
            return null;
        }
        // Unlike the other object getters, a missing or empty value is handed straight to Gson
        // with no emptiness check.
        return new Gson().fromJson(string, UserInfoModel.class);
    }

    public final boolean hasKeyCloakToken() {
        // Only checks that a value is present and never parses it, so this can be true while
        // getKeyCloakToken returns null for the same stored string.
        String string = this.prefs.getString("key_cloak_token", "");
        if (string != null) {
            return string.length() > 0;
        }
        return false;
    }

    public final void setCoverageMapRound(int rodada) {
        this.prefs.edit().putInt("coverage_map_num_rodada", rodada).apply();
    }

    public final void setUserLogin(String login) {
        HashUtils.putString(this.prefs, "login_user", login);
    }

    public final void setOrderByUser(OrderByUserModel user) {
        // A null model is serialised by Gson as the text "null", which getOrderByUser later parses
        // back to null.
        String orderByUser = new Gson().toJson(user);
        HashUtils.putString(this.prefs, "order_by_user", orderByUser);
    }

    public final void setUserInfo(UserInfoModel userInfo) {
        // A null userInfo gives a null id, and that null is still passed to analytics before the
        // JSON is stored.
        String id = userInfo != null ? userInfo.getId() : null;
        // Tag analytics with the user's id
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext());
        analytics.setUserId(id);
        this.prefs.edit().putString("user_info", new Gson().toJson(userInfo)).apply();
    }

    /** This installation's id, sent with every request: made once and kept. */
    public final String getIdMobile() {
        // A null default, not an empty string, tells a missing id apart, so the random UUID is
        // made only once and then returned on every later call.
        String id = this.prefs.getString("id_mobile", null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            this.prefs.edit().putString("id_mobile", id).apply();
        }
        return id;
    }

    /** setUserInfo, under the name the user load calls. */
    public final void saveUser(UserInfoModel userInfo) {
        setUserInfo(userInfo);
    }

    /** Stores a string value under the given key. */
    public final void setString(String key, String value) {
        // The value is stored as given, with no null or empty handling.
        this.prefs.edit().putString(key, value).apply();
    }
}
