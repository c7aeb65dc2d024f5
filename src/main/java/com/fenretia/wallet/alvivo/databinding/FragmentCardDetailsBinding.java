/*
 * Binds the card-details fragment layout, exposing the delete-card container, the rounded list and
 * the titled limits progress bar as fields found at construction. The inflate overloads produce
 * the root and pass it to bind, which returns a binding already attached to that root or creates
 * one. Creation fails with a NullPointerException naming the first missing id. With no layout
 * variables, the binding callbacks report nothing handled and bind nothing.
 */
package com.fenretia.wallet.alvivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.fenretia.wallet.components.progressbar.TitledProgressBarView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_card_details.xml: the views the callers use, looked up by id.
 */
public class FragmentCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvDeleteCard;

  @NonNull
  public final RoundedListView listView;

  @NonNull
  public final TitledProgressBarView tpbLimits;

  public FragmentCardDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable fields are declared, so no change listeners are set up.
    super(bindingComponent, root, 0);
    // Each field is required: a layout without any one of these ids stops construction at that
    // lookup.
    this.cvDeleteCard = requireView(root, R.id.cvDeleteCard);
    this.listView = requireView(root, R.id.listView);
    this.tpbLimits = requireView(root, R.id.tpbLimits);
    // The layout tag is cleared and replaced by this binding, which is what a later bind on the
    // same root finds.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Only descendants of root are searched, and a miss is returned as null for the check below.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName yields the package:id/name form used in the message.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the root joins it is decided on the next
    // line.
    View root = inflater.inflate(R.layout.fragment_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardDetailsBinding bind(@NonNull View view) {
    // A binding already tagged on this view is returned as is, so repeated bind calls share one
    // instance.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentCardDetailsBinding) {
      return (FragmentCardDetailsBinding) existing;
    }
    return new FragmentCardDetailsBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // Any requested rebind finds an empty executeBindings, so views keep what the layout set.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
