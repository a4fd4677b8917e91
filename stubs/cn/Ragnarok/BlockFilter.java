/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: brick as a black and
 * white threshold on luminance.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class BlockFilter
{
	public static Bitmap changeToBrick(Bitmap src)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int[] l = new int[p.length], q = new int[p.length];
		GrayFilter.changeToGray(src).getPixels(l, 0, w, 0, 0, w, h);
		for (int i = 0; i < p.length; i++)
		{
			q[i] = (p[i] & 0xFF000000) | ((l[i] & 255) >= 128 ? 0xFFFFFF : 0);
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
