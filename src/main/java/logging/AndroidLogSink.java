/*
 * Forwards Logger lines to android.util.Log under one fixed tag from DebugFlags, choosing the Log
 * method by translating the level through LogLevelMap.
 */
package logging;

import android.util.Log;
import debug.DebugFlags;

public final class AndroidLogSink implements LogSink {
    public static final String TAG = DebugFlags.logTag;

    @Override
    public final void log(int level, String message, long now) {
        int[] levelMap = LogLevelMap.levelMap;
        if (level == 0) {
            throw null;
        }
        // Levels are 1-based, so level L reads slot L-1. A slot holding 0 or any value outside 1–5
        // matches no case, and the line is dropped; level 0 has already been rejected with a
        // NullPointerException.
        int index = levelMap[level - 1];
        String str = TAG;
        switch (index) {
            case 1:
                Log.d(str, message);
                break;
            case 2:
                Log.e(str, message);
                break;
            case 3:
                Log.i(str, message);
                break;
            case 4:
                Log.v(str, message);
                break;
            case 5:
                Log.w(str, message);
                break;
            default:
                break;
        }
    }
}
