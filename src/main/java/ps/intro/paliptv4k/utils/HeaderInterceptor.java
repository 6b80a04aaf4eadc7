/*
 * OkHttp interceptor that copies the User-Agent from the saved subscription onto each outgoing
 * request when one is set, and otherwise sends the request unchanged.
 */
package ps.intro.paliptv4k.utils;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ps.intro.paliptv4k.models.SubscriptionResponse;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Read from storage on every request, so a newly saved subscription applies from the next
        // call on; LocalStorageManager must already have been given a context.
        SubscriptionResponse subscription = LocalStorageManager.getInstance().getSubscription();
        if (subscription != null && !TextUtils.isEmpty(subscription.getUser_agent())) {
            // header replaces any User-Agent already on the request instead of adding a second
            // one.
            builder.header("User-Agent", subscription.getUser_agent());
        }
        return chain.proceed(builder.build());
    }
}
