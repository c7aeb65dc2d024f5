/*
 * Holds direct references to the transactions widget layout's views, so callers skip repeated id
 * lookups. inflate builds the view tree and hands it to bind. bind either reuses a binding already
 * attached to that root or runs the constructor, which resolves all eight views through
 * requireView and fails on the first missing id. The data-binding hooks do no work here: there are
 * no variables, no observed fields and an empty executeBindings, so invalidateAll only schedules
 * an empty rebind.
 */
package com.fenretia.wallet.transactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imageview.EmptyStateImageView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_transactions_widget.xml: the views the callers use, looked up by id.
 */
public class FragmentTransactionsWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTransactionsContent;

  @NonNull
  public final View cvErrorView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RecyclerView rvTransactionsPreview;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final TwoWaySkeletonView skeleton;

  @NonNull
  public final com.fenretia.wallet.components.button.Button btnTryAgain;

  @NonNull
  public final EmptyStateImageView emptyStateImage;

  public FragmentTransactionsWidgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable fields are passed to the superclass, which is why onFieldChange never has a
    // field to react to.
    super(bindingComponent, root, 0);
    // Views are resolved top to bottom, so when several ids are absent the exception names the
    // first of them, clTransactionsContent before the rest.
    this.clTransactionsContent = requireView(root, R.id.clTransactionsContent);
    this.cvErrorView = requireView(root, R.id.cvErrorView);
    this.linearContainer = requireView(root, R.id.linearContainer);
    this.rvTransactionsPreview = requireView(root, R.id.rvTransactionsPreview);
    this.sectionHeader = requireView(root, R.id.sectionHeader);
    this.skeleton = requireView(root, R.id.skeleton);
    this.btnTryAgain = requireView(root, R.id.btnTryAgain);
    this.emptyStateImage = requireView(root, R.id.emptyStateImage);
    // Clearing the root's tag and then calling setRootTag lets DataBindingUtil.getBinding find
    // this binding from the root, which bind relies on when it is called again.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // findChildViewById searches the root's descendants for the id, not the root itself, so a view
    // nested anywhere below the root is found.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The full resource name points the message at the layout entry that is absent rather than
      // at a bare integer.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static FragmentTransactionsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params; the view
    // is added by hand afterwards, so bind always runs on the same root.
    View root = inflater.inflate(R.layout.fragment_transactions_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsWidgetBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    // Returning an existing binding keeps one binding per view tree, so a second bind call doesn't
    // repeat the lookups.
    if (existing instanceof FragmentTransactionsWidgetBinding) {
      return (FragmentTransactionsWidgetBinding) existing;
    }
    return new FragmentTransactionsWidgetBinding(DataBindingUtil.getDefaultComponent(), view);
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
