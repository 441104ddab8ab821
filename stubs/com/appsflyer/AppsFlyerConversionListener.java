// Stand-in for AppsFlyer's AppsFlyerConversionListener: the type of init's listener argument.
// The stand-in has no attribution data, so it never calls a listener.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
