/*
 * Static helper that sets a PepDeclarationActivity's navigator field to the given Navigator.
 */
package com.fenretia.wallet.risk.ui.pep;

import app.navigation.Navigator;

public final class PepDeclarationFieldInjector {

  public static void injectNavigator(PepDeclarationActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
