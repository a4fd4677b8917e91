/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: an old photo in
 * sepia tones.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class OldFilter
{
	public static Bitmap changeToOld(Bitmap src)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int[] q = new int[p.length];
		for (int i = 0; i < p.length; i++)
		{
			int c = p[i], r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
			q[i] = (c & 0xFF000000) | Math.min(255, (393 * r + 769 * g + 189 * b) / 1000) << 16
					| Math.min(255, (349 * r + 686 * g + 168 * b) / 1000) << 8
					| Math.min(255, (272 * r + 534 * g + 131 * b) / 1000);
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
