package positioning;

/**
 * Kind of access point: a regular access point or a user access point.
 */
public enum ApType {
    AP,
    USER_AP
}
