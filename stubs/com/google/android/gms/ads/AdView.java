/*
 * Stand-in for the ad service's banner view, which no registry here serves: loadAd keeps the
 * request and shows a plain placeholder banner. No network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView here, while the real banner view is a ViewGroup.
 */
public class AdView extends TextView
{
	AdRequest request;

	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest request)
	{
		this.request = request;
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
		setText("Ad");
	}
}
