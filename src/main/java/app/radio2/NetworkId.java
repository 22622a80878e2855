/*
 * Identifies a network by name, index, radio type, user-scope flag, key and hidden flag. Two ids
 * are equal only when all six match, and the hash code covers the same six fields. The string form
 * is a readable prefix followed by the index.
 */
package app.radio2;

import app.location.HashUtils;

import java.util.regex.Pattern;

public final class NetworkId
{
    public final String name;
    public final int index;
    public final RadioType radio;
    public final boolean userScope;
    public final String key;
    public final boolean hidden;

    public NetworkId(final String name, final int index, final long n, final RadioType radio, final boolean userScope, final String key, final boolean hidden) {
        this.name = name;
        this.index = index;
        this.radio = radio;
        this.userScope = userScope;
        this.key = key;
        this.hidden = hidden;
    }

    /**
     * For example, userScope true, radio LTE and name "home" give "user_lte_home", while radio AP
     * gives "user_home". Only cellular radios add their lower-case label.
     */
    public final String buildPrefix() {
        return new StringBuilder().append(this.userScope ? "user_" : "").append(RadioType.CELLULAR.contains((Object)this.radio) ? (this.radio + "_") : "").append(this.name).toString();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkId)) {
            return false;
        }
        final NetworkId networkId = (NetworkId)o;
        return this.userScope == networkId.userScope && this.hidden == networkId.hidden && this.radio == networkId.radio && this.index == networkId.index && this.name.equals(networkId.name) && this.key.equals(networkId.key);
    }

    @Override
    public final int hashCode() {
        final boolean userScope = this.userScope;
        final int n = 1237;
        int n2;
        if (userScope) {
            n2 = 1231;
        }
        else {
            n2 = 1237;
        }
        n2 += 629;
        final int n3 = (n2 * 37 + (this.hidden ? 1231 : n)) * 37;
        final int n4 = ((this.radio.hashCode() + n3) * 37 + this.index) * 37;
        final int n5 = HashUtils.combine(this.name, n4, 37);
        return this.key.hashCode() + n5;
    }

    @Override
    public final String toString() {
        // For example, "user_lte_home" with index 2 gives "user_lte_home_2".
        return this.buildPrefix() + "_" + this.index;
    }

    static {
        Pattern.compile(" ");
        Pattern.compile("_");
        Pattern.compile("\\.");
    }
}
