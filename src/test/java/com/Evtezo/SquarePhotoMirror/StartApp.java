/*
 * Runs the app for a manual look rather than to assert anything. It replays a pick of the file
 * named by the photo system property and builds the MirrorActivity that the launcher started. It
 * then draws that activity's whole decor view into a PNG under target. If the property is unset,
 * new File(null) throws NullPointerException before any pick is made.
 */
package com.Evtezo.SquarePhotoMirror;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app with Robolectric standing in for the device:
 * mvn -B test -Dtest=StartApp -Dphoto=IMAGE_FILE
 * It picks the photo on the launcher screen, opens the mirror screen that MainActivity asks for and
 * writes that window to target/mirror.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{

	@Test
	public void start() throws Exception
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.pick).performClick();
		// The shadow records the picker intent that the click started. getNextStartedActivity
		// consumes it, so the second call yields the launcher's MirrorActivity intent.
		ShadowActivity launcher = shadowOf(main);
		launcher.receiveResult(launcher.getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(new File(System.getProperty("photo")))));
		MirrorActivity mirror = Robolectric
				.buildActivity(MirrorActivity.class, launcher.getNextStartedActivity()).setup().get();

		View window = mirror.getWindow().getDecorView();
		// The decor view has been laid out by setup, so it has a size. Bitmap.createBitmap throws
		// IllegalArgumentException if either side is 0.
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		// The relative path resolves against the working directory. Making it absolute makes the
		// printed path usable as it stands.
		File png = new File("target/mirror.png").getAbsoluteFile();
		FileOutputStream out = new FileOutputStream(png);
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: " + png);
	}
}
