package app.lanbevan;

/**
 * Declares no members; all behaviour comes from xb.b_2.
 */
public final class LanbevanBaseModel extends xb.b_2 {
}
