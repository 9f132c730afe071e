/* Stand-in for net.cachapa:expandablelayout's ExpandableLayout (no registry serves it): a FrameLayout that is shown when expanded and gone when collapsed (no animation); starts collapsed. */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private boolean expanded;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public void toggle() {
        setExpanded(!expanded);
    }

    public void collapse() {
        setExpanded(false);
    }

    private void setExpanded(boolean expand) {
        if (expand == expanded) return;
        expanded = expand;
        // Jumps straight to the end state and reports only that; the library animates, reporting
        // in-between fractions with EXPANDING or COLLAPSING.
        setVisibility(expand ? VISIBLE : GONE);
        if (listener != null) listener.onExpansionUpdate(expand ? 1f : 0f, expand ? State.EXPANDED : State.COLLAPSED);
    }
}
