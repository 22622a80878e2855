/*
 * Immutable key pairing an authentication string with a SKU; equality and hashing cover both
 * fields, so it can index hash maps and sets.
 */
package app.metrics;

/**
 * Uniquely identifies auth key: pair of authentication key and SKU
 */
public final class AuthKey {
    /**
     * Authentication key
     */
    public final String authentication;
    /**
     * SKU
     */
    public final String sku;

    public AuthKey( String key, String skuValue){
        authentication = key;
        // A null SKU is stored as empty, so equals and hashCode can call sku methods directly.
        sku = (skuValue == null)? "" : skuValue;
    }

    @Override
    public final boolean equals(Object other){
        if(other == null) return false;
        if (this == other) return true;
        if( !( other instanceof AuthKey)) return false;
        final AuthKey that = (AuthKey) other;
        return authentication.equals(that.authentication) && sku.equals(that.sku);
    }

    @Override
    public final int hashCode(){
        int code = authentication.hashCode();
        // Computes 31 × hash(authentication) + hash(sku), which matches equals because it uses the
        // same two fields.
        return code * 31 + sku.hashCode();
    }

}
