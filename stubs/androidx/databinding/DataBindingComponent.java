// Stand-in for the interface the data-binding compiler generates: no binding adapter needs a component here.
package androidx.databinding;

public interface DataBindingComponent {
}
