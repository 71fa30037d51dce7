package measurement;

// Client of the measurement service.
public interface MeasurementClient {
}
