/*
 * Tracks an ImageFlipper's in-animation: the flipper's animating flag stays set while it runs, so
 * touches are ignored meanwhile, and at its end the listener receives the index of the child now
 * shown.
 */
package com.ixrenix.trade.widget;

import android.view.animation.Animation;

class FlipAnimationListener implements Animation.AnimationListener {
	final ImageFlipper flipper;

	FlipAnimationListener(final ImageFlipper flipper) {
		this.flipper = flipper;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.flipper.animating = false;
		if (this.flipper.pageChangeListener != null)
			this.flipper.pageChangeListener.onPageSelected(this.flipper
					.indexOfChild(this.flipper.getCurrentView()));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		this.flipper.animating = true;
	}

}
