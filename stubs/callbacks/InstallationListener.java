// Stand-in for the FIAM consumer of the Firebase installation id.
package callbacks;

public interface InstallationListener {
    void onInstallationId(Object id);
}
