/*
 * Logs which app the user picked when sharing manual bank transfer details, by reading the chosen
 * component from the broadcast the share chooser sends.
 */
package com.solvibex.skrillpayments.v2.ui.manualtransfer;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenretia.wallet.utils.analytics.AnalyticsTracker;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class ManualBankTransferShareReceiver extends BroadcastReceiver implements HasAndroidInjector {

    /**
     * Both injected fields stay null until AndroidInjection runs at the start of onReceive.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    AnalyticsTracker analyticsTracker;

    @Override
    @Nullable
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        // Injection must run first, since the analytics tracker used below comes from it.
        AndroidInjection.inject(this, context);
        final Bundle bundle = intent.getExtras();
        // SDK_INT above 21 means API 22 or later, the level that introduced
        // EXTRA_CHOSEN_COMPONENT; older devices log nothing.
        if (Build.VERSION.SDK_INT > 21
                && bundle != null) {
            final ComponentName component = (ComponentName) intent.getExtras().getParcelable(Intent.EXTRA_CHOSEN_COMPONENT);

            AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
            builder.setName("upload_manual_bank_transfer_share");
            // The label is the full class name of the chosen target component.
            builder.setLabel(component.getClassName());
            analyticsTracker.logEvent(builder.build());
        }
    }
}
