/*
 * Stands in for androidx.databinding.DataBindingComponent, which the data-binding build normally
 * generates (androidx.databinding:databinding-runtime is not served here).
 */
package androidx.databinding;

/**
 * Would carry the binding adapters' instances. The app's layouts use no instance adapters, so it is
 * empty and the bindings are always made without one.
 */
public interface DataBindingComponent {
}
