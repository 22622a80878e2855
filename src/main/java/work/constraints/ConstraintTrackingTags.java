/*
 * Holds the log tag for constraint tracking, built once when the class loads by WorkManager's
 * Logger with its standard prefix, and failing if that call returns null.
 */
package work.constraints;

import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintTrackingTags {

    public static final String TAG;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tagWithPrefix;
    }

}
