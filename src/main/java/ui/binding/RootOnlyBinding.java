/*
 * Wraps a view whose root must be a ConstraintLayout and looks up no children. bind rejects null
 * with a NullPointerException whose message is rootView, then stores the same cast layout in both
 * fields.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootOnlyBinding {
   private final ConstraintLayout rootView;
   public final ConstraintLayout _rootView;

   private RootOnlyBinding(ConstraintLayout rootView, ConstraintLayout _rootView) {
      this.rootView = rootView;
      this._rootView = _rootView;
   }

   public static RootOnlyBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         ConstraintLayout layout = (ConstraintLayout)rootView;
         return new RootOnlyBinding(layout, layout);
      }
   }
}
