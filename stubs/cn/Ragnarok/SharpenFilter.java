/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: sharpen with the 3
 * by 3 kernel 5 at the centre, -1 at its four sides.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class SharpenFilter
{
	public static Bitmap changeToSharpen(Bitmap src)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int[] q = new int[p.length];
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				int c = p[y * w + x];
				int[] n = { p[Math.max(0, y - 1) * w + x], p[Math.min(h - 1, y + 1) * w + x],
						p[y * w + Math.max(0, x - 1)], p[y * w + Math.min(w - 1, x + 1)] };
				q[y * w + x] = c & 0xFF000000;
				for (int s = 0; s <= 16; s += 8)
				{
					int v = 5 * ((c >> s) & 255);
					for (int m : n)
					{
						v -= (m >> s) & 255;
					}
					q[y * w + x] |= Math.max(0, Math.min(255, v)) << s;
				}
			}
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
