package com.game.gsdk.utils;

import com.game.gsdk.inteface.IGameOauthListener;

public class GameCommont {
    /** A second sign-in listener that GosuSDK.logout also tells; none by default. */
    public static IGameOauthListener iGosuOauthListener = null;
}
