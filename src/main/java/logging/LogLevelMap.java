package logging;

import app.wifi.EnumSupport;

// Maps a log level (1-based) to the case used by AndroidLogSink.
public abstract class LogLevelMap {
    /**
     * Sized by EnumSupport.ordinals(6). Slots never assigned stay 0, which AndroidLogSink ignores.
     */
    public static final int[] levelMap = new int[EnumSupport.ordinals(6).length];

    static {
        try {
            levelMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            levelMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            levelMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            levelMap[0] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            levelMap[3] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
