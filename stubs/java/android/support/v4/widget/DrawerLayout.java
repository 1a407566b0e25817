// Stand-in for support-v4's android.support.v4.widget.DrawerLayout (absent from r7): drawers shown and hidden, no sliding.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
	private DrawerListener listener;

	public DrawerLayout(Context context) { super(context); }
	public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

	public void setDrawerListener(DrawerListener listener) { this.listener = listener; }

	@Override
	public void onViewAdded(View child) {
		if (gravity(child) != 0) child.setVisibility(GONE);
	}

	public void openDrawer(int gravity) {
		int g = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (gravity(child) == g && child.getVisibility() != VISIBLE) {
				child.setVisibility(VISIBLE);
				if (listener != null) listener.onDrawerOpened(child);
			}
		}
	}

	public void closeDrawers() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (gravity(child) != 0 && child.getVisibility() == VISIBLE) {
				child.setVisibility(GONE);
				if (listener != null) listener.onDrawerClosed(child);
			}
		}
	}

	// 抽屉是 layout_gravity 为左或右的子视图，返回 LEFT/RIGHT，否则 0
	private int gravity(View child) {
		int g = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection())
				& Gravity.HORIZONTAL_GRAVITY_MASK;
		return g == Gravity.LEFT || g == Gravity.RIGHT ? g : 0;
	}

	public interface DrawerListener {
		void onDrawerSlide(View drawerView, float slideOffset);
		void onDrawerOpened(View drawerView);
		void onDrawerClosed(View drawerView);
		void onDrawerStateChanged(int newState);
	}

	public static abstract class SimpleDrawerListener implements DrawerListener {
		public void onDrawerSlide(View drawerView, float slideOffset) {}
		public void onDrawerOpened(View drawerView) {}
		public void onDrawerClosed(View drawerView) {}
		public void onDrawerStateChanged(int newState) {}
	}
}
