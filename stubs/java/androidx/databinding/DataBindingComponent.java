/* Stand-in for the data binding runtime (not served, see ViewDataBinding): the component handed to bindings. */
package androidx.databinding;

public interface DataBindingComponent {
}
