package ps.intro.paliptv4k;

import panel.PanelServer;

import ps.intro.paliptv4k.models.SubscriptionResponse;
import ps.intro.paliptv4k.utils.LocalStorageManager;

/** The tests' shared setup: the panel stand-in, and a stored code and subscription to start behind activation. */
final class Behind {
    private Behind() {}

    static void server() throws Exception {
        // The server starts only while the property is unset, so all tests in one JVM share one
        // server.
        if (System.getProperty("paliptv.server") == null) System.setProperty("paliptv.server", PanelServer.start(0).baseUrl());
    }

    static void activated() throws Exception {
        server();
        SubscriptionResponse subscription = new com.google.gson.Gson().fromJson(
                "{\"status\":100,\"expire\":\"2027-12-31\",\"code_id\":\"77\",\"user_agent\":\"PalTest\"}", SubscriptionResponse.class);
        // Stored before any launch, so the app opens past activation; HomeTest checks this expiry
        // on screen.
        LocalStorageManager.getInstance().setSubscription(subscription);
        LocalStorageManager.getInstance().setActivationCode("1234567");
    }
}
