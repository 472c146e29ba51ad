package androidx.databinding;

/**
 * The app declares no binding adapters that need instances, so the component has no getters.
 * The data-binding compiler normally generates this interface.
 */
public interface DataBindingComponent {
}
