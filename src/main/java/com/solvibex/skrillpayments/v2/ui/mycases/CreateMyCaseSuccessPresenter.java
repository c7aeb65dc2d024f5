/*
 * Presenter for the success screen with only a constructor, which passes the analytics hub to
 * BaseImageWithDescriptionPresenter.
 */
package com.solvibex.skrillpayments.v2.ui.mycases;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.BaseImageWithDescriptionPresenter;

public class CreateMyCaseSuccessPresenter extends BaseImageWithDescriptionPresenter<Object> implements CreateMyCaseSuccessView {
    CreateMyCaseSuccessPresenter(@NonNull AnalyticsHub tracker) {
        super(tracker);
    }
}
