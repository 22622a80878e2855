package app.lock;

/** A class-wide monitor of the positioning engine (code synchronizes on Lock.class). */
public final class Lock {
    private Lock() {
    }
}
