package app.text;

/**
 * The kind of service the technician works on; its name is stored under config_service_type.
 */
public enum ServiceType {
    B2C,
    B2B
}
