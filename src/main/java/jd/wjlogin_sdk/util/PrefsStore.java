/*
 * Keeps the SDK's persisted values in a SharedPreferences file whose name is derived from device
 * identifiers. It offers three storage forms: plain strings, Java-serialised objects stored as hex
 * text, and objects converted to JSON and encrypted through SecureCodec. init must run first,
 * because it sets the static context and prefs that the other methods read. On first run, init
 * also copies four entries from a legacy preferences file and records a flag so the copy happens
 * once. When the current decoding yields nothing usable, getObjectJson falls back to
 * restoreUserInfo, which also rewrites the decoded value in the current format under UserInfo.
 */
package jd.wjlogin_sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import jd.wjlogin_sdk.common.ErrorReporter;
import jd.wjlogin_sdk.model.WUserSigInfo;

import org.json.JSONException;

/**
 * Persistent key-value store for the wjlogin SDK.
 *
 * <p>Wraps an Android {@link SharedPreferences} instance and provides
 * typed get/put helpers that handle serialisation, encrypted JSON
 * storage, and a one-time migration from the legacy
 * shared-preferences file.</p>
 */
public class PrefsStore {

    //----------------------------------------------------------------
    // Static state
    //----------------------------------------------------------------

    private static Context appContext;

    /**
     * This names a separate, fixed preferences file that getRelinkerSwitch reads. It is not the
     * device-derived file held in prefs.
     */
    private static final String PREFS_NAME = "jdAndroidClient";
    private static final String RELINKER_SWITCH_KEY = "relinkerSwitch";
    /**
     * prefs stays null until init runs with a non-null context. getString and putString check for
     * null, while the other readers and writers assume init has already run.
     */
    private static SharedPreferences prefs;
    private static final String TAG = "jd.wjlogin_sdk.util.s";

    //----------------------------------------------------------------
    // Accessors
    //----------------------------------------------------------------

    /** Returns the application context saved during {@link #init(Context)}. */
    public static Context getContext() {
        // Returns null before init, or if init was given a null context.
        return appContext;
    }

    /**
     * Reads a serialised Java object stored as a hex string under the
     * given {@code key}, then deserialises it with {@link ObjectInputStream}.
     *
     * @param key the preference key
     * @return the deserialised object, or {@code null} on failure
     */
    public static Object getObject(String key) {
        String errorMsg;

        try {
            // The contains check separates a missing key, which returns null silently, from a key
            // stored as empty text, which is reported before returning null.
            if (!prefs.contains(key)) {
                return null;
            }

            String hexCipher = prefs.getString(key, null);

            if (TextUtils.isEmpty(hexCipher)) {
                ErrorReporter.report((short) 264, "LocalFileUtil getObject newPrefer.getString isEmpty");
                return null;
            }

            // The hex text is turned back into the bytes putObject wrote. The ObjectInputStream
            // constructor reads the stream header, so data not written by putObject normally fails
            // there with StreamCorruptedException.
            byte[] rawBytes = ByteUtil.parseHexStr2Byte(hexCipher);
            ByteArrayInputStream byteInput = new ByteArrayInputStream(rawBytes);
            ObjectInputStream objInput = new ObjectInputStream(byteInput);
            // readObject returns whatever type was stored, and the caller casts it. If the stored
            // class cannot be loaded, the ClassNotFoundException branch reports it and null is
            // returned.
            return objInput.readObject();

        } catch (StreamCorruptedException e) {
            errorMsg = e.getMessage();
            ErrorReporter.report((short) 264, "LocalFileUtil StreamCorruptedExceptione=" + errorMsg);

        } catch (IOException e) {
            errorMsg = e.getMessage();
            ErrorReporter.report((short) 264, "LocalFileUtil IOExceptione=" + errorMsg);

        } catch (ClassNotFoundException e) {
            errorMsg = e.getMessage();
            ErrorReporter.report((short) 264, "LocalFileUtil ClassNotFoundException e=" + errorMsg);
        }

        return null;
    }

