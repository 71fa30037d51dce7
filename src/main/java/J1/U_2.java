package J1;

import java.io.IOException;
import java.util.Map;

// Receives the outcome of a network upload.
public interface U_2 {
    void q(String url, int usage, IOException exception, byte[] dataBatch, Map cookieMap);
}
