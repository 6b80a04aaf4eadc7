/*
 * Static helpers used across the app. getBaseUrl supplies the server address, and encryptDecrypt
 * is the symmetric XOR transform RetroCallback applies to non-JSON replies. getRequestInfo builds
 * the JSON request body that identifies the device: it combines the stored activation code with
 * getMacAddress, getSerialNumber, getDeviceId and getSystemProperty, each of which falls back
 * through several sources. The language helpers read and write the preference kept in
 * LocalStorageManager and apply it as the process locale. LocalStorageManager must already hold
 * its context and language before getLocale, getName or the language methods are called. The rest
 * are small UI and HTTP utilities.
 */
package ps.intro.paliptv4k.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import me.blue.paliptvelite.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ps.intro.paliptv4k.listeners.ApiCallback;

@SuppressLint("HardwareIds")
public class Utils {



    // The panel server; the system property "paliptv.server" points the app at another one (the stand-in in stubs/)
    public static String getBaseUrl() {
        // The trailing slash is appended because Retrofit rejects a base URL that does not end in
        // '/'.
        return System.getProperty("paliptv.server", "http://api.example") + "/";
    }

    /**
     * XORs each character with the key repeated cyclically, so applying it twice with the same key
     * returns the input; e.g. 'A' (0x41) XOR 'a' (0x61) gives 0x20, a space. Empty text returns an
     * empty string; the key must be non-empty because of the modulo.
     */
    public static String encryptDecrypt(String text, String key) {
        StringBuilder finalText = new StringBuilder();
        int textLength = text.length();
        int keyLength = key.length();

        for (int i = 0; i < textLength; i++) {
            char item = text.charAt(i);
            char keyItem = key.charAt(i % keyLength);
            // The result can contain any char value, including control characters, so it is not
            // necessarily printable text.
            char ch = (char) (item ^ keyItem);
            finalText.append(ch);
        }
        return finalText.toString();
    }

