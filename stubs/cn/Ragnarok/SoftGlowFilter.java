/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: soft glow, the photo
 * screen blended with its Gaussian blur of the given sigma.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class SoftGlowFilter
{
	public static Bitmap softGlowFilter(Bitmap src, double blurSigma)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int[] b = new int[p.length], q = new int[p.length];
		GaussianBlurFilter.changeToGaussianBlur(src, blurSigma).getPixels(b, 0, w, 0, 0, w, h);
		for (int i = 0; i < p.length; i++)
		{
			q[i] = p[i] & 0xFF000000;
			for (int s = 0; s <= 16; s += 8)
			{
				q[i] |= (255 - (255 - ((p[i] >> s) & 255)) * (255 - ((b[i] >> s) & 255)) / 255) << s;
			}
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
