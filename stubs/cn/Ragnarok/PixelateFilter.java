/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: blocks of size by
 * size pixels, each in the colour of its centre.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class PixelateFilter
{
	public static Bitmap changeToPixelate(Bitmap src, int size)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int s = Math.max(1, size);
		int[] q = new int[p.length];
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				q[y * w + x] = p[Math.min(h - 1, y / s * s + s / 2) * w + Math.min(w - 1, x / s * s + s / 2)];
			}
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
