/*
 * Exposes the seven views of a title header layout: a tag, a status icon, a square icon and texts
 * for amount, date, subtitle and title. The constructor resolves them all by id and throws on the
 * first missing one; only then is the binding tied to the root. Callers reach it through inflate,
 * which builds the layout, or through bind, which reuses a binding of this class already on a
 * view.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.tag.TagView;
import com.fenretia.wallet.components.imageview.StatusImageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_title_header.xml: the views the callers use, looked up by id.
 */
public class ViewTitleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TagView headerTag;

  /**
   * ivHeaderIcon is a StatusImageView while ivSquareIcon is a plain ImageView; each id must point
   * at a view of the matching type.
   */
  @NonNull
  public final StatusImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivSquareIcon;

  @NonNull
  public final TextView tvHeaderAmount;

  @NonNull
  public final TextView tvHeaderDate;

  @NonNull
  public final TextView tvHeaderSubtitle;

  @NonNull
  public final TextView tvHeaderTitle;

  public ViewTitleHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.headerTag = requireView(root, R.id.headerTag);
    this.ivHeaderIcon = requireView(root, R.id.ivHeaderIcon);
    this.ivSquareIcon = requireView(root, R.id.ivSquareIcon);
    this.tvHeaderAmount = requireView(root, R.id.tvHeaderAmount);
    this.tvHeaderDate = requireView(root, R.id.tvHeaderDate);
    this.tvHeaderSubtitle = requireView(root, R.id.tvHeaderSubtitle);
    this.tvHeaderTitle = requireView(root, R.id.tvHeaderTitle);
    // The plain tag is cleared and the binding registered only after all seven lookups succeed.
    root.setTag(null);
    setRootTag(root);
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
  public static ViewTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching so that the root, not the parent, comes back from
    // inflate and goes to bind.
    View root = inflater.inflate(R.layout.view_title_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleHeaderBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewTitleHeaderBinding) {
      return (ViewTitleHeaderBinding) existing;
    }
    return new ViewTitleHeaderBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // requestRebind queues executeBindings, which is empty here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
