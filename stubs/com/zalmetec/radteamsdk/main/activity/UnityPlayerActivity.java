// Stand-in for Unity's player activity, which Unity's export puts in the host's package: a plain
// activity that makes itself UnityPlayer.currentActivity when created.
package com.zalmetec.radteamsdk.main.activity;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
