/*
 * Presenter for the educational info card that adds nothing to its image-with-description base
 * except passing on the analytics tracker.
 */
package com.solvibex.skrillpayments.v2.ui.infocard;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.BaseImageWithDescriptionPresenter;

public class InfoCardEducationalPresenter extends BaseImageWithDescriptionPresenter<Object> implements InfoCardView {

    InfoCardEducationalPresenter(@NonNull AnalyticsHub tracker) {
        super(tracker);
    }
}
