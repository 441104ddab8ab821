/*
 * Unity player activity that starts the SDK layer in onCreate and forwards activity results,
 * pause, resume and destroy to ZalmetecSDKProxy. It also turns permission results into
 * PermissionManager calls. For a single request only the first result counts, while a multiple
 * request collects every denied permission before it reports.
 */
package com.zalmetec.radteamsdk.main.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zalmetec.radteamsdk.commons.PermissionManager;
import com.zalmetec.radteamsdk.main.ZalmetecSDKProxy;
import com.zalmetec.radteamsdk.main.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ZalmetecMainActivity extends UnityPlayerActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Logger.Log("Activity onCreate");

    // Runs after super.onCreate, so the activity exists before ZalmetecSDKProxy.init stores it and
    // creates the channel proxy; every later lifecycle forward needs that proxy.
    init();
  }

  private void init() {
    ZalmetecSDKProxy.init(this);
  }
  
  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, Intent data){
    // The SDK sees the result before the Unity player's own handling in super.
    ZalmetecSDKProxy.onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onPause() {
    super.onPause();
    ZalmetecSDKProxy.onActivityPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    ZalmetecSDKProxy.onActivityResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ZalmetecSDKProxy.onActivityDestroy();
  }

  // ============== Permission requests ============== //
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An empty grantResults, as on a cancelled request, calls neither handler.
    switch (requestCode) {
      case PermissionManager.SINGLE_REQUEST_PERMISSION:
        if (grantResults.length > 0) {
          // Only index 0 is checked, and if it is denied, permissions[0] is the one name reported.
          if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PermissionManager.handleGranted();
          } else {
            List<String> deniedPermissions = new ArrayList<>();
            deniedPermissions.add(permissions[0]);

            PermissionManager.handleDenied(deniedPermissions);
          }
        }
        break;
      case PermissionManager.MULTIPLE_REQUEST_PERMISSION:
        if (grantResults.length > 0) {
          List<String> deniedPermissions = new ArrayList<>();

          // Reads permissions[i] for each result, so permissions must be at least as long as
          // grantResults. Example: results [GRANTED, DENIED] for permissions A and B call
          // handleDenied([B]); if every result is granted, handleGranted is called instead.
          for (int i = 0; i < grantResults.length; i++) {
            int result = grantResults[i];
            String permission = permissions[i];

            if (result != PackageManager.PERMISSION_GRANTED) {
              deniedPermissions.add(permission);
            }
          }

          if (deniedPermissions.isEmpty()) {
            PermissionManager.handleGranted();
          } else {
            PermissionManager.handleDenied(deniedPermissions);
          }
        }
    }
  }
}
