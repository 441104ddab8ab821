package com.zalmetec.radteamsdk;

import static org.junit.Assert.assertEquals;

import com.game.gsdk.R;
import com.game.gsdk.utils.GameConstant;
import com.zalmetec.radteamsdk.main.ZalmetecSDKProxy;

import org.json.JSONObject;
import org.junit.Test;

public class SmokeTest extends SdkTestCase {
    @Test
    public void login() throws Exception {
        startSdk();
        assertEquals("hvht", GameConstant.game_id);
        ZalmetecSDKProxy.setUnityCallback("GameObject", "OnSdk");
        ZalmetecSDKProxy.login();
        await(() -> latestDialog() != null && latestDialog().isShowing());
        type(latestDialog(), R.id.etUserName, "walletuser");
        type(latestDialog(), R.id.etPassword, "secret1");
        click(latestDialog(), R.id.btnLogin);
        JSONObject msg = awaitUnity("login");
        System.out.println(msg);
        assertEquals(1, msg.getInt("status"));
    }
}
