// Stand-in for the interface the data-binding compiler generates in every app that uses data binding
// (this build runs no data-binding compiler). ViewDataBinding of androidx.databinding:databinding-runtime
// refers to it; the app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
