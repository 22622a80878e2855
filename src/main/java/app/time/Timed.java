package app.time;

/** Something taken at a moment: rank() is that moment. */
public interface Timed {
    ElapsedTime rank();
}
