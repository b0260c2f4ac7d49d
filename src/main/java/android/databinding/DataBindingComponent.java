package android.databinding;

/**
 * The component that DataBindingUtil hands to each binding. This app declares no binding
 * adapters of its own, so it has no members.
 */
public interface DataBindingComponent {
}
