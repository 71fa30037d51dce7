package imagereader;

import java.io.IOException;

// Thrown when the stream ends before anything was read.
public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
