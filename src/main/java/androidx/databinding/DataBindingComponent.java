package androidx.databinding;

/**
 * The component DataBindingUtil passes to every binding. Empty, because all binding adapters of
 * the app are static methods.
 */
public interface DataBindingComponent {
}
