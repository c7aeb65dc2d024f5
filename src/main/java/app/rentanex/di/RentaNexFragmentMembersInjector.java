/*
 * Single static setter that stores a WebNavigator in a RentaNexFragment's webViewFlow field,
 * replacing any earlier value.
 */
package app.rentanex.di;

import com.fenretia.wallet.rentanex.ui.widget.RentaNexFragment;

import welsavik.WebNavigator;

public final class RentaNexFragmentMembersInjector {
    public static void injectDependency(RentaNexFragment instance, WebNavigator webNavigator) {
        instance.webViewFlow = webNavigator;
    }
}
