package com.dravevio.bean.response;

/**
 * Envelope of every API reply. status is "SUCCESS" when the request worked; any other value
 * (for example "INVALID_TOKEN") is a failure, and message then carries the server's text.
 * Gson fills the fields directly, so there are no setters or constructors.
 */
public class ResultBody<T> {

    /**
     * status : string
     * message : string
     * result : T
     */

    private String status;
    private String message;
    /**
     * May be null, also on a "SUCCESS" reply.
     */
    private T result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
