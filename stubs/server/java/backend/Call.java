// Stand-in for the app's backend, written for this project: one request as a route sees it.
package backend;

import com.sun.net.httpserver.Headers;

/**
 * The body and headers of one request, with the sign-in check the routes share.
 */
public final class Call {

    private final String path;
    private final Headers headers;
    private final byte[] body;
    private final Store store;
    private final BackendServer server;

    Call(BackendServer server, String path, Headers headers, byte[] body, Store store) {
        this.server = server;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.store = store;
    }

    public String path() {
        return path;
    }

    public byte[] body() {
        return body;
    }

    public Store store() {
        return store;
    }

    public BackendServer server() {
        return server;
    }

    /** The first value of a request header, or "" when it is absent. */
    public String header(String name) {
        String value = headers.getFirst(name);
        return value == null ? "" : value;
    }

    /** The "token" header. The app sends the text "null" when nobody is signed in. */
    public String token() {
        return header("token");
    }

    /** The signed-in user, or null when the token is missing or unknown. */
    public Data.User userOrNull() {
        return store.userByToken(token());
    }

    /** The signed-in user; answers errCode 1001 when the token is missing or unknown. */
    public Data.User user() {
        Data.User user = userOrNull();
        if (user == null) {
            throw new ApiException(ApiException.NOT_SIGNED_IN, "请先登录");
        }
        return user;
    }

    /**
     * The user a call without a token header names by account id: the signed-in user when there
     * is a token, otherwise the account id from the request (used only for read-only views such
     * as the favourite mark on an item page). Null when neither names a user.
     */
    public Data.User userOrAccount(String accountId) {
        Data.User user = userOrNull();
        if (user != null) {
            return user;
        }
        return store.userById(accountId);
    }
}
