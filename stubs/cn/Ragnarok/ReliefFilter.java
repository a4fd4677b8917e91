/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: relief as an emboss,
 * the difference to the upper left neighbour on mid gray.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class ReliefFilter
{
	public static Bitmap changeToRelief(Bitmap src)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int[] q = new int[p.length];
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				int c = p[y * w + x], n = p[Math.max(0, y - 1) * w + Math.max(0, x - 1)];
				q[y * w + x] = c & 0xFF000000;
				for (int s = 0; s <= 16; s += 8)
				{
					q[y * w + x] |= Math.max(0, Math.min(255, ((c >> s) & 255) - ((n >> s) & 255) + 128)) << s;
				}
			}
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
