/*
 * Binds the children of an inflated scrolling card layout whose root is a ScrollView. inflate
 * creates the hierarchy and passes the root to bind, which looks up six required children by id in
 * a fixed order. The root itself is exposed twice, as the private rootView returned by getRoot and
 * as the public scrollView field. A missing child stops bind and throws an exception naming that
 * child's id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;

import res.Layouts;
import app.res3.ViewIds;

public final class ScrollCardBinding implements ViewBinding {
  /**
   * Same object as scrollView; getRoot returns it with the ScrollView type, not the generic View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SectionHeaderView sectionHeader;

  /**
   * Not found by id: bind casts the root itself into this field, because findChildViewById
   * searches only below the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  private ScrollCardBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull CardView cardView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull SectionHeaderView sectionHeader,
      @NonNull ScrollView scrollView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.sectionHeader = sectionHeader;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the root is added below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(Layouts.scrollCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ScrollCardBinding.bind(root);
  }

  @NonNull
  public static ScrollCardBinding bind(@NonNull View rootView) {
    // After a break, id keeps the id of the failed lookup; the section header check, for example,
    // leaves id as ViewIds.scrollCardSectionHeader if that view is absent.
    int id;
    // Each null check breaks to the throw after this block, so the constructor runs only when all
    // six lookups succeed.
    missingId: {
      id = ViewIds.scrollCardButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.scrollCardCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.scrollCardRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.scrollCardSecondRecycler;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.scrollCardSectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The root view itself is also exposed as the scroll view
      ScrollView scrollView = (ScrollView) rootView;

      // The cast above does not touch id, so a miss here reports this text view's id and not the
      // one before it.
      id = ViewIds.scrollCardText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView and scrollView are the same ScrollView, so a root of any other type has already
      // thrown ClassCastException at the cast above.
      return new ScrollCardBinding((ScrollView) rootView, button, cardView, recyclerView,
          secondRecyclerView, sectionHeader, scrollView, textView);
    }
    // The resource name makes the message readable; getResourceName throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
