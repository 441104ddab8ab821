package com.game.gapi.entity;

/** The session that an account call shows to the gateway. */
public class AccountRequestEntity {
    public String userName;
    public String clientID;
    public String secrectKey;
    public String accessToken;
}
