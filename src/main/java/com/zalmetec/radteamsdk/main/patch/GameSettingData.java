/*
 * Loads a bundled JSON settings asset once, through a lazily created shared instance, and derives
 * from it the static config URL and version config file name for the chosen test mode. A later
 * call to setStaticConfig parses a downloaded JSON string, builds an ordered list of CDN base URLs
 * and checks a blacklist against the bundled resdir and svnVersion. Callers then step through that
 * list with getOneCdnUrl and read the current entry with getCurCndUrl. GetUpdateMode maps the
 * bundled updateMode number to an enum.
 */
package com.zalmetec.radteamsdk.main.patch;

import android.util.Log;

import com.zalmetec.radteamsdk.main.activity.ZalmetecGameLoaderActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameSettingData {
    public static String platformName = "android";

    private static GameSettingData _intance = null;
    private JSONObject _jsonObj;

    /**
     * The first call builds the instance, and its constructor reads the asset, so that work
     * happens here.
     */
    public static GameSettingData getInstance() {
        if (_intance == null) {
            _intance = new GameSettingData();
        }
        return _intance;
    };

    public static String logTag = "GameSettingData";

    public enum TestMode {
        SkipUpdate,
        DevTest,
        OfficialTest,
        Official
    }

    public TestMode testMode;

    public String configFileName;
    public String staticConfigUrl;
    public String urlJsonStr;
    public static String gameSettingFileName = "GameSettingDataV2";
    public static String staticConfigFileName = "staticconfig.txt";

    public ArrayList<String> cndUrlList = new ArrayList<String>();
    /**
     * -1 means no URL has been handed out yet, so getCurCndUrl needs a successful getOneCdnUrl
     * first.
     */
    private int _curCndUrlIdx = -1;



    public GameSettingData()
    {
        _jsonObj = ZalmetecGameLoaderActivity.getAssetJsonObject(gameSettingFileName);
        SetTestMode(TestMode.Official);
    }

    /**
     * DevTest uses testHttpRoot and versionConfigTest.json, OfficialTest keeps httpRoot but uses
     * versionConfigTest.json, and the other modes use httpRoot and versionConfig.json; with
     * httpRoot "h" and resdir "g" the URL is "h/g/android".
     */
    public void SetTestMode(TestMode testmode){
        testMode = testmode;
        boolean useTestRoot = false;
        boolean useTestConfig = false;
        if (testmode == TestMode.DevTest) {
            useTestRoot = true;
            useTestConfig = true;
        }
        else if(testMode == TestMode.OfficialTest) {
            useTestConfig = true;
        }
        String configUrl = String.format("%s/%s/%s"
                , GetStringValue(_jsonObj,
                        useTestRoot ? "testHttpRoot" : "httpRoot")
                , GetStringValue(_jsonObj,"resdir")
                , platformName
        );
        staticConfigUrl = configUrl;
        configFileName = useTestConfig ? "versionConfigTest.json" : "versionConfig.json" ;
    }

    /**
     * A missing key is logged and yields "", so callers never see the JSON exception.
     */
    String GetStringValue(JSONObject jsonObj, String key){
        try {
            return  jsonObj.getString(key);
        }catch(Exception ex){
            Log.e(logTag ,"GetStringValue:"+key,ex );
        }
        return  "";
    }


    public boolean isInBlackList = false;

    public void setStaticConfig(String urlJsonStr){
        JSONObject urlJsonObj = null;
        try{
             urlJsonObj = new JSONObject(urlJsonStr);
        }catch(Exception e){
            Log.e(logTag ,"setupServerUrlConfig"+urlJsonStr,e );
            // Returning here leaves urlJsonStr and the CDN list unchanged.
            return;
        }

        this.urlJsonStr = urlJsonStr;
        String[] keys = {"masterCdnUrl", "slaveCdnUrl","srcCdnUrl"};

        String key = "";
        for (int i = 0; i < keys.length; i++) {
           key = keys[i];
           String url = GetStringValue(urlJsonObj,key);
            // Absent or empty keys are skipped, keeping master, slave, src order; each call
            // appends, so a second call adds the entries again.
            if(url.equals(""))continue;
            String gameName = GetStringValue(_jsonObj,"resdir");
            String fullUrl = url+"/"+gameName+"/"+platformName;
            cndUrlList.add(fullUrl);
        }




        JSONArray blacklist = urlJsonObj.optJSONArray("blacklist");
        Log.d(logTag ,"setStaticConfig, start: " + key);
        try{
            int svnVersion = _jsonObj.optInt("svnVersion");
            for(int pi = 0 ;  pi < blacklist.length() ; pi++){
                JSONObject posInfo = blacklist.optJSONObject(pi);
                if(null == posInfo) continue;

                // The first entry matching resdir and svnVersion, with channel and subChannel
                // either "*" or empty, decides the flag: updateType 0 sets it true, any other
                // value false.
                if(posInfo.optString("gameType").equals(GetStringValue(_jsonObj,"resdir")) &&
                        posInfo.optInt("svnVersion") == svnVersion &&
                        (posInfo.optString("channel").equals("*") || posInfo.optString("channel").equals("")) &&
                        (posInfo.optString("subChannel").equals("*") || posInfo.optString("subChannel").equals(""))
                )
                {
                    isInBlackList = posInfo.optInt("updateType") == 0;
                    break;
                }
            }
            Log.d(logTag ,blacklist.length()+
                    ",setStaticConfig, done:,," +svnVersion + "," + isInBlackList);
        }
        catch(Exception ex){
            Log.e(logTag ,"blacklist:"+urlJsonStr,ex);
        }
    }


    /**
     * Each call advances the index; once past the last entry it returns null and the index stays
     * on the last URL.
     */
    public String getOneCdnUrl(){
        if(_curCndUrlIdx + 1 < cndUrlList.size()){
            return cndUrlList.get( ++_curCndUrlIdx);
        }
        return null;
    }
    public String getCurCndUrl(){
        return cndUrlList.get( _curCndUrlIdx);
    }



    public UpdateMode GetUpdateMode(){
        // A missing key gives 0, mapping to NoUpdate; 1 is TestUpdate and 2 is Update, and larger
        // values throw.
        int mode = _jsonObj.optInt("updateMode");
        return UpdateMode.values()[mode];
    }

    public static enum UpdateMode{
        NoUpdate,
        TestUpdate,
        Update,
    }
}
