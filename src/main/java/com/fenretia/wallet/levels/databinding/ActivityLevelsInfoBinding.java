/*
 * Variable-free data binding for activity_levels_info, exposing a ConstraintLayout container,
 * divider, message text, two link labels, a ListItem5View header and an action button. The
 * constructor fills all seven final fields through requireView, then stores itself on the root so
 * bind can hand back the same object for that view. The data-binding overrides do nothing beyond
 * requesting a rebind, since the class observes no fields and accepts no variables.
 */
package com.fenretia.wallet.levels.databinding;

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
import com.fenretia.wallet.components.listitem.ListItem5View;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_levels_info.xml: the views the callers use, looked up by id.
 */
public class ActivityLevelsInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinksLabelView primaryLink;

  @NonNull
  public final LinksLabelView secondaryLink;

  @NonNull
  public final ListItem5View titleHeader;

  /**
   * Typed as the corecomponents Button, not android.widget.Button, so the view in the layout must
   * be that class or a subclass or the cast from requireView fails.
   */
  @NonNull
  public final Button actionButton;

  public ActivityLevelsInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.container = requireView(root, R.id.container);
    this.divider = requireView(root, R.id.divider);
    this.message = requireView(root, R.id.message);
    this.primaryLink = requireView(root, R.id.primaryLink);
    this.secondaryLink = requireView(root, R.id.secondaryLink);
    this.titleHeader = requireView(root, R.id.titleHeader);
    this.actionButton = requireView(root, R.id.actionButton);
    // Runs only after all seven lookups succeed, so a failing layout leaves the root untagged and
    // no binding attached.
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
  public static ActivityLevelsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps layout parameters from the parent without adding
    // the view; the manual addView below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_levels_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelsInfoBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityLevelsInfoBinding) {
      return (ActivityLevelsInfoBinding) existing;
    }
    return new ActivityLevelsInfoBinding(DataBindingUtil.getDefaultComponent(), view);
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
