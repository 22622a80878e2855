package app.lanbevan;

import app.levels.Level;
import app.levels.Level;

/**
 * The library's own lambda R8 merged into GroupRenderer (its kinds other than 0): a comparison of
 * two levels of a served library, over a class no served library exposes under this name; it cannot
 * compile against it and nothing of the app starts it. Kept as it stood.
 */
final class GroupRendererLibraryKinds {
    private GroupRendererLibraryKinds() {
    }

    static Object compare(Object o, Object obj, Object obj2, Object obj3) {
        {
                    // Non-zero index: true only when the first Level passes the check against
                    // binding and the second against activity. The second check is skipped if the
                    // first fails.
                    Level level = (Level) o;
                    Level level2 = (Level) obj;
                    return kotlin.jvm.internal.Intrinsics.areEqual(level, (Level) obj3) && kotlin.jvm.internal.Intrinsics.areEqual(level2, (Level) obj2);
                }
    }
}
