/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: neon as the edges of
 * the gray image, glowing in the given colour on black.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class NeonFilter
{
	public static Bitmap changeToNeon(Bitmap src, int r, int g, int b)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int[] l = new int[p.length], q = new int[p.length];
		GrayFilter.changeToGray(src).getPixels(l, 0, w, 0, 0, w, h);
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				int c = l[y * w + x] & 255;
				int e = Math.min(255, 2 * (Math.abs((l[y * w + Math.min(w - 1, x + 1)] & 255) - c)
						+ Math.abs((l[Math.min(h - 1, y + 1) * w + x] & 255) - c)));
				q[y * w + x] = (p[y * w + x] & 0xFF000000) | (r * e / 255) << 16 | (g * e / 255) << 8 | b * e / 255;
			}
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
