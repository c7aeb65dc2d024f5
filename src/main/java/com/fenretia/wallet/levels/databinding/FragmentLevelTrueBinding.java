/*
 * Variable-free data binding for fragment_level_true, holding a section header, a ConstraintLayout
 * Group, a levels header, a benefits container and a RecyclerView. Construction resolves the five
 * views through requireView in field order, so the first absent id decides the exception message,
 * then attaches the binding to the root. bind reuses that attached binding for the same view,
 * while inflate always builds a new view hierarchy and binding.
 */
package com.fenretia.wallet.levels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.snowflakes.LevelsHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_level_true.xml: the views the callers use, looked up by id.
 */
public class FragmentLevelTrueBinding extends ViewDataBinding {
  @NonNull
  public final SectionHeaderView firstHeader;

  /**
   * The ConstraintLayout Group is found by id like the other views, so the layout must include it.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final LevelsHeaderView levelsHeader;

  @NonNull
  public final LinearLayout llBenefitsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentLevelTrueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.firstHeader = requireView(root, R.id.firstHeader);
    this.group = requireView(root, R.id.group);
    this.levelsHeader = requireView(root, R.id.levelsHeader);
    this.llBenefitsContainer = requireView(root, R.id.llBenefitsContainer);
    this.recyclerView = requireView(root, R.id.recyclerView);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Only descendants of root are searched; root itself is not matched, and a root that is not a
    // ViewGroup finds nothing.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName gives the full resource name, for example one ending in id/recyclerView,
      // which is clearer than the raw integer.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static FragmentLevelTrueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelTrueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_level_true, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelTrueBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    // An existing binding of this class is returned as is, so its fields are not re-resolved
    // against the current hierarchy.
    if (existing instanceof FragmentLevelTrueBinding) {
      return (FragmentLevelTrueBinding) existing;
    }
    return new FragmentLevelTrueBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // Requests a rebind; with an empty executeBindings the scheduled pass has no effect on the
    // views.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
