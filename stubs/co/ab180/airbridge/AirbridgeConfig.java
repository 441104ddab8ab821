// Stand-in for Airbridge's AirbridgeConfig: the app name and token and the session timeout that
// Airbridge is initialised with; the log level only sets the real SDK's own console output.
package co.ab180.airbridge;

public class AirbridgeConfig {
    private final String appName;
    private final String appToken;
    private final long sessionTimeoutSeconds;

    private AirbridgeConfig(Builder builder) {
        this.appName = builder.appName;
        this.appToken = builder.appToken;
        this.sessionTimeoutSeconds = builder.sessionTimeoutSeconds;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppToken() {
        return appToken;
    }

    public long getSessionTimeoutSeconds() {
        return sessionTimeoutSeconds;
    }

    public static class Builder {
        private final String appName;
        private final String appToken;
        private long sessionTimeoutSeconds = 300L;

        public Builder(String appName, String appToken) {
            this.appName = appName;
            this.appToken = appToken;
        }

        public Builder setSessionTimeoutSeconds(long seconds) {
            this.sessionTimeoutSeconds = seconds;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            return this;
        }

        public AirbridgeConfig build() {
            return new AirbridgeConfig(this);
        }
    }
}
