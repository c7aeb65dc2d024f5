/*
 * Binds the activity_pinentry layout, which has two PIN entry views, each inside its own
 * LinearLayout, along with a secure keyboard view and a toolbar. bind resolves the toolbar first
 * and wraps it in ToolbarLayoutBinding, then looks up the layouts, the two PIN fields and the
 * keyboard. Any missing child aborts with an exception naming it. inflate only produces the view
 * tree and leaves all checks to bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.input.pinentry.PinEntryView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardView;

import resources.LayoutIds;
import resources.ViewIds;

public final class PinEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final PinEntryView pinEntryOne;

  @NonNull
  public final PinEntryView pinEntryTwo;

  @NonNull
  public final SecureKeyboardView secureKeyboard;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private PinEntryBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull PinEntryView pinEntryOne,
      @NonNull PinEntryView pinEntryTwo, @NonNull SecureKeyboardView secureKeyboard,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.root = root;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.pinEntryOne = pinEntryOne;
    this.pinEntryTwo = pinEntryTwo;
    this.secureKeyboard = secureKeyboard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PinEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent but not attached, so parent supplies layout params while
    // the returned View stays the layout root that bind casts to ConstraintLayout.
    View root = inflater.inflate(LayoutIds.activity_pinentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is looked up under toolbarLayout and is checked first, so a missing toolbar is
      // reported even if other children are missing too.
      id = ViewIds.toolbarLayout;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // pinEntryOne and pinEntryTwo share a type, so only their distinct IDs keep them apart;
      // exchanging the IDs would silently swap which field each reference points to.
      id = ViewIds.pin_entry_one;
      PinEntryView pinEntryOne = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryOne == null) {
        break missingId;
      }

      id = ViewIds.pin_entry_two;
      PinEntryView pinEntryTwo = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryTwo == null) {
        break missingId;
      }

      id = ViewIds.secure_keyboard;
      SecureKeyboardView secureKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (secureKeyboard == null) {
        break missingId;
      }

      // The constructor takes the toolbar binding last even though it was resolved first.
      return new PinEntryBinding((ConstraintLayout) rootView, firstLayout, secondLayout, pinEntryOne,
          pinEntryTwo, secureKeyboard, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
