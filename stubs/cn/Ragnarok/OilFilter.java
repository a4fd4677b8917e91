/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: oil painting, each
 * pixel the mean colour of the most common intensity within the radius.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class OilFilter
{
	public static Bitmap changeToOil(Bitmap src, int radius)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int levels = 20;
		int[] q = new int[p.length];
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				int[] n = new int[levels], r = new int[levels], g = new int[levels], b = new int[levels];
				int best = 0;
				for (int yy = Math.max(0, y - radius); yy <= Math.min(h - 1, y + radius); yy++)
				{
					for (int xx = Math.max(0, x - radius); xx <= Math.min(w - 1, x + radius); xx++)
					{
						int c = p[yy * w + xx], cr = (c >> 16) & 255, cg = (c >> 8) & 255, cb = c & 255;
						int l = (cr + cg + cb) * (levels - 1) / 765;
						n[l]++;
						r[l] += cr;
						g[l] += cg;
						b[l] += cb;
						if (n[l] > n[best])
						{
							best = l;
						}
					}
				}
				q[y * w + x] = (p[y * w + x] & 0xFF000000) | (r[best] / n[best]) << 16
						| (g[best] / n[best]) << 8 | b[best] / n[best];
			}
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
