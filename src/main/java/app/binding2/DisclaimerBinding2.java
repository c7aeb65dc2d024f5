/*
 * Binds a disclaimer screen made of a button, a disclaimer view, a title header and an included
 * toolbar, under a ConstraintLayout root. inflate creates the view tree and calls bind. bind looks
 * up the children in field order, stops at the first missing one, wraps the toolbar in its own
 * binding and then builds the instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class DisclaimerBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final TitleHeaderView titleHeader;

  /**
   * A nested binding rather than a view, so the toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private DisclaimerBinding2(@NonNull ConstraintLayout rootLayout, @NonNull Button button,
      @NonNull DisclaimerView disclaimer, @NonNull TitleHeaderView titleHeader,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.disclaimer = disclaimer;
    this.titleHeader = titleHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DisclaimerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. The caller must later add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true the view is
    // added below, and a null parent then fails at addView.
    View root = inflater.inflate(LayoutIds2.disclaimerScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Storing the id before each lookup lets a break carry the failing id to the error path
      // after the block.
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ViewIds.titleHeader;
      TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside ToolbarLayoutBinding.bind comes from that method, not from the
      // missing-id report below.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The ConstraintLayout cast is made last, so a root of another type fails with
      // ClassCastException only after all four children were found.
      return new DisclaimerBinding2((ConstraintLayout) rootView, button, disclaimer, titleHeader,
          binding_toolbar);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
