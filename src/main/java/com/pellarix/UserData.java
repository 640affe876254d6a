/*
 * Reads and writes the user's profile fields as single keys in the DataStore preferences, and each
 * getter supplies its own default when its key is missing. Every write goes through the two put
 * helpers, which commit with apply, so later reads in the process see the value at once while the
 * disk write runs in the background. The singleton holds no fields, so the instance methods and
 * the static getToken and cleanUser all read the same store.
 */
package com.pellarix;

import android.content.Context;
import android.content.SharedPreferences;

import com.bm.base.DataStore;

/**
 * The logged-in user and the chosen city, kept in the DataStore so they survive restarts. An
 * empty token means nobody is logged in.
 */
public class UserData {

    /**
     * These are the key names in the preferences file; renaming one leaves any value already
     * stored under the old name unreachable.
     */
    private static final String TOKEN = "token";
    private static final String PHONE = "phone";
    private static final String NAME = "name";
    private static final String AGE = "age";
    private static final String SEX = "sex";
    private static final String HEADURL = "headurl";
    private static final String INTEGRALNUM = "integralnum";
    private static final String LEVELNAME = "levelname";
    private static final String COMPANY = "company";
    private static final String BALANCE = "balance";
    private static final String TOTAL = "total";
    private static final String CITYID = "cityid";
    private static final String CITY_NAME = "cityName";
    private static final String IDCARD_NAME = "idcardName";
    private static final String IDCARD_NUM = "idcardNum";
    private static final String IS_AUTH = "isAuth";

    private static final UserData instance = new UserData();

    public static UserData getInstance() {
        return instance;
    }

    /**
     * Goes through DataStore.get, so the store is opened from this context if the application has
     * not opened it yet.
     */
    private static SharedPreferences store(Context context) {
        return DataStore.get(context);
    }

    private static void put(Context context, String key, String value) {
        // Each call is a separate edit applied on its own, so a caller that sets several fields
        // makes one write per field.
        store(context).edit().putString(key, value).apply();
    }

    /**
     * Values put as ints must be read back with getInt; SharedPreferences throws
     * ClassCastException when the same key is read as a String.
     */
    private static void put(Context context, String key, int value) {
        store(context).edit().putInt(key, value).apply();
    }

    /**
     * The login token, "" when nobody is logged in; never null.
     */
    public static String getToken(Context context) {
        return store(context).getString(TOKEN, "");
    }

    public void setToken(Context context, String token) {
        put(context, TOKEN, token);
    }

    /**
     * Forgets the user (log out), the chosen city with it.
     */
    public static void cleanUser(Context context) {
        // clear removes every key in the DataStore file, not only the keys named in this class, so
        // anything else kept in that store is removed too.
        store(context).edit().clear().apply();
    }

    public String getPhone(Context context) {
        // Returns null when the key was never set, unlike getToken, which falls back to an empty
        // string.
        return store(context).getString(PHONE, null);
    }

    public void setPhone(Context context, String phone) {
        put(context, PHONE, phone);
    }

    public String getName(Context context) {
        return store(context).getString(NAME, null);
    }

    public void setName(Context context, String name) {
        put(context, NAME, name);
    }

    public String getAge(Context context) {
        return store(context).getString(AGE, null);
    }

    public void setAge(Context context, String age) {
        put(context, AGE, age);
    }

    /**
     * 0 not set, 1 male, 2 female.
     */
    public int getSex(Context context) {
        // Stored as an int, so this key must only be written through setSex.
        return store(context).getInt(SEX, 0);
    }

    public void setSex(Context context, int sex) {
        put(context, SEX, sex);
    }

    public String getHeadurl(Context context) {
        return store(context).getString(HEADURL, null);
    }

    public void setHeadurl(Context context, String headurl) {
        put(context, HEADURL, headurl);
    }

    /**
     * The points, a whole number as text; null before login.
     */
    public String getIntegralnum(Context context) {
        return store(context).getString(INTEGRALNUM, null);
    }

    public void setIntegralnum(Context context, String integralnum) {
        put(context, INTEGRALNUM, integralnum);
    }

    public String getLevelname(Context context) {
        return store(context).getString(LEVELNAME, null);
    }

    public void setLevelname(Context context, String levelname) {
        put(context, LEVELNAME, levelname);
    }

    /**
     * No getter reads this key in this class; the value is only written.
     */
    public void setCompany(Context context, String company) {
        put(context, COMPANY, company);
    }

    /**
     * The balance as text such as "0.00"; null before login.
     */
    public String getBalance(Context context) {
        return store(context).getString(BALANCE, null);
    }

    public void setBalance(Context context, String balance) {
        put(context, BALANCE, balance);
    }

    public void setTotal(Context context, String total) {
        put(context, TOTAL, total);
    }

    /**
     * The chosen city's area id, "6" (Beijing) until one is chosen.
     */
    public String getCityid(Context context) {
        return store(context).getString(CITYID, "6");
    }

    public void setCityid(Context context, String cityid) {
        put(context, CITYID, cityid);
    }

    /**
     * The city id and the city name are kept under separate keys and are not tied together here,
     * so changing the city takes both setters.
     */
    public String getCityName(Context context) {
        return store(context).getString(CITY_NAME, "北京市");
    }

    public void setCityName(Context context, String cityName) {
        put(context, CITY_NAME, cityName);
    }

    public String getIdcardName(Context context) {
        return store(context).getString(IDCARD_NAME, null);
    }

    public void setIdcardName(Context context, String idcardName) {
        put(context, IDCARD_NAME, idcardName);
    }

    public String getIdcardNum(Context context) {
        return store(context).getString(IDCARD_NUM, null);
    }

    public void setIdcardNum(Context context, String idcardNum) {
        put(context, IDCARD_NUM, idcardNum);
    }

    /**
     * The real-name state; 2 means verified.
     */
    public int getIsAuth(Context context) {
        // Returns 0 when the key was never set, including after cleanUser.
        return store(context).getInt(IS_AUTH, 0);
    }

    public void setIsAuth(Context context, int isAuth) {
        put(context, IS_AUTH, isAuth);
    }
}
