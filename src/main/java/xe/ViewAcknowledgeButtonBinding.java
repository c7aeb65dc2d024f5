/*
 * Creates the data binding for view_acknowledge_button, holding only the root view with no child
 * fields, variables or observed values. Callers inflate through either overload or call bind on an
 * existing view; bind returns the binding already tagged on that view if it has this type, else
 * constructs one that tags the root.
 */
package xe;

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
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_acknowledge_button.xml: the layout root.
 */
public class ViewAcknowledgeButtonBinding extends ViewDataBinding {
  public ViewAcknowledgeButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The base class is told there are 0 local observable fields, matching the onFieldChange that
    // always returns false.
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
    // Queues a rebind that finds no expressions; hasPendingBindings stays false throughout.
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
  public static ViewAcknowledgeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAcknowledgeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_acknowledge_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The result is the binding bind finds or builds for this fresh root.
    return bind(root);
  }

  @NonNull
  public static ViewAcknowledgeButtonBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    // A binding of any other class on this view is ignored, and the new one built below replaces
    // it as the root's tag.
    if (existing instanceof ViewAcknowledgeButtonBinding) {
      return (ViewAcknowledgeButtonBinding) existing;
    }
    return new ViewAcknowledgeButtonBinding(DataBindingUtil.getDefaultComponent(), view);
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
