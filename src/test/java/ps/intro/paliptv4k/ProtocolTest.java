package ps.intro.paliptv4k;

import com.google.gson.reflect.TypeToken;

import host.Remote;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ps.intro.paliptv4k.models.Group;
import ps.intro.paliptv4k.models.SubscriptionResponse;
import ps.intro.paliptv4k.utils.RetroCallback;
import ps.intro.paliptv4k.utils.RetrofitHelper;
import ps.intro.paliptv4k.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The panel protocol through the app's RetrofitHelper and RetroCallback, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    private final Remote remote = new Remote(); // the host: answers on the main thread
    private final List<Object[]> results = new ArrayList<>();

    private String payload(String mode) {
        String json = Utils.getRequestInfo(RuntimeEnvironment.getApplication(), mode, null).toString();
        return Utils.base64EncodeUnicode(Utils.encryptDecrypt(json, "paliptvelite"));
    }

    private Object[] answer() {
        remote.settleUntil(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void aReplyIsDecodedIntoItsModel() throws Exception {
        Behind.activated();
        RetrofitHelper.getInstance().readGroups(payload("movie_groups"), new RetroCallback<List<Group>>(new TypeToken<List<Group>>() {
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
        assertEquals("Movies|أفلام|סרטים", first.getName());
    }

    @Test
    public void aStatusOtherThan100IsAFailureWithTheMessage() throws Exception {
        Behind.server();
        RetrofitHelper.getInstance().activate(payload("active"), new RetroCallback<SubscriptionResponse>(SubscriptionResponse.class) {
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
}
