/*
 * Lets the user pick a gallery image, decodes it, stores two scaled-down copies in static fields
 * and then starts MirrorActivity, which reads those fields. The fields must be set before that
 * start. A cancelled or unreadable pick returns early and leaves them as they were.
 */
package com.Evtezo.SquarePhotoMirror;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.InputStream;

/**
 * The launcher screen: the user picks a photo, which is handed to MirrorActivity through the
 * static fields below.
 */
public class MainActivity extends Activity
{

	/**
	 * The picked photo, at most 600 px on its longer side, and a copy of about 100 px for the
	 * effect preview and the filter icons. Both are set before MirrorActivity starts.
	 */
	public static Bitmap photo;
	public static Bitmap photo2;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		findViewById(R.id.pick).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The request code 1 is never checked in onActivityResult, so any result that
				// reaches this activity is treated as a pick.
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or one without a URI, returns silently with no toast.
		if (resultCode != RESULT_OK || data == null || data.getData() == null)
		{
			return;
		}
		Bitmap picked = null;
		// Open and decode failures are swallowed here. decodeStream also gives null for bytes it
		// cannot read, and either case leads to the toast below.
		try
		{
			InputStream in = getContentResolver().openInputStream(data.getData());
			picked = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e)
		{
		}
		if (picked == null)
		{
			Toast.makeText(this, R.string.unreadable, Toast.LENGTH_LONG).show();
			return;
		}
		// Both copies are scaled from the full-size picked bitmap, not one from the other.
		photo = scale(picked, 600);
		photo2 = scale(picked, 100);
		startActivity(new Intent(this, MirrorActivity.class));
	}

	/**
	 * Scales src down, keeping its aspect, so that its longer side is at most max pixels.
	 */
	private static Bitmap scale(Bitmap src, int max)
	{
		// f is capped at 1, so a small image is never enlarged. For example, 1200x300 with max 600
		// gives f = 0.5, so 600x150; with max 100 it gives 100x25. Math.max(1, ...) keeps a thin
		// side from rounding to 0: 1000x1 at max 100 would round its height 0.1 down to 0.
		float f = Math.min(1f, (float) max / Math.max(src.getWidth(), src.getHeight()));
		return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * f)),
				Math.max(1, Math.round(src.getHeight() * f)), true);
	}
}
