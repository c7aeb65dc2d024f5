/*
 * Binds the prepaid card layout: two buttons, an inner content layout, front and back images, a
 * PrepaidCardConfigurableView and six text views under a ConstraintLayout root. inflate loads
 * LayoutIds.prepaidCard and calls bind. bind finds all twelve children by ViewIds in declaration
 * order and passes them to the private constructor. No included layout is bound here, so every
 * field is a direct view reference. Any missing child ends bind with a NullPointerException naming
 * the first one not found.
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
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;

import res.LayoutIds;
import res.ViewIds;

public final class PrepaidCardBinding implements ViewBinding {
  /**
   * Outer root returned by getRoot. It is a different view from contentLayout, which is a child
   * found by ViewIds.cardContentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final PrepaidCardConfigurableView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  private PrepaidCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView frontImage, @NonNull ImageView backImage,
      @NonNull PrepaidCardConfigurableView cardView, @NonNull TextView titleText,
      @NonNull TextView amountText, @NonNull TextView balanceText, @NonNull TextView dateText,
      @NonNull TextView statusText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.frontImage = frontImage;
    this.backImage = backImage;
    this.cardView = cardView;
    this.titleText = titleText;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true the root is added to the parent
    // afterwards, which requires the parent to be non-null.
    View root = inflater.inflate(LayoutIds.prepaidCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidCardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // ViewIds.primaryButton is also used by other layouts. The lookup searches only below
      // rootView, so the same id elsewhere in the window does not interfere.
      id = ViewIds.primaryButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.cardContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.frontImage;
      ImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = ViewIds.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      PrepaidCardConfigurableView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = ViewIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The ConstraintLayout cast then fails
      // with a ClassCastException if the root has another type.
      return new PrepaidCardBinding((ConstraintLayout) rootView, firstButton, secondButton,
          contentLayout, frontImage, backImage, cardView, titleText, amountText, balanceText,
          dateText, statusText, footerText);
    }
    // id is left at the failed lookup, so the message names that resource. For example, if
    // titleText was found but amountText was not, id is ViewIds.amountText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
