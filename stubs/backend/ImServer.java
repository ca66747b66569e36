// Stands in for the IM (RongCloud) server that the io.rong stand-in talks to under rootUrl + "im/":
// tokens issued by getChartUserTokenInfo.do, one live session per user, private text/location messages.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ImServer {

    static class ImMessage {
        String senderUserId;
        String targetId;
        String type;
        String content;
        long sentTime;
        transient boolean read;
    }

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> liveSession = new HashMap<>();
    private final List<ImMessage> messages = new ArrayList<>();

    /** A new IM token for userId (a uid or a planner's fid). */
    String issue(String userId) {
        String token = Store.newToken();
        tokens.put(token, userId);
        return token;
    }

    BackendServer.Endpoint route(String name) {
        switch (name) {
            case "connect":
                return this::connect;
            case "send":
                return this::send;
            case "messages":
                return this::conversation;
            case "unread":
                return this::unread;
            default:
                return null;
        }
    }

    /** Opens a session for the token's user; the user's older sessions become stale. */
    private Object connect(BackendServer.Call c) {
        String userId = tokens.get(c.p("token"));
        if (userId == null) throw new BackendServer.Fail("token_incorrect", "token无效");
        String session = Store.newToken();
        sessions.put(session, userId);
        liveSession.put(userId, session);
        JsonObject out = new JsonObject();
        out.addProperty("userId", userId);
        out.addProperty("session", session);
        return out;
    }

    /** The user of a live session. */
    private String me(BackendServer.Call c) {
        String session = c.p("session");
        String userId = session == null ? null : sessions.get(session);
        if (userId == null) throw new BackendServer.Fail("not_connected", "未连接");
        if (!session.equals(liveSession.get(userId))) throw new BackendServer.Fail("kicked", "您的账号已在其他设备登录");
        return userId;
    }

    private Object send(BackendServer.Call c) {
        String me = me(c);
        String type = c.need("type", "消息类型");
        if (!type.equals("text") && !type.equals("location")) throw BackendServer.fail("消息类型错误");
        ImMessage m = new ImMessage();
        m.senderUserId = me;
        m.targetId = c.need("targetId", "会话对象");
        m.type = type;
        m.content = c.need("content", "消息内容");
        m.sentTime = System.currentTimeMillis();
        messages.add(m);
        return m;
    }

    /** The private conversation with targetId, oldest first; what it holds for this user is now read. */
    private Object conversation(BackendServer.Call c) {
        String me = me(c);
        String other = c.need("targetId", "会话对象");
        List<ImMessage> out = new ArrayList<>();
        for (ImMessage m : messages) {
            boolean toMe = m.targetId.equals(me) && m.senderUserId.equals(other);
            if (toMe || (m.senderUserId.equals(me) && m.targetId.equals(other))) out.add(m);
            if (toMe) m.read = true;
        }
        return out;
    }

    private Object unread(BackendServer.Call c) {
        String me = me(c);
        int count = 0;
        for (ImMessage m : messages) {
            if (m.targetId.equals(me) && !m.read) count++;
        }
        return count;
    }
}
