/*
 * Holds the device, game and session values that NetworkManager copies into the install and open
 * gateway logs. Unset fields are sent as empty strings.
 */
package com.game.gapi.entity;

/** The fields of the install and open logs. */
public class GameLogEntity {
    public String clientID;
    public String sdkVersion;
    public String deviceID;
    public String gameID;
    public String gameVersion;
    public String deviceBrand;
    public String deviceModel;
    public String macAddress;
    public String nationalID;
    public String ip;
    public String adsid;
    public String username;
    public String customerId;
    public String fcmToken;
    public String platformVersion;
    public String serverId;
    public String roleId;
    public String extraInfo;
}
