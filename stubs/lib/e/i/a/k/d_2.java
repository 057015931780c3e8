// Stand-in for OkGo (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.i.a.k;

/** OkGo's Response: a() the converted body, f() the failure's message (null on success). */
public final class d_2<T> {
    private final T body;
    private final Throwable exception;

    private d_2(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> d_2<T> success(T body) {
        return new d_2<>(body, null);
    }

    public static <T> d_2<T> error(Throwable exception) {
        return new d_2<>(null, exception);
    }

    public T a() {
        return body;
    }

    public String f() {
        if (exception == null) {
            return null;
        }
        return exception.getMessage() != null ? exception.getMessage() : exception.toString();
    }
}
