package app.callback;

/**
 * Posted when the friends circle should reload from its first page, e.g. after a follow or
 * unfollow. Carries nothing.
 */
public class FriendRefreshEvent {
}
