package androidx.databinding;

/**
 * The binding component type that the binding classes and the mappers name. The app declares no
 * binding adapters that need an instance, so it has no methods.
 */
public interface DataBindingComponent {
}
