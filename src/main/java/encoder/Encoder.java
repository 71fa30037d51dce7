package encoder;

// Writes data of one type.
public interface Encoder {
}
