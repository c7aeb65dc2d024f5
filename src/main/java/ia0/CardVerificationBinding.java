/*
 * Binds the withdraw_card_verification_needed layout, rooted in a FrameLayout, to one
 * ItemSettingsTemplateView and a primary and a secondary Button. The inflate overloads inflate the
 * layout, optionally attach it, and delegate to bind. bind finds each child by id and either
 * returns a binding holding all three or throws, naming the first view it could not find.
 */
package ia0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.legacycomponents.ItemSettingsTemplateView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for withdraw_card_verification_needed.xml: the views the callers use, looked up by id.
 */
public final class CardVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemSettingsTemplateView imageWithDescriptionView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private CardVerificationBinding(@NonNull FrameLayout rootView, @NonNull ItemSettingsTemplateView imageWithDescriptionView, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.imageWithDescriptionView = imageWithDescriptionView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached while the parent supplies layout params; with attachToParent
    // true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.withdraw_card_verification_needed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVerificationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it is the id that failed. For example,
    // a missing primaryButton stops the search with id set to R.id.primaryButton, and
    // secondaryButton is not looked up.
    int id;
    missingId: {
      id = R.id.imageWithDescriptionView;
      ItemSettingsTemplateView imageWithDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescriptionView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so passing a view of any other type throws
      // ClassCastException.
      return new CardVerificationBinding((FrameLayout) rootView, imageWithDescriptionView, primaryButton, secondaryButton);
    }
    // Reached only through a break; the resource name makes the exception name the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
