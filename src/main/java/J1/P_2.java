package J1;

// One log level of the measurement logger.
public interface P_2 {
    void a(Object first, Object second, String message);

    void b(Object value, String message);

    void c(String message);

    void d(String message, Object first, Object second, Object third);
}
