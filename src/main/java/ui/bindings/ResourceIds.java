package ui.bindings;

/**
 * Resource ids of the layouts in this package and of the views their bindings look up.
 */
final class ResourceIds {

  private ResourceIds() {
  }

  static final class LayoutIds {
    static final int genericListItems = com.solvibex.skrillpayments.R.layout.generic_list_items;
    static final int imageDescription = com.solvibex.skrillpayments.R.layout.image_description;
    static final int recyclerToolbar = com.solvibex.skrillpayments.R.layout.recycler_toolbar;
    static final int recyclerView = com.solvibex.skrillpayments.R.layout.recycler_view;

    private LayoutIds() {
    }
  }

  static final class ViewIds {
    static final int firstButton = com.solvibex.skrillpayments.R.id.first_button;
    static final int secondButton = com.solvibex.skrillpayments.R.id.second_button;
    static final int firstItem = com.solvibex.skrillpayments.R.id.first_item;
    static final int secondItem = com.solvibex.skrillpayments.R.id.second_item;
    static final int icon = com.solvibex.skrillpayments.R.id.icon;
    static final int textView = com.solvibex.skrillpayments.R.id.text_view;
    static final int descriptionButton = com.solvibex.skrillpayments.R.id.description_button;
    static final int descriptionScrollView = com.solvibex.skrillpayments.R.id.description_scroll_view;
    static final int imageDescription = com.solvibex.skrillpayments.R.id.image_with_description;
    static final int recyclerView = com.solvibex.skrillpayments.R.id.recycler_view;
    static final int toolbar = com.solvibex.skrillpayments.R.id.list_toolbar;

    private ViewIds() {
    }
  }
}
