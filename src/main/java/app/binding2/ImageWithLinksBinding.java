/*
 * Maps a layout rooted in a ConstraintLayout onto three typed fields: a button group, an
 * image-with-description view and a links label. inflate builds the tree and hands it to bind.
 * bind resolves each child by id and throws a NullPointerException naming the first one that is
 * absent.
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
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

public final class ImageWithLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ButtonGroupView buttonGroup;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final LinksLabelView linksLabel;

  private ImageWithLinksBinding(@NonNull ConstraintLayout root, @NonNull ButtonGroupView buttonGroup,
      @NonNull ImageWithDescriptionView imageWithDescription, @NonNull LinksLabelView linksLabel) {
    this.root = root;
    this.buttonGroup = buttonGroup;
    this.imageWithDescription = imageWithDescription;
    this.linksLabel = linksLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageWithLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageWithLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned even when a parent is given, and
    // adding it to that parent is left to the next step.
    View root = inflater.inflate(LayoutIds2.imageWithLinks, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageWithLinksBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in the order button group, image, links label. id is set before each one, so a
    // break leaves it holding the id of the missing view.
    missingId: {
      id = ViewIds.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = ViewIds.imageWithDescription;
      // A child with this id but another class fails with ClassCastException on assignment, not
      // with the missing-view error.
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = ViewIds.linksLabel;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ImageWithLinksBinding((ConstraintLayout) rootView, buttonGroup,
          imageWithDescription, linksLabel);
    }
    // Resolves the id to its package:type/entry name for the message, or throws
    // Resources.NotFoundException if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
