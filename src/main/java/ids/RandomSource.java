/*
 * Holds one shared SecureRandom instance for drawing random values.
 */
package ids;

import java.security.SecureRandom;

public abstract class RandomSource {
    public static final SecureRandom random = new SecureRandom();
}
