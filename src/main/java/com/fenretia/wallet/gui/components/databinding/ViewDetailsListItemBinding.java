/*
 * Binds the details list item layout: left and right labels with their subtitles, a
 * ConstraintLayout grouping the subtitles, a TagView label and an action button. Callers use
 * inflate to create the view tree, or bind on an existing root. bind reuses a binding stored on
 * the root; otherwise the constructor resolves all seven ids, throwing on the first missing one,
 * before tagging the root. The base-class data-binding hooks are stubbed out, since nothing in the
 * layout is bound.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.listitem.DetailsListItemView;
import com.fenretia.wallet.gui.components.tag.TagView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_details_list_item.xml: the views the callers use, looked up by id.
 */
public class ViewDetailsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSubtitles;

  @NonNull
  public final TagView tagLabel;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvLeftSubtitle;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvRightSubtitle;

  /**
   * The fully qualified name refers to the app's own corecomponents Button class, not
   * android.widget.Button, so the view with id btnAction must be of that class.
   */
  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button btnAction;

  public ViewDetailsListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // clSubtitles is held separately from the subtitle text views, so the group and each subtitle
    // can be reached on their own.
    this.clSubtitles = requireView(root, R.id.clSubtitles);
    this.tagLabel = requireView(root, R.id.tagLabel);
    this.tvLeftLabel = requireView(root, R.id.tvLeftLabel);
    this.tvLeftSubtitle = requireView(root, R.id.tvLeftSubtitle);
    this.tvRightLabel = requireView(root, R.id.tvRightLabel);
    this.tvRightSubtitle = requireView(root, R.id.tvRightSubtitle);
    this.btnAction = requireView(root, R.id.btnAction);
    root.setTag(null);
    setRootTag(root);
    // This queues a rebind through requestRebind; executeBindings is empty, so the views keep the
    // state the layout gave them.
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ViewDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailsListItemBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    // The instanceof check fails both for a root with no binding and for one bound by another
    // class; either way a new binding is built and tagged.
    if (existing instanceof ViewDetailsListItemBinding) {
      return (ViewDetailsListItemBinding) existing;
    }
    return new ViewDetailsListItemBinding(DataBindingUtil.getDefaultComponent(), view);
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
