/*
 * Stand-in for the ad SDK's view, which can't be had here: a plain empty view that lets
 * layout main inflate. It shows and fetches no ads.
 */
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
