package app.oblerex;

/** Result of one IP-light script group (SLID, WAN, SNMP, ICMP) on the HGU. */
public enum IndicatorStatus {
    SUCCESS,
    FAILURE,
    NONE
}
