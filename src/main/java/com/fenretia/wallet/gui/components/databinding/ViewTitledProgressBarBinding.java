/*
 * Gives typed access to the progress bar and the four start and end, top and bottom text views of
 * an inflated titled progress bar. Both inflate overloads end in bind, which reuses the binding
 * tagged on the root or constructs one. The constructor resolves all five views and then tags the
 * root, so later lookups through bind are cheap.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_titled_progress_bar.xml: the views the callers use, looked up by id.
 */
public class ViewTitledProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEndBottomText;

  @NonNull
  public final TextView tvEndTopText;

  @NonNull
  public final TextView tvStartBottomText;

  @NonNull
  public final TextView tvStartTopText;

  /**
   * Every view is looked up before setRootTag, so a failed lookup throws and leaves the root with
   * no binding tag. invalidateAll only schedules a rebind, and executeBindings has nothing to run.
   */
  public ViewTitledProgressBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.progressBar = requireView(root, R.id.progressBar);
    this.tvEndBottomText = requireView(root, R.id.tvEndBottomText);
    this.tvEndTopText = requireView(root, R.id.tvEndTopText);
    this.tvStartBottomText = requireView(root, R.id.tvStartBottomText);
    this.tvStartTopText = requireView(root, R.id.tvStartTopText);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only views below the root are searched; when an id appears more than once, the first child
   * subtree holding it wins. A missing id throws a NullPointerException with the full resource
   * name, ending in id/progressBar for example.
   */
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
  public static ViewTitledProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitledProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_titled_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitledProgressBarBinding bind(@NonNull View view) {
    // A root tagged with a binding of another class gets a new binding, and its setRootTag
    // replaces that tag.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewTitledProgressBarBinding) {
      return (ViewTitledProgressBarBinding) existing;
    }
    return new ViewTitledProgressBarBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * No variables are kept, so every id reports as not handled.
   */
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