    public static void hideKeyboard(View view) {
        // A null view is ignored rather than throwing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }
    public static int dpToPx(Context context, float dpValue) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 1.5dp at density 1.5 is 2.25 and gives 2.
        return Math.round(dpValue * density);
    }
    public static int spToPx(Context context, float sp) {
        // Unlike dpToPx, the cast truncates, and SP units also scale with the user's font-size
        // setting.
        return (int)
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()
                );
    }

    public static String formatToHourMinute(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("", Locale.US);
        try {
            Date parsedDate = inputFormat.parse(date);
            if (parsedDate != null) {
                return outputFormat.format(parsedDate);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }

    /**
     * NO_WRAP keeps the output on one line; every Java platform must support UTF-8, so the catch
     * branch is not expected to run.
     */
    public static String base64EncodeUnicode(String key) {

        try {
            return Base64.encodeToString(key.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    public static String getMacAddress(Context context) {

        // getMacAddress2 runs only when firstTryMac returns null; since getMacAddress2 ends in ""
        // when everything fails, the result here is never null.
        String macAddress = firstTryMac();
        if (macAddress == null)
            macAddress = getMacAddress2(context);
        return macAddress;

    }

    /**
     * Tries sources in order, each only while the result is still null: the wlan0 hardware
     * address, the Bluetooth adapter address, the secure "bluetooth_address" setting, the eth0
     * sysfs file, then "".
     */
    public static String getMacAddress2(Context context) {
        String WlanMac = null;
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    continue;

                } else {
                    StringBuilder toRet = new StringBuilder();
                    int length = macBytes.length;
                    int i=0;
                    while (i<length) {
                       byte b = macBytes[i];
                       i++;
                        // Bytes are written without zero padding, in lowercase, e.g. bytes 0x0A
                        // and 0x1B give "a:1b". This differs from the uppercase sysfs form
                        // getEthMac returns.
                        toRet.append(Integer.toHexString(b & 0xff) + ":");
                    }

                    // Drops the trailing ':'; an empty address array gives "", which is non-null
                    // and stops the fallbacks below.
                    if (toRet.length() > 0) {
                        toRet.deleteCharAt(toRet.length() - 1);
                    }

                    WlanMac = toRet.toString();

                }
            }
        } catch (Exception ex) {
        }

        if (WlanMac == null) {
            String mac = null;
            try {
                // getDefaultAdapter() returns null on devices without Bluetooth; the resulting
                // NullPointerException is caught here, and mac stays null.
                mac = BluetoothAdapter.getDefaultAdapter().getAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            WlanMac = mac;
        }

        if (WlanMac == null) {
            // May itself return null, which sends the chain on to the eth0 file.
            WlanMac = Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");

        }

        if (WlanMac == null) {
            WlanMac = getEthMac();
        }


        if (WlanMac == null)
            WlanMac = "";


        return WlanMac;
    }

    /**
     * Returns the first line of the eth0 sysfs address file in uppercase, or null on any failure,
     * including a missing or empty file, where readLine's null makes toUpperCase throw inside the
     * try.
     */
    public static String getEthMac() {// from ethernet
        String mContent = null;
        BufferedReader localBufferedReader = null;
        try {
            File file = new File("/sys/class/net/eth0/address");
            localBufferedReader =  new BufferedReader(new FileReader(file));
            mContent = localBufferedReader.readLine().toUpperCase();
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            }
        }
        return mContent;
    }


    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {

        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * android.os.SystemProperties is not public SDK, so it is reached by reflection. Its get
     * method is static, so the receiver passed to invoke is ignored. Any failure returns
     * defaultValue.
     */
    public static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(c, propName, defaultValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String firstTryMac() {

        String mac = null;
        try {
            String interfaceName = "";
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!interfaceName.equalsIgnoreCase(intf.getName())) continue;

                byte[] buf = intf.getHardwareAddress();
                if (buf == null) continue;

                StringBuilder buff = new StringBuilder();
                for (byte aBuf : buf) buff.append(String.format("",  aBuf));
                buff.deleteCharAt(buff.length() - 1);
                mac = buff.toString();
                break;
            }
            if (mac == null) {
                for (NetworkInterface intf : interfaces) {
                    if("wlan0".equalsIgnoreCase(intf.getName())){
                        byte[] buf = intf.getHardwareAddress();
                        if (buf == null) continue;

                        StringBuilder buff = new StringBuilder();
                        for (byte aBuf : buf) buff.append(String.format("", aBuf));
                        buff.deleteCharAt(buff.length() - 1);
                        mac = buff.toString();
                        break;
                    }
                }
            }

            // Both branches return mac, so a null result here skips the file lookups below and
            // leaves getMacAddress to fall back to getMacAddress2.
            if (mac != null) {
                return mac;

            } else {
                return (mac != null) ? mac : null;
            }

        } catch (Exception ignored) {
        }
        // Reached only when enumerating network interfaces threw; the sysfs files are then tried
        // instead.
        String str = getMacFromFile("");
        if (str == null) {
            str = getMacFromFile("wlan0");
        }

        return str;
    }

    /**
     * Builds /sys/class/net/<name>/address and returns its first line trimmed; null when the file
     * is missing, empty or unreadable.
     */
    public static String getMacFromFile(String str) {
        BufferedReader br = null;
        try {
            String str2 = "/sys/class/net/" + str + "/address";
            File file= new File(str2);
            if (!file.exists())
                return null;

             br = new BufferedReader(new FileReader(file));
            String str3 = br.readLine();
            if (str3 != null) {
                str3 = str3.trim();
            }
            return str3;
        } catch (Exception ignored) {
        }finally {
            if(br!=null){
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }
        }

        return null;
    }

    @SuppressLint("MissingPermission")
    public static String getSerialNumber(Context context) {
        // From API 26 the value is ANDROID_ID, the same as getDeviceId, falling back to serial()
        // when empty. Older versions use Build.SERIAL, map "unknown" to serial() and an empty
        // value to "NULL00000".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String serial_number = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(serial_number)) {
                Log.i("", serial_number);

                return serial_number;
            } else {
                String snd = serial();
                Log.i("SN frm getDeviceIDshort", snd);
                return snd;
            }

        } else {
            String serial_number = Build.SERIAL;

            if (serial_number.equals("unknown")) {
                String snd = serial();
                Log.i("SN frm getDeviceIDshort", snd);
                return snd;
            } else {
                if (!TextUtils.isEmpty(serial_number)) {

                    Log.i("SN frm Build.SERIAL", serial_number);
                    return serial_number;
                } else {

                    return "NULL00000";
                }
            }
        }

    }

    /**
     * String concatenation, not addition, because the expression starts with a String; each %
     * binds tighter than +. The "35" prefix is followed by 13 digits, each the last digit of a
     * Build field's length, e.g. a BRAND of "abc" contributes '3', giving 15 characters in all.
     * Devices with identical build fields produce the same value.
     */
    public static String serial() {

        return "35" +

                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +

                Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +

                Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +

                Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +

                Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +

                Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +

                Build.USER.length() % 10;

    }


    /**
     * Every call recomputes the device identifiers, which reads network interfaces and files, so
     * it is not cheap.
     */
    public static JsonObject getRequestInfo(Context context, String mode,Map<String ,String>value){
        JsonObject requestBodyJson = new JsonObject();
        requestBodyJson.add( "mode" , new JsonPrimitive( mode ) );
        requestBodyJson.add( "code" , new JsonPrimitive( LocalStorageManager.getInstance().getActivationCode() ) );
        requestBodyJson.add( "model" , new JsonPrimitive( ""));
        requestBodyJson.add( "mac" , new JsonPrimitive( Utils.getMacAddress( context ) ) );
        requestBodyJson.add( "" , new JsonPrimitive( Utils.getSerialNumber( context ) ) );
        requestBodyJson.add( "chipid" , new JsonPrimitive( Utils.getDeviceId( context ) ) );
        requestBodyJson.add( "firmware_ver" , new JsonPrimitive( Utils.getSystemProperty( "ro.build.version.release", "unknown" ) ) );
        // JsonObject.add replaces an existing member, so extra keys in value override same-named
        // base fields; entries with null values are skipped and a null map adds nothing.
        if(value!=null)
            for(String key:value.keySet()){
                String valueStr=value.get(key);
                if(valueStr!=null)
                    requestBodyJson.add( key , new JsonPrimitive(valueStr) );
            }

        return requestBodyJson;

    }

    /**
     * Returns the language of the first locale in the app's resource configuration; LocaleList
     * needs API 24 or later.
     */
    public static String getLocale(){
        Resources resources = LocalStorageManager.getInstance().getContext().getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleList locale = configuration.getLocales();
        return locale.get(0).getLanguage();
    }

    // Names hold one translation per language, separated by '|'
    public static String getName(String name) {
        // A null name becomes "". Segment order is en 0, ar 1, he 2, and any other language takes
        // segment 0. A missing segment also falls back to 0, e.g. "A|B" with language "he" returns
        // "A".
        name = Optional.ofNullable(name).orElse("");
        if (name.contains("|")) {
            String lang = LocalStorageManager.getInstance().getLanguage();
            String[] split = name.split("\\|");
            try {
                if (lang.equals("en")) {
                    return split[0];
                } else if (lang.equals("he")) {
                    return split[2];
                } else if (lang.equals("ar")) {
                    return split[1];
                }
                return split[0];
            } catch (Exception e) {
                return split[0];
            }
        } else {
            return name;
        }
    }

    /**
     * Typeface.createFromFile needs a file path, so the raw resource is copied to a temporary
     * cache file. The finally block deletes that file only after the return value has been
     * computed. Any IOException yields Typeface.DEFAULT.
     */
    public static Typeface typefaceFromRaw(Context context, int resourceId) {
        try {
            File tempFile = File.createTempFile("temp_font", "", context.getCacheDir());
            tempFile.setReadable(true, false);


            try (InputStream inputStream = context.getResources().openRawResource(resourceId);
                 FileOutputStream outputStream = new FileOutputStream(tempFile)) {

                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                // Closed explicitly so every byte is flushed before the font is read;
                // try-with-resources would close only after the return expression.
                outputStream.close();
                return Typeface.createFromFile(tempFile);
            } finally {
                tempFile.delete();
            }

        } catch (IOException e) {
            e.printStackTrace();
            return Typeface.DEFAULT;
        }

    }

    /**
     * Blocking call, so it must not run on the Android main thread. It returns the URL of the last
     * request after redirects are followed, without checking the status or reading the body, and
     * throws IOException on network failure.
     */
    public static String getFinalUrlOkHttp(String url) throws IOException {
        // Create an OkHttpClient instance
        OkHttpClient client = new OkHttpClient.Builder()
                .followRedirects(true)
                .build();
        // Build request
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        try (Response response = client.newCall(request).execute()) {
            return response.request().url().toString();
        }
    }


    /**
     * "iw" is the legacy Java code for Hebrew. Only ar and he are kept, and everything else maps
     * to en. Because setAppLocale overwrites Locale.getDefault(), after that call this reflects
     * the app's language rather than the device's.
     */
    public static String getDeviceLanguage() {
        String deviceLanguage = Locale.getDefault().getLanguage();
        if ("iw".equalsIgnoreCase(deviceLanguage)) {
            deviceLanguage = "he";
        }
        if (deviceLanguage.equals("ar")) {
            return "ar";
        } else if (deviceLanguage.equals("he")) {
            return "he";
        }
        return "en";
    }

    /**
     * "auto" is resolved once and saved, so a later change of device language is not followed
     * until the setting is set back to "auto".
     */
    public static void enforceDefaultLanguage(Context context) {

        String lang = LocalStorageManager.getInstance().getLanguage();
        Log.d("APPP","Current Lang is "+lang);
        if (lang.equals("auto")) {
            lang = Utils.getDeviceLanguage();
            LocalStorageManager.getInstance().setLanguage(lang);
        }

        setAppLocale(context, lang);
    }
    /**
     * Locale.setDefault changes the process-wide default used for formatting. updateConfiguration
     * changes the given context's resources in place, and the returned context carries the same
     * configuration for callers that wrap a base context.
     */
    public static Context setAppLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();

        configuration.setLocale(locale);

        if(languageCode.equals("en")){
            configuration.setLayoutDirection(Locale.ENGLISH);

        }else{
            configuration.setLayoutDirection(locale);
        }
        Configuration config = new Configuration(configuration);
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

        return context.createConfigurationContext(config);
    }
    /**
     * The context must be an Activity or the cast throws; the activity is finished and restarted
     * with its own intent so its views are inflated again in the new language.
     */
    public static void changeLanguage(Context context,String language){
        LocalStorageManager.getInstance().setLanguage(language);
        setAppLocale(context, language);
        Activity activity = (Activity) context;
        Intent intent = activity.getIntent();
        activity.finish();
        context.startActivity(intent);
    }

    // Resize modes: 0 fit, 1 fixed width, 2 fixed height, 3 fill, 4 zoom
    public static int getAspectRatioIcon(int resizeMode){
        // Any unlisted mode falls back to the zoom icon.
        switch (resizeMode){
            case AspectRatioFrameLayout.RESIZE_MODE_FIT:
            return R.drawable.resize_mode_fit;
            case AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH:
                return R.drawable.resize_mode_fixed_width;
            case AspectRatioFrameLayout.RESIZE_MODE_FILL:
                return R.drawable.resize_mode_fill;
            case AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT:
               return R.drawable.resize_mode_fixed_height;
            case AspectRatioFrameLayout.RESIZE_MODE_ZOOM:
                return R.drawable.resize_mode_zoom;
        }
        return R.drawable.resize_mode_zoom;

    }




    /**
     * Each call builds a fresh OkHttpClient, and the callback runs on OkHttp's background thread,
     * so UI work must be posted to the main thread. Success requires a 2xx status, a body, and a
     * non-null Gson result; an empty body parses to null and counts as failure.
     */
    public static <T>  void  executeApi(String url,Class<T> clazz,ApiCallback<T> callback) {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        client.newCall(request).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callback.onResponse(false,null);
            }

            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    // string() reads the whole body and closes it, which also releases the
                    // connection on this branch.
                    String responseData = response.body().string();
                    T data = null;
                    try {
                        data = new Gson().fromJson(responseData, clazz);
                    } catch (JsonParseException ignored) {
                        // not JSON: a failure like the ones below
                    }
                    callback.onResponse(data != null,data);
                    System.out.println("Response: " + responseData);
                } else {
                    // Closing releases the connection when the body is not consumed.
                    response.close();
                    System.out.println("Request failed. Code: " + response.code());
                    callback.onResponse(false,null);
                }
            }
        });
    }


}
