/*
 * Read-only generic reply wrapper: a success flag, an error code and message, and a payload of
 * type T.
 */
package com.dratalin.user.app.bean;

public class BaseResult<T> {
    private boolean success;
    private String errorCode;
    private String errorMsg;
    private T data;

    public boolean getSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getData() {
        return data;
    }
}
