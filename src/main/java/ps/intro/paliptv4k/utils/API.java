/*
 * Retrofit interface with a single call: POST a raw body to the path api under the client's base
 * URL and get the unparsed response body back for the caller to decode.
 */
package ps.intro.paliptv4k.utils;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface API {

    @POST("api")
    Call<ResponseBody> postRequest(@Body RequestBody body);
}
