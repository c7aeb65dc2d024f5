/*
 * Binds a scrollable text screen to typed fields: eleven text labels, an action button, a content
 * container, a scroll view and a transparent toolbar. bind looks them up in a fixed order: labels
 * first, then the button, container, scroll view and toolbar. It throws a NullPointerException
 * naming the first missing id. The toolbar is wrapped in its own nested binding. Both inflate
 * overloads inflate the layout and pass its root to bind.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding;

public final class ScrollableTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * This is the imported component Button class, not android.widget.Button, so the view under that
   * id must be of that class.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView eighthLabel;

  @NonNull
  public final AppCompatTextView eleventhLabel;

  @NonNull
  public final AppCompatTextView fifthLabel;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final AppCompatTextView ninthLabel;

  /**
   * Looked up after every label and the content container. A missing scroll view is reported only
   * if all of those were found.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView seventhLabel;

  @NonNull
  public final AppCompatTextView sixthLabel;

  @NonNull
  public final AppCompatTextView tenthLabel;

  /**
   * Nested binding over the view with the transparentToolbar id, exposing that included layout's
   * children.
   */
  @NonNull
  public final ToolbarTransparentLayoutBinding toolbarBinding;

  @NonNull
  public final AppCompatTextView thirdLabel;

  /**
   * Parameters follow the field declaration order, not the lookup order in bind. Eleven of them
   * share the type AppCompatTextView, so swapping two at a call site would still compile but bind
   * labels to the wrong fields.
   */
  private ScrollableTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatTextView eighthLabel,
      @NonNull AppCompatTextView eleventhLabel, @NonNull AppCompatTextView fifthLabel,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView fourthLabel,
      @NonNull AppCompatTextView ninthLabel, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView secondLabel, @NonNull AppCompatTextView seventhLabel,
      @NonNull AppCompatTextView sixthLabel, @NonNull AppCompatTextView tenthLabel,
      @NonNull ToolbarTransparentLayoutBinding toolbarBinding,
      @NonNull AppCompatTextView thirdLabel) {
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.eighthLabel = eighthLabel;
    this.eleventhLabel = eleventhLabel;
    this.fifthLabel = fifthLabel;
    this.firstLabel = firstLabel;
    this.fourthLabel = fourthLabel;
    this.ninthLabel = ninthLabel;
    this.scrollView = scrollView;
    this.secondLabel = secondLabel;
    this.seventhLabel = seventhLabel;
    this.sixthLabel = sixthLabel;
    this.tenthLabel = tenthLabel;
    this.toolbarBinding = toolbarBinding;
    this.thirdLabel = thirdLabel;
  }

  /**
   * Returns the view passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Checks sixteen views one at a time and stops at the first null.
   */
  @NonNull
  public static ScrollableTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Labels are checked in numeric order. For example, if both the third and ninth labels are
      // missing, the search stops at thirdLabel and the error names only that one.
      id = AppResources.Id.firstLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = AppResources.Id.secondLabel;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = AppResources.Id.thirdLabel;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = AppResources.Id.fourthLabel;
      AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = AppResources.Id.fifthLabel;
      AppCompatTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = AppResources.Id.sixthLabel;
      AppCompatTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = AppResources.Id.seventhLabel;
      AppCompatTextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = AppResources.Id.eighthLabel;
      AppCompatTextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = AppResources.Id.ninthLabel;
      AppCompatTextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = AppResources.Id.tenthLabel;
      AppCompatTextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = AppResources.Id.eleventhLabel;
      AppCompatTextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      id = AppResources.Id.actionButton;
      // findChildViewById is generic, so the result is cast to Button on assignment. A view of
      // another class under this id throws ClassCastException rather than yielding null.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppResources.Id.contentLayout;
      // A view under this id that is not a LinearLayoutCompat likewise fails with
      // ClassCastException, not with the missing-view error.
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.Id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.Id.transparentToolbar;
      // Looked up as a plain View because it is the root of an included layout that gets its own
      // binding.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Created only once its root is known to be non-null; all other lookups have already
      // succeeded at this point.
      ToolbarTransparentLayoutBinding binding_toolbarBinding = ToolbarTransparentLayoutBinding.bind(toolbarBinding);

      // Arguments must stay in the constructor's parameter order, which differs from the lookup
      // order above.
      return new ScrollableTextBinding((ConstraintLayout) rootView, actionButton, contentLayout,
          eighthLabel, eleventhLabel, fifthLabel, firstLabel, fourthLabel, ninthLabel, scrollView,
          secondLabel, seventhLabel, sixthLabel, tenthLabel, binding_toolbarBinding, thirdLabel);
    }
    // id names the view whose lookup returned null. For example, a missing scroll view leaves id
    // at AppResources.Id.scrollView, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScrollableTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind always searches the layout's own
    // root.
    View root = inflater.inflate(AppResources.Layout2.scrollableText, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
