/*
 * Robolectric tests that answer the launcher's picker with a temporary file. They then build
 * MirrorActivity from the intent the launcher started and check its images, visibilities,
 * highlight colours, saving, sharing and changeStyle's handling of values. pick and start carry
 * the shared flow. Each test builds fresh activities, but MainActivity.photo and photo2 are
 * static, so assertions compare against whatever the latest pick stored. Native graphics mode lets
 * Bitmap pixels, compress and sameAs work on real pixel data.
 */
package com.Evtezo.SquarePhotoMirror;

import static com.Evtezo.SquarePhotoMirror.MirrorActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user would: a photo picked on the launcher screen, then the mirror screen
 * that the launcher starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest
{
	/** The styles of the 19 filter slots, in MirrorActivity's slot order. */
	static final int[] STYLES = { LOMO_STYLE, HDR_STYLE, GAUSSIAN_BLUR_STYLE, SOFT_GLOW_STYLE,
			SKETCH_STYLE, MOTION_BLUR_STYLE, GOTHAM_STYLE, GRAY_STYLE, RELIEF_STYLE, AVERAGE_BLUR_STYLE,
			OIL_STYLE, NEON_STYLE, PIXELATE_STYLE, TV_STYLE, INVERT_STYLE, BLOCK_STYLE, OLD_STYLE,
			SHARPEN_STYLE, LIGHT_STYLE };
	/** For frames 1 to 6: the button, the view with the flipped copy and the view with the photo. */
	static final int[] FRAMES = { R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6 };
	/**
	 * Index i is frame i+1. Frame 1 puts the photo left and the flipped copy right, frame 2 the
	 * reverse, and frames 5 and 6 use the top and bottom views instead.
	 */
	static final int[] FLIPPED = { R.id.right, R.id.left, R.id.left, R.id.right, R.id.bottom, R.id.top };
	static final int[] PHOTO = { R.id.left, R.id.right, R.id.right, R.id.left, R.id.top, R.id.bottom };

	/**
	 * Holds the launcher from the latest pick so a test can read its strings afterwards.
	 */
	MainActivity launcher;

	/** Answers the launcher's picker with a file of the given content and returns what it started. */
	Intent pick(int resultCode, byte[] content) throws Exception
	{
		File file = File.createTempFile("picked", null);
		FileOutputStream out = new FileOutputStream(file);
		out.write(content);
		out.close();
		// Each call builds a new launcher, so the shadow's queue of started intents holds only
		// that launcher's starts.
		launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		launcher.findViewById(R.id.pick).performClick();
		ShadowActivity shadow = shadowOf(launcher);
		Intent picker = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, picker.getAction());
		// receiveResult delivers the result to onActivityResult with the file URI as data. The
		// next started activity is null when the launcher returned early.
		shadow.receiveResult(picker, resultCode, new Intent().setData(Uri.fromFile(file)));
		return shadow.getNextStartedActivity();
	}

	/** A PNG photo whose quarters are red, green at the top right, blue at the bottom left, white. */
	static byte[] quarters()
	{
		int[] p = new int[64];
		for (int i = 0; i < 64; i++)
		{
			// i / 8 is the row and i % 8 the column. For example, i = 5 is row 0, column 5, so
			// green at the top right; i = 32 is row 4, column 0, so blue.
			p[i] = i / 8 < 4 ? (i % 8 < 4 ? Color.RED : Color.GREEN) : (i % 8 < 4 ? Color.BLUE : Color.WHITE);
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// PNG is lossless, so the exact colours survive decoding. 8x8 is under both limits, so
		// scale leaves the size unchanged.
		Bitmap.createBitmap(p, 8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		return png.toByteArray();
	}

	MirrorActivity start() throws Exception
	{
		Intent started = pick(Activity.RESULT_OK, quarters());
		// The launcher's intent must name MirrorActivity, and it is reused to build that activity
		// as the device would.
		assertEquals(MirrorActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(MirrorActivity.class, started).setup().get();
	}

	static Bitmap bitmapOf(Activity activity, int id)
	{
		// The cast assumes the ImageView holds a BitmapDrawable; anything else fails the test with
		// ClassCastException.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	static int colorOf(View view)
	{
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void startShowsPhotoBesideItsMirrorAndTheFilterIcons() throws Exception
	{
		MirrorActivity mirror = start();
		// The left view must hold the very photo object. Green at (0,0) on the right proves a
		// horizontal flip, since the photo's top-right quarter is green.
		assertSame(MainActivity.photo, bitmapOf(mirror, R.id.left));
		assertEquals(Color.GREEN, bitmapOf(mirror, R.id.right).getPixel(0, 0));
		assertSame(MainActivity.photo2, bitmapOf(mirror, R.id.effectblank));
		for (int i = 0; i < 19; i++)
		{
			Bitmap icon = ((BitmapDrawable) mirror.filtericon[i].getDrawable()).getBitmap();
			// Each icon must equal, pixel for pixel, photo2 filtered with its slot's style and
			// default values.
			assertTrue(icon.sameAs(changeStyle(MainActivity.photo2, STYLES[i])));
		}
	}

	@Test
	public void pickerWithoutAPhotoStaysOnTheLauncher() throws Exception
	{
		// A cancel gives no start and no toast. Undecodable bytes give no start, and the toast
		// proves that path was taken.
		assertNull(pick(Activity.RESULT_CANCELED, quarters()));
		assertNull(pick(Activity.RESULT_OK, "no image".getBytes()));
		assertEquals(launcher.getString(R.string.unreadable), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pickedPhotoIsScaledDownKeepingItsAspect() throws Exception
	{
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(1200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		assertNotNull(pick(Activity.RESULT_OK, png.toByteArray()));
		// The 1200x300 source scales by 0.5 to 600x150 for photo and by 1/12 to 100x25 for photo2.
		assertEquals(600, MainActivity.photo.getWidth());
		assertEquals(150, MainActivity.photo.getHeight());
		assertEquals(100, MainActivity.photo2.getWidth());
		assertEquals(25, MainActivity.photo2.getHeight());
	}

	@Test
	public void framesPlaceTheFlippedCopy() throws Exception
	{
		MirrorActivity mirror = start();
		// From frame 6 down, so that frame 1 is not checked in the layout it starts with.
		for (int i = 5; i >= 0; i--)
		{
			mirror.findViewById(FRAMES[i]).performClick();
			assertSame(MainActivity.photo, bitmapOf(mirror, PHOTO[i]));
			// A horizontal flip brings the green corner to the top left, a vertical one the blue.
			assertEquals(i < 2 ? Color.GREEN : Color.BLUE, bitmapOf(mirror, FLIPPED[i]).getPixel(0, 0));
			assertEquals(View.VISIBLE, mirror.findViewById(FLIPPED[i]).getVisibility());
			assertEquals(View.VISIBLE, mirror.findViewById(PHOTO[i]).getVisibility());
			// Views the frame does not use must be hidden: frames 1 to 4 hide top and bottom,
			// frames 5 and 6 hide left and right.
			assertEquals(View.INVISIBLE, mirror.findViewById(i < 4 ? R.id.top : R.id.left).getVisibility());
			assertEquals(View.INVISIBLE, mirror.findViewById(i < 4 ? R.id.bottom : R.id.right).getVisibility());
		}
	}

	@Test
	public void filterTileFiltersTheFlippedHalfOnlyAndIsHighlighted() throws Exception
	{
		MirrorActivity mirror = start();
		int blue = mirror.getResources().getColor(R.color.blue);
		for (int frame = 0; frame < 6; frame++)
		{
			mirror.findViewById(FRAMES[frame]).performClick();
			// Captured before any tile is clicked, so every filter is compared against the same
			// unfiltered flipped copy.
			Bitmap unfiltered = bitmapOf(mirror, FLIPPED[frame]);
			// Each tile after the first replaces the filter before it.
			for (int i = 0; i < 19; i++)
			{
				mirror.filtericonlayout[i].performClick();
				assertTrue(bitmapOf(mirror, FLIPPED[frame]).sameAs(changeStyle(unfiltered, STYLES[i])));
				assertSame(MainActivity.photo, bitmapOf(mirror, PHOTO[frame]));
				for (int j = 0; j < 19; j++)
				{
					// Exactly one tile, the one just clicked, may carry the blue background.
					assertEquals(j == i ? blue : Color.TRANSPARENT, colorOf(mirror.filtericonlayout[j]));
				}
				assertEquals(Color.TRANSPARENT, colorOf(mirror.layouteffectblank));
			}
		}
	}

	@Test
	public void blankTileShowsTheUnfilteredCopyAgain() throws Exception
	{
		MirrorActivity mirror = start();
		for (int frame = 0; frame < 6; frame++)
		{
			mirror.findViewById(FRAMES[frame]).performClick();
			Bitmap unfiltered = bitmapOf(mirror, FLIPPED[frame]);
			// Slot 7 is GRAY_STYLE. After the blank tile, the flipped view must show the same
			// bitmap object as before filtering, not an equal copy.
			mirror.filtericonlayout[7].performClick();
			mirror.layouteffectblank.performClick();
			assertSame(unfiltered, bitmapOf(mirror, FLIPPED[frame]));
			assertEquals(mirror.getResources().getColor(R.color.blue), colorOf(mirror.layouteffectblank));
			assertEquals(Color.TRANSPARENT, colorOf(mirror.filtericonlayout[7]));
		}
	}

	@Test
	public void saveWritesAJpegAndRegistersIt() throws Exception
	{
		MirrorActivity mirror = start();
		// The apply button saves, and the first insert into the content resolver is the one
		// checked.
		mirror.findViewById(R.id.apply).performClick();
		ShadowContentResolver.InsertStatement insert = shadowOf(mirror.getApplication().getContentResolver())
				.getInsertStatements().get(0);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
		ContentValues values = insert.getContentValues();
		File file = new File(values.getAsString(MediaStore.Images.ImageColumns.DATA));
		assertEquals(new File(Environment.getExternalStorageDirectory(), "PhotoMirrors"), file.getParentFile());
		assertTrue(file.getName().matches("Image\\d+\\.jpg"));
		// DATE_TAKEN must match the written file's modification time.
		assertEquals(file.lastModified(), (long) values.getAsLong(MediaStore.Images.ImageColumns.DATE_TAKEN));
		// The saved image's width must equal main_lin's width, so the snapshot is of that view.
		assertEquals(mirror.main_lin.getWidth(), BitmapFactory.decodeStream(new FileInputStream(file)).getWidth());
		assertEquals("Saved\n" + file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());

		// After the folder is blocked, the second save adds no insert, leaving the count at 1, and
		// its toast starts with Not saved.
		blockFolder(file.getParentFile());
		mirror.findViewById(R.id.apply).performClick();
		assertEquals(1, shadowOf(mirror.getApplication().getContentResolver()).getInsertStatements().size());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not saved\n"));
	}

	/** Puts a plain file where the PhotoMirrors folder is, so that no image can be written there. */
	static void blockFolder(File dir) throws Exception
	{
		// The contents go first because File.delete fails on a directory that is not empty.
		// listFiles would give null if the folder were missing, but the save above created it.
		for (File f : dir.listFiles())
		{
			f.delete();
		}
		dir.delete();
		// createNewFile returning true proves the path is now a plain file.
		assertTrue(dir.createNewFile());
	}

	@Test
	public void shareOffersTheSnapshotFile() throws Exception
	{
		MirrorActivity mirror = start();
		mirror.findViewById(R.id.share).performClick();
		// Sharing writes a fixed name, Image.jpg, unlike the numbered names that saving writes.
		File file = new File(Environment.getExternalStorageDirectory(), "PhotoMirrors/Image.jpg");
		assertEquals(mirror.main_lin.getWidth(), BitmapFactory.decodeStream(new FileInputStream(file)).getWidth());
		Intent chooser = shadowOf(mirror).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		// The SEND intent inside the chooser must point its stream at that same file.
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

		blockFolder(file.getParentFile());
		mirror.findViewById(R.id.share).performClick();
		// When the snapshot cannot be written, no chooser is started.
		assertNull(shadowOf(mirror).getNextStartedActivity());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not shared\n"));
	}

	@Test
	public void bannerAdIsLoaded() throws Exception
	{
		// The view under adView must be an AdView whose text reads Ad once the mirror screen is
		// set up.
		assertEquals("Ad", ((AdView) start().findViewById(R.id.adView)).getText().toString());
	}

	@Test
	public void changeStyleTakesGivenValuesOnlyWhenEnoughAreGiven()
	{
		int w = 21, h = 14;
		int[] p = new int[w * h];
		for (int i = 0; i < p.length; i++)
		{
			// Varied channels: red is x*12 (up to 240), green is y*18 (up to 234) and blue is
			// (x*y) % 7 * 36 (up to 216). All stay in range, so other values visibly change each
			// filter.
			p[i] = Color.rgb(i % w * 12, i / w * 18, i % w * (i / w) % 7 * 36);
		}
		Bitmap src = Bitmap.createBitmap(p, w, h, Bitmap.Config.ARGB_8888);
		// Each style with values: its defaults, then other values.
		Object[][] cases = { { AVERAGE_BLUR_STYLE, 5, 1 }, { OIL_STYLE, 5, 1 },
				{ NEON_STYLE, 200, 50, 100, 0, 255, 0 }, { PIXELATE_STYLE, 10, 2 },
				{ LIGHT_STYLE, 10, 7, 7, 0, 0, 21 }, { LOMO_STYLE, 9.0, 1.0 }, { GAUSSIAN_BLUR_STYLE, 1.2, 3.0 },
				{ SOFT_GLOW_STYLE, 0.6, 3.0 }, { MOTION_BLUR_STYLE, 5, 1, 0, 3 } };
		for (Object[] c : cases)
		{
			// The values after the style split in half. For example, the NEON case gives n = 3,
			// with defaults 200, 50, 100 and others 0, 255, 0.
			int n = (c.length - 1) / 2;
			Object[] defaults = new Object[n], others = new Object[n];
			System.arraycopy(c, 1, defaults, 0, n);
			System.arraycopy(c, 1 + n, others, 0, n);
			Bitmap byDefault = changeStyle(src, (Integer) c[0]);
			// Passing the defaults explicitly must match the call without values, and other values
			// must not.
			assertTrue(byDefault.sameAs(changeStyle(src, (Integer) c[0], defaults)));
			assertFalse(byDefault.sameAs(changeStyle(src, (Integer) c[0], others)));
		}
		// Too few values: the given ones are ignored.
		assertTrue(changeStyle(src, NEON_STYLE).sameAs(changeStyle(src, NEON_STYLE, 0, 255)));
		// A style number that matches no filter returns src itself.
		assertSame(src, changeStyle(src, 20));
		// The activity is made with new, not built, so this relies on flipImage using no set-up
		// activity state; a direction of 3 gives null.
		assertNull(new MirrorActivity().flipImage(src, 3));
	}

	@Test(expected = ClassCastException.class)
	public void changeStyleRefusesAnIntWhereADoubleIsRead()
	{
		// GAUSSIAN_BLUR_STYLE reads a Double, so a boxed Integer here is expected to throw
		// ClassCastException.
		changeStyle(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), GAUSSIAN_BLUR_STYLE, 2);
	}
}
