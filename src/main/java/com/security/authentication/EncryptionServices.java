package com.security.authentication;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.security.encryption.CipherWrapper;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps a secret handed out by the server encrypted at rest: the AES key is made once and kept in
 * the app's private preferences, the secret is stored only in its encrypted form.
 */
public class EncryptionServices {
    private static final String PREFS = "encryption_services";
    private static final String KEY = "master_key";

    private final SharedPreferences preferences;

    public EncryptionServices(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Encrypts the secret with the app's key (made and saved on first use); returns the text to store. */
    public String createAndSave(String plain) {
        try {
            return new CipherWrapper("AES/CBC/PKCS5Padding").encryptKey(plain, key(), true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private SecretKey key() throws Exception {
        String saved = preferences.getString(KEY, null);
        if (saved != null) {
            return new SecretKeySpec(Base64.decode(saved, Base64.DEFAULT), "AES");
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();
        preferences.edit().putString(KEY, Base64.encodeToString(key.getEncoded(), Base64.DEFAULT)).apply();
        return key;
    }
}
