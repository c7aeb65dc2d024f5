/*
 * Binds dialog_base_image_with_description: an included toolbar layout, an image-with-description
 * view and three buttons under a LinearLayout root. bind finds the toolbar's root view and wraps
 * it in that layout's own binding. It then looks up the remaining four ids in order. Any absent id
 * stops the sequence and is named in a NullPointerException. inflate produces the tree and hands
 * its root to the same bind.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.imagewithdescription.LegacyImageWithDescriptionView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for dialog_base_image_with_description.xml: the views the callers use, looked up by id.
 */
public final class DialogBaseImageWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included toolbar layout, so its children are reached through this
   * object rather than as separate fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final LegacyImageWithDescriptionView imageWithDescription;

  /**
   * This is the platform android.widget.Button. btnSecondary below uses the app's component class,
   * written fully qualified because the simple name Button is already imported.
   */
  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final AcknowledgeButton btnPrimaryAcknowledge;

  @NonNull
  public final com.fenretia.wallet.components.button.Button btnSecondary;

  private DialogBaseImageWithDescriptionBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull LegacyImageWithDescriptionView imageWithDescription, @NonNull Button btnPrimary, @NonNull AcknowledgeButton btnPrimaryAcknowledge, @NonNull com.fenretia.wallet.components.button.Button btnSecondary) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.imageWithDescription = imageWithDescription;
    this.btnPrimary = btnPrimary;
    this.btnPrimaryAcknowledge = btnPrimaryAcknowledge;
    this.btnSecondary = btnSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseImageWithDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseImageWithDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_base_image_with_description, parent, false);
    // Passing true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseImageWithDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      // Found as a plain View, because only its presence matters before the next line wraps it in
      // its typed binding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built before the other lookups, so an exception thrown inside the nested bind comes first,
      // ahead of any missing view later in the sequence.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.imageWithDescription;
      LegacyImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnPrimaryAcknowledge;
      AcknowledgeButton btnPrimaryAcknowledge = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAcknowledge == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      com.fenretia.wallet.components.button.Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a LinearLayout for the cast.
      return new DialogBaseImageWithDescriptionBinding((LinearLayout) rootView, binding_toolbarLayout, imageWithDescription, btnPrimary, btnPrimaryAcknowledge, btnSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
