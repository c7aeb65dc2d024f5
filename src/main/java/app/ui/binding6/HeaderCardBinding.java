/*
 * Binds a ConstraintLayout header card with a button, two images, a nested toolbar binding and two
 * text views. Both inflate overloads end in bind, which checks the six children in a fixed order
 * and hands the toolbar view to ToolbarLayoutBinding.bind. The object is built only when all six
 * are found; otherwise bind throws a NullPointerException naming the resource of the first missing
 * id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import resources.LayoutIds;
import resources.ViewIds;

public final class HeaderCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private HeaderCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView logoImage, @NonNull ImageView secondaryIcon,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.button = button;
    this.logoImage = logoImage;
    this.secondaryIcon = secondaryIcon;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // Attaching follows only on request, and parent must then not be null.
    View root = inflater.inflate(LayoutIds.headerCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.headerCardButton;
      // Lookups go through the root's children only. A root that is not a ViewGroup yields null
      // here, so the button id is the one reported.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.secondaryIcon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = ViewIds.toolbarLayout;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the title and subtitle are checked, so anything
      // ToolbarLayoutBinding.bind throws surfaces ahead of a missing-text error.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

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

      return new HeaderCardBinding((ConstraintLayout) rootView, button, logoImage, secondaryIcon,
          binding_toolbar, titleText, subtitleText);
    }
    // id still holds the value assigned just before the failing check, for example
    // ViewIds.titleText when only the title is absent. getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
