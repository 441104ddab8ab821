/*
 * Callback pair through which a request reports a success or a failure response.
 */
package com.game.gapi.interfaces;

public interface iRequestCallbackListener {
    void onResponseSuccess(Object response);
    void onResponseFailed(Object response);
}
