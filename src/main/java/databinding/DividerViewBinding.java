/*
 * Binds divider_view by inflating it straight into the caller's parent. The binding's root is
 * therefore that parent rather than a view of its own, and vDivider is found under it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for divider_view.xml: the views the callers use, looked up by id.
 */
public final class DividerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vDivider;

  private DividerViewBinding(@NonNull View rootView, @NonNull View vDivider) {
    this.rootView = rootView;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate adds the inflated views to parent, and bind then searches parent,
    // so a null parent is rejected first with "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.divider_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DividerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new DividerViewBinding(rootView, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
