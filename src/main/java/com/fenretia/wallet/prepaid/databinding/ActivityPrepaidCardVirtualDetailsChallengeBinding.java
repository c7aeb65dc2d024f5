/*
 * Wraps the layout for the virtual card details challenge in a data binding that exposes a secure
 * keyboard, a submit button and a PIN entry view. inflate inflates the layout unattached and hands
 * the root to bind, which reuses a binding already tagged on that root or constructs one.
 * Construction looks up the three views by id in order and throws NullPointerException naming the
 * first absent id. It then tags the root and requests a rebind that runs the empty
 * executeBindings.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.input.pinentry.PinEntryView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_virtual_details_challenge.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardVirtualDetailsChallengeBinding extends ViewDataBinding {
  @NonNull
  public final SecureKeyboardView secureKeyboard;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final PinEntryView pinEntriesView;

  public ActivityPrepaidCardVirtualDetailsChallengeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells the base class this binding observes no local fields, which is why onFieldChange
    // never has anything to handle.
    super(bindingComponent, root, 0);
    this.secureKeyboard = requireView(root, R.id.secureKeyboard);
    this.submitButton = requireView(root, R.id.submitButton);
    this.pinEntriesView = requireView(root, R.id.pinEntriesView);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // Converts the numeric id to its resource name so the message identifies the view, for
      // example the one for submitButton if that view were absent from the layout.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityPrepaidCardVirtualDetailsChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardVirtualDetailsChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepaid_card_virtual_details_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardVirtualDetailsChallengeBinding bind(@NonNull View view) {
    // Returning the existing binding means binding the same root again yields the same instance
    // and the same field references.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardVirtualDetailsChallengeBinding) {
      return (ActivityPrepaidCardVirtualDetailsChallengeBinding) existing;
    }
    return new ActivityPrepaidCardVirtualDetailsChallengeBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
