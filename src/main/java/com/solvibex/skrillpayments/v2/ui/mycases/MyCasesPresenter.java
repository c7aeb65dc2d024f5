/*
 * Presenter for the tabbed cases screen; it passes the analytics tracker to its base and adds no
 * behaviour of its own.
 */
package com.solvibex.skrillpayments.v2.ui.mycases;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;

/**
 * MyCases activity presenter
 */

public class MyCasesPresenter extends BasePresenter<Object> implements MyCasesPresenterApi {
    MyCasesPresenter(@NonNull AnalyticsHub tracker) {
        super(tracker);
    }
}
