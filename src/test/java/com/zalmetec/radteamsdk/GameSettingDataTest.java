/*
 * Checks the GameSettingData singleton after the launcher activity has run. It covers test-mode
 * switching, a static config whose CDN list is handed out one URL at a time, and blacklist
 * matching, which is then repeated on a fresh instance.
 */
package com.zalmetec.radteamsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalmetec.radteamsdk.main.activity.ZalmetecGameLoaderActivity;
import com.zalmetec.radteamsdk.main.patch.GameSettingData;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Game settings from the shipped GameSettingDataV2.json, read through the launcher. */
public class GameSettingDataTest extends SdkTestCase {

    @Test
    public void configUrlsCdnListBlacklistAndUpdateMode() {
        Robolectric.buildActivity(ZalmetecGameLoaderActivity.class).setup();
        GameSettingData settings = GameSettingData.getInstance();
        assertEquals("https://res.example.com/hvht/hvht/android", settings.staticConfigUrl);
        assertEquals("versionConfig.json", settings.configFileName);
        assertEquals(GameSettingData.UpdateMode.Update, settings.GetUpdateMode());
        // The mode switch rewrites both the config URL and the file name on the same instance.
        settings.SetTestMode(GameSettingData.TestMode.DevTest);
        assertEquals("https://res-test.example.com/hvht/hvht/android", settings.staticConfigUrl);
        assertEquals("versionConfigTest.json", settings.configFileName);

        // The first blacklist entry that names this game (resdir) and build (svnVersion 35) decides.
        settings.setStaticConfig("{\"masterCdnUrl\":\"https://m.cdn\",\"slaveCdnUrl\":\"\",\"srcCdnUrl\":\"https://s.cdn\","
                + "\"blacklist\":[{\"gameType\":\"hvht\",\"svnVersion\":34,\"updateType\":1},"
                + "{\"gameType\":\"hvht\",\"svnVersion\":35,\"channel\":\"*\",\"updateType\":0}]}");
        // getOneCdnUrl returns the master URL, then the source URL, each with the game's path
        // appended. The empty slave URL is skipped, and a third call returns null.
        assertEquals("https://m.cdn/hvht/android", settings.getOneCdnUrl());
        assertEquals("https://s.cdn/hvht/android", settings.getOneCdnUrl());
        assertNull(settings.getOneCdnUrl());
        // The svnVersion 34 entry does not match build 35. The second entry matches with channel
        // "*", so the flag is set.
        assertTrue(settings.isInBlackList);

        GameSettingData other = new GameSettingData();
        other.setStaticConfig("{\"masterCdnUrl\":\"https://m.cdn\",\"blacklist\":"
                + "[{\"gameType\":\"hvht\",\"svnVersion\":35,\"channel\":\"tw\",\"updateType\":0}]}");
        // Same game and build, but the tw channel does not match here, so there is no blacklist.
        // The CDN list still starts from the master URL.
        assertFalse(other.isInBlackList);
        assertEquals("https://m.cdn/hvht/android", other.getOneCdnUrl());
    }
}
