/*
 * Holds nothing: a public class body with no members at all.
 */
package app.callback;

public class EmptyMarker {
}
