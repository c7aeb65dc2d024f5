/*
 * Presents the send-money payment-options screen as a binding over six views: a plain View
 * listSkeleton, two RecyclerView lists, a TwoWaySkeletonView, a CardView btnAddNewCard and a
 * Button. inflate builds the tree and passes the root to bind, which either returns the binding
 * recorded on that root or constructs one. The constructor resolves all six ids in order, stopping
 * on the first missing one, then tags the root and requests a rebind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_send_money_payment_options.xml: the views the callers use, looked up by id.
 */
public class ActivitySendMoneyPaymentOptionsBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View listSkeleton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvPaymentOptions;

  @NonNull
  public final TwoWaySkeletonView skeleton;

  @NonNull
  public final CardView btnAddNewCard;

  @NonNull
  public final Button button;

  public ActivitySendMoneyPaymentOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.listSkeleton = requireView(root, R.id.listSkeleton);
    this.recyclerView = requireView(root, R.id.recyclerView);
    // A second list, separate from recyclerView; both are required, so removing either id from the
    // layout makes construction throw.
    this.rvPaymentOptions = requireView(root, R.id.rvPaymentOptions);
    this.skeleton = requireView(root, R.id.skeleton);
    this.btnAddNewCard = requireView(root, R.id.btnAddNewCard);
    this.button = requireView(root, R.id.button);
    // Reached only if all six lookups succeed; a failure leaves no binding tagged on the root, so
    // a later bind tries construction again.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      // Example: for a layout lacking rvPaymentOptions the message reads Missing required view
      // with ID: followed by a name ending in id/rvPaymentOptions.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivitySendMoneyPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMoneyPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_money_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoneyPaymentOptionsBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivitySendMoneyPaymentOptionsBinding) {
      return (ActivitySendMoneyPaymentOptionsBinding) existing;
    }
    return new ActivitySendMoneyPaymentOptionsBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // requestRebind may post the empty executeBindings for a later frame; it changes no view state
    // here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
