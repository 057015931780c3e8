package app.callback;

/**
 * Posted when the starry sky feed should load its first page again. Carries nothing.
 */
public class SkyRefreshEvent {
}
