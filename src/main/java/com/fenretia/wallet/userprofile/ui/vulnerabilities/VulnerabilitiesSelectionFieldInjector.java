/*
 * Static setters that write one dependency straight into a VulnerabilitiesSelectionActivity field;
 * each call overwrites the field, which must be visible within this package.
 */
package com.fenretia.wallet.userprofile.ui.vulnerabilities;

import app.help.navigation.HelpNavigator;

import welsavik.WebNavigator;

public final class VulnerabilitiesSelectionFieldInjector {
   public static void setVulnerabilityDependency(VulnerabilitiesSelectionActivity activity, HelpNavigator helpNavigator) {
      activity.helpCenterFlow = helpNavigator;
   }

   public static void setSelectionDependency(VulnerabilitiesSelectionActivity activity, WebNavigator webNavigator) {
      activity.webViewFlow = webNavigator;
   }
}
