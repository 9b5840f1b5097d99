package androidx.databinding;

/**
 * The component that data binding's generated code passes to every binding; the project's layouts
 * use no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
