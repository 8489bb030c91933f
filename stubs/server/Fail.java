// Stand-in for the app's backend (no real server can be had): a refusal that a path answers with.
package server;

/** Thrown by a path to answer {"code": code, "errorMessage": message} instead of a success. */
public class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public static final String ERROR = "1";
    public static final String SESSION_EXPIRED = "55";
    public static final String SIGNED_IN_ELSEWHERE = "52";

    public final String code;

    public Fail(String message) {
        this(ERROR, message);
    }

    public Fail(String code, String message) {
        super(message);
        this.code = code;
    }
}
