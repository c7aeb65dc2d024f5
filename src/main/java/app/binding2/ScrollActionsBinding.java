/*
 * Binds the scroll_actions layout: a ScrollView root with two Buttons, a LinearLayout and a
 * TextView found by id. bind resolves primary_button, secondary_button, content_layout and
 * title_text in that order and builds the binding only when all four are present. Otherwise it
 * throws a NullPointerException naming the first missing id. inflate inflates without attaching,
 * optionally adds the result to parent, then binds.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;


public final class ScrollActionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Unlike CardStatusItemBinding, this contentLayout is a separate descendant found by the
   * content_layout id, not the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  private ScrollActionsBinding(@NonNull ScrollView root, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the inflater cannot apply the root's layout params; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(app.fxrate.LayoutIds2.scroll_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollActionsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = app.fxrate.ViewIds.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; all four children are already known to be non-null
      // when it runs.
      return new ScrollActionsBinding((ScrollView) rootView, primaryButton, secondaryButton,
          contentLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
