/*
 * Wraps the footer layout, an image-with-description view and a button group below a LinearLayout
 * root. inflate creates the tree and hands its root to bind, which finds both views and returns
 * them with it. FragmentGallaNixBinding.bind calls bind here on its included footer view, so the
 * lookups search only inside that view.
 */
package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for footer.xml: the views the callers use, looked up by id.
 */
public final class FooterBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts to LinearLayout, so the footer's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final ButtonGroupView buttonGroup;

  private FooterBinding(@NonNull LinearLayout rootView, @NonNull ImageWithDescriptionView imageDescription, @NonNull ButtonGroupView buttonGroup) {
    this.rootView = rootView;
    this.imageDescription = imageDescription;
    this.buttonGroup = buttonGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the caller must place getRoot() itself.
   */
  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, so the same ids elsewhere in an enclosing screen are not found
   * from here. imageDescription is tried first, and id keeps whichever id was not found for the
   * message.
   */
  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageDescription;
      ImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      return new FooterBinding((LinearLayout) rootView, imageDescription, buttonGroup);
    }
    // Reached only by a break; the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
