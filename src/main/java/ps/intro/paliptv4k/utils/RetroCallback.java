/*
 * Turns Retrofit's raw ResponseBody callback into a single typed onResult(success, data,
 * throwable) call. Each response passes an HTTP status check and a null-body check, and then takes
 * one of two paths chosen by content type. JSON bodies are read once as BaseResponse to check the
 * status and then read again into R. Any other body goes through Utils.encryptDecrypt, has one
 * surrounding quote trimmed from each end, is status-checked if it looks like a JSON object, and
 * is then parsed into R. The constructor used decides the target type: a Class, or a TypeToken for
 * generic types. Transport failures pass straight through.
 */
package ps.intro.paliptv4k.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import ps.intro.paliptv4k.models.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetroCallback<R> implements Callback<ResponseBody> {


    /**
     * Set at the top of every onResponse, before any check, so getResponse returns the latest
     * response even when onResult reported failure; onFailure leaves it unchanged.
     */
    Response<ResponseBody> response;

    /**
     * For non-generic targets; typeToken stays null, and clazz wins in both parse branches
     * whenever it is set.
     */
    public RetroCallback(Class<R> clazz) {
        this.clazz = clazz;

    }
    /**
     * For generic targets such as List<Movie>, whose element type a Class cannot carry; clazz
     * stays null, so parsing uses typeToken.getType().
     */
    public RetroCallback(TypeToken<R> typeToken) {
        this.typeToken = typeToken;

    }

    Class<R> clazz;
    TypeToken<R> typeToken;

    /**
     * On success data holds the parsed payload and throwable is null; on failure data is null and
     * throwable carries the server message, HTTP reason phrase or caught exception.
     */
    public abstract void onResult(boolean success, R data, Throwable throwable);
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        this.response = response;

        // Non-2xx status: the body is never read, and the HTTP reason phrase becomes the exception
        // message.
        if (!response.isSuccessful()) {
           String message=response.message();
            Log.d("API1",message);
            onResult(false, null, new Exception(message));
            return;
        }

        ResponseBody body = response.body();
        if (body == null) {
            Log.e("API1", "Empty response body");
            onResult(false, null, new Exception("No Response From Server"));
            return;
        }

        // A content type with subtype json takes the plain path; any other type, including a
        // missing one, is treated as encoded text.
        MediaType mediaType =  body.contentType();

        try {
            if (mediaType != null&&mediaType.subtype()!=null&&mediaType.subtype().equals("json")) {
                String json = body.string();
                Log.d("API", "Received JSON: " + json);

                // Status 100 is the only success value; any other status fails with the server's
                // message and the payload is never parsed into R.
                BaseResponse baseResponse = new Gson().fromJson(json, BaseResponse.class);
                if(baseResponse.getStatus() ==  100){
                    R payload = this.clazz != null ? new Gson().fromJson(json, this.clazz) : new Gson().fromJson(json, typeToken.getType());
                    onResult(true, payload, null);
                }else{
                    onResult(false, null, new Exception(baseResponse.getMessage()));

                }
            } else {
                // Handle non-JSON (encrypted) response
                String decrypted = Utils.encryptDecrypt( body.string(), "paliptvelite");

                // At most one quote is removed from each end, e.g. "\"[1,2]\"" becomes "[1,2]",
                // which unwraps a payload delivered as a JSON string literal.
                if (decrypted.endsWith("\""))
                    decrypted = decrypted.substring(0, decrypted.length() - 1);
                if (decrypted.startsWith("\""))
                    decrypted = decrypted.substring(1);

                try {

                        // Only text starting with '{' is status-checked; arrays and objects
                        // without a status field go straight to parsing and count as success.
                        if(decrypted.startsWith("{")){
                            JSONObject jsonObject = new JSONObject(decrypted);
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") !=  100) {
                                    onResult(false, null, new Exception(jsonObject.getString("message")));
                                    return;
                                }
                            }
                        }

                    // JSONException from the status check and Gson syntax errors are both caught
                    // below and reported as failures with that exception.
                    if (this.clazz != null) {
                        onResult(true, new Gson().fromJson(decrypted, this.clazz), null);
                    } else if (typeToken != null) {
                        onResult(true, new Gson().fromJson(decrypted, typeToken.getType()), null);
                    }
                } catch (Exception e) {
                    Log.d("APIError",e.getMessage());
                    e.printStackTrace();
                    onResult(false, null, e);
                }


            }
        } catch (IOException e) {
            // Reached when body.string() fails mid-read on either path.
            Log.e("API", "Error reading response", e);
            onResult(false, null, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Connection errors, timeouts and cancellation arrive here unchanged, with no response
        // stored.
        onResult(false, null, t);
    }

    public Response<ResponseBody> getResponse() {
        return response;
    }

}
