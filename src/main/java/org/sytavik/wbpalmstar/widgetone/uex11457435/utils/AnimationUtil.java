/*
 * Builds slide-and-fade animations for a view entering or leaving. Each one is an AnimationSet of
 * a vertical translate and an alpha fade running for the same duration. fillAfter keeps the view
 * at the end state.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.utils;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

	/**
	 * Both durations are in milliseconds, so each animation lasts 200 ms.
	 */
	public static final int ANIMATION_IN_TIME = 200;
	public static final int ANIMATION_OUT_TIME = 200;
	
	public static Animation createInAnimation(Context context, int offset,
			Animation.AnimationListener listener) {
		AnimationSet set = new AnimationSet(context, null);
		// fillAfter holds the final frame, so after the out animation the view stays transparent
		// and shifted until it is cleared or hidden.
		set.setFillAfter(true);

		// This constructor takes absolute pixel deltas on the y-axis; with offset 100 the view
		// starts 100 px below its place and slides up to 0.
		TranslateAnimation translate = new TranslateAnimation(0.0f, 0.0f,
				offset, 0.0f);
		translate.setDuration(ANIMATION_IN_TIME);
		set.addAnimation(translate);

		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
		alpha.setDuration(ANIMATION_IN_TIME);
		set.addAnimation(alpha);

		// Only the in animation accepts a listener; a null listener is skipped.
		if (listener != null) {
			set.setAnimationListener(listener);
		}
		return set;
	}

	public static Animation createOutAnimation(Context context, int offset) {
		AnimationSet set = new AnimationSet(context, null);
		set.setFillAfter(true);

		// Moves from the view's place to offset pixels away; a negative offset slides it upward.
		TranslateAnimation translate = new TranslateAnimation(0.0f, 0.0f, 0.0f,
				offset);
		translate.setDuration(ANIMATION_OUT_TIME);
		set.addAnimation(translate);

		AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
		alpha.setDuration(ANIMATION_OUT_TIME);
		set.addAnimation(alpha);
		return set;
	}

}
