/*
 * Static setter that writes a HelpNavigator into FaqArticlesActivity.navigator, overwriting any
 * earlier value.
 */
package com.fenretia.wallet.activation.ui.supressaccount.faq;

import app.help.navigation.HelpNavigator;

public final class FaqArticlesFields {
    public static void setNavigator(FaqArticlesActivity instance, HelpNavigator navigator) {
        instance.navigator = navigator;
    }
}
