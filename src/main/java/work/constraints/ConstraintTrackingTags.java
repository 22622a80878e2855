package work.constraints;

import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintTrackingTags {

    public static final String TAG;

    static {
        // Built once when the class loads, so every user shares the same prefixed tag.
        String tagWithPrefix = Logger2.tagWithPrefix("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tagWithPrefix;
    }

}
