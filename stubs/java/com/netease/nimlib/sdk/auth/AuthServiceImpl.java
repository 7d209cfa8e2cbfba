// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.impl.MainThread;
import com.netease.nimlib.impl.ObserverList;
import com.netease.nimlib.impl.ResultFuture;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Login state of this process. There is no server: any non-empty account and token log in,
 * going through CONNECTING and LOGINING to LOGINED as over the network (STEP_MILLIS each).
 * simulateServerStatus lets a test play the server (e.g. KICKOUT, NET_BROKEN).
 */
public final class AuthServiceImpl implements AuthService, AuthServiceObserver {
    /** Code given to onFailed for an empty account or token. */
    public static final int CODE_BAD_CREDENTIALS = 302;

    /** How long connecting to the server takes, and then logging in. */
    public static final long STEP_MILLIS = 300;

    private static final AuthServiceImpl INSTANCE = new AuthServiceImpl();

    private final ObserverList<StatusCode> statusObservers = new ObserverList<>();
    private volatile StatusCode status = StatusCode.UNLOGIN;
    private volatile String account;

    private AuthServiceImpl() {
    }

    public static AuthServiceImpl get() {
        return INSTANCE;
    }

    @Override
    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        final ResultFuture<LoginInfo> future = new ResultFuture<>();
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            future.fail(CODE_BAD_CREDENTIALS);
            return future;
        }
        setStatus(StatusCode.CONNECTING);
        MainThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isAborted()) {
                    setStatus(StatusCode.LOGINING);
                }
            }
        }, STEP_MILLIS);
        MainThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (future.isAborted()) {
                    setStatus(account != null ? StatusCode.LOGINED : StatusCode.UNLOGIN);
                    return;
                }
                account = info.getAccount();
                setStatus(StatusCode.LOGINED);
                future.complete(info);
            }
        }, 2 * STEP_MILLIS);
        return future;
    }

    @Override
    public void logout() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        statusObservers.register(observer, register);
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return account;
    }

    public StatusCode getStatus() {
        return status;
    }

    public boolean isLogined() {
        return account != null && status == StatusCode.LOGINED;
    }

    /**
     * Test helper playing the server: reports a new online status. A status for which
     * wontAutoLogin() is true (KICKOUT) also ends the login; LOGINED restores a known account.
     */
    public void simulateServerStatus(StatusCode code) {
        if (code.wontAutoLogin() || code == StatusCode.UNLOGIN) {
            account = null;
        }
        setStatus(code);
    }

    public void reset() {
        statusObservers.clear();
        account = null;
        status = StatusCode.UNLOGIN;
    }

    private void setStatus(StatusCode code) {
        status = code;
        statusObservers.dispatch(code);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
