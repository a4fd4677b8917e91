/*
 * Stand-in for the cn.Ragnarok filter library, which no registry here serves: motion blur, each
 * pixel the mean along the path of x and y speed from it.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

public class MotionBlurFilter
{
	public static Bitmap changeToMotionBlur(Bitmap src, int xSpeed, int ySpeed)
	{
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int steps = Math.max(1, Math.max(Math.abs(xSpeed), Math.abs(ySpeed)));
		int[] q = new int[p.length];
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				int r = 0, g = 0, b = 0;
				for (int i = 0; i <= steps; i++)
				{
					int c = p[Math.max(0, Math.min(h - 1, y + i * ySpeed / steps)) * w
							+ Math.max(0, Math.min(w - 1, x + i * xSpeed / steps))];
					r += (c >> 16) & 255;
					g += (c >> 8) & 255;
					b += c & 255;
				}
				q[y * w + x] = (p[y * w + x] & 0xFF000000) | (r / (steps + 1)) << 16
						| (g / (steps + 1)) << 8 | b / (steps + 1);
			}
		}
		return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
	}
}
