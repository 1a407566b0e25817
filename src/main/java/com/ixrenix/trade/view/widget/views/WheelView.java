/*
 * Shows a vertical list of adapter items centred on the current one, drawing neighbours above and
 * below it in gray. Touch handling compares where the finger went down and where it lifted. A
 * short movement counts as a tap on the upper or lower half, and a longer one as a swipe of whole
 * rows. Both paths go through setCurrentItem, which clamps the index and notifies listeners only
 * on a real change.
 */
package com.ixrenix.trade.view.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ixrenix.trade.view.widget.adapters.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain wheel: shows the current item of its adapter in the middle with its neighbours above and
 * below. A tap above / below the middle or a swipe moves the current item.
 */
public class WheelView extends View {
    private WheelAdapter<?> adapter;
    private int currentItem = 0;
    /**
     * onDraw draws visibleItems/2 rows on each side of the current one, so 5 shows two above and
     * two below.
     */
    private int visibleItems = 5;
    /**
     * Listeners are called in the order they were added.
     */
    private List<WheelChangedListener> changingListeners = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rowHeight;
    private float downY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        // Each row is twice the text size; the same height serves for layout and for converting
        // swipe distance into rows.
        rowHeight = paint.getTextSize() * 2;
    }

    public void setViewAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Only redraws: currentItem keeps its value, and onDraw skips indexes outside the new
        // adapter.
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // requestLayout is needed because the measured height depends on this count.
        requestLayout();
    }

    public void addChangingListener(WheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Clamped to the adapter's range; tells the changing listeners when the item changes. */
    public void setCurrentItem(int index) {
        // With no adapter or no items the call is ignored and no listener fires.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // With 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        // Clamping at an end can leave the index as it was, and then nothing fires or redraws.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners run before the redraw is requested, and getCurrentItem already returns the
            // new value.
            for (WheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for visibleItems rows of height; resolveSize lets an exact parent size, or a
        // smaller at-most size, take precedence.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (visibleItems * rowHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        // Integer division sets how many rows go on each side; rows past either end of the adapter
        // are skipped and leave blank space.
        for (int i = -visibleItems / 2; i <= visibleItems / 2; i++) {
            int index = currentItem + i;
            if (index >= 0 && index < adapter.getItemsCount()) {
                paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
                // Row i sits i row heights from the vertical centre, with the baseline lowered by
                // a third of the text size.
                canvas.drawText(adapter.getItemText(index), getWidth() / 2f,
                        getHeight() / 2f + i * rowHeight + paint.getTextSize() / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the down position is kept and moves are ignored, so the wheel does not follow
            // the finger.
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            // Counts whole rows, at least 1. Dragging up gives negative dy and a higher index: dy
            // -90 with rowHeight 40 gives 2 rows, so item 5 becomes 7. A drag between half a row
            // and one row still moves 1.
            int rows = Math.max(1, (int) (Math.abs(dy) / rowHeight));
            // Movement under half a row is a tap; its direction comes from where the finger lifted
            // relative to the view's middle.
            if (Math.abs(dy) < rowHeight / 2) {
                // a tap: above the middle goes back one, below goes on one
                setCurrentItem(currentItem + (event.getY() < getHeight() / 2f ? -1 : 1));
            } else {
                // a swipe up brings the following items up
                setCurrentItem(currentItem + (dy < 0 ? rows : -rows));
            }
        }
        // Consumes every event so that ACTION_UP keeps arriving after ACTION_DOWN.
        return true;
    }
}
