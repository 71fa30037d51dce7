package profile;

import java.io.Serializable;

// Receives the result of a profile install.
public interface InstallResultCallback {
    void reportInstallResult(int code, Serializable data);

    void logCompressed();
}
