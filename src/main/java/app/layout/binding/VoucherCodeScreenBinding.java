/*
 * Binds a ConstraintLayout screen with a Lottie animation, title and subtitle texts, a voucher
 * code view, a links label, a scroll view, two buttons and an included transparent toolbar.
 * inflate creates the root and calls bind, which resolves nine ids in a fixed order. bind wraps
 * the toolbar in its nested binding and hands every result to a private constructor; any absent id
 * ends with an exception naming it.
 */
package app.layout.binding;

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

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.fenretia.wallet.components.vouchercode.VoucherCodeView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding;

public final class VoucherCodeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarTransparentLayoutBinding toolbar;

  @NonNull
  public final VoucherCodeView voucherCode;

  /**
   * Ten parameters in an order unrelated to the field declarations; assignments go by name, so
   * swapping two same-typed arguments, such as the buttons or the texts, compiles but binds the
   * wrong views.
   */
  private VoucherCodeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull LottieAnimationView animation, @NonNull LinksLabelView linksLabel,
      @NonNull ScrollView scrollView, @NonNull ToolbarTransparentLayoutBinding toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull VoucherCodeView voucherCode) {
    this.rootView = rootView;
    this.animation = animation;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.linksLabel = linksLabel;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.voucherCode = voucherCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherCodeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherCodeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.voucherCodeScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherCodeScreenBinding bind(@NonNull View rootView) {
    // Id of the view currently looked up; reported when it is missing
    int id;
    // Nine lookups follow: buttons, animation, links label, scroll view, toolbar, title, subtitle,
    // voucher code. id is overwritten before each, so the exception names the first missing one; a
    // layout lacking both the subtitle and voucher code reports the subtitle.
    missingId: {
      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The animation field is resolved from the voucherAnimation id, not the animation id used by
      // the animation-and-label layout.
      id = ViewIds.voucherAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ViewIds.linksLabel;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      // The search covers only rootView's descendants, so ids also used by other layouts, such as
      // scrollView and transparentToolbar, match only within this screen.
      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.transparentToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped at once, so a failure inside the nested bind is raised before the title, subtitle
      // and voucher code are looked up.
      ToolbarTransparentLayoutBinding binding_toolbar = ToolbarTransparentLayoutBinding.bind(toolbar);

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

      id = ViewIds.voucherCode;
      VoucherCodeView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; by this point all nine lookups have succeeded,
      // so every field is non-null.
      return new VoucherCodeScreenBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, animation, linksLabel, scrollView, binding_toolbar, titleText, subtitleText, voucherCode);
    }
    // getResourceName converts the stored id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
