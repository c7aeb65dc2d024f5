/*
 * Binds the scrollable_header layout into an existing parent. inflate adds the layout's views
 * directly to the parent and then binds the parent itself, so the binding's root is the caller's
 * parent, not a view from the layout. bind looks up a header layout, a title, a subtitle, a
 * horizontal scroll view and a linear layout under that root and keeps them in final fields. It
 * throws a NullPointerException that names the first id not found. The root is held as a plain
 * View, so bind does not cast it.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollableHeaderBinding implements ViewBinding {
  /**
   * The field is a plain View because the root is whatever parent inflate was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ScrollableHeaderBinding(@NonNull View rootView, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout layout, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.layout = layout;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated @NonNull, but the check still runs, so a null parent fails here
    // with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the new views become the parent's
    // children at once.
    inflater.inflate(R.layout.scrollable_header, parent);
    // bind receives the parent, so its lookups search everything the parent holds after this
    // inflation, including any children it had before.
    return bind(parent);
  }

  @NonNull
  public static ScrollableHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be named in the error.
    int id;
    missingId: {
      // The ConstraintLayout found under headerLayout is stored in the field named layout. Lookups
      // run header layout, subtitle, title, scroll view, linear layout.
      id = R.id.headerLayout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // rootView is passed in uncast, matching the View-typed field.
      return new ScrollableHeaderBinding(rootView, linearLayout, layout, scrollView, subtitle, title
          );
    }
    // id names the first of the five ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
