package com.solvibex.skrillpayments.v2.ui;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.fenretia.wallet.mvp.PresenterApi;

/**
 * Presenter screen that displays simple info text with an icon.
 */
public abstract class BaseImageWithDescriptionPresenter extends BasePresenter implements PresenterApi {

    /**
     * Adds no behaviour of its own; it only passes the tracker up to BasePresenter.
     */
    protected BaseImageWithDescriptionPresenter(@NonNull AnalyticsHub analytics) {
        super(analytics);
    }
}
