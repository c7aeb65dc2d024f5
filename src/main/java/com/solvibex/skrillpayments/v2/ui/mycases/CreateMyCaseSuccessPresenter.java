package com.solvibex.skrillpayments.v2.ui.mycases;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.core.analytics.tracking.Tracker;
import com.solvibex.skrillpayments.v2.ui.BaseImageWithDescriptionPresenter;

/**
 * Adds no behaviour of its own. Everything comes from BaseImageWithDescriptionPresenter.
 */
public class CreateMyCaseSuccessPresenter extends BaseImageWithDescriptionPresenter<Object> implements CreateMyCaseSuccessView {
    CreateMyCaseSuccessPresenter(@NonNull Tracker tracker) {
        super(tracker);
    }
}
