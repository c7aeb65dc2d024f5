/*
 * Exposes the details_screen layout's container, two DetailsListItemView rows, an
 * ImageWithDescriptionView and a ButtonGroupView under its LinearLayout root. inflate builds the
 * tree and hands it to bind, which looks up the five children in a fixed order. bind then either
 * builds the binding or throws for the first child it cannot find. Every field is final and set
 * once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for details_screen.xml: the views the callers use, looked up by id.
 */
public final class DetailsScreenBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers attach or detach the whole screen through
   * this one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final DetailsListItemView firstDetailsItem;

  @NonNull
  public final ImageWithDescriptionView imageItem;

  @NonNull
  public final DetailsListItemView secondDetailsItem;

  @NonNull
  public final ButtonGroupView buttonGroup;

  private DetailsScreenBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull DetailsListItemView firstDetailsItem, @NonNull ImageWithDescriptionView imageItem, @NonNull DetailsListItemView secondDetailsItem, @NonNull ButtonGroupView buttonGroup) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.firstDetailsItem = firstDetailsItem;
    this.imageItem = imageItem;
    this.secondDetailsItem = secondDetailsItem;
    this.buttonGroup = buttonGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsScreenBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it must be assigned before each search so that the
    // error after the block reports the right view.
    int id;
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.firstDetailsItem;
      DetailsListItemView firstDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailsItem == null) {
        break missingId;
      }

      id = R.id.imageItem;
      ImageWithDescriptionView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.secondDetailsItem;
      DetailsListItemView secondDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailsItem == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. If secondDetailsItem is absent, the block
      // breaks with id equal to R.id.secondDetailsItem, and buttonGroup is never searched.
      return new DetailsScreenBinding((LinearLayout) rootView, clContainer, firstDetailsItem, imageItem, secondDetailsItem, buttonGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
