// Stand-in for RongCloud's IM kit entry (RongIM): connects through RongIMClient to the IM server of the
// backend stand-in, keeps the location provider and the text row template, and opens private chats
// by a rong://<package>/conversation/private?targetId=... URI.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.LocationMessage;

public class RongIM {

    public interface LocationProvider {
        interface LocationCallback {
            void onSuccess(LocationMessage message);

            void onFailure(String msg);
        }

        void onStartLocation(Context context, LocationCallback callback);
    }

    public interface OnReceiveUnreadCountChangedListener {
        /** count: all unread messages to the connected user. */
        void onMessageIncreased(int count);
    }

    private static final RongIM instance = new RongIM();
    private static LocationProvider locationProvider;
    private static TextMessageItemProvider textTemplate = new TextMessageItemProvider();

    /** Starts from no connection, no listeners and the default text row template. */
    public static void init(Context context) {
        RongIMClient.reset();
        locationProvider = null;
        textTemplate = new TextMessageItemProvider();
    }

    public static RongIM getInstance() {
        return instance;
    }

    /** null until connected */
    public RongIMClient getRongIMClient() {
        return RongIMClient.connectedClient();
    }

    /** Ends the connected user's IM session (sign-out); the next connect may be another user's. */
    public void logout() {
        RongIMClient client = RongIMClient.connectedClient();
        if (client != null) {
            client.logout();
        }
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener) {
        RongIMClient.setOnReceiveUnreadCountChangedListener(listener);
    }

    /** Called by the conversation's location button. */
    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    /** The row template of text messages in a conversation. */
    public static void registerMessageTemplate(TextMessageItemProvider provider) {
        textTemplate = provider;
    }

    public static TextMessageItemProvider getMessageTemplate() {
        return textTemplate;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
