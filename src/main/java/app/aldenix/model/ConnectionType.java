package app.aldenix.model;

/** Configuration group of the IP-light HGU set-up that a script belongs to. */
public enum ConnectionType {
    INITIAL,
    SLID,
    WAN,
    LAN,
    NETWORK,
    SNMP,
    ICMP,
    ACS
}
