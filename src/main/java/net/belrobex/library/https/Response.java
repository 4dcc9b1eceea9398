/*
 * Maps the server's common answer shape: a success flag, a message and a payload of type T.
 */
package net.belrobex.library.https;

/**
 * 接口返回的统一结构 {"success":true|false,"msg":"...","data":...}
 */
public class Response<T> {
    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
