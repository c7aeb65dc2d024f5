/*
 * Sets the fragment's credential-hint provider field to the given object; there is no null check,
 * so a null argument is stored as is.
 */
package app.obrovia.form;

import com.fenretia.wallet.obrovia.ui.dynamicfields.ObroViaDynamicFieldsFragment;

import credentials.CredentialHintIntentProvider;

public final class ObroViaDynamicFieldsFragment_MembersInjector {
  public static void injectDependency(ObroViaDynamicFieldsFragment instance,
      CredentialHintIntentProvider credentialHintIntentProvider) {
    instance.googleSmartLock = credentialHintIntentProvider;
  }
}
