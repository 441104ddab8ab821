/*
 * Loads key/value translation text from an app asset and looks keys up in it, returning the key
 * itself when no text is found. One shared instance holds the current table; setLanguage must run
 * before translate can return anything but the key, and a failed or empty load keeps the previous
 * table.
 */
package com.game.gapi;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class LanguageManager {

    private static volatile LanguageManager instance;
    private String language = "vi";
    JSONObject languageSource = new JSONObject();

    public static LanguageManager getInstance() {
        if (instance == null) {
            synchronized (LanguageManager.class) {
                if (instance == null) {
                    instance = new LanguageManager();
                }
            }
        }
        return instance;
    }

    /**
     * Any code other than "en", such as "fr", maps to "vi", so only the en and vi asset files are
     * ever opened.
     */
    private String getLangCode(String lang){
        switch (lang){
            case "en":
                return "en";
            default:
                return "vi";
        }
    }
    public void setLanguage(Context context, String language) {
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(String.format("language/%s.txt", getLangCode(language)))))) {
            String line;
            JSONObject languages = new JSONObject();

            while ((line = bufferedReader.readLine()) != null) {
                if(line.length() == 0)
                    continue;
                // Splits once, on the first run of '=', tab or whitespace, so "title = Hello
                // world" gives key "title" and value "Hello world"; a line with no separator is
                // skipped, and a repeated key keeps its last value.
                String[] sLine = line.split("[\\=\\t\\s]+" ,2);
                if(sLine.length < 2)
                    continue;
                languages.put(sLine[0], sLine[1]);
            }
            if(languages.length() > 0 ){
                languageSource = languages;
            }
        } catch (Exception e) {
            Log.d("LANGUAGE-ERROR", e.getMessage());
        }
    }

    public String translate(String key) {
        try {
            if (languageSource == null || !languageSource.has(key)) {
                throw new Exception("NULL");
            }
            return languageSource.get(key).toString();
        }
        catch (Exception e){
        }
        return key;
    }
}
