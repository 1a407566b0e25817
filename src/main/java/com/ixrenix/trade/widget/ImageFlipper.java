/*
 * Shows full-size images that advance every 2000 ms and can also be paged by horizontal swipe,
 * with separate in and out animations for forward and backward moves. A touch stops auto flipping.
 * A drag past swipeThreshold pixels flips once and restarts it, and lifting the finger restarts it
 * if needed. While an in-animation runs, FlipAnimationListener keeps the animating flag set, so
 * touches are swallowed, and when it ends it reports the index of the child shown.
 */
package com.ixrenix.trade.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

public class ImageFlipper extends ViewFlipper {
	private Animation prevInAnimation, prevOutAnimation, nextInAnimation,
			nextOutAnimation;
	private float touchDownX;
	private int swipeThreshold = 100;
	private float deltaX;
	private Animation.AnimationListener animationListener = new FlipAnimationListener(
			this);
	OnPageSelectListener pageChangeListener;
	boolean animating;

	public ImageFlipper(Context context) {
		super(context);
		initFlipper();
	}

	public ImageFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFlipper();
	}

	private void initFlipper() {
		setFlipInterval(2000);
		setAutoStart(true);
	}

	public void addImageResource(final int resource) {
		ImageView img = new ImageView(getContext());
		img.setImageResource(resource);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(img, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	public OnPageSelectListener getOnPageChangeListener() {
		return pageChangeListener;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true while animating consumes the whole gesture without starting another flip.
		if (animating)
			return true;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (isFlipping())
				stopFlipping();
			touchDownX = event.getX();
			break;

		case MotionEvent.ACTION_MOVE:
			// -1 marks a gesture that has already flipped, so a long drag flips only one page
			// until the next ACTION_DOWN.
			if (touchDownX == -1)
				break;

			deltaX = event.getX() - touchDownX;
			// With the threshold of 100, a drag of 120 px to the right shows the previous image
			// and one of 120 px to the left shows the next.
			if (Math.abs(deltaX) > swipeThreshold) {
				if (deltaX > 0)
					showPrevious();
				else
					showNext();

				startFlipping();
				touchDownX = -1f;
			}
			break;

		case MotionEvent.ACTION_UP:
			if (!isFlipping())
				startFlipping();
			break;

		}

		return true;
	}

	public void setAnimation(final int prevInId, final int prevOutId,
			final int nextInId, final int nextOutId) {
		setAnimation(
				AnimationUtils.loadAnimation(getContext(), prevInId),
				AnimationUtils.loadAnimation(getContext(), prevOutId),
				AnimationUtils.loadAnimation(getContext(), nextInId),
				AnimationUtils.loadAnimation(getContext(), nextOutId));
	}

	public void setAnimation(final Animation prevInAnimation,
			final Animation prevOutAnimation, final Animation nextInAnimation,
			final Animation nextOutAnimation) {
		this.prevInAnimation = prevInAnimation;
		this.prevOutAnimation = prevOutAnimation;
		this.nextInAnimation = nextInAnimation;
		this.nextOutAnimation = nextOutAnimation;

		// Only the in-animations get the listener, so the animating flag and page reports follow
		// the incoming view; prevInAnimation and nextInAnimation must not be null here.
		this.prevInAnimation.setAnimationListener(animationListener);
		this.nextInAnimation.setAnimationListener(animationListener);
	}

	public void setOnPageChangeListener(final OnPageSelectListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}

	public void setViews(final int[] resources) {
		removeAllViews();
		for (int res : resources) {
			addImageResource(res);
		}
	}

	public void setViews(final View[] views) {
		for (View view : views) {
			addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	public void showNext() {
		// Each direction installs its own animation pair just before flipping, and ViewFlipper's
		// timed flips also pass through this override.
		setInAnimation(nextInAnimation);
		setOutAnimation(nextOutAnimation);
		super.showNext();
	}

	@Override
	public void showPrevious() {
		setInAnimation(prevInAnimation);
		setOutAnimation(prevOutAnimation);
		super.showPrevious();
	}
}
