// Stand-in for OneSignal: does nothing.
package com.onesignal;

import android.content.Context;

/**
 * Ignores all arguments, unlike OneSignal, whose init starts its SDK.
 */
public class OneSignal {
    public enum OSInFocusDisplayOption { Notification }
    public static OneSignal startInit(Context context) {
        return new OneSignal();
    }
    public OneSignal inFocusDisplaying(OSInFocusDisplayOption option) {
        return this;
    }
    public OneSignal unsubscribeWhenNotificationsAreDisabled(boolean set) {
        return this;
    }
    public void init() {}
}
