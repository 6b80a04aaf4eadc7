/*
 * Exercises RetrofitHelper requests and RetroCallback decoding end to end. payload() builds the
 * body the app sends: Utils.getRequestInfo's JSON, put through Utils.encryptDecrypt with the given
 * key and then Base64-encoded. Each callback only records {success, data, throwable} in results,
 * and answer() steps the Remote until the first record appears. The last test calls onResponse
 * directly with a built Response, so no network is involved.
 */
package ps.intro.paliptv4k;

import com.google.gson.reflect.TypeToken;

import host.Remote;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ps.intro.paliptv4k.models.Group;
import ps.intro.paliptv4k.models.Series;
import ps.intro.paliptv4k.models.SubscriptionResponse;
import ps.intro.paliptv4k.utils.RetroCallback;
import ps.intro.paliptv4k.utils.RetrofitHelper;
import ps.intro.paliptv4k.utils.Utils;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The panel protocol through the app's RetrofitHelper and RetroCallback, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    private final Remote remote = new Remote(); // the host: answers on the main thread
    /**
     * Holds one entry per callback call, each as {success, data, throwable}.
     */
    private final List<Object[]> results = new ArrayList<>();

    private String payload(String mode, Map<String, String> params) {
        String json = Utils.getRequestInfo(RuntimeEnvironment.getApplication(), mode, params).toString();
        return Utils.base64EncodeUnicode(Utils.encryptDecrypt(json, "paliptvelite"));
    }

    /**
     * Passes a TypeToken so RetroCallback can decode into the generic type.
     */
    private RetroCallback<Series> series() {
        return new RetroCallback<Series>(new TypeToken<Series>() {
        }) {
            @Override
            public void onResult(boolean success, Series data, Throwable t) {
                results.add(new Object[]{success, data, t});
            }
        };
    }

    private Object[] answer() {
        // If no result has arrived when settleUntil returns, get(0) throws
        // IndexOutOfBoundsException rather than failing an assertion.
        remote.settleUntil(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void aReplyIsDecodedIntoItsModel() throws Exception {
        Behind.activated();
        RetrofitHelper.getInstance().readGroups(payload("movie_groups", null), new RetroCallback<List<Group>>(new TypeToken<List<Group>>() {
        }) {
            @Override
            public void onResult(boolean success, List<Group> data, Throwable t) {
                results.add(new Object[]{success, data, t});
            }
        });
        Object[] answer = answer();
        assertEquals(true, answer[0]);
        Group first = ((List<Group>) answer[1]).get(0);
        assertEquals("1", first.getId());
        // The name keeps all three language variants joined by "|"; choosing one is left to
        // Utils.getName.
        assertEquals("Movies|أفلام|סרטים", first.getName());
    }

    @Test
    public void aStatusOtherThan100IsAFailureWithTheMessage() throws Exception {
        // Behind.server() instead of activated(): the activate reply is expected to be a refusal,
        // giving success false, null data and the reply's message on the Throwable.
        Behind.server();
        // This callback passes a Class instead of a TypeToken, the other form of type
        // RetroCallback accepts here.
        RetrofitHelper.getInstance().activate(payload("active", null), new RetroCallback<SubscriptionResponse>(SubscriptionResponse.class) {
            @Override
            public void onResult(boolean success, SubscriptionResponse data, Throwable t) {
                results.add(new Object[]{success, data, t});
            }
        });
        Object[] answer = answer();
        assertEquals(false, answer[0]);
        assertNull(answer[1]);
        assertEquals("Code unavailable", ((Throwable) answer[2]).getMessage());
    }

    @Test
    public void aSeriesWithItsSeasonsCanBeSerialized() throws Exception {
        Behind.activated();
        RetrofitHelper.getInstance().readSeriesDetails(payload("series_info", Map.of("series_id", "501")), series());
        Series series = (Series) answer()[1];
        assertEquals(2, series.getSeasons().size());
        // writeObject throws NotSerializableException if Series or anything it holds, such as its
        // seasons, cannot be serialized; that exception is the failure this test watches for.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(series); // as an intent extra or a saved state would
    }

    @Test
    public void aJsonReplyWithStatus100IsDecodedIntoItsModel() {
        // Called directly with a null Call, so decoding runs synchronously and results is filled
        // before the assertions; status 100 in the body counts as success.
        series().onResponse(null, Response.success(ResponseBody.create(MediaType.parse("application/json"),
                "{\"status\":100,\"id\":\"501\",\"title\":\"The Orchard\"}")));
        assertEquals(true, results.get(0)[0]);
        assertEquals("The Orchard", ((Series) results.get(0)[1]).getTitle());
    }
}
