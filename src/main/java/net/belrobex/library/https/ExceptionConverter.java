/*
 * Maps a failure from a Retrofit call into a plain Throwable carrying a user-facing message, with
 * the same text repeated as the cause's message. BaseApiClient applies it to every error in its
 * shared transformer. HTTP errors, connection refusals and unknown hosts share one network-failure
 * message; Gson, org.json and java.text parse errors get a parse-failure message; a
 * ServerException keeps its code and message; anything else gets a generic request-failure
 * message.
 */
package net.belrobex.library.https;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionConverter {
    /**
     * Status codes the switch names; every listed branch and the default produce the same message,
     * so the status number does not reach the caller.
     */
    private static final int UNAUTHORIZED = 401;     //token无效
    private static final int FORBIDDEN = 403;        //没有权限
    private static final int NOT_FOUND = 404;        //资源不存在
    private static final int REQUEST_TIMEOUT = 408;  //网络超时
    private static final int INTERNAL_SERVER_ERROR = 500; //服务器内部错误
    private static final int BAD_GATEWAY = 502;      //无效的请求（网关错误）
    private static final int SERVICE_UNAVAILABLE = 503;  //服务不可用
    private static final int GATEWAY_TIMEOUT = 504;  //网关超时

    public static Throwable convertException(Throwable e) {
        Throwable conversionException ;
        // Any HTTP status, listed or not, ends in the network message; e.g. a 404 and a 418 give
        // identical results.
        if (e instanceof HttpException) {   //HTTP错误
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            switch (code) {
                case UNAUTHORIZED:
                    conversionException = new Throwable("网络无连接，请检查网络后重试！", new Throwable("网络无连接，请检查网络后重试！"));
                    break;
                case FORBIDDEN:
                    // 禁止错误，代表服务器绝对拒绝提供服务，这是一个到这里的安全提示
                    conversionException = new Throwable("网络无连接，请检查网络后重试！", new Throwable("网络无连接，请检查网络后重试！"));
                    break;
                case NOT_FOUND:
                    conversionException = new Throwable("网络无连接，请检查网络后重试！", new Throwable("网络无连接，请检查网络后重试！"));
                    break;
                case REQUEST_TIMEOUT:
                    conversionException = new Throwable("网络无连接，请检查网络后重试！", new Throwable("网络无连接，请检查网络后重试！"));
                    break;
                case GATEWAY_TIMEOUT:
                    conversionException = new Throwable("网络无连接，请检查网络后重试！", new Throwable("网络无连接，请检查网络后重试！"));
                    break;
                case INTERNAL_SERVER_ERROR:
                    // 服务器内部错误，服务器上的服务器端脚本和软件会导致这种错误，出了Web管理员之外其他人是不能修正这个问题的
                    conversionException = new Throwable("网络无连接，请检查网络后重试！", new Throwable("网络无连接，请检查网络后重试！"));
                    break;
                case BAD_GATEWAY:
                    // 代理服务器从上端服务器得到了无效响应
                    conversionException = new Throwable("网络无连接，请检查网络后重试！", new Throwable("网络无连接，请检查网络后重试！"));
                    break;
                case SERVICE_UNAVAILABLE:
                    conversionException = new Throwable("网络无连接，请检查网络后重试！", new Throwable("网络无连接，请检查网络后重试！"));
                    break;
                default:
                    conversionException = new Throwable("网络无连接，请检查网络后重试！", new Throwable("网络无连接，请检查网络后重试！"));
                    break;
            }
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // The code becomes the message and the server text the cause's message, e.g. code 500
            // with msg "busy" gives message "500" and cause message "busy".
            conversionException = new Throwable(resultException.getCode()+"", new Throwable(resultException.getMsg()));
        } else if ((e instanceof JsonParseException)
                || (e instanceof JSONException)
                || (e instanceof ParseException)) {
            // Gson, org.json and java.text parse failures are treated alike.
            conversionException = new Throwable("解析失败！", new Throwable("解析失败！"));
        } else if (e instanceof ConnectException) {
            conversionException = new Throwable("网络无连接，请检查网络后重试！", new Throwable("网络无连接，请检查网络后重试！"));
        } else if (e instanceof UnknownHostException) {
            conversionException = new Throwable("网络无连接，请检查网络后重试！", new Throwable("网络无连接，请检查网络后重试！"));
        } else {
            // Everything unmatched lands here, such as a SocketTimeoutException, which is neither
            // a ConnectException nor an UnknownHostException.
            conversionException = new Throwable("请求失败！", new Throwable("请求失败！"));
        }
        return conversionException;
    }
}
