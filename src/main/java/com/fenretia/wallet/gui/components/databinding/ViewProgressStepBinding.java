/*
 * Gives typed access to the six views of a progress step layout: a card container, an icon with
 * description, a card with disclaimer, a titled progress bar, a title text and a primary button.
 * The constructor resolves each by id and throws on the first id it cannot find. inflate and bind
 * lead to that constructor, and bind skips it when the root is already bound by this class.
 */
package com.fenretia.wallet.gui.components.databinding;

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
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.card.CardView;
import com.fenretia.wallet.gui.components.card.CardWithDisclaimerView;
import com.fenretia.wallet.gui.components.progressbar.TitledProgressBarView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_progress_step.xml: the views the callers use, looked up by id.
 */
public class ViewProgressStepBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageWithDescriptionView ivIcon;

  @NonNull
  public final CardWithDisclaimerView llvDescription;

  @NonNull
  public final TitledProgressBarView progressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * btnPrimary is declared last, so it is also looked up last; if its id is missing, the other
   * five lookups have already run but the binding is still not created.
   */
  @NonNull
  public final Button btnPrimary;

  public ViewProgressStepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.cvContainer = requireView(root, R.id.cvContainer);
    this.ivIcon = requireView(root, R.id.ivIcon);
    this.llvDescription = requireView(root, R.id.llvDescription);
    this.progressBar = requireView(root, R.id.progressBar);
    this.tvTitle = requireView(root, R.id.tvTitle);
    this.btnPrimary = requireView(root, R.id.btnPrimary);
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
  public static ViewProgressStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false here so the inflater returns the inflated root itself;
    // attaching, when wanted, happens in the next step.
    View root = inflater.inflate(R.layout.view_progress_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressStepBinding bind(@NonNull View view) {
    // getBinding reads the binding that setRootTag stored on the root; a fresh root has none, so
    // the constructor runs.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewProgressStepBinding) {
      return (ViewProgressStepBinding) existing;
    }
    return new ViewProgressStepBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty because no expressions in the layout need evaluating; requestRebind from invalidateAll
   * therefore has no visible effect.
   */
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
