// Stand-in for the app's backend, written for this project: a refused request.
package backend;

/**
 * Thrown by a route to answer with base.errCode / base.errMag instead of data.
 */
public final class ApiException extends RuntimeException {

    /** A call that needs sign-in came without a valid token. */
    public static final int NOT_SIGNED_IN = 1001;
    /** The request is missing something or names nothing the store has. */
    public static final int BAD_REQUEST = 1002;
    /** Wrong, expired or missing SMS code. */
    public static final int WRONG_CODE = 1003;
    /** Wrong password, or no such account. */
    public static final int WRONG_PASSWORD = 1004;
    /** The slider check failed or expired. */
    public static final int WRONG_SLIDER = 1005;
    /** The phone already belongs to another account. */
    public static final int PHONE_TAKEN = 1006;
    /** The account was closed (log off). */
    public static final int ACCOUNT_CLOSED = 1007;
    /** Something is not allowed in its current state (cancel twice, pay an expired order...). */
    public static final int NOT_ALLOWED = 1008;
    /** A WeChat account without a bound phone (LoginActivity sends the user to bind one). */
    public static final int WECHAT_NO_PHONE = 2003;
    /** Unexpected failure inside the stand-in. */
    public static final int SERVER_ERROR = 9999;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
