/*
 * Stand-in for androidx.databinding:databinding-runtime (DataBindingComponent), which no registry serves
 * here. The app declares no binding adapters that need a component, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
