// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.msg;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.netease.nimlib.impl.MainThread;
import com.netease.nimlib.impl.ObserverList;
import com.netease.nimlib.impl.ResultFuture;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthServiceImpl;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserServiceImpl;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Message store of this process. There is no server: sent messages are stored and marked
 * success, and a test plays the other side with the static inject* methods.
 */
public final class MsgServiceImpl implements MsgService, MsgServiceObserve {
    /** onFailed code when not logged in. */
    public static final int CODE_NOT_LOGGED_IN = 1000;
    /** onFailed code for a bad argument (no session id, no attachment url...). */
    public static final int CODE_BAD_ARGUMENT = 414;

    /** Intent extra (ArrayList of IMMessage) given to the notification entrance activity. */
    public static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";
    private static final String CHANNEL_ID = "nim_message_channel";
    private static final int FOLDED_NOTIFICATION_ID = 0x4e494d;

    private static final MsgServiceImpl INSTANCE = new MsgServiceImpl();

    private final ObserverList<List<IMMessage>> receiveObservers = new ObserverList<>();
    private final ObserverList<IMMessage> statusObservers = new ObserverList<>();
    private final ObserverList<CustomNotification> customNotificationObservers = new ObserverList<>();
    private final ObserverList<List<RecentContact>> recentContactObservers = new ObserverList<>();
    private final CopyOnWriteArrayList<IMMessageFilter> filters = new CopyOnWriteArrayList<>();
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    /** Stored messages per session key, ascending by time. */
    private final Map<String, List<NIMMessage>> sessions = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    /** Received messages not yet seen, per session, for the status bar notification. */
    private final Map<String, ArrayList<IMMessage>> notifyPending = new LinkedHashMap<>();
    private volatile MsgAttachmentParser parser;
    private String chattingKey;

    private MsgServiceImpl() {
    }

    public static MsgServiceImpl get() {
        return INSTANCE;
    }

    public MsgAttachmentParser getAttachmentParser() {
        return parser;
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return (type == null ? SessionTypeEnum.None : type).name() + "/" + sessionId;
    }

    private static String key(IMMessage m) {
        return key(m.getSessionId(), m.getSessionType());
    }

