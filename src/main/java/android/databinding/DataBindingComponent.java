package android.databinding;

/**
 * The component every binding receives. The app declares no instance binding adapters (all of
 * Bindings' adapters are static), so it has no getters.
 */
public interface DataBindingComponent {
}
