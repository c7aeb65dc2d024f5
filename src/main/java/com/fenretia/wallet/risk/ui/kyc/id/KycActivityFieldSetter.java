/*
 * Writes the given IxrerexSdkLauncher into ixrerexFlow on any BaseKycActivity, whatever its view
 * and presenter types, and stores a null unchecked.
 */
package com.fenretia.wallet.risk.ui.kyc.id;

import app.ixrerex.IxrerexSdkLauncher;

public final class KycActivityFieldSetter<V extends KycView, P extends KycBasePresenter<V>> {
   public static <V extends KycView, P extends KycBasePresenter<V>> void setKycActivityField(BaseKycActivity<V, P> activity, IxrerexSdkLauncher ixrerexSdkLauncher) {
      activity.ixrerexFlow = ixrerexSdkLauncher;
   }
}
