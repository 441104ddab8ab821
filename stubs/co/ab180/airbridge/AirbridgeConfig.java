// Stand-in for Airbridge's AirbridgeConfig: the app name and token, session timeout and log
// level that Airbridge is initialised with.
package co.ab180.airbridge;

public class AirbridgeConfig {
    private final String appName;
    private final String appToken;
    private final long sessionTimeoutSeconds;
    private final int logLevel;

    private AirbridgeConfig(Builder builder) {
        this.appName = builder.appName;
        this.appToken = builder.appToken;
        this.sessionTimeoutSeconds = builder.sessionTimeoutSeconds;
        this.logLevel = builder.logLevel;
    }

    public String getAppName() {
        return appName;
    }

    public long getSessionTimeoutSeconds() {
        return sessionTimeoutSeconds;
    }

    public static class Builder {
        private final String appName;
        private final String appToken;
        private long sessionTimeoutSeconds = 300L;
        private int logLevel = android.util.Log.INFO;

        public Builder(String appName, String appToken) {
            this.appName = appName;
            this.appToken = appToken;
        }

        public Builder setSessionTimeoutSeconds(long seconds) {
            this.sessionTimeoutSeconds = seconds;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public AirbridgeConfig build() {
            return new AirbridgeConfig(this);
        }
    }
}
