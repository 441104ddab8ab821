/*
 * Bridges a game to the Gosu SDK. Calls through ISdkProxy open the sign-in, logout,
 * account-deletion and purchase screens, or forward tracking and Firebase events. The SDK answers
 * through the IGameOauthListener callbacks and a listener made for each purchase, and these are
 * sent to the game with sendToUnity under the names login, logout and pay, using 1 for success and
 * -1 for failure. init must run first, because it stores the activity and SDK instance that the
 * other methods use. The request methods post their work to the UI thread and return before the
 * SDK acts; trackingDoneNRU is the exception.
 */
package com.zalmetec.radteamsdk.main;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.game.gsdk.inteface.IGameOauthListener;
import com.game.gsdk.inteface.IGamePaymentListener;
import com.game.gsdk.object.GameItemIAPObject;
import com.game.gsdk.utils.GosuSDK;
import com.game.gstracking.GFirebaseManager;
import com.game.gstracking.GTrackingManager;
import com.zalmetec.radteamsdk.commons.ISdkProxy;
import com.zalmetec.radteamsdk.commons.UnityCallbackWrapper;
import com.zalmetec.radteamsdk.main.util.Util;

import java.util.Iterator;

import org.json.JSONObject;

public class GosuSdkProxy implements ISdkProxy, IGameOauthListener {

    /**
     * Event type codes for trackingAFLevelEvent; its switch matches only 0 and 1, so codes 2, 3
     * and 4 cause no tracking call.
     */
    private static final int AF_START_TRIAL = 0;
    private static final int AF_TUTORIAL_COMPLETION = 1;
    private static final int AF_LEVEL_ACHIEVED = 2;
    private static final int AF_ACHIEVEMENT_UNLOCKED = 3;
    private static final int AF_SPENT_CREDIT = 4;
    /**
     * Set by init and used to post work to the UI thread and to read metadata; it stays null until
     * init runs.
     */
    private Activity mainActivity;
    /**
     * Taken from GosuSDK.getInstance() in init; only onActivityResult reads this field, while the
     * other methods call getInstance() again.
     */
    private GosuSDK mGameSDK;
    /**
     * Shared by subscribeToTopicFirebase and unsubscribeFromTopicFirebase; both outcomes are only
     * logged, so the game is never told whether a topic change worked.
     */
    private final GFirebaseManager.OnFirebaseTopicListener topicListener = new GFirebaseManager.OnFirebaseTopicListener() {
        @Override
        public void onSuccessful(String message) {
            Log.e("GosuSdkProxy", "SDK topic: " + message);
        }

        @Override
        public void onFailed(String error) {
            Log.e("GosuSdkProxy", "SDK topic failed: " + error);
        }
    };

