// Stand-in for OkGo (not served here): only the members this app calls.
package com.lzy.okgo.model;

/**
 * OkGo's Response: body() the converted body, message() the failure's message (null on
 * success).
 */
public final class Response<T> {
    private final T body;
    private final Throwable exception;

    private Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception);
    }

    public T body() {
        return body;
    }

    public String message() {
        if (exception == null) {
            return null;
        }
        return exception.getMessage() != null ? exception.getMessage() : exception.toString();
    }
}
