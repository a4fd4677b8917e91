/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: Gaussian blur with
 * the given sigma, one pass across and one down.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class GaussianBlurFilter
{
	public static Bitmap changeToGaussianBlur(Bitmap src, double sigma)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int r = Math.max(1, (int) Math.ceil(3 * sigma));
		double[] k = new double[2 * r + 1];
		double sum = 0;
		for (int i = -r; i <= r; i++)
		{
			sum += k[i + r] = Math.exp(-i * i / (2 * sigma * sigma));
		}
		int[] q = p;
		for (int pass = 0; pass < 2; pass++)
		{
			int[] from = q;
			q = new int[p.length];
			for (int y = 0; y < h; y++)
			{
				for (int x = 0; x < w; x++)
				{
					double[] v = new double[3];
					for (int i = -r; i <= r; i++)
					{
						int c = pass == 0 ? from[y * w + Math.max(0, Math.min(w - 1, x + i))]
								: from[Math.max(0, Math.min(h - 1, y + i)) * w + x];
						for (int s = 0; s < 3; s++)
						{
							v[s] += k[i + r] * ((c >> (8 * s)) & 255);
						}
					}
					q[y * w + x] = p[y * w + x] & 0xFF000000;
					for (int s = 0; s < 3; s++)
					{
						q[y * w + x] |= (int) Math.min(255, Math.round(v[s] / sum)) << (8 * s);
					}
				}
			}
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
