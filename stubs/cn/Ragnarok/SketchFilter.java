/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: a pencil sketch, the
 * gray image colour dodged with its blurred negative.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class SketchFilter
{
	public static Bitmap changeToSketch(Bitmap src)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		Bitmap gray = GrayFilter.changeToGray(src);
		int[] g = new int[p.length], b = new int[p.length], q = new int[p.length];
		gray.getPixels(g, 0, w, 0, 0, w, h);
		GaussianBlurFilter.changeToGaussianBlur(InvertFilter.chageToInvert(gray), 3).getPixels(b, 0, w, 0, 0, w, h);
		for (int i = 0; i < p.length; i++)
		{
			int d = b[i] & 255, v = d == 255 ? 255 : Math.min(255, (g[i] & 255) * 255 / (255 - d));
			q[i] = (p[i] & 0xFF000000) | v << 16 | v << 8 | v;
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
