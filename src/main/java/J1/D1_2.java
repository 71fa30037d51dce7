package J1;

import java.io.IOException;
import java.util.Map;

// Handles the outcome of a network upload.
public interface D1_2 {
    void v(String url, int usage, IOException exception, byte[] dataBatch, Map cookieMap);
}