    @Override
    public void init(Activity activity) {
        mainActivity = activity;
        mGameSDK = GosuSDK.getInstance();
        Log.e("GosuSdkProxy", "init clientId: " + Util.getMetadata(activity, "gosu_client_id"));
        // Registers this object for the SDK's login, logout and error callbacks before the SDK is
        // initialised.
        GosuSDK.getInstance().setOauthListener(this);
        GosuSDK.getInstance().onlyInitSdk(activity);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Hands every activity result to the SDK unfiltered; ZalmetecMainActivity forwards them
        // here through ZalmetecSDKProxy.
        mGameSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void login() {
        Log.e("GosuSdkProxy", "SDK Request ShowLogin");
        // Only opens the sign-in screen; the outcome arrives later through onLoginSuccess or
        // onError.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GosuSDK.getInstance().showSignIn();
            }
        });
    }

    @Override
    public void onLoginSuccess(String accountId, String userName, String token) {
        Log.e("GosuSdkProxy", "userId: "+ accountId + " || userName: "+ userName);
        // Builds {userid, username, accesstoken}; if a put throws, the exception is printed and
        // the game still gets code 1 with whatever keys were already added.
        JSONObject data = new JSONObject();
        try {
            data.put("userid", accountId);
            data.put("username", userName);
            data.put("accesstoken", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UnityCallbackWrapper.sendToUnity("login", 1, data);
    }

    @Override
    public void logout() {
        Log.e("GosuSdkProxy", "SDK Request logout");

        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GosuSDK.getInstance().logout();
            }
        });
    }

    @Override
    public void onDeleteAccount(String s) {

    }

    @Override
    public boolean isSupportLogout() {
        return true;
    }

    @Override
    public void onLogout() {
        Log.e("GosuSdkProxy", "SDK Request Success");
        // Shows the sign-in screen again before the game is told of the logout with code 1 and no
        // payload.
        GosuSDK.getInstance().showSignIn();
        UnityCallbackWrapper.sendToUnity("logout", 1);
    }

    @Override
    public void onError() {
        // Login failures reach the game under the login name with code -1 and no payload.
        UnityCallbackWrapper.sendToUnity("login", -1);
    }

    @Override
    public void deleteAccount() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GosuSDK.getInstance().deleteAccount();
            }
        });
    }

    @Override
    public void pay(String accessToken, String productId, String serverId, String orderId, String orderInfo, String amount,  String playerId, String extraInfo) {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GameItemIAPObject takes its arguments in a different order from pay's
                // parameters: productId, orderInfo, orderId, amount, serverId, playerId,
                // extraInfo.
                GameItemIAPObject mGameItemIAP = new GameItemIAPObject(productId, orderInfo, orderId, amount, serverId, playerId , extraInfo);
                // Each purchase gets its own payment listener; both outcomes send the SDK's
                // message to the game under pay as {message: s}, with 1 on success and -1 on
                // error.
                GosuSDK.getInstance().showIAP(mGameItemIAP, new IGamePaymentListener() {
                    @Override
                    public void onPaymentSuccess(String s) {
                        JSONObject data = new JSONObject();
                        try {
                            data.put("message", s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.e("GosuSdkProxy", "SDK onPaymentSuccess");
                        UnityCallbackWrapper.sendToUnity("pay", 1, data);
                    }
    
                    @Override
                    public void onPaymentError(String s) {
                        JSONObject data = new JSONObject();
                        try {
                            data.put("message", s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.e("GosuSdkProxy", "SDK onPaymentError");
                        UnityCallbackWrapper.sendToUnity("pay", -1, data);
                    }
                });
            }
        });
    }

    @Override
    public void trackingAppOpen(final String customerId, final String serverId, final String roleId){
        mainActivity.runOnUiThread(new Runnable() {
            @Override
			public void run() {
			}
        });
    }

    @Override
	public void trackingAFLevelEvent(final int eventType, final int level){
		mainActivity.runOnUiThread(new Runnable() {
            @Override
			public void run() {
				// Example: eventType 1 calls trackingTutorialCompleted, while eventType 2 matches
				// no case and nothing is tracked.
				switch (eventType) {
                    case AF_START_TRIAL:
                        Log.e("GosuSdkProxy", "SDK trackingStartTrial");

					    GTrackingManager.getInstance().trackingStartTrial();
					    break;
				    case AF_TUTORIAL_COMPLETION:
                        Log.e("GosuSdkProxy", "SDK trackingTutorialCompleted");
					    GTrackingManager.getInstance().trackingTutorialCompleted();
					    break;
				}
			}
        });
	}

    @Override
    public void trackAFEvent(final String name, final String data){
        mainActivity.runOnUiThread(new Runnable() {
            @Override
			public void run() {
                try {
                    // Copies each top-level key of data with getString and nests the result under
                    // params, so data {"stage":"3"} becomes {"params":{"stage":"3"}}.
                    JSONObject dataParam = new JSONObject();
                    JSONObject params = new JSONObject(data);
                    Iterator<String> ite = params.keys();
                    while (ite.hasNext()) {
                        String key = ite.next();
                        dataParam.put(key, params.getString(key));
                    }
                    JSONObject dataTrack = new JSONObject();
                    dataTrack.put("params", dataParam);

                    Log.e("GosuSdkProxy", "SDK eventName: "+name+" || data: "+ dataTrack.toString());
                    GTrackingManager.getInstance().trackingEvent(name, dataTrack);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void trackingDoneNRU(final String serverId, final String roleID, final String roleName){
        Log.e("TrackingZalmetecSDK", "TrackingDoneNRU serverId: "+serverId+" || roleID: "+roleID + " || roleName:"+roleName );

        // Runs on the calling thread, unlike the tracking methods around it, which post to the UI
        // thread.
        GTrackingManager.getInstance().doneNRU(serverId, roleID, roleName);
    }

    @Override
	public void trackingFirebaseEvent(final String name, final String data){
		mainActivity.runOnUiThread(new Runnable() {
            @Override
			public void run() {
				// Passes data to logEvent as the raw string, without the parsing that trackAFEvent
				// does.
				GFirebaseManager.getInstance().logEvent(name, data);
			}
        });
	}

    @Override
	public void subscribeToTopicFirebase(final String topic){
		mainActivity.runOnUiThread(new Runnable() {
            @Override
			public void run() {
				GFirebaseManager.firebaseSubscribeToTopic(topic, topicListener);
			}
        });
	}

    @Override
	public void unsubscribeFromTopicFirebase(final String topic){
		mainActivity.runOnUiThread(new Runnable() {
            @Override
			public void run() {
				GFirebaseManager.firebaseUnSubscribeToTopic(topic, topicListener);
			}
        });
	}

    @Override
	public void shareLinkToFacebook(final String link){
		mainActivity.runOnUiThread(new Runnable() {
            @Override
			public void run() {
			}
        });
	}

    @Override
    public String getChannelId() {
        // Reads the channel_id metadata entry through Util.getMetadata, using the activity stored
        // by init.
        return Util.getMetadata(mainActivity, "channel_id");
    }
}
