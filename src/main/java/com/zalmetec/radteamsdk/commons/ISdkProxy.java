/*
 * Contract that a platform SDK bridge implements so the game can drive it through one type. It
 * covers forwarding lifecycle events from the host Activity, login, logout and account deletion,
 * payment, AppsFlyer and Firebase event tracking, Facebook link sharing and Firebase topic
 * subscription. init receives the Activity that the other calls rely on.
 */
package com.zalmetec.radteamsdk.commons;

import android.app.Activity;
import android.content.Intent;

public interface ISdkProxy {
    void init(Activity activity);

    void onActivityPause();

    void onActivityResume();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityDestroy();

    String getChannelId();

    void login();

    void logout();

    void deleteAccount();

    boolean isSupportLogout();

    void pay(String accessToken, String productId, String serverId, String orderId, String orderInfo, String amount, String playerId, String extraInfo);

    void trackAFEvent(String eventName, String eventValue);

    void trackingFirebaseEvent(String eventName, String eventValue);

    void trackingAppOpen(String customerId, String serverId, String roleId);

    void trackingDoneNRU(String serverId, String roleId, String roleName);

    void trackingAFLevelEvent(int eventType, int level);

    void shareLinkToFacebook(String link);

    void subscribeToTopicFirebase(String topic);

    void unsubscribeFromTopicFirebase(String topic);
}
