package measurement;

// Logger of the measurement service, with one channel per level.
public abstract class Logger {
    public Channel verbose;
    public Channel warn;

    public abstract boolean isLoggable(int level);

    public interface Channel {
        void logValue(Object value, String message);

        void logMessage(String message);
    }
}
