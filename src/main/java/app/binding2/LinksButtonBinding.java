/*
 * Binds the links_button layout: a ConstraintLayout root with a Button, an icon ImageView, a
 * LinksLabelView and a TextView. The field names differ from the layout ids they are read from:
 * actionButton comes from secondary_button and messageText from title_text. bind looks up the four
 * ids in that order and throws a NullPointerException naming the first missing one. inflate just
 * inflates and delegates to bind.
 */
package app.binding2;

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
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;


public final class LinksButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final TextView messageText;

  private LinksButtonBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
      @NonNull ImageView iconImage, @NonNull LinksLabelView linksLabel,
      @NonNull TextView messageText) {
    this.root = root;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.linksLabel = linksLabel;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinksButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly after
    // inflating with attaching turned off.
    View root = inflater.inflate(app.fxrate.LayoutIds2.links_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinksButtonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup is generic, so a view with this id that is not a Button fails with
      // ClassCastException at this assignment rather than with the missing-view message.
      id = app.fxrate.ViewIds.secondary_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.links_label;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.title_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LinksButtonBinding((ConstraintLayout) rootView, actionButton, iconImage,
          linksLabel, messageText);
    }
    // For example, with icon_image absent, id still holds that id here, so the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
