/*
 * Binds the legal_disclaimer layout: a LinearLayout root with an included app bar, an included
 * toolbar layout, a close button and a get-started button. bind looks up these four views in order
 * and wraps the two included views in their own bindings. At the first view that is missing, it
 * stops with a NullPointerException that names that view.
 */
package analyticaltoolbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for legal_disclaimer.xml: the views the callers use, looked up by id.
 */
public final class LegalDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button getStartedButton;

  private LegalDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull ImageButton closeButton, @NonNull Button getStartedButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbarLayout = toolbarLayout;
    this.closeButton = closeButton;
    this.getStartedButton = getStartedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legal_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The found view is the include's root, so AppBarBinding.bind searches inside it. If the
      // toolbar is missing there, AppBarBinding throws with its own id, not this method.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.toolbarLayout;
      // The order only affects the error. When several views are missing, the message names the
      // first one in this sequence.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // findChildViewById searches each child's subtree, so these buttons can sit inside nested
      // groups under the root.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.getStartedButton;
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, and the cast requires a LinearLayout root.
      return new LegalDisclaimerBinding((LinearLayout) rootView, binding_appBar, binding_toolbarLayout, closeButton, getStartedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
