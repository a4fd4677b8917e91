/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: average blur over a
 * square of the given radius.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class BlurFilter
{
	public static Bitmap changeToAverageBlur(Bitmap src, int radius)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int[] q = new int[p.length];
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				int r = 0, g = 0, b = 0, n = 0;
				for (int yy = Math.max(0, y - radius); yy <= Math.min(h - 1, y + radius); yy++)
				{
					for (int xx = Math.max(0, x - radius); xx <= Math.min(w - 1, x + radius); xx++)
					{
						int c = p[yy * w + xx];
						r += (c >> 16) & 255;
						g += (c >> 8) & 255;
						b += c & 255;
						n++;
					}
				}
				q[y * w + x] = (p[y * w + x] & 0xFF000000) | (r / n) << 16 | (g / n) << 8 | b / n;
			}
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
