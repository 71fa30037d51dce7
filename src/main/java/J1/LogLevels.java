package J1;

// The log levels of the measurement logger, read by CompositeAdapter.logEvent.
public class LogLevels {
    public P_2 s;
    public P_2 t;
    public P_2 u;
    public P_2 v;
    public P_2 w;
    public P_2 x;
    public P_2 y;
    public P_2 z;
    public P_2 A;
}
