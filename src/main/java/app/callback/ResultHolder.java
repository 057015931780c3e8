package app.callback;

/**
 * Holds no fields, and getMessage never returns a value.
 */
public class ResultHolder {
    public String getMessage() {
        // always throws a NullPointerException
        throw null;
    }
}
