package androidx.databinding;

/**
 * Generated per app by the data binding compiler: one getter for each class that declares instance
 * binding adapters. This app's layouts use none, so the interface has no methods.
 */
public interface DataBindingComponent {
}
