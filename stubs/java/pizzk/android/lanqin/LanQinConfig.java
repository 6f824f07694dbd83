// Stand-in for the LanQin SDK's configuration: app key, environment, log level, debug flag; the server address is dropped (never called).
package pizzk.android.lanqin;

public class LanQinConfig {
    final String appKey;
    final String environment;
    final int logLevel;
    final boolean debug;

    public LanQinConfig(String appKey, String environment, String serverUrl, int logLevel, boolean debug) {
        this.appKey = appKey;
        this.environment = environment;
        this.logLevel = logLevel;
        this.debug = debug;
    }
}
