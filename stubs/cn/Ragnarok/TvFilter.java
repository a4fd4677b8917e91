/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: TV scan lines, every
 * third row darkened.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class TvFilter
{
	public static Bitmap changeToTV(Bitmap src)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int[] q = p.clone();
		for (int y = 2; y < h; y += 3)
		{
			for (int x = 0; x < w; x++)
			{
				int c = p[y * w + x];
				q[y * w + x] = (c & 0xFF000000) | ((c & 0x00FCFCFC) >> 2);
			}
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
