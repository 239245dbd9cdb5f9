/*
 * Declares the data-binding base for a layout with three views, two LinearLayouts and a
 * FragmentContainerView, each kept in a public final field.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerBinding extends ViewDataBinding {
	public final LinearLayout bottomContainer;
	public final FragmentContainerView fragmentContainer;
	/**
	 * Passes the binding component, root and local field count to ViewDataBinding unchanged, then
	 * stores the three views.
	 */
	protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomContainer, FragmentContainerView fragmentContainer, LinearLayout controlsContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomContainer = bottomContainer;
		this.fragmentContainer = fragmentContainer;
		this.controlsContainer = controlsContainer;
	}
	public final LinearLayout controlsContainer;
}