    /**
     * Reads an encrypted JSON entry, decrypts it (with automatic legacy
     * fallback), and converts it into the supplied {@code clazz} type.
     *
     * @param key   the preference key
     * @param clazz the target class
     * @return the deserialised object, or {@code null} if nothing is stored
     */
    public static Object getObjectJson(String key, Class clazz) {
        try {
            if (prefs.contains(key)) {
                String msg = prefs.getString(key, null);

                if (TextUtils.isEmpty(msg)) {
                    return null;
                }

                String decrypted;

                try {
                    // This is the current format: SecureCodec.decrypt, then a JSON parse into
                    // clazz. If the parse yields null, the raw stored text goes to
                    // restoreUserInfo, which tries the legacy format instead.
                    decrypted = SecureCodec.decrypt(msg);
                    Object parsed = JsonUtil.fromJson(decrypted, clazz);
                    if (parsed == null) {
                        parsed = restoreUserInfo(msg, clazz);
                    }
                    return parsed;
                } catch (JSONException e) {
                    ErrorReporter.report((short) 263, "parserOldObj");
                    return restoreUserInfo(msg, clazz);
                }
            }
            return null;

        } catch (Exception e) {
            ErrorReporter.report((short) 263, "LocalFileUtil getObjectJsonDecrypt e=" + e.getMessage());
            return null;
        }
    }

    //----------------------------------------------------------------
    // Initialisation
    //----------------------------------------------------------------

