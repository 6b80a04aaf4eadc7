/*
 * A process-wide singleton that owns one OkHttp client and Retrofit instance and sends every
 * request as a POST of a text/plain payload through api.postRequest. All the public methods do the
 * same thing: they wrap the caller's payload string unchanged and enqueue it with the given
 * RetroCallback. They differ only in the result type their callback declares, and that type
 * matters only when RetroCallback parses the reply. Because every method hits the same endpoint,
 * which data comes back depends entirely on the payload the caller builds. Calls are asynchronous:
 * enqueue returns at once, and results arrive later through RetroCallback.onResult.
 */
package ps.intro.paliptv4k.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import ps.intro.paliptv4k.models.Category;
import ps.intro.paliptv4k.models.ChannelPackage;
import ps.intro.paliptv4k.models.Group;
import ps.intro.paliptv4k.models.LiveChannel;
import ps.intro.paliptv4k.models.Movie;
import ps.intro.paliptv4k.models.MovieDetails;
import ps.intro.paliptv4k.models.SearchResponse;
import ps.intro.paliptv4k.models.Series;
import ps.intro.paliptv4k.models.SeriesCategory;
import ps.intro.paliptv4k.models.SubscriptionResponse;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitHelper {

    /**
     * Created once in the constructor; postRequest yields a Call<ResponseBody>, which is what lets
     * a RetroCallback be enqueued on it directly.
     */
    private final API api;

    /**
     * Created eagerly when the class loads, so Utils.getBaseUrl() is read once then; later changes
     * to the server property are not picked up.
     */
    private static RetrofitHelper instance = new RetrofitHelper();

    public static RetrofitHelper getInstance() {
        return instance;
    }

    private RetrofitHelper() {

        // Lenient parsing accepts non-strict JSON in any body this Gson converter handles.
        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, payloads included. The logger is added
        // after HeaderInterceptor, so its output shows the headers that interceptor adds.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Connect, read and write each get a one-minute timeout.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).addInterceptor(logging).connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).build();
        // Retrofit asks converter factories in the order added, so scalars handles String and
        // primitive bodies before Gson sees them; Utils.getBaseUrl() supplies the trailing slash
        // Retrofit requires.
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(Utils.getBaseUrl()).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).build();
        api = retrofit.create(API.class);
    }



    /**
     * The payload is sent verbatim; no method here encodes or signs it, so the caller must pass it
     * already in the form the server expects.
     */
    public void activate(String payload, RetroCallback<SubscriptionResponse> retroCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), payload);
        api.postRequest(requestBody).enqueue(retroCallback);
    }

    /**
     * Same request path as activate; only the parse target of the callback differs.
     */
    public void readCategories(String payload, RetroCallback<List<Category>> retroCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), payload);
        api.postRequest(requestBody).enqueue(retroCallback);
    }

    public void readMovieDetails(String payload, RetroCallback<MovieDetails> retroCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), payload);
        api.postRequest(requestBody).enqueue(retroCallback);
    }
    public void readSeriesDetails(String payload, RetroCallback<Series> retroCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), payload);
        api.postRequest(requestBody).enqueue(retroCallback);
    }

    public void readMovies(String payload, RetroCallback<List<Movie>> retroCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), payload);
        api.postRequest(requestBody).enqueue(retroCallback);
    }

    public void readChannels(String payload, RetroCallback<List<LiveChannel>> retroCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), payload);
        api.postRequest(requestBody).enqueue(retroCallback);
    }

    public void readPackages(String payload, RetroCallback<List<ChannelPackage>> retroCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), payload);
        api.postRequest(requestBody).enqueue(retroCallback);
    }

    public void readGroups(String payload, RetroCallback<List<Group>> retroCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), payload);
        api.postRequest(requestBody).enqueue(retroCallback);
    }

    /**
     * Identical to readGroups in request and result type; only the payload the caller supplies
     * tells the two apart.
     */
    public void readHomeMovies(String payload, RetroCallback<List<Group>> retroCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), payload);
        api.postRequest(requestBody).enqueue(retroCallback);
    }

    public void readSeriesCategories(String payload, RetroCallback<List<SeriesCategory>> retroCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), payload);
        api.postRequest(requestBody).enqueue(retroCallback);
    }

    public void readSeriesForCategory(String payload, RetroCallback<List<Series>> retroCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), payload);
        api.postRequest(requestBody).enqueue(retroCallback);
    }

    /**
     * Identical to readMovies; the payload alone decides which movie list the server returns.
     */
    public void readFullMovies(String payload, RetroCallback<List<Movie>> retroCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), payload);
        api.postRequest(requestBody).enqueue(retroCallback);
    }


    public void readChannelInfo(String payload, RetroCallback<LiveChannel> retroCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), payload);
        api.postRequest(requestBody).enqueue(retroCallback);
    }
    /**
     * The reply is parsed into one SearchResponse object, not a list.
     */
    public void search(String payload, RetroCallback<SearchResponse> retroCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), payload);
        api.postRequest(requestBody).enqueue(retroCallback);
    }


}
