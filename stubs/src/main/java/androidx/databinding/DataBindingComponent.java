/*
 * Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime, not served).
 * The component handed to generated bindings; the app defines no instance binding adapters, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
