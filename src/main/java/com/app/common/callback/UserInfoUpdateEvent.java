package com.app.common.callback;

/**
 * Posted when the user's profile or follow counts changed, so screens showing them reload.
 * Carries nothing.
 */
public class UserInfoUpdateEvent {
}
