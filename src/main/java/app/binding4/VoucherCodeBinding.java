/*
 * Binds the voucher-code screen: a ConstraintLayout root holding a button, an inner content
 * layout, an image with description, a scroll view, three text views and a VoucherCodeView.
 * Callers inflate it, with or without a parent, or bind an existing tree. bind checks the eight
 * views in order and builds the binding only when all are present; otherwise it throws naming the
 * first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.vouchercode.VoucherCodeView;
import com.fenretia.wallet.corecomponents.button.Button;

public final class VoucherCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * A second ConstraintLayout found by voucherContentLayout. It is separate from the root, which
   * only getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A plain TextView, found by codeText, which bind requires alongside the VoucherCodeView in
   * voucherCode.
   */
  @NonNull
  public final TextView codeText;

  @NonNull
  public final VoucherCodeView voucherCode;

  private VoucherCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ImageWithDescriptionView imageWithDescription, @NonNull ScrollView scrollView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView codeText,
      @NonNull VoucherCodeView voucherCode) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.imageWithDescription = imageWithDescription;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.codeText = codeText;
    this.voucherCode = voucherCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.voucherCode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each of the eight lookups. After a break it names the first view in
    // this order that is missing, and later views are not checked.
    missingId: {
      id = ViewIds.voucherButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.voucherContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.imageWithDescription;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      // Uses the same scrollView id as other layouts. The search covers only this root's
      // descendants, so it finds this layout's own scroll view.
      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.voucherTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.voucherSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = ViewIds.voucherCode;
      VoucherCodeView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      // Every lookup succeeded. The outer view must be a ConstraintLayout, or this cast throws.
      return new VoucherCodeBinding((ConstraintLayout) rootView, button, contentLayout,
          imageWithDescription, scrollView, titleText, subtitleText, codeText, voucherCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
