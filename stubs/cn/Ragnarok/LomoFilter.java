/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: lomo, darkening
 * towards black outside the radius round the centre.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class LomoFilter
{
	public static Bitmap changeToLomo(Bitmap src, double radius)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int[] q = p.clone();
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				double d = Math.hypot(x - w / 2.0, y - h / 2.0);
				if (d > radius)
				{
					double f = Math.max(0, 1 - (d - radius) / radius);
					int c = p[y * w + x];
					q[y * w + x] = (c & 0xFF000000) | (int) (((c >> 16) & 255) * f) << 16
							| (int) (((c >> 8) & 255) * f) << 8 | (int) ((c & 255) * f);
				}
			}
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