    // ---------------------------------------------------------------- MsgService

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        final NIMMessage m = asNim(message);
        final ResultFuture<Void> future = new ResultFuture<>();
        if (m.getSessionId() == null || m.getSessionId().length() == 0) {
            future.fail(CODE_BAD_ARGUMENT);
            return future;
        }
        final boolean online = AuthServiceImpl.get().isLogined();
        m.setDirect(MsgDirectionEnum.Out);
        if (online) {
            m.setFromAccount(AuthServiceImpl.get().getAccount());
        }
        m.setStatus(MsgStatusEnum.sending);
        store(m);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                int failCode = 0;
                if (!online) {
                    failCode = CODE_NOT_LOGGED_IN;
                } else if (m.getAttachment() instanceof FileAttachment) {
                    // "upload": the attachment's file stays on the device and its url points to it
                    FileAttachment a = (FileAttachment) m.getAttachment();
                    if (a.getUrl() == null || a.getUrl().length() == 0) {
                        File f = a.getPath() == null ? null : new File(a.getPath());
                        if (f != null && f.isFile()) {
                            a.setUrl(Uri.fromFile(f).toString());
                            m.setAttachStatus(AttachStatusEnum.transferred);
                        } else {
                            m.setAttachStatus(AttachStatusEnum.fail);
                            failCode = CODE_BAD_ARGUMENT;
                        }
                    } else {
                        m.setAttachStatus(AttachStatusEnum.transferred);
                    }
                }
                m.setStatus(failCode == 0 ? MsgStatusEnum.success : MsgStatusEnum.fail);
                store(m);
                statusObservers.dispatch(m);
                notifyRecentContact(key(m));
                if (failCode == 0) future.complete(null);
                else future.fail(failCode);
            }
        });
        return future;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        if (anchor == null) {
            return ResultFuture.failed(CODE_BAD_ARGUMENT);
        }
        List<NIMMessage> picked = new ArrayList<>();
        synchronized (this) {
            List<NIMMessage> list = sessions.get(key(anchor));
            if (list != null) {
                long t = anchor.getTime();
                if (direction == QueryDirectionEnum.QUERY_NEW) {
                    for (NIMMessage m : list) {
                        if (picked.size() >= limit) break;
                        if (m.getTime() >= t && !m.isTheSame(anchor)) picked.add(m);
                    }
                } else {
                    for (int i = list.size() - 1; i >= 0 && picked.size() < limit; i--) {
                        NIMMessage m = list.get(i);
                        if (m.getTime() <= t && !m.isTheSame(anchor)) picked.add(m);
                    }
                    Collections.reverse(picked);
                }
            }
        }
        // loading rebuilds each message, custom attachments through the registered parser
        for (NIMMessage m : picked) {
            result.add(NIMMessage.copyOf(m));
        }
        if (!asc) {
            Collections.reverse(result);
        }
        return ResultFuture.success(result);
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        if (account == null || MSG_CHATTING_ACCOUNT_NONE.equals(account) || sessionType == null || sessionType == SessionTypeEnum.None) {
            synchronized (this) {
                chattingKey = null;
            }
            return;
        }
        synchronized (this) {
            chattingKey = key(account, sessionType);
        }
        clearUnreadCount(account, sessionType);
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        String k = key(account, sessionType);
        boolean changed;
        synchronized (this) {
            Integer old = unread.remove(k);
            changed = old != null && old > 0;
            notifyPending.remove(k);
        }
        cancelNotification(k);
        if (changed) {
            notifyRecentContact(k);
        }
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        String k = key(account, sessionType);
        synchronized (this) {
            sessions.remove(k);
            unread.remove(k);
            notifyPending.remove(k);
        }
        cancelNotification(k);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
        parser = attachmentParser;
    }

    @Override
    public void registerIMMessageFilter(IMMessageFilter filter) {
        if (filter != null) {
            filters.add(filter);
        }
    }

    @Override
    public AbortableFuture<Void> downloadAttachment(IMMessage message, final boolean thumb) {
        final ResultFuture<Void> future = new ResultFuture<>();
        if (!(message.getAttachment() instanceof FileAttachment)) {
            future.fail(CODE_BAD_ARGUMENT);
            return future;
        }
        final IMMessage m = message;
        final FileAttachment a = (FileAttachment) message.getAttachment();
        final String url = a.getUrl();
        if (url == null || url.length() == 0) {
            m.setAttachStatus(AttachStatusEnum.fail);
            store(m);
            statusObservers.dispatch(m);
            future.fail(CODE_BAD_ARGUMENT);
            return future;
        }
        m.setAttachStatus(AttachStatusEnum.transferring);
        store(m);
        statusObservers.dispatch(m);
        final File dir = new File(NIMClient.getStorageRoot(), thumb ? "thumb" : m.getMsgType().name());
        final File out = new File(dir, m.getUuid() + extensionOf(a.getDisplayName() != null ? a.getDisplayName() : url));
        io.execute(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                try {
                    dir.mkdirs();
                    URLConnection c = new URL(url).openConnection();
                    c.setConnectTimeout(15000);
                    c.setReadTimeout(30000);
                    try (InputStream in = c.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            if (future.isAborted()) throw new java.io.InterruptedIOException("aborted");
                            os.write(buf, 0, n);
                        }
                    }
                } catch (Throwable t) {
                    error = t;
                    out.delete();
                }
                final Throwable failure = error;
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            if (thumb) a.setThumbPath(out.getAbsolutePath());
                            else a.setPath(out.getAbsolutePath());
                            m.setAttachStatus(AttachStatusEnum.transferred);
                        } else {
                            m.setAttachStatus(AttachStatusEnum.fail);
                        }
                        store(m);
                        statusObservers.dispatch(m);
                        if (failure == null) future.complete(null);
                        else future.error(failure);
                    }
                });
            }
        });
        return future;
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        if (notification == null || notification.getSessionId() == null || notification.getSessionId().length() == 0) {
            return ResultFuture.failed(CODE_BAD_ARGUMENT);
        }
        if (!AuthServiceImpl.get().isLogined()) {
            return ResultFuture.failed(CODE_NOT_LOGGED_IN);
        }
        notification.setFromAccount(AuthServiceImpl.get().getAccount());
        notification.setTime(System.currentTimeMillis());
        // In this stub a successful result only stamps the sender and time on the notification.
        // Nothing is transmitted, so no peer receives it and no observer of
        // observeCustomNotification is called. The real SDK delivers a custom notification to the
        // target session through the NIM server.
        return ResultFuture.success(null);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>();
        synchronized (this) {
            for (String k : sessions.keySet()) {
                RecentContact c = contactOf(k);
                if (c != null) list.add(c);
            }
        }
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return ResultFuture.success(list);
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (int n : unread.values()) total += n;
        return total;
    }

    // ---------------------------------------------------------------- MsgServiceObserve

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receiveObservers.register(observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        statusObservers.register(observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        customNotificationObservers.register(observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentContactObservers.register(observer, register);
    }

    // ---------------------------------------------------------------- playing the server (tests)

    /**
     * Test helper: the given messages arrive from their peer. For P2P the sender is the session id.
     * Each goes through its attachment's JSON (custom ones through toJson(false) and the
     * registered parser), the registered filters, storage, unread counts, observeReceiveMessage
     * and the status bar notification.
     */
    public static void injectReceivedMessage(IMMessage... messages) {
        List<NIMMessage> list = new ArrayList<>();
        for (IMMessage m : messages) {
            list.add(NIMMessage.copyOf(m));
        }
        INSTANCE.receive(list);
    }

    /**
     * Test helper: a custom message arrives whose attachment is the raw JSON attach (as the server
     * sends it), parsed by the registered parser. Returns the delivered message (null if filtered).
     */
    public static IMMessage injectReceivedCustomMessage(String fromAccount, SessionTypeEnum sessionType, String sessionId, String attach) {
        NIMMessage m = new NIMMessage(UUID.randomUUID().toString().replace("-", ""), sessionId, sessionType, MsgTypeEnum.custom, System.currentTimeMillis());
        m.setFromAccount(fromAccount);
        MsgAttachmentParser p = INSTANCE.parser;
        m.setAttachment(p != null ? p.parse(attach) : null);
        List<IMMessage> out = INSTANCE.receive(Collections.singletonList(m));
        return out.isEmpty() ? null : out.get(0);
    }

    /** Test helper: a custom notification arrives and goes to observeCustomNotification. */
    public static void injectCustomNotification(CustomNotification notification) {
        INSTANCE.customNotificationObservers.dispatch(notification);
    }

    /** Stores a message made on this device (e.g. a call record) without sending it. */
    public void insertLocalMessage(IMMessage message) {
        NIMMessage m = asNim(message);
        store(m);
        notifyRecentContact(key(m));
    }

    /** A new process: observers, filters and the open chat go; the history stays, as the SDK keeps it on the device. */
    public void reset() {
        receiveObservers.clear();
        statusObservers.clear();
        customNotificationObservers.clear();
        recentContactObservers.clear();
        filters.clear();
        parser = null;
        synchronized (this) {
            notifyPending.clear();
            chattingKey = null;
        }
    }

    /** A new device: no sessions and no messages. */
    public synchronized void clearHistory() {
        sessions.clear();
        unread.clear();
    }

    // ---------------------------------------------------------------- internals

    private List<IMMessage> receive(List<NIMMessage> incoming) {
        final List<IMMessage> delivered = new ArrayList<>();
        final List<String> touched = new ArrayList<>();
        for (NIMMessage m : incoming) {
            if (m.getSessionType() == SessionTypeEnum.P2P) {
                m.setFromAccount(m.getSessionId());
            }
            m.setDirect(MsgDirectionEnum.In);
            m.setStatus(MsgStatusEnum.unread);
            if (m.getAttachment() instanceof FileAttachment) {
                String path = ((FileAttachment) m.getAttachment()).getPath();
                m.setAttachStatus(path != null && new File(path).isFile() ? AttachStatusEnum.transferred : AttachStatusEnum.def);
            }
            boolean ignore = false;
            for (IMMessageFilter f : filters) {
                if (f.shouldIgnore(m)) {
                    ignore = true;
                    break;
                }
            }
            if (ignore) {
                continue;
            }
            String k = key(m);
            store(m);
            synchronized (this) {
                if (!k.equals(chattingKey)) {
                    Integer n = unread.get(k);
                    unread.put(k, n == null ? 1 : n + 1);
                    ArrayList<IMMessage> pending = notifyPending.get(k);
                    if (pending == null) {
                        pending = new ArrayList<>();
                        notifyPending.put(k, pending);
                    }
                    pending.add(m);
                }
            }
            if (!touched.contains(k)) touched.add(k);
            delivered.add(m);
        }
        if (delivered.isEmpty()) {
            return delivered;
        }
        receiveObservers.dispatch(delivered);
        for (String k : touched) {
            notifyRecentContact(k);
            showNotification(k);
        }
        SDKOptions o = NIMClient.getOptions();
        if (o.preloadAttach && NIMClient.getContext() != null) {
            for (IMMessage m : delivered) {
                if (m.getAttachment() instanceof FileAttachment && m.getAttachStatus() == AttachStatusEnum.def
                        && (m.getMsgType() == MsgTypeEnum.audio || m.getMsgType() == MsgTypeEnum.image)) {
                    downloadAttachment(m, m.getMsgType() == MsgTypeEnum.image);
                }
            }
        }
        return delivered;
    }

    private static NIMMessage asNim(IMMessage message) {
        if (message instanceof NIMMessage) {
            return (NIMMessage) message;
        }
        throw new IllegalArgumentException("messages must come from MessageBuilder");
    }

    /** Stores (or replaces, by uuid) a copy of the message in its session, keeping time order. */
    private void store(IMMessage message) {
        NIMMessage copy = NIMMessage.copyOf(message);
        String k = key(message);
        synchronized (this) {
            List<NIMMessage> list = sessions.get(k);
            if (list == null) {
                list = new ArrayList<>();
                sessions.put(k, list);
            }
            for (Iterator<NIMMessage> it = list.iterator(); it.hasNext(); ) {
                if (it.next().isTheSame(copy)) {
                    it.remove();
                }
            }
            int i = list.size();
            while (i > 0 && list.get(i - 1).getTime() > copy.getTime()) i--;
            list.add(i, copy);
        }
    }

    private synchronized RecentContact contactOf(String k) {
        List<NIMMessage> list = sessions.get(k);
        if (list == null || list.isEmpty()) return null;
        Integer n = unread.get(k);
        return new RecentContact(NIMMessage.copyOf(list.get(list.size() - 1)), n == null ? 0 : n);
    }

    private void notifyRecentContact(String k) {
        RecentContact c = contactOf(k);
        if (c != null) {
            recentContactObservers.dispatch(Collections.singletonList(c));
        }
    }

    private static String extensionOf(String name) {
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        return dot > slash && name.length() - dot <= 6 ? name.substring(dot) : "";
    }

    // ---------------------------------------------------------------- status bar notification

    private void showNotification(String k) {
        Context ctx = NIMClient.getContext();
        SDKOptions o = NIMClient.getOptions();
        StatusBarNotificationConfig cfg = o.statusBarNotificationConfig;
        if (ctx == null || cfg == null || cfg.notificationEntrance == null || !NIMClient.isNotificationEnabled()) {
            return;
        }
        ArrayList<IMMessage> messages;
        synchronized (this) {
            if (k.equals(chattingKey)) return;
            messages = new ArrayList<>();
            if (cfg.notificationFolded) {
                for (ArrayList<IMMessage> l : notifyPending.values()) messages.addAll(l);
            } else if (notifyPending.get(k) != null) {
                messages.addAll(notifyPending.get(k));
            }
        }
        if (messages.isEmpty()) return;
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;

        IMMessage last = messages.get(messages.size() - 1);
        String nick = nickOf(last.getFromAccount());
        MessageNotifierCustomization custom = o.messageNotifierCustomization;
        String content = custom != null ? custom.makeNotifyContent(nick, last) : null;
        if (content == null) content = defaultContent(last);
        String ticker = custom != null ? custom.makeTicker(nick, last) : null;
        if (ticker == null) ticker = nick + ": " + content;
        String title = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString();
        if (messages.size() > 1) {
            content = nick + ": " + content + " (" + messages.size() + ")";
        } else {
            title = nick;
        }

        int id = cfg.notificationFolded ? FOLDED_NOTIFICATION_ID : k.hashCode();
        Intent intent = new Intent(ctx, cfg.notificationEntrance);
        intent.putExtra(EXTRA_NOTIFY_CONTENT, messages);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int piFlags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pi = PendingIntent.getActivity(ctx, id, intent, piFlags);

        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel ch = new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH);
            ch.setShowBadge(cfg.showBadge);
            if (cfg.ledARGB != -1) {
                ch.enableLights(true);
                ch.setLightColor(cfg.ledARGB);
            }
            nm.createNotificationChannel(ch);
            b = new Notification.Builder(ctx, CHANNEL_ID);
        } else {
            b = new Notification.Builder(ctx);
            if (cfg.notificationSound != null) b.setSound(Uri.parse(cfg.notificationSound));
            if (cfg.ledARGB != -1 && cfg.ledOnMs >= 0 && cfg.ledOffMs >= 0) b.setLights(cfg.ledARGB, cfg.ledOnMs, cfg.ledOffMs);
        }
        b.setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setWhen(last.getTime())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pi)
                .setNumber(messages.size());
        if (cfg.notificationSmallIconId != 0) b.setSmallIcon(cfg.notificationSmallIconId);
        else b.setSmallIcon(ctx.getApplicationInfo().icon);
        if (Build.VERSION.SDK_INT >= 21 && cfg.notificationColor != 0) b.setColor(cfg.notificationColor);
        nm.notify(id, b.build());
    }

    private void cancelNotification(String k) {
        Context ctx = NIMClient.getContext();
        StatusBarNotificationConfig cfg = NIMClient.getOptions().statusBarNotificationConfig;
        if (ctx == null || cfg == null) return;
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        if (!cfg.notificationFolded) {
            nm.cancel(k.hashCode());
            return;
        }
        boolean empty;
        synchronized (this) {
            empty = notifyPending.isEmpty();
        }
        if (empty) nm.cancel(FOLDED_NOTIFICATION_ID);
        else showNotification(notifyPending.keySet().iterator().next());
    }

    private static String nickOf(String account) {
        if (account == null) return "";
        SDKOptions o = NIMClient.getOptions();
        UserInfo u = o.userInfoProvider != null ? o.userInfoProvider.getUserInfo(account) : null;
        if (u == null) u = UserServiceImpl.get().getUserInfo(account);
        return u != null && u.getName() != null && u.getName().length() > 0 ? u.getName() : account;
    }

    private static String defaultContent(IMMessage m) {
        switch (m.getMsgType()) {
            case text:
                return m.getContent() == null ? "" : m.getContent();
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case video:
                return "[视频]";
            case avchat:
                return "[网络通话]";
            default:
                return "[自定义消息]";
        }
    }
}
