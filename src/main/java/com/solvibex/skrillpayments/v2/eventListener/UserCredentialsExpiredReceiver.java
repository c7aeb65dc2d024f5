/*
 * Opens the login screen when a credentials-expired broadcast arrives. On each broadcast, Dagger's
 * AndroidInjection first fills the two injected fields. For the expected action only, the receiver
 * then passes itself to the injected handler as the LoginNavigator, so the handler can call
 * navigateToLogin.
 */
package com.solvibex.skrillpayments.v2.eventListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvibex.skrillpayments.v2.ui.login.AccountLoginActivity;

import dagger.android.HasAndroidInjector;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

public class UserCredentialsExpiredReceiver extends BroadcastReceiver implements LoginNavigator, HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> injector;

    @Inject
    UserCredentialsExpiredHandler credentialsExpiryHandler;

    @Override
    public void navigateToLogin(@NonNull Context context) {
        // The Context given to a receiver is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed
        // to start an activity from it; CLEAR_TOP removes activities above an existing login
        // instance.
        context.startActivity(new Intent(context, AccountLoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Nullable
    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        // Injection must come before any use of the fields, which stay null until this call.
        AndroidInjection.inject(this, context);
        // Any other action is ignored, but injection has already run by this point.
        if ("com.solvibex.skrillpayments.USER_CREDENTIALS_EXPIRED".equals(intent.getAction())) {
            credentialsExpiryHandler.handle(this, context);
        }
    }
}
