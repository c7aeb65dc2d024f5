/*
 * Exposes a layout with a button, a toolbar, an image and a title and subtitle text through a
 * holder with a ConstraintLayout root. Both inflate methods inflate without attaching, optionally
 * add the view to the parent, then call bind. bind looks up the five children in order, turns the
 * toolbar view into a nested ToolbarLayoutBinding, and throws with the first missing id's resource
 * name if any lookup fails.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class ToolbarImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Typed as AppCompatImageView, so the view under this id must be that class or a subclass; a
   * plain ImageView would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ToolbarImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull AppCompatImageView image,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached here rather than by the inflater, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIds.toolbarImageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarImageTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.toolbarImageTextButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The view found under ViewIds.toolbar becomes the root of the nested binding and is not
      // stored as a raw view.
      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.toolbarImageTextImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ToolbarImageTextBinding((ConstraintLayout) rootView, button, binding, image,
          titleText, subtitleText);
    }
    // If titleText and subtitleText are both absent, id still holds ViewIds.titleText here, since
    // the walk stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
