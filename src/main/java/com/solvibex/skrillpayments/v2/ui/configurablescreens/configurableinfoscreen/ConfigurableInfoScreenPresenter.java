/*
 * Presenter for the info screen. It forwards each non-null argument field to the matching view
 * method and maps close and confirm to a cancelled or confirmed finish.
 */
package com.solvibex.skrillpayments.v2.ui.configurablescreens.configurableinfoscreen;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;

public class ConfigurableInfoScreenPresenter extends BasePresenter<ConfigurableInfoScreenView> implements ConfigurableInfoScreenPresenterApi {

    ConfigurableInfoScreenPresenter(@NonNull AnalyticsHub analytics) {
        super(analytics);
    }

    @Override
    public void onCloseClicked() {
        applyToView(ConfigurableInfoScreenView::finishCancelled);
    }

    @Override
    public void onArgumentsReceived(@NonNull ConfigurableInfoScreenView.Arguments arguments) {
        // A null field skips its section, so the view never receives a null text.
        if (arguments.title != null) {
            applyToView(view -> view.showTitle(arguments.title));
        }
        if (arguments.description != null) {
            applyToView(view -> view.showDescription(arguments.description));
        }
        if (arguments.body != null) {
            // isHtml chooses whether the body is rendered as HTML with clickable links or as plain
            // text.
            applyToView(arguments.isHtml ? view -> view.showHtmlBody(arguments.body) : view -> view.showBody(arguments.body));
        }
        if (arguments.footnote != null) {
            applyToView(view -> view.showFootnote(arguments.footnote));
        }
    }

    @Override
    public void onConfirmClicked() {
        applyToView(ConfigurableInfoScreenView::finishConfirmed);
    }
}