    /**
     * Initialises the store.  Obtains the application context, builds the
     * device-specific preferences filename, and migrates any data from the
     * legacy preferences file on first run.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }

        // Storing the application context rather than the argument keeps the static field from
        // holding on to a shorter-lived context.
        appContext = context.getApplicationContext();
        // The file name depends on android_id, brand and model. If any of these changes, prefs
        // points at a different, empty file.
        String prefsName = buildDeviceId(context);
        prefs = appContext.getSharedPreferences(prefsName, 0);

        // The migration flag lives in the device-named file. After one successful copy, later
        // calls skip the legacy read, but a new file name would run the migration again.
        if (prefs.getBoolean("wjlogin_copy_success", false)) {
            return;
        }

        // Resolve the old preferences filename through the native library
        String userName = UserSession.getInstance().getUserName();
        String legacyTag = "wjlogin";

        try {
            legacyTag = DecryptorJni.jniUserFilename(context, userName);
        } catch (Throwable t) {
            // The native library may not be available; keep the default name
        }

        SharedPreferences legacyPrefs = appContext.getSharedPreferences(legacyTag, 0);
        String guid    = legacyPrefs.getString("GUID", null);
        String userInfo = legacyPrefs.getString("UserInfo", null);
        String userToken = legacyPrefs.getString("UserTokenInfo", null);
        String softFP  = legacyPrefs.getString("softFingerprint", null);

        SharedPreferences.Editor editor = prefs.edit();

        // Missing or empty legacy values are skipped, so those keys stay absent in the new file
        // rather than being written empty.
        if (!TextUtils.isEmpty(guid)) {
            editor.putString("GUID", guid);
        }
        if (!TextUtils.isEmpty(userInfo)) {
            editor.putString("UserInfo", userInfo);
        }
        if (!TextUtils.isEmpty(userToken)) {
            editor.putString("UserTokenInfo", userToken);
        }
        if (!TextUtils.isEmpty(softFP)) {
            editor.putString("softFingerprint", softFP);
        }

        // The copied values and the flag go out in one synchronous commit, so the migration is
        // recorded only together with the data it copied.
        editor.putBoolean("wjlogin_copy_success", true);
        editor.commit();

        // Hand the legacy preferences file to a background thread
        File filesDir = appContext.getFilesDir();
        // If getFilesDir returns null, the legacy file is left in place, but the migration is
        // already recorded, so it will not be retried.
        if (filesDir == null) {
            return;
        }

        try {
            // The legacy file is looked for in the shared_prefs directory beside the files
            // directory, named legacyTag plus ".xml".
            String sharedPrefsDir = filesDir.getParentFile() + File.separator + "shared_prefs";
            File legacyFile = new File(sharedPrefsDir, legacyTag + ".xml");
            if (legacyFile.exists() && legacyFile.isFile()) {
                // The legacy file goes to FileCleanupTask on a new thread, so init does not wait
                // on it. Any exception while building the path is swallowed.
                new Thread(new FileCleanupTask(legacyFile)).start();
            }
        } catch (Exception e) {
            // Failures here are ignored
        }
    }

    //----------------------------------------------------------------
    // Writers
    //----------------------------------------------------------------

    /**
     * Serialises {@code object} via {@link ObjectOutputStream}, converts
     * the bytes to a hex string, and stores it under {@code key}.
     */
    public static void putObject(String key, Object object) {
        try {
            // writeObject throws NotSerializableException, an IOException, for objects that are
            // not Serializable. That exception is printed and the editor is never committed, so
            // nothing is stored.
            SharedPreferences.Editor editor = prefs.edit();
            ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
            ObjectOutputStream objOutput = new ObjectOutputStream(byteOutput);
            objOutput.writeObject(object);

            byte[] rawBytes = byteOutput.toByteArray();
            // Hex encoding turns the binary stream into text that SharedPreferences can hold.
            // getObject reverses it with parseHexStr2Byte.
            editor.putString(key, ByteUtil.parseByte2HexStr(rawBytes));
            editor.commit();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Persists a raw string value, committing immediately. */
    public static void putString(String key, String value) {
        // Writes made before init are dropped without notice. commit writes synchronously.
        if (prefs != null) {
            prefs.edit().putString(key, value).commit();
        }
    }

    //----------------------------------------------------------------
    // Private helpers
    //----------------------------------------------------------------

    /**
     * Fallback deserialisation path: the value is treated as data in the
     * legacy encrypted format, decrypted with {@link SecureCodec} and
     * parsed as JSON. The result is written back under {@code UserInfo}.
     *
     * @param encryptedJson the ciphertext string
     * @param clazz         the target class
     * @return the deserialised object, or {@code null} on failure
     */
    private static Object restoreUserInfo(String encryptedJson, Class clazz) {
        try {
            // SecureCodec is initialised with the stored context before decryptLegacy is called on
            // the legacy ciphertext.
            SecureCodec.init(appContext);
            String plainJson = SecureCodec.decryptLegacy(encryptedJson);
            // The cast requires clazz to produce a WUserSigInfo. Any other type throws
            // ClassCastException, which is not caught here, so getObjectJson's outer catch turns
            // it into null.
            WUserSigInfo parsed = (WUserSigInfo) JsonUtil.fromJson(plainJson, clazz);
            // Write back in the new storage format
            putObjectJson("UserInfo", parsed);
            return parsed;
        } catch (JSONException e) {
            return null;
        }
    }

    /** Returns the stored relinker switch value. */
    private static String getRelinkerSwitch() {
        // This reads the fixed PREFS_NAME file rather than prefs, and returns an empty string when
        // the key is absent.
        SharedPreferences sp = appContext.getSharedPreferences(PREFS_NAME, 0);
        String value = "";
        if (sp != null) {
            value = sp.getString(RELINKER_SWITCH_KEY, "");
        }
        return value;
    }

    //----------------------------------------------------------------
    // Device ID helper
    //----------------------------------------------------------------

    /**
     * Builds a device-specific preferences filename by concatenating the
     * Android ID with the device brand and model, then hashing the
     * result with {@link MD5#encrypt16}.
     */
    private static String buildDeviceId(Context context) {
        String androidId = "";

        try {
            if (context != null) {
                // If the lookup throws, androidId stays empty and the name depends on brand and
                // model only. A null result would be concatenated below as the text "null".
                androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            }
        } catch (Throwable t) {
            // Fall back to an empty id
        }

        String raw = androidId + Build.BRAND + Build.MODEL;
        return MD5.encrypt16(raw);
    }

    /** Retrieves a string value, returning an empty string if absent. */
    public static String getString(String key) {
        if (prefs != null) {
            // Both a missing key and a call before init give an empty string, so callers cannot
            // tell absent from empty.
            return prefs.getString(key, "");
        }
        return "";
    }

    /**
     * JSON-serialises {@code object}, encrypts the result with
     * SecureCodec, and stores the string under {@code key}.
     */
    public static void putObjectJson(String key, Object object) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            // This output is exactly what getObjectJson's first path decrypts and parses. Any
            // failure in toJson or encrypt is printed and nothing is stored.
            String json = JsonUtil.toJson(object);
            String encoded = SecureCodec.encrypt(json);
            editor.putString(key, encoded);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
