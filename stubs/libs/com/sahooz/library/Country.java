package com.sahooz.library;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the country picker library's Country (not served here): a calling code, a display
 * name and the region code (locale), passed between the picker and its caller as JSON.
 */
public class Country {

    public int code;
    public String name;
    public String locale;

    public Country(int code, String name, String locale) {
        this.code = code;
        this.name = name;
        this.locale = locale;
    }

    /**
     * The countries the picker offers.
     */
    public static List<Country> getAll() {
        return Arrays.asList(
                new Country(63, "菲律宾", "PH"),
                new Country(86, "中国", "CN"),
                new Country(852, "中国香港", "HK"),
                new Country(853, "中国澳门", "MO"),
                new Country(886, "中国台湾", "TW"),
                new Country(65, "新加坡", "SG"),
                new Country(60, "马来西亚", "MY"),
                new Country(1, "美国", "US"));
    }

    /**
     * Returns null when the text is not a country's JSON.
     */
    public static Country fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new Country(object.getInt("code"), object.optString("name"), object.optString("locale"));
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJson() {
        try {
            return new JSONObject().put("code", code).put("name", name).put("locale", locale).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
