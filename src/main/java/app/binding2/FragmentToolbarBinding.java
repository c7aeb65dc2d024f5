/*
 * Binds a layout whose only bound child is an included toolbar, and wraps that child in the
 * toolbar layout's own binding. bind finds the include's root by id and passes it to
 * ToolbarCollapsedLayoutBinding.bind. Toolbar views are then reached through the toolbar field's
 * own fields.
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
import com.fenretia.wallet.gui.components.databinding.ToolbarCollapsedLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_toolbar.xml: the views the callers use, looked up by id.
 */
public final class FragmentToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: its own views are checked by ToolbarCollapsedLayoutBinding.bind
   * before this binding is built.
   */
  @NonNull
  public final ToolbarCollapsedLayoutBinding toolbar;

  private FragmentToolbarBinding(@NonNull LinearLayout rootView, @NonNull ToolbarCollapsedLayoutBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Typed as a plain View because it only serves as the root handed to the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If a view inside the toolbar layout is missing, the nested bind throws here, before this
      // binding exists.
      ToolbarCollapsedLayoutBinding binding_toolbar = ToolbarCollapsedLayoutBinding.bind(toolbar);

      return new FragmentToolbarBinding((LinearLayout) rootView, binding_toolbar);
    }
    // Only reached when the include itself is missing; failures inside the toolbar are reported by
    // the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
