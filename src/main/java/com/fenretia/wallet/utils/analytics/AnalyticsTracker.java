/*
 * Declares an analytics contract with lifecycle-bound screen tracking, a settable and clearable
 * user id, and event logging. The nested abstract delegate holds one event, adds itself as an
 * observer to an owner's lifecycle in register, and leaves the resume handling to subclasses.
 */
package com.fenretia.wallet.utils.analytics;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public interface AnalyticsTracker {

    void trackScreen(@NonNull String screenName, @NonNull LifecycleOwner owner);

    void clearUserId();

    void setUserId(long userId);

    void logEvent(@NonNull AnalyticsEvent event);

    /**
     * Observes a lifecycle owner and reports the screen event when the owner is resumed.
     */
    abstract class ScreenTrackingDelegate implements LifecycleObserver {

        final AnalyticsEvent event;

        ScreenTrackingDelegate(AnalyticsEvent event) {
            this.event = event;
        }

        void register(@NonNull final LifecycleOwner owner) {
            owner.getLifecycle().addObserver(this);
        }

        /**
         * Because of this annotation, the lifecycle calls the method on each resume while the
         * delegate is registered, so a screen is reported again every time its owner returns.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        abstract void onResumed(LifecycleOwner owner);
    }
}
