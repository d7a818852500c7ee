/*
 * Generic response wrapper filled by Gson through its fields; T is the payload type.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

/**
 * 接口返回的通用外壳：code 200 有数据，202 暂无数据，其余为错误。
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 少数页面读 msg；服务端只给 message 时取 message
     */
    public String getMsg() {
        // Only a null msg falls back; an empty msg is returned as is. Example: msg null and
        // message "ok" gives "ok".
        return msg != null ? msg : message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
