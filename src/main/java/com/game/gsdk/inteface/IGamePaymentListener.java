/*
 * Success and error callbacks for a game's payment, each with a message.
 */
package com.game.gsdk.inteface;

public interface IGamePaymentListener {
    void onPaymentSuccess(String message);

    void onPaymentError(String message);
}
