/*
 * Holds typed references to a sender details form, found by id when the binding is constructed.
 * The form has seven input views, a links label, two text views for dial prefixes and nationality,
 * a redirection select view and a submit button. inflate creates the tree and passes its root to
 * bind. bind reuses a binding of this class already stored on the root, or else constructs one.
 * Construction fills every field or throws, then records the binding on the root. No variables are
 * bound, so the data-binding cycle does nothing here.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_lite_sender_details.xml: the views the callers use, looked up by id.
 */
public class FragmentLiteSenderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final InputView fifthInput;

  @NonNull
  public final InputView fourthInput;

  @NonNull
  public final InputView ivAddress;

  @NonNull
  public final InputView ivAddressLineTwo;

  @NonNull
  public final InputView ivCity;

  @NonNull
  public final InputView ivPostcode;

  @NonNull
  public final InputView ivZipcode;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final TextView spnDialPrefixes;

  @NonNull
  public final TextView spnNationality;

  @NonNull
  public final RedirectionSelectView thirdRedirection;

  @NonNull
  public final Button submitButton;

  public FragmentLiteSenderDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 means the base class watches no observable fields; onFieldChange's constant false agrees
    // with that.
    super(bindingComponent, root, 0);
    // Views are found in this order, and requireView throws on the first missing id. For example,
    // if ivCity and spnNationality were both absent, the exception would name ivCity, the earlier
    // lookup, and no instance would be returned.
    this.fifthInput = requireView(root, R.id.fifthInput);
    this.fourthInput = requireView(root, R.id.fourthInput);
    this.ivAddress = requireView(root, R.id.ivAddress);
    this.ivAddressLineTwo = requireView(root, R.id.ivAddressLineTwo);
    this.ivCity = requireView(root, R.id.ivCity);
    this.ivPostcode = requireView(root, R.id.ivPostcode);
    this.ivZipcode = requireView(root, R.id.ivZipcode);
    this.linksLabel = requireView(root, R.id.linksLabel);
    this.spnDialPrefixes = requireView(root, R.id.spnDialPrefixes);
    this.spnNationality = requireView(root, R.id.spnNationality);
    this.thirdRedirection = requireView(root, R.id.thirdRedirection);
    this.submitButton = requireView(root, R.id.submitButton);
    // Order matters: the tag from the layout is cleared first, then setRootTag stores this
    // binding, so bind can later recover it through DataBindingUtil.getBinding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // A null result means the layout lacks this descendant id. The message carries its
    // package:id/name resource name rather than the bare integer.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static FragmentLiteSenderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiteSenderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it keeps its identity as the layout root. It is added to
    // parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lite_sender_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiteSenderDetailsBinding bind(@NonNull View view) {
    // When the view already carries a binding of this class, that same instance is returned and no
    // lookups are repeated.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentLiteSenderDetailsBinding) {
      return (FragmentLiteSenderDetailsBinding) existing;
    }
    return new FragmentLiteSenderDetailsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, signalling to generic callers that this binding declares no
    // variables.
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
    // Schedules a rebind. executeBindings is empty, so the scheduled pass updates nothing.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
