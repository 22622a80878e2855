package app.sensor;

/** A sensor the device does not have or cannot give. */
public class SensorException extends Exception {
    public SensorException(String message) {
        super(message);
    }
}
