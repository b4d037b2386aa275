// Stand-in for the app's backend (the maker's server can't be had): an error answer, sent as
// {"meta":{"status":"0","errorCode":code,"errorMessage":message,...}}.
package stubserver;

public class ApiError extends RuntimeException {

    public static final String INVALID_TOKEN = "EMP-117";
    public static final String SESSION_EXPIRED = "EMP-118";

    final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
