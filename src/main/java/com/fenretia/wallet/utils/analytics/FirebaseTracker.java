/*
 * Sends analytics to Firebase Analytics through one FirebaseAnalytics instance obtained from a
 * context. Screen tracking builds an open-screen event and registers a delegate on the owner's
 * lifecycle, and the delegate sets the current screen on each resume. The user id is set or
 * cleared here and also kept in customerId, and logEvent adds it to each event's parameters before
 * converting them to a Bundle.
 */
package com.fenretia.wallet.utils.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FirebaseTracker implements AnalyticsTracker {

    private final FirebaseAnalytics analytics;
    /**
     * Mirrors the id given to Firebase. It is null before setUserId and after clearUserId, and
     * while it is null no customerID parameter is added.
     */
    private Long customerId = null;

    private FirebaseTracker(final FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @NonNull
    public static FirebaseTracker create(@NonNull final Context context) {
        return new FirebaseTracker(FirebaseAnalytics.getInstance(context));
    }

    /**
     * @param screenName name of the screen in a human-readable form.
     * @param owner      fragment or activity whose resume reports the screen.
     */
    @Override
    public void trackScreen(@NonNull final String screenName, @NonNull final LifecycleOwner owner) {
        final AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setOpenScreenType();
        builder.setScreenName(screenName);
        attachScreenTracking(builder.build(), owner);
    }

    /**
     * @param event   prepared screen-tracking event.
     * @param owner   fragment or activity whose resume reports the screen.
     */
    public void attachScreenTracking(@NonNull final AnalyticsEvent event, @NonNull final LifecycleOwner owner) {
        // Only events whose type equals openScreen pass. Any other type throws before a delegate
        // is registered on the owner.
        if (!"openScreen".equals(event.type)) {
            throw new IllegalArgumentException("Trying to track a non - screen event as screen: " + event);
        }
        new FirebaseTracker.FirebaseScreenTrackingDelegate(event, analytics).register(owner);
    }

    @Override
    public void clearUserId() {
        analytics.setUserId(null);
        customerId = null;
    }

    @Override
    public void setUserId(final long userId) {
        analytics.setUserId(String.valueOf(userId));
        customerId = userId;
    }

    @Override
    public void logEvent(@NonNull final AnalyticsEvent event) {
        final Map<String, Object> params = event.getParameters();
        if (customerId != null) {
            // Added to every logged event while a user id is set. The value is a boxed Long, so
            // toBundle writes it as a string, for example 42 becomes "42".
            params.put("customerID", customerId);
        }
        analytics.logEvent(event.name, toBundle(params));
    }

    private static Bundle toBundle(final Map<String, Object> params) {
        final Bundle bundle = new Bundle();
        for (final Map.Entry<String, Object> entry : params.entrySet()) {
            // Only Integer values keep their numeric type. Every other value, including Long,
            // Double, Boolean and null, is stored as its String.valueOf text, so null becomes the
            // string "null".
            if (entry.getValue() instanceof Integer) {
                bundle.putInt(entry.getKey(), (Integer) entry.getValue());
            } else {
                bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return bundle;
    }

    /**
     * Tracks the screen when the lifecycle owner (activity or fragment) is resumed.
     */
    private static final class FirebaseScreenTrackingDelegate extends AnalyticsTracker.ScreenTrackingDelegate {

        private final FirebaseAnalytics analytics;

        private FirebaseScreenTrackingDelegate(final AnalyticsEvent event, final FirebaseAnalytics analytics) {
            super(event);
            this.analytics = analytics;
        }

        @Override
        void onResumed(final LifecycleOwner owner) {
            final Activity activity;
            // Any owner that is not an Activity is cast to Fragment, so another kind of
            // LifecycleOwner would throw ClassCastException here.
            if (owner instanceof Activity) {
                activity = (Activity) owner;
            } else {
                final Fragment fragment = (Fragment) owner;
                activity = fragment.getActivity();
            }
            // The event name becomes the screen name and the owner's simple class name the screen
            // class, so a resumed fragment is reported under its own class name inside its host
            // activity.
            analytics.setCurrentScreen(activity, event.name, owner.getClass().getSimpleName());
        }
    }
}
