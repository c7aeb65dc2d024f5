/*
 * Binds the nine required children of the balance_screen layout, plus its ConstraintLayout root,
 * to typed final fields. inflate creates the view tree from the resource, attaches it to a parent
 * only when asked, and delegates to bind. bind resolves the children one at a time in a fixed
 * order and throws on the first id it cannot find. No field other than rootView refers to the
 * root, so contentFrame is a separate FrameLayout that is found by id.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

import com.fenretia.wallet.components.balance.BalanceView;
import com.fenretia.wallet.corecomponents.button.Button;

public final class BalanceScreenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the view it was given, after every
   * child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  /**
   * Private, so instances come only from bind, and only once all nine views have been found.
   */
  private BalanceScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull BalanceView balanceView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ScrollView scrollView, @NonNull TextView titleText,
      @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.balanceView = balanceView;
    this.contentFrame = contentFrame;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view but lets parent supply its layout
    // parameters; with attachToParent true, parent must not be null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.balance_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures. Each null result breaks out while id
    // still holds the lookup that failed, and only a full run of nine lookups reaches the return.
    // With both buttons present but balance_view absent, the message names balance_view.
    missingId: {
      id = R.id.balance_primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.balance_secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.balance_view;
      BalanceView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      // The frame is looked up as a child here, unlike a content layout that is simply the root.
      id = R.id.balance_content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.balance_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.balance_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The declared type sets what findChildViewById returns, so a view with the right id but a
      // different class fails with a ClassCastException at this assignment.
      id = R.id.balance_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.balance_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.balance_body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new BalanceScreenBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          balanceView, contentFrame, firstImage, secondImage, scrollView, titleText, bodyText);
    }
    // The numeric id is turned back into its resource name so the message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
