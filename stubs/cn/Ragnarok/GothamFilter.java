/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: Gotham, a cold tone
 * with half the colour and hard contrast.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class GothamFilter
{
	public static Bitmap changeToGotham(Bitmap src)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int[] g = new int[p.length], q = new int[p.length];
		GrayFilter.changeToGray(src).getPixels(g, 0, w, 0, 0, w, h);
		for (int i = 0; i < p.length; i++)
		{
			int c = p[i], l = g[i] & 255;
			q[i] = c & 0xFF000000;
			for (int s = 0; s <= 16; s += 8)
			{
				int v = ((((c >> s) & 255) + l) / 2 - 128) * 3 / 2 + 128 + (s == 0 ? 25 : s == 16 ? -10 : 0);
				q[i] |= Math.max(0, Math.min(255, v)) << s;
			}
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
