package J1;

// State of one consent setting.
public enum z0_2 {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
