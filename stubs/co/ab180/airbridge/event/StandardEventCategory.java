// Stand-in for Airbridge's StandardEventCategory: the standard event names used here.
package co.ab180.airbridge.event;

public final class StandardEventCategory {
    public static final String SIGN_IN = "airbridge.user.signin";

    private StandardEventCategory() {
    }
}
