/*
 * Writes the given TaldaVikNavigator into the activity's taldaVik field with no checks, so a null
 * is stored as is.
 */
package com.fenretia.wallet.risk.ui.kyc.attestinformation;

import kyc.navigation.TaldaVikNavigator;

public final class AttestInformationActivityFieldSetter {
   public static void setAttestInformationField(AttestInformationActivity activity, TaldaVikNavigator additionalDetailsContract) {
      activity.taldaVik = additionalDetailsContract;
   }
}
