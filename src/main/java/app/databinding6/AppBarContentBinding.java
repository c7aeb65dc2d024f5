/*
 * Binds the app bar content layout. inflate builds the view tree from R.layout.app_bar_content and
 * passes it to bind, which finds each required child by id and returns a holder of typed, final
 * references. Callers read the public fields after bind returns, and the holder keeps no other
 * state. The root must be a ConstraintLayout, and rootView, clContainer and contentLayout all end
 * up pointing at that same root object.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;

public final class AppBarContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ButtonGroupView buttonGroup;

  /**
   * This is not a separate child: bind fills it by casting the root view, so it is the same object
   * as getRoot() and clContainer.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /** The container callers pad for the system bars: the layout root. */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * clContainer is set from the root parameter, not from its own argument, so padding applied to
   * clContainer lands on the root.
   */
  private AppBarContentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ButtonGroupView buttonGroup, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull ImageWithDescriptionView imageDescription,
      @NonNull ImageView image, @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.clContainer = rootView;
    this.appBar = appBar;
    this.buttonGroup = buttonGroup;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.imageDescription = imageDescription;
    this.image = image;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the inflater returns the layout's own root, which
    // is what bind expects; attaching happens separately below. A true flag with a null parent
    // makes the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.app_bar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Lookups run in the order written and stop at the first missing view, so only that one id is
    // reported even when several are absent.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup. A root that is not a ConstraintLayout
      // fails here with ClassCastException, after appBar and buttonGroup were already found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageDescription;
      ImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarContentBinding((ConstraintLayout) rootView, appBar, buttonGroup,
          contentLayout, divider, imageDescription, image, scrollView, toolbar);
    }
    // This is reached only through a break, so id still holds the missing view's id. For example,
    // if buttonGroup is absent, id is R.id.buttonGroup and the message ends with its name in
    // package:id/buttonGroup form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
