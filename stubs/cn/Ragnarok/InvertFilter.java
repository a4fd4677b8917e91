/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: each colour channel
 * inverted.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class InvertFilter
{
	public static Bitmap chageToInvert(Bitmap src)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int[] q = new int[p.length];
		for (int i = 0; i < p.length; i++)
		{
			q[i] = p[i] ^ 0x00FFFFFF;
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
