/*
 * Integer ReturnCode values compared against gateway answers; 200 is success, and logout also
 * accepts 204.
 */
package com.game.gsdk.network;

/** The gateway's ReturnCode values. */
public class ResponseStatus {
    public static final int STATUS_200 = 200;
    public static final int STATUS_201 = 201;
    public static final int STATUS_202 = 202;
    public static final int STATUS_203 = 203;
    public static final int STATUS_204 = 204;
    public static final int STATUS_207 = 207;
}
