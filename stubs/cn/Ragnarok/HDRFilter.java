/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: HDR as local
 * contrast, each pixel pushed away from its blurred surroundings.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class HDRFilter
{
	public static Bitmap changeToHDR(Bitmap src)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int[] b = new int[p.length], q = new int[p.length];
		GaussianBlurFilter.changeToGaussianBlur(src, 4).getPixels(b, 0, w, 0, 0, w, h);
		for (int i = 0; i < p.length; i++)
		{
			q[i] = p[i] & 0xFF000000;
			for (int s = 0; s <= 16; s += 8)
			{
				q[i] |= Math.max(0, Math.min(255, 2 * ((p[i] >> s) & 255) - ((b[i] >> s) & 255))) << s;
			}
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
