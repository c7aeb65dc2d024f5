/*
 * Wraps a layout whose only bound view is its LinearLayout root. bind looks up no ids, so it never
 * fails for a missing child. It only rejects a null root and casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for switch_list_item.xml: the layout root.
 */
public final class SwitchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private: instances come from bind, which checks for null first.
   */
  private SwitchListItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchListItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null from a Java caller is caught here,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new SwitchListItemBinding((LinearLayout) rootView);
  }
}
