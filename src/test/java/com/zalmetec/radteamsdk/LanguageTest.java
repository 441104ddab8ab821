/*
 * Tests both language paths. GosuSDK.setLanguage changes GameConstant.sdk_language and the
 * activity's string resources, and LanguageManager looks keys up in the asset texts.
 */
package com.zalmetec.radteamsdk;

import static org.junit.Assert.assertEquals;

import com.game.gapi.LanguageManager;
import com.game.gsdk.R;
import com.game.gsdk.utils.GameConstant;
import com.game.gsdk.utils.GosuSDK;
import com.zalmetec.radteamsdk.main.activity.ZalmetecMainActivity;

import org.junit.Test;

/** The SDK's language, for string resources and for the texts in assets/language. */
public class LanguageTest extends SdkTestCase {

    @Test
    public void setLanguageSwitchesTheActivityTextsAndFallsBackToVietnamese() {
        ZalmetecMainActivity activity = startSdk();
        GosuSDK.getInstance().setLanguage("vi");
        assertEquals("vi", GameConstant.sdk_language);
        assertEquals("Đăng nhập", activity.getString(R.string.txt_login));

        GosuSDK.getInstance().setLanguage("en");
        assertEquals("en", GameConstant.sdk_language);
        assertEquals("Log in", activity.getString(R.string.txt_login));

        GosuSDK.getInstance().setLanguage("fr");
        // An unsupported code such as fr is stored as vi, and the resources follow, so Vietnamese
        // text comes back.
        assertEquals("vi", GameConstant.sdk_language);
        assertEquals("Thử lại", activity.getString(R.string.tryAgain));
    }

    @Test
    public void languageManagerTranslatesFromTheAssets() {
        ZalmetecMainActivity activity = startSdk();
        LanguageManager.getInstance().setLanguage(activity, "en");
        assertEquals("Log in", LanguageManager.getInstance().translate("txt_login"));
        // The %s stays in the text for the caller to fill, as the permission alert does with
        // permission names.
        assertEquals("The game needs these permissions to run: %s.",
                LanguageManager.getInstance().translate("permission_popup_content"));
        // An unknown key comes back as the key itself, not null or an empty string.
        assertEquals("txt_no_such_key", LanguageManager.getInstance().translate("txt_no_such_key"));
    }
}
