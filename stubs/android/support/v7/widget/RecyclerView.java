/*
 * Stand-in for the Android support library's RecyclerView: creates and binds a view per item and
 * lays them out as its layout manager says (a row, a column or a grid). Every touch event goes
 * first to the touch listeners, and is taken when one of them intercepts it.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager = new LayoutManager();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        // A null adapter throws here; the library accepts it and empties the list.
        adapter.recyclerView = this;
        bindAll();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** The child's adapter position, -1 for none. */
    public int getChildAdapterPosition(View child) {
        return child == null ? -1 : indexOfChild(child);
    }

    @SuppressWarnings("unchecked")
    private void bindAll() {
        removeAllViews();
        // A view for every item, none recycled; the library binds only those that fit.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean taken = false;
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                // That same event also reaches onTouchEvent here; the library sends that listener
                // only the events that follow.
                listener.onTouchEvent(this, event);
                taken = true;
                break;
            }
        }
        return taken || super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int columns = layoutManager.horizontal ? Integer.MAX_VALUE : layoutManager.spanCount;
        int cellSpec = MeasureSpec.UNSPECIFIED;
        if (!layoutManager.horizontal && MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED) {
            cellSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec) / columns, MeasureSpec.EXACTLY);
        }
        int width = 0, height = 0, rowWidth = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            child.measure(cellSpec == MeasureSpec.UNSPECIFIED ? getChildMeasureSpec(widthSpec, 0, params.width) : cellSpec,
                    layoutManager.horizontal ? getChildMeasureSpec(heightSpec, 0, params.height)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowWidth += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if ((i + 1) % columns == 0 || i == getChildCount() - 1) {
                width = Math.max(width, rowWidth);
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = layoutManager.horizontal ? Integer.MAX_VALUE : layoutManager.spanCount;
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if ((i + 1) % columns == 0) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                // Rebinds at once; the library waits for the next layout pass.
                recyclerView.bindAll();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /** Lays the items out in one column unless a subclass says otherwise. */
    public static class LayoutManager {
        boolean horizontal;
        int spanCount = 1;
    }
}
