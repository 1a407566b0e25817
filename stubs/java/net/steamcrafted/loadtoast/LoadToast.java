// Stand-in for the LoadToast library's net.steamcrafted.loadtoast.LoadToast: a text view on the activity's content.
package net.steamcrafted.loadtoast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadToast {
	private final Context context;
	private final TextView view;
	private int progressColor;

	public LoadToast(Context context) {
		this.context = context;
		view = new TextView(context);
	}

	public LoadToast setTranslationY(int pixels) { view.setTranslationY(pixels); return this; }
	public LoadToast setText(String message) { view.setText(message); return this; }
	public LoadToast setTextColor(int color) { view.setTextColor(color); return this; }
	public LoadToast setBackgroundColor(int color) { view.setBackgroundColor(color); return this; }
	public LoadToast setProgressColor(int color) { progressColor = color; return this; }

	public LoadToast show() {
		if (view.getParent() == null)
			((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(view,
					new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		return this;
	}

	/**
	 * Both just remove the text, while LoadToast first shows a success or error animation and then
	 * hides.
	 */
	public void success() { hide(); }
	public void error() { hide(); }

	private void hide() {
		if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
	}
}
