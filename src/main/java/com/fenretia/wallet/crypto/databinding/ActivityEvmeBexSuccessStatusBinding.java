/*
 * Binds the success-status layout: a LinearLayout root with an image-and-description view, a links
 * label and a button group. inflate builds the tree and hands it to bind. bind finds all three
 * views by id, in that order, and throws on the first one absent.
 */
package com.fenretia.wallet.crypto.databinding;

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
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_evme_bex_success_status.xml: the views the callers use, looked up by id.
 */
public final class ActivityEvmeBexSuccessStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to LinearLayout, so any other root type fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under this id must be an ImageWithDescriptionView, or the lookup's cast fails.
   */
  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final ButtonGroupView buttonGroup;

  private ActivityEvmeBexSuccessStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageWithDescriptionView imageWithDescription, @NonNull LinksLabelView linksLabel, @NonNull ButtonGroupView buttonGroup) {
    this.rootView = rootView;
    this.imageWithDescription = imageWithDescription;
    this.linksLabel = linksLabel;
    this.buttonGroup = buttonGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvmeBexSuccessStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates standalone: no parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvmeBexSuccessStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back for bind. A true attachToParent needs a
    // non-null parent, which the root is added to after inflation.
    View root = inflater.inflate(R.layout.activity_evme_bex_success_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvmeBexSuccessStatusBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the exception below names the missing view; for example,
    // R.id.linksLabel when only that one is absent.
    int id;
    missingId: {
      id = R.id.imageWithDescription;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = R.id.linksLabel;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null.
      return new ActivityEvmeBexSuccessStatusBinding((LinearLayout) rootView, imageWithDescription, linksLabel, buttonGroup);
    }
    // Every break lands here, and the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
