/*
 * Binds activity_request_money_history_details to two DetailsListItemView rows, a MessageBoxView,
 * a TitleHeaderView and a SquareButtonsLayout. Creation goes from inflate to bind to the
 * constructor, which looks up the five views by id in field order and tags the root with the new
 * binding. A later bind on the same root returns that stored instance. There are no variables or
 * observed fields, so setVariable, onFieldChange and executeBindings do nothing.
 */
package com.fenretia.wallet.p2p.databinding;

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
import com.fenretia.wallet.components.button.SquareButtonsLayout;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.message.MessageBoxView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_request_money_history_details.xml: the views the callers use, looked up by id.
 */
public class ActivityIxvaDexDetailsBinding extends ViewDataBinding {
  @NonNull
  public final DetailsListItemView firstDetails;

  @NonNull
  public final MessageBoxView messageBox;

  @NonNull
  public final DetailsListItemView secondDetails;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final SquareButtonsLayout squareButtons;

  public ActivityIxvaDexDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The first missing view stops construction with an exception, so the later fields are never
    // looked up.
    this.firstDetails = requireView(root, R.id.firstDetails);
    this.messageBox = requireView(root, R.id.messageBox);
    this.secondDetails = requireView(root, R.id.secondDetails);
    this.titleHeader = requireView(root, R.id.titleHeader);
    this.squareButtons = requireView(root, R.id.squareButtons);
    root.setTag(null);
    // Tags the root with this binding, the lookup that bind relies on to avoid a duplicate.
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Null when no view under root has the id.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityIxvaDexDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIxvaDexDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_request_money_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIxvaDexDetailsBinding bind(@NonNull View view) {
    // A view that is already bound with this class returns its existing binding.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityIxvaDexDetailsBinding) {
      return (ActivityIxvaDexDetailsBinding) existing;
    }
    return new ActivityIxvaDexDetailsBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // A rebind is requested, but executeBindings applies nothing, so no view changes.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This is always false, since there are no bindings that could be pending.
    return false;
  }
}
