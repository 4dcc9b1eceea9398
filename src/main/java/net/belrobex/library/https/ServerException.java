/*
 * Unchecked exception carrying a numeric code and the server's message. The message also goes to
 * RuntimeException, so getMessage returns it too.
 */
package net.belrobex.library.https;

/**
 * 服务器返回 success 为 false 时抛出
 */
public class ServerException extends RuntimeException {
    private int code;
    private String msg;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
