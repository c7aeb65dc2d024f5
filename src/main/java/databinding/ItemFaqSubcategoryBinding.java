/*
 * Inflates the item_faq_subcategory layout, or takes an existing root view, and holds direct
 * references to four of its child views plus the root. bind searches the root for each required id
 * in turn. It constructs the binding only when all four views are found, and otherwise throws for
 * the first id that is missing. Each bind call performs new lookups and returns a new instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for item_faq_subcategory.xml: the views the callers use, looked up by id.
 */
public final class ItemFaqSubcategoryBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the root to LinearLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These public fields are never null, because bind only calls the constructor after every lookup
   * has succeeded.
   */
  @NonNull
  public final FrameLayout articlesContainer;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final FrameLayout subcategoryContainer;

  @NonNull
  public final Toolbar subcategoryItem;

  /**
   * Private, so bind is the only way to create a binding, and every instance has all its views
   * found.
   */
  private ItemFaqSubcategoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout articlesContainer, @NonNull ImageView expandArrow, @NonNull FrameLayout subcategoryContainer, @NonNull Toolbar subcategoryItem) {
    this.rootView = rootView;
    this.articlesContainer = articlesContainer;
    this.expandArrow = expandArrow;
    this.subcategoryContainer = subcategoryContainer;
    this.subcategoryItem = subcategoryItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and no attaching, so no container layout params are
   * applied.
   */
  @NonNull
  public static ItemFaqSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is a separate addView after inflation. A null parent with attachToParent true throws
   * NullPointerException there.
   */
  @NonNull
  public static ItemFaqSubcategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqSubcategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the id that failed.
    missingId: {
      // Lookups run in field order, and only the first missing view is reported. If
      // articlesContainer is found but expandArrow is not, the break leaves id as R.id.expandArrow
      // and the message names that resource.
      id = R.id.articlesContainer;
      FrameLayout articlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (articlesContainer == null) {
        break missingId;
      }

      id = R.id.expandArrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.subcategoryContainer;
      FrameLayout subcategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryContainer == null) {
        break missingId;
      }

      id = R.id.subcategoryItem;
      Toolbar subcategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryItem == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemFaqSubcategoryBinding((LinearLayout) rootView, articlesContainer, expandArrow, subcategoryContainer, subcategoryItem);
    }
    // This is reached only by a break out of the block, turning the failed id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
