/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: light brightening
 * the photo within the radius of the centre, most at the centre.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class LightFilter
{
	public static Bitmap changeToLight(Bitmap src, int centerX, int centerY, int radius)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int[] q = p.clone();
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				double d = Math.hypot(x - centerX, y - centerY);
				if (d < radius)
				{
					int add = (int) (150 * (1 - d / radius)), c = p[y * w + x];
					q[y * w + x] = (c & 0xFF000000) | Math.min(255, ((c >> 16) & 255) + add) << 16
							| Math.min(255, ((c >> 8) & 255) + add) << 8 | Math.min(255, (c & 255) + add);
				}
			}
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
