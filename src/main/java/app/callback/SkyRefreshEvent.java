package app.callback;

/**
 * Posted when the starry sky feed should treat its next list reply as a refresh. Carries nothing.
 */
public class SkyRefreshEvent {
}
