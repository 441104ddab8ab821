/*
 * Static entry point whose methods forward each call unchanged to an ISdkProxy for the channel,
 * chosen once in init. init must run before any forwarding method, because channelSdkProxy and
 * mainActivity stay null until then. setUnityCallback is separate: it sets where
 * UnityCallbackWrapper delivers results. All state is held in static fields, so one activity and
 * one channel proxy serve the whole process.
 */
package com.zalmetec.radteamsdk.main;

import android.app.Activity;
import android.content.Intent;

import com.zalmetec.radteamsdk.commons.ISdkProxy;
import com.zalmetec.radteamsdk.commons.UnityCallbackWrapper;
import com.zalmetec.radteamsdk.main.util.Logger;
import com.zalmetec.radteamsdk.main.util.Util;

public class ZalmetecSDKProxy {

  /**
   * Chosen in init; every forwarding method dereferences it, so calling one of them before init
   * throws NullPointerException.
   */
  private static ISdkProxy channelSdkProxy;
  private static ZalmetecSDKProxy instance;
  private static Activity mainActivity;

  // ============== Common Method ============== //

  public static void init(Activity activity) {
    mainActivity = activity;

    // The channel is fixed here, so the switch always creates a GosuSdkProxy; a channelId that
    // matched no case would leave channelSdkProxy null on a first init, and the next line would
    // throw.
    String channelId = "GOSU";

    switch (channelId) {
      case "GOSU":
        channelSdkProxy = new GosuSdkProxy();
        break;
    }

    // Each call to init replaces any earlier proxy with a new one bound to the given activity.
    channelSdkProxy.init(activity);
  }

  public static void setUnityCallback(String unityObjectName, String unityCallbackMethod) {
    // Touches only UnityCallbackWrapper, not channelSdkProxy, so it works whether or not init has
    // run.
    UnityCallbackWrapper.init(unityObjectName, unityCallbackMethod);
  }

  public static void onActivityResult(final int requestCode, final int resultCode, Intent data){
    channelSdkProxy.onActivityResult(requestCode, resultCode, data);
  }

  public static void onActivityPause() {
    channelSdkProxy.onActivityPause();
  }

  public static void onActivityResume() {
    channelSdkProxy.onActivityResume();
  }

  public static void onActivityDestroy() {
    channelSdkProxy.onActivityDestroy();
  }

  public static void login() {
    Logger.Log("Call Login");
    channelSdkProxy.login();
  }

  public static boolean isSupportLogout() {
    Logger.Log("Call IsSupportLogout");
    return channelSdkProxy.isSupportLogout();
  }

  public static void logout() {
    Logger.Log("Call logout");
    channelSdkProxy.logout();
  }

  public static void deleteAccount() {
    Logger.Log("Call deleteAccount");
    channelSdkProxy.deleteAccount();
  }

  public static void pay(String accessToken, String productId, String serverId, String orderId, String orderInfo, String amount,  String playerId, String extraInfo) {
    channelSdkProxy.pay(accessToken, productId, serverId, orderId, orderInfo,  amount,  playerId, extraInfo);
  }

  public static void trackingAppOpen(String customerId, String serverId, String roleId){
    channelSdkProxy.trackingAppOpen(customerId, serverId, roleId);
  }

  public static void trackingAFLevelEvent(int eventType, int level){
    channelSdkProxy.trackingAFLevelEvent(eventType, level);
  }

  public static void trackAFEvent(String name, String jsonContent){
    channelSdkProxy.trackAFEvent(name, jsonContent);
  }

  public static void trackingDoneNRU(String serverId, String roleId, String roleName){
    channelSdkProxy.trackingDoneNRU(serverId, roleId, roleName);
  }
  public static void trackingFirebaseEvent(String name, String jsonContent){
    channelSdkProxy.trackingFirebaseEvent(name, jsonContent);
  }
  public static void subscribeToTopicFirebase(String topic){
    channelSdkProxy.subscribeToTopicFirebase(topic);
  }
  public static void unsubscribeFromTopicFirebase(String topic){
    channelSdkProxy.unsubscribeFromTopicFirebase(topic);
  }

  public static void shareLinkToFacebook(String link){
    channelSdkProxy.shareLinkToFacebook(link);
  }

  /**
   * Uses the activity stored by init and takes any key; getChannelId instead asks the channel
   * proxy, which reads its own fixed key.
   */
  public static String getMetadata(String key) {
    return Util.getMetadata(mainActivity, key);
  }

  public static String getChannelId() {
    return channelSdkProxy.getChannelId();
  }
}
