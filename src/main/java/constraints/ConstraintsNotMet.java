/*
 * A constraint state that carries an integer reason code. Two instances are equal exactly when
 * their reasons match, and hashing uses only the reason, so equal objects hash alike.
 */
package constraints;

import text.StringBuilders;

public final class ConstraintsNotMet extends ConstraintState {
    public final int reason;

    public ConstraintsNotMet(int i) {
        this.reason = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        return this.reason == ((ConstraintsNotMet) obj).reason;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
