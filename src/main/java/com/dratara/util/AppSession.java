package com.dratara.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.dratara.dto.LoginDTO;
import com.google.gson.Gson;

/**
 * The stored session, kept in one SharedPreferences file so that it survives a restart. The user is
 * kept as Gson JSON and the image Uri as its string.
 *
 * Kotlin callers write the login flag as isLogin(), setLogin(..), isLogin = .. and login = ..;
 * isLogin()/setLogin give the property isLogin, getLogin()/setLogin give the property login. The
 * other getters are @Nullable so that Kotlin sees String?, and fcmToken.toString() gives "null"
 * instead of throwing.
 */
public class AppSession {

    private static final String PREFS_NAME = "app_session";

    private static final String KEY_USER = "user";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_EMAIL_PASSWORD = "email_password";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_IMAGE_PATH = "image_path";
    private static final String KEY_CROP_IMAGE_PATH = "crop_image_path";
    private static final String KEY_IMAGE_URI = "image_uri";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public AppSession(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        return prefs.getString(key, null);
    }

    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** The signed-in user, or null when nobody is signed in. */
    @Nullable
    public LoginDTO getUser() {
        String json = getString(KEY_USER);
        return json == null ? null : gson.fromJson(json, LoginDTO.class);
    }

    public void setUser(@Nullable LoginDTO user) {
        putString(KEY_USER, user == null ? null : gson.toJson(user));
    }

    public boolean isLogin() {
        return prefs.getBoolean(KEY_LOGIN, false);
    }

    public boolean getLogin() {
        return isLogin();
    }

    public void setLogin(boolean login) {
        prefs.edit().putBoolean(KEY_LOGIN, login).apply();
    }

    /** The push token that MessagingService receives; null until one arrives. */
    @Nullable
    public String getFcmToken() {
        return getString(KEY_FCM_TOKEN);
    }

    public void setFcmToken(@Nullable String fcmToken) {
        putString(KEY_FCM_TOKEN, fcmToken);
    }

    @Nullable
    public String getEmail() {
        return getString(KEY_EMAIL);
    }

    public void setEmail(@Nullable String email) {
        putString(KEY_EMAIL, email);
    }

    @Nullable
    public String getEmail_password() {
        return getString(KEY_EMAIL_PASSWORD);
    }

    public void setEmail_password(@Nullable String emailPassword) {
        putString(KEY_EMAIL_PASSWORD, emailPassword);
    }

    @Nullable
    public String getLatitude() {
        return getString(KEY_LATITUDE);
    }

    public void setLatitude(@Nullable String latitude) {
        putString(KEY_LATITUDE, latitude);
    }

    @Nullable
    public String getLongitude() {
        return getString(KEY_LONGITUDE);
    }

    public void setLongitude(@Nullable String longitude) {
        putString(KEY_LONGITUDE, longitude);
    }

    @Nullable
    public String getImagePath() {
        return getString(KEY_IMAGE_PATH);
    }

    public void setImagePath(@Nullable String imagePath) {
        putString(KEY_IMAGE_PATH, imagePath);
    }

    @Nullable
    public String getCropImagePath() {
        return getString(KEY_CROP_IMAGE_PATH);
    }

    public void setCropImagePath(@Nullable String cropImagePath) {
        putString(KEY_CROP_IMAGE_PATH, cropImagePath);
    }

    @Nullable
    public Uri getImageUri() {
        String uri = getString(KEY_IMAGE_URI);
        return uri == null ? null : Uri.parse(uri);
    }

    public void setImageUri(@Nullable Uri imageUri) {
        putString(KEY_IMAGE_URI, imageUri == null ? null : imageUri.toString());
    }
}
