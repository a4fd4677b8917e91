/*
 * Builds a two-panel mirror picture from the bitmap that MainActivity holds in its static photo
 * field, and lets the user filter the mirrored half, save the result or share it. onCreate shows
 * the photo beside a horizontally flipped copy, and six frame buttons each pick one arrangement,
 * record it in check and keep the flipped copy in main. Every filter tile runs changeStyle on main
 * and puts the result into whichever view check names as the copy's slot, so the untouched
 * original stays beside it. storeImage and shareImage both take a snapshot of the main_lin layout
 * and write it as a JPEG in a PhotoMirrors folder on external storage.
 */
package com.Evtezo.SquarePhotoMirror;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.Ragnarok.BlockFilter;
import cn.Ragnarok.BlurFilter;
import cn.Ragnarok.GaussianBlurFilter;
import cn.Ragnarok.GothamFilter;
import cn.Ragnarok.GrayFilter;
import cn.Ragnarok.HDRFilter;
import cn.Ragnarok.InvertFilter;
import cn.Ragnarok.LightFilter;
import cn.Ragnarok.LomoFilter;
import cn.Ragnarok.MotionBlurFilter;
import cn.Ragnarok.NeonFilter;
import cn.Ragnarok.OilFilter;
import cn.Ragnarok.OldFilter;
import cn.Ragnarok.PixelateFilter;
import cn.Ragnarok.ReliefFilter;
import cn.Ragnarok.SharpenFilter;
import cn.Ragnarok.SketchFilter;
import cn.Ragnarok.SoftGlowFilter;
import cn.Ragnarok.TvFilter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * All state lives in instance fields set up in onCreate; the click handlers read and write check,
 * main and temp, and they all run on the main thread, one click at a time.
 */
public class MirrorActivity extends Activity
{

	/**
	 * Thumbnail views for the 19 filters, in the same index order as filtericonlayout; the order
	 * follows the layout, not the style numbers, so index 0 is the lomo icon while LOMO_STYLE is
	 * 13.
	 */
	ImageView filtericon[] = new ImageView[19];
	/**
	 * Clickable tiles around each thumbnail; color() clears all 19 backgrounds and the clicked
	 * tile is then painted blue to mark the active filter.
	 */
	RelativeLayout filtericonlayout[] = new RelativeLayout[19];
	/**
	 * The type values that flipImage accepts.
	 */
	public static final int FLIP_VERTICAL = 1;
	/**
	 * The FLIP_ values are a separate set from the _STYLE values: FLIP_VERTICAL and GRAY_STYLE are
	 * both 1, so a flip type passed to changeStyle would apply grayscale.
	 */
	public static final int FLIP_HORIZONTAL = 2;
	/**
	 * Style codes read by changeStyle run from 1 to 19, one per imported filter class; any other
	 * value makes changeStyle return its source unchanged.
	 */
	public static final int GRAY_STYLE = 1;
	public static final int RELIEF_STYLE = 2;
	public static final int AVERAGE_BLUR_STYLE = 3;
	public static final int OIL_STYLE = 4;
	public static final int NEON_STYLE = 5;
	public static final int PIXELATE_STYLE = 6;
	public static final int TV_STYLE = 7;
	public static final int INVERT_STYLE = 8;
	public static final int BLOCK_STYLE = 9;
	public static final int OLD_STYLE = 10;
	public static final int SHARPEN_STYLE = 11;
	public static final int LIGHT_STYLE = 12;
	public static final int LOMO_STYLE = 13;
	public static final int HDR_STYLE = 14;
	public static final int GAUSSIAN_BLUR_STYLE = 15;
	public static final int SOFT_GLOW_STYLE = 16;
	public static final int SKETCH_STYLE = 17;
	public static final int MOTION_BLUR_STYLE = 18;
	public static final int GOTHAM_STYLE = 19;
	Bitmap photo;
	/**
	 * Second source bitmap: it is shown unfiltered in effectblank and filtered by iconphoto to
	 * make the 19 thumbnails, and it is never put into the mirror views.
	 */
	Bitmap photo1;
	/**
	 * newDir, file, fotoname and out are reassigned on every save or share, so they only describe
	 * the most recent write.
	 */
	File newDir;
	File file;
	String fotoname;
	FileOutputStream out;
	String s;
	Button save;
	Button apply1;
	Button share;
	RelativeLayout layouteffectblank;
	ImageView effectblank;
	ImageView left;
	ImageView right;
	ImageView frame1, frame2, frame3, frame4, frame5, frame6;
	/**
	 * Holds 1 to 6, set by frame1 through frame6; every filter handler uses it to choose the view
	 * that holds the flipped copy.
	 */
	int check = 1;
	/**
	 * The flipped copy for the current arrangement. Filters always start from this bitmap, so
	 * picking a second filter replaces the first instead of stacking on it.
	 */
	Bitmap main;
	ImageView top, bottom;
	/**
	 * Result of the last tile click, handed straight to the target view; save and share never read
	 * it, because they capture the screen instead.
	 */
	Bitmap temp;
	/**
	 * Parent of the four mirror views; its drawing cache is what storeImage and shareImage write
	 * out, so whatever is visible inside it ends up in the file.
	 */
	RelativeLayout main_lin;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mirror_activity);
		
		// Both bitmaps come from MainActivity's static fields, so that activity must have set them
		// before this one starts; flipImage below calls getWidth on photo, so photo must not be
		// null.
		photo=MainActivity.photo;
		photo1=MainActivity.photo2;

	
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // remove this if
																// you dont want
																// ads on the
																// emulator
				.addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE").build();
		adView.loadAd(request);
		
		// The button with the id apply is the save action and leads to storeImage, while share
		// leads to shareImage.
		save = (Button) findViewById(R.id.apply);

		share = (Button) findViewById(R.id.share);
		save.setOnClickListener(new Button.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				storeImage();

			}
		});
		share.setOnClickListener(new Button.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				shareImage();

			}
		});

		main_lin = (RelativeLayout) findViewById(R.id.main_frame);

		left = (ImageView) findViewById(R.id.left);
		right = (ImageView) findViewById(R.id.right);
		top = (ImageView) findViewById(R.id.top);
		bottom = (ImageView) findViewById(R.id.bottom);

		left.setImageBitmap(MainActivity.photo);
		// This is the same arrangement that frame1 sets up, and the default check of 1 must agree
		// with it.
		main = flipImage(MainActivity.photo, FLIP_HORIZONTAL);

		right.setImageBitmap(main);

		// Only left and right are used by the first arrangement. INVISIBLE rather than GONE keeps
		// the space of top and bottom in the layout until frame5 or frame6 shows them.
		top.setVisibility(View.INVISIBLE);
		bottom.setVisibility(View.INVISIBLE);

		frame1 = (ImageView) findViewById(R.id.img1);
		frame2 = (ImageView) findViewById(R.id.img2);
		frame3 = (ImageView) findViewById(R.id.img3);
		frame4 = (ImageView) findViewById(R.id.img4);
		frame5 = (ImageView) findViewById(R.id.img5);
		frame6 = (ImageView) findViewById(R.id.img6);

		// Arrangement 1 puts the original on the left and the horizontal mirror on the right. Each
		// frame handler resets all four visibilities, because arrangements 5 and 6 hide left and
		// right.
		frame1.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				check = 1;
				left.setVisibility(View.VISIBLE);
				right.setVisibility(View.VISIBLE);
				top.setVisibility(View.INVISIBLE);
				bottom.setVisibility(View.INVISIBLE);

				left.setImageBitmap(MainActivity.photo);
				// Rebuilding main here drops any filter chosen earlier, because the view gets a
				// fresh unfiltered flip; the highlighted tile is not cleared, though.
				main = flipImage(MainActivity.photo, FLIP_HORIZONTAL);

				right.setImageBitmap(main);

			}
		});
		// Arrangement 2 swaps the sides: the flipped copy goes on the left and the original on the
		// right.
		frame2.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				check = 2;
				left.setVisibility(View.VISIBLE);
				right.setVisibility(View.VISIBLE);
				top.setVisibility(View.INVISIBLE);
				bottom.setVisibility(View.INVISIBLE);

				main = flipImage(MainActivity.photo, FLIP_HORIZONTAL);
				left.setImageBitmap(main);
				right.setImageBitmap(MainActivity.photo);

			}
		});
		// Arrangement 3 puts a vertically flipped, upside-down copy on the left and the original
		// on the right.
		frame3.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				check = 3;
				left.setVisibility(View.VISIBLE);
				right.setVisibility(View.VISIBLE);
				top.setVisibility(View.INVISIBLE);
				bottom.setVisibility(View.INVISIBLE);

				main = flipImage(MainActivity.photo, FLIP_VERTICAL);
				left.setImageBitmap(main);
				right.setImageBitmap(MainActivity.photo);

			}
		});
		// Arrangement 4 is arrangement 3 with the sides swapped: the original on the left and the
		// upside-down copy on the right.
		frame4.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				check = 4;
				left.setVisibility(View.VISIBLE);
				right.setVisibility(View.VISIBLE);
				top.setVisibility(View.INVISIBLE);
				bottom.setVisibility(View.INVISIBLE);

				left.setImageBitmap(MainActivity.photo);
				main = flipImage(MainActivity.photo, FLIP_VERTICAL);

				right.setImageBitmap(main);

			}
		});

		// Arrangements 5 and 6 switch to the top and bottom views; here the original is on top and
		// the upside-down copy below.
		frame5.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				check = 5;
				top.setVisibility(View.VISIBLE);
				bottom.setVisibility(View.VISIBLE);
				left.setVisibility(View.INVISIBLE);
				right.setVisibility(View.INVISIBLE);

				top.setImageBitmap(MainActivity.photo);
				main = flipImage(MainActivity.photo, FLIP_VERTICAL);

				bottom.setImageBitmap(main);

			}
		});

		// Arrangement 6 puts the upside-down copy on top and the original below.
		frame6.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				check = 6;
				top.setVisibility(View.VISIBLE);
				bottom.setVisibility(View.VISIBLE);
				left.setVisibility(View.INVISIBLE);
				right.setVisibility(View.INVISIBLE);

				main = flipImage(MainActivity.photo, FLIP_VERTICAL);

				top.setImageBitmap(main);

				bottom.setImageBitmap(MainActivity.photo);
			}
		});

		// The effects

		layouteffectblank = (RelativeLayout) findViewById(R.id.layouteffectblank);
		// The blank tile is the no-filter choice: it marks itself and puts the unfiltered main
		// back into the slot that holds the copy.
		layouteffectblank.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				layouteffectblank.setBackgroundColor(getResources().getColor(
						R.color.blue));
				temp = main;

				// check picks the target: 1 and 4 put the copy in right, 2 and 3 in left, 5 in
				// bottom and 6 in top, matching where each frame handler placed main; a value
				// outside 1 to 6 leaves every view unchanged.
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		// Each index here pairs with the same index in filtericon and with the style its click
		// handler passes to changeStyle; for example, index 0 is the lomo tile, the lomo icon and
		// LOMO_STYLE.
		filtericonlayout[0] = (RelativeLayout) findViewById(R.id.layoutlomo);
		filtericonlayout[1] = (RelativeLayout) findViewById(R.id.layouthdr);
		filtericonlayout[2] = (RelativeLayout) findViewById(R.id.layoutgaussian);
		filtericonlayout[3] = (RelativeLayout) findViewById(R.id.layoutsoft);
		filtericonlayout[4] = (RelativeLayout) findViewById(R.id.layoutsketch);
		filtericonlayout[5] = (RelativeLayout) findViewById(R.id.layoutmotion);
		filtericonlayout[6] = (RelativeLayout) findViewById(R.id.layoutgotham);
		filtericonlayout[7] = (RelativeLayout) findViewById(R.id.layoutgray);
		filtericonlayout[8] = (RelativeLayout) findViewById(R.id.layoutrelief);
		filtericonlayout[9] = (RelativeLayout) findViewById(R.id.layoutblur);
		filtericonlayout[10] = (RelativeLayout) findViewById(R.id.layoutoil);
		filtericonlayout[11] = (RelativeLayout) findViewById(R.id.layoutneon);
		filtericonlayout[12] = (RelativeLayout) findViewById(R.id.layoutpixel);
		filtericonlayout[13] = (RelativeLayout) findViewById(R.id.layouttv);
		filtericonlayout[14] = (RelativeLayout) findViewById(R.id.layoutinvert);
		filtericonlayout[15] = (RelativeLayout) findViewById(R.id.layoutblock);
		filtericonlayout[16] = (RelativeLayout) findViewById(R.id.layoutold);
		filtericonlayout[17] = (RelativeLayout) findViewById(R.id.layoutsharp);
		filtericonlayout[18] = (RelativeLayout) findViewById(R.id.layoutlight);

		effectblank = (ImageView) findViewById(R.id.effectblank);

		// photo1 is shown as it is, so this tile previews the no-filter choice next to the
		// filtered thumbnails.
		effectblank.setImageBitmap(photo1); 

		filtericon[0] = (ImageView) findViewById(R.id.lomo);
		filtericon[1] = (ImageView) findViewById(R.id.hdr);
		filtericon[2] = (ImageView) findViewById(R.id.gaussian);
		filtericon[3] = (ImageView) findViewById(R.id.soft);
		filtericon[4] = (ImageView) findViewById(R.id.sketch);
		filtericon[5] = (ImageView) findViewById(R.id.motion);
		filtericon[6] = (ImageView) findViewById(R.id.gotham);
		filtericon[7] = (ImageView) findViewById(R.id.gray);
		filtericon[8] = (ImageView) findViewById(R.id.relief);
		filtericon[9] = (ImageView) findViewById(R.id.bluricon);
		filtericon[10] = (ImageView) findViewById(R.id.oil);
		filtericon[11] = (ImageView) findViewById(R.id.neon);
		filtericon[12] = (ImageView) findViewById(R.id.pixel);
		filtericon[13] = (ImageView) findViewById(R.id.tv);
		filtericon[14] = (ImageView) findViewById(R.id.invert);
		filtericon[15] = (ImageView) findViewById(R.id.block);
		filtericon[16] = (ImageView) findViewById(R.id.old);
		filtericon[17] = (ImageView) findViewById(R.id.sharpicon);
		filtericon[18] = (ImageView) findViewById(R.id.light);

		// This must run after filtericon is filled and photo1 is set, since it writes into every
		// slot. It runs all 19 filters on the calling thread before onCreate returns.
		iconphoto();

		
		
		// color() first clears every highlight, so only this tile ends up blue. The filter then
		// runs on main, never on temp, so an earlier filter is not carried over.
		filtericonlayout[0].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[0].setBackgroundColor(getResources().getColor(R.color.blue));
				temp = main;
				// No extra values are passed, so changeStyle uses its default lomo radius; each
				// handler below follows the same steps with its own style constant.
				temp = changeStyle(temp, LOMO_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		// Index 1 is HDR. iconphoto draws filtericon[1] with the same HDR_STYLE, so the thumbnail
		// previews what this click produces.
		filtericonlayout[1].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[1].setBackgroundColor(getResources().getColor(
						R.color.blue));
				temp = main;
				temp = changeStyle(temp, HDR_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		// Gaussian blur with changeStyle's default value of 1.2.
		filtericonlayout[2].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[2].setBackgroundColor(getResources().getColor(
						R.color.blue));
				temp = main;
				temp = changeStyle(temp, GAUSSIAN_BLUR_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		// Soft glow with changeStyle's default value of 0.6.
		filtericonlayout[3].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[3].setBackgroundColor(getResources().getColor(
						R.color.blue));
				temp = main;
				temp = changeStyle(temp, SOFT_GLOW_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		filtericonlayout[4].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[4].setBackgroundColor(getResources().getColor(
						R.color.blue));
				temp = main;
				temp = changeStyle(temp, SKETCH_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		// Motion blur with changeStyle's default values of 5 and 1.
		filtericonlayout[5].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[5].setBackgroundColor(getResources().getColor(
						R.color.blue));
				temp = main;
				temp = changeStyle(temp, MOTION_BLUR_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		filtericonlayout[6].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[6].setBackgroundColor(getResources().getColor(
						R.color.blue));
				temp = main;
				temp = changeStyle(temp, GOTHAM_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});
		filtericonlayout[7].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[7].setBackgroundColor(getResources().getColor(
						R.color.blue));
				temp = main;
				temp = changeStyle(temp, GRAY_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		filtericonlayout[8].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[8].setBackgroundColor(getResources().getColor(
						R.color.blue));
				temp = main;
				temp = changeStyle(temp, RELIEF_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		// Index 9 is the average blur, reached through the layout called layoutblur, with the
		// default radius of 5.
		filtericonlayout[9].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[9].setBackgroundColor(getResources().getColor(
						R.color.blue));
				temp = main;
				temp = changeStyle(temp, AVERAGE_BLUR_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		filtericonlayout[10].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[10].setBackgroundColor(getResources()
						.getColor(R.color.blue));
				temp = main;
				temp = changeStyle(temp, OIL_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		filtericonlayout[11].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[11].setBackgroundColor(getResources()
						.getColor(R.color.blue));
				temp = main;
				temp = changeStyle(temp, NEON_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		// Pixelate with the default size of 10.
		filtericonlayout[12].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[12].setBackgroundColor(getResources()
						.getColor(R.color.blue));
				temp = main;
				temp = changeStyle(temp, PIXELATE_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		filtericonlayout[13].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[13].setBackgroundColor(getResources()
						.getColor(R.color.blue));
				temp = main;
				temp = changeStyle(temp, TV_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		filtericonlayout[14].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[14].setBackgroundColor(getResources()
						.getColor(R.color.blue));
				temp = main;
				temp = changeStyle(temp, INVERT_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		filtericonlayout[15].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[15].setBackgroundColor(getResources()
						.getColor(R.color.blue));
				temp = main;
				temp = changeStyle(temp, BLOCK_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		filtericonlayout[16].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[16].setBackgroundColor(getResources()
						.getColor(R.color.blue));
				temp = main;
				temp = changeStyle(temp, OLD_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		filtericonlayout[17].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[17].setBackgroundColor(getResources()
						.getColor(R.color.blue));
				temp = main;
				temp = changeStyle(temp, SHARPEN_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

		// With no values, changeStyle centres the light on main itself, so the lit spot scales
		// with the flipped copy's size.
		filtericonlayout[18].setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				color();
				filtericonlayout[18].setBackgroundColor(getResources()
						.getColor(R.color.blue));
				temp = main;

				temp = changeStyle(temp, LIGHT_STYLE);
				if (check == 1)
				{
					right.setImageBitmap(temp);
				} else if (check == 2)
				{
					left.setImageBitmap(temp);
				} else if (check == 3)
				{
					left.setImageBitmap(temp);
				} else if (check == 4)
				{
					right.setImageBitmap(temp);
				} else if (check == 5)
				{
					bottom.setImageBitmap(temp);
				} else if (check == 6)
				{
					top.setImageBitmap(temp);
				}
			}
		});

	}

	/**
	 * The file name is fixed as Image.jpg, so each share overwrites the last one in PhotoMirrors.
	 * The file is written and closed before the intent is sent, because the receiving app reads it
	 * from that path.
	 */
	private void shareImage()
	{

		main_lin.setDrawingCacheEnabled(true);

		// snapshot of the mirrored frame
		Bitmap bitmap = Bitmap.createBitmap(main_lin.getDrawingCache());
		// The cache is turned off only after createBitmap has made the snapshot from it, because
		// disabling it lets the view drop the cached bitmap.
		main_lin.setDrawingCacheEnabled(false);

		String root = Environment.getExternalStorageDirectory()
				.toString();
		// storeImage uses the same folder. mkdirs also creates missing parents, and its result is
		// not checked, so a failure shows up when FileOutputStream opens the file.
		newDir = new File(root + "/PhotoMirrors");

		if (!newDir.exists())
		{
			newDir.mkdirs();
		}
		fotoname = "Image" + ".jpg";

		file = new File(newDir, fotoname);
		// The URI only names the path; it is built before the file exists and points at whatever
		// the write below leaves there.
		Uri uriSavedImage = Uri.fromFile(file);

		try
		{
			out = new FileOutputStream(file);
			// 90 is the quality on JPEG's 0 to 100 scale. The stream is flushed and closed before
			// the result is tested, so a successful write leaves a complete file.
			boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
			// compress reports failure by returning false rather than throwing; turning that into
			// an IOException sends it to the same toast as a file error.
			if (!written)
			{
				throw new IOException("the JPEG could not be written");
			}

			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.setType("image/*");
			shareIntent.putExtra(Intent.EXTRA_STREAM, uriSavedImage);
			startActivity(Intent.createChooser(shareIntent, "shared"));

		} catch (Exception e)
		{
			// Any failure, from opening the file to starting the chooser, ends here with a long
			// toast that carries the exception message; nothing is retried.
			Toast.makeText(getApplicationContext(),
					"Not shared" + "\n" + e.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Captures and writes the frame the same way as shareImage. The file name carries
	 * System.currentTimeMillis(), so each save makes a new file instead of replacing the last, and
	 * the result is then registered with the media store.
	 */
	private void storeImage()
	{

		main_lin.setDrawingCacheEnabled(true);

		// snapshot of the mirrored frame
		Bitmap bitmap = Bitmap.createBitmap(main_lin.getDrawingCache());
		main_lin.setDrawingCacheEnabled(false);

		String root = Environment.getExternalStorageDirectory()
				.toString();
		newDir = new File(root + "/PhotoMirrors");

		if (!newDir.exists())
		{
			newDir.mkdirs();
		}
		// The name is Image, then the millisecond count, then .jpg. Two saves within the same
		// millisecond would get the same name, and the second would overwrite the first.
		fotoname = "Image" + System.currentTimeMillis() + ".jpg";

		file = new File(newDir, fotoname);
		String absolutePath = file.getAbsolutePath();

		try
		{
			out = new FileOutputStream(file);
			boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
			if (!written)
			{
				throw new IOException("the JPEG could not be written");
			}

			Toast.makeText(getApplicationContext(),
					"Saved" + "\n" + absolutePath, Toast.LENGTH_LONG).show();

		} catch (Exception e)
		{
			// Nothing is registered with MediaStore for a file that was not written.
			Toast.makeText(getApplicationContext(),
					"Not saved" + "\n" + e.getMessage(), Toast.LENGTH_LONG).show();
			return;
		}

		// This is reached only after a successful write. DATA gives the store the path, which is
		// absolute because root is, and DATE_TAKEN uses the file's modification time in
		// milliseconds.
		ContentValues values = new ContentValues();

		values.put(MediaStore.Images.ImageColumns.DATA, file.getPath());
		values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, file.lastModified());
		getApplication()
				.getContentResolver()
				.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

		// After the insert, observers of the new file's file: URI are notified; passing null means
		// no observer is left out.
		getApplication()
				.getContentResolver()
				.notifyChange(Uri.parse("file://" + file.getPath()), null);

	}

	/**
	 * Returns a new bitmap of the same size mirrored about the chosen axis. The source bitmap is
	 * not modified, so callers keep showing MainActivity.photo beside the result.
	 */
	public Bitmap flipImage(Bitmap src, int type)
	{
		// create new matrix transformation
		Matrix matrix = new Matrix();
		// Only FLIP_VERTICAL and FLIP_HORIZONTAL are handled. Any other type returns null, which
		// callers would pass straight to setImageBitmap.
		if (type == FLIP_VERTICAL)
		// flip vertical:
		{
			// Scaling y by -1 turns the image upside down. createBitmap maps the transformed
			// bounds back to positive coordinates, so no translate is needed.
			matrix.preScale(1.0f, -1.0f);
		} else if (type == FLIP_HORIZONTAL)
		// flip horizontal
		{
			// Scaling x by -1 swaps left and right, giving the mirror image used by the default
			// arrangement.
			matrix.preScale(-1.0f, 1.0f);
		} else
		{
			return null;
		}

		// Perform the matrix transformation on the original bitmap with
		// the options you've chosen
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
	}

	/**
	 * Clears the highlight from the blank tile and from all 19 filter tiles. Each tile's click
	 * handler calls this first and then paints its own tile blue, so only one tile is marked at a
	 * time.
	 */
	public void color()
	{
		layouteffectblank.setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[0].setBackgroundColor(getResources().getColor(
				R.color.transparent));

		filtericonlayout[1].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[2].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[3].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[4].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[5].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[6].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[7].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[8].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[9].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[10].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[11].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[12].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[13].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[14].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[15].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[16].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[17].setBackgroundColor(getResources().getColor(
				R.color.transparent));
		filtericonlayout[18].setBackgroundColor(getResources().getColor(
				R.color.transparent));

	}

	/**
	 * Builds each thumbnail by running its filter on photo1. The styles must stay in the same
	 * index order as the filtericon and filtericonlayout assignments in onCreate, or an icon would
	 * preview a different filter than its tile applies.
	 */
	private void iconphoto()
	{

		filtericon[0].setImageBitmap(changeStyle(photo1, LOMO_STYLE));
		filtericon[1].setImageBitmap(changeStyle(photo1, HDR_STYLE));
		filtericon[2].setImageBitmap(changeStyle(photo1, GAUSSIAN_BLUR_STYLE));
		filtericon[3].setImageBitmap(changeStyle(photo1, SOFT_GLOW_STYLE));
		filtericon[4].setImageBitmap(changeStyle(photo1, SKETCH_STYLE));
		filtericon[5].setImageBitmap(changeStyle(photo1, MOTION_BLUR_STYLE));
		filtericon[6].setImageBitmap(changeStyle(photo1, GOTHAM_STYLE));
		filtericon[7].setImageBitmap(changeStyle(photo1, GRAY_STYLE));
		filtericon[8].setImageBitmap(changeStyle(photo1, RELIEF_STYLE));
		filtericon[9].setImageBitmap(changeStyle(photo1, AVERAGE_BLUR_STYLE));
		filtericon[10].setImageBitmap(changeStyle(photo1, OIL_STYLE));
		filtericon[11].setImageBitmap(changeStyle(photo1, NEON_STYLE));
		filtericon[12].setImageBitmap(changeStyle(photo1, PIXELATE_STYLE));
		filtericon[13].setImageBitmap(changeStyle(photo1, TV_STYLE));
		filtericon[14].setImageBitmap(changeStyle(photo1, INVERT_STYLE));
		filtericon[15].setImageBitmap(changeStyle(photo1, BLOCK_STYLE));
		filtericon[16].setImageBitmap(changeStyle(photo1, OLD_STYLE));
		filtericon[17].setImageBitmap(changeStyle(photo1, SHARPEN_STYLE));
		filtericon[18].setImageBitmap(changeStyle(photo1, LIGHT_STYLE));

	}

	/**
	 * Applies the given filter style; an unknown style returns the source
	 * bitmap unchanged.
	 */

	public static Bitmap changeStyle(Bitmap src, int style, Object... values)
	{
		// dst starts as src, so an unmatched style returns the input itself. values carries
		// optional parameters: if fewer are given than a style needs, they are all ignored and the
		// defaults apply. A value of the wrong boxed type, such as an Integer where lomo expects a
		// Double, throws ClassCastException. Callers in this class always pass none.
		Bitmap dst = src;
		if (style == GRAY_STYLE)
		{
			dst = GrayFilter.changeToGray(src);
		} else if (style == RELIEF_STYLE)
		{
			dst = ReliefFilter.changeToRelief(src);
		} else if (style == AVERAGE_BLUR_STYLE)
		{
			// default radius is 5
			if (values.length < 1)
				dst = BlurFilter.changeToAverageBlur(src, 5);
			else
				dst = BlurFilter.changeToAverageBlur(src, (Integer) values[0]);
		} else if (style == OIL_STYLE)
		{
			// default radius is 5
			if (values.length < 1)
				dst = OilFilter.changeToOil(src, 5);
			else
				dst = OilFilter.changeToOil(src, (Integer) values[0]);
		} else if (style == NEON_STYLE)
		{
			// default: Glow Color is (200,50,100)
			if (values.length < 3)
				dst = NeonFilter.changeToNeon(src, 200, 50, 100);
			else
				dst = NeonFilter.changeToNeon(src, (Integer) values[0],
						(Integer) values[1], (Integer) values[2]);
		} else if (style == PIXELATE_STYLE)
		{
			// default size is 10
			if (values.length < 1)
				dst = PixelateFilter.changeToPixelate(src, 10);
			else
				dst = PixelateFilter.changeToPixelate(src, (Integer) values[0]);
		} else if (style == TV_STYLE)
		{
			// TV, invert, block, old and sharpen take no parameters, so values is ignored for
			// them.
			dst = TvFilter.changeToTV(src);
		} else if (style == INVERT_STYLE)
		{
			dst = InvertFilter.chageToInvert(src);
		} else if (style == BLOCK_STYLE)
		{
			dst = BlockFilter.changeToBrick(src);
		} else if (style == OLD_STYLE)
		{
			dst = OldFilter.changeToOld(src);
		} else if (style == SHARPEN_STYLE)
		{
			dst = SharpenFilter.changeToSharpen(src);
		} else if (style == LIGHT_STYLE)
		{
			// default it is Center Light
			if (values.length < 3)
			{
				// The light is centred with a radius of the smaller half-side. For example, 800 by
				// 600 gives a centre of (400, 300) and a radius of min(400, 300) = 300, so the lit
				// circle touches the top and bottom edges.
				int w = src.getWidth(), h = src.getHeight();
				dst = LightFilter.changeToLight(src, w / 2, h / 2,
						Math.min(w / 2, h / 2));
			} else
				dst = LightFilter.changeToLight(src, (Integer) values[0],
						(Integer) values[1], (Integer) values[2]);
		} else if (style == LOMO_STYLE)
		{
			// default radius is 95% of half the width (integer math)
			if (values.length < 1)
			{
				// The arithmetic is done in int before it is widened to double: a width of 1001
				// gives 1001 / 2 = 500, 500 * 95 = 47500, and 47500 / 100 = 475, so r is 475.0
				// rather than 475.475.
				double r = src.getWidth() / 2 * 95 / 100;
				dst = LomoFilter.changeToLomo(src, r);
			} else
				dst = LomoFilter.changeToLomo(src, (Double) values[0]);
		} else if (style == HDR_STYLE)
		{
			// HDR, sketch and Gotham also take no parameters.
			dst = HDRFilter.changeToHDR(src);
		} else if (style == GAUSSIAN_BLUR_STYLE)
		{
			// default is 1.2
			if (values.length < 1)
				dst = GaussianBlurFilter.changeToGaussianBlur(src, 1.2);
			else
				dst = GaussianBlurFilter.changeToGaussianBlur(src,
						(Double) values[0]);
		} else if (style == SOFT_GLOW_STYLE)
		{
			// default is 0.6
			if (values.length < 1)
				dst = SoftGlowFilter.softGlowFilter(src, 0.6);
			else
				dst = SoftGlowFilter
						.softGlowFilter(src, (Double) values[0]);
		} else if (style == SKETCH_STYLE)
		{
			dst = SketchFilter.changeToSketch(src);
		} else if (style == MOTION_BLUR_STYLE)
		{
			// defaults are 5 and 1
			if (values.length < 2)
				dst = MotionBlurFilter.changeToMotionBlur(src, 5, 1);
			else
				dst = MotionBlurFilter.changeToMotionBlur(src, (Integer) values[0], (Integer) values[1]);
		} else if (style == GOTHAM_STYLE)
		{
			// Style 19 is the last one. A new style needs a constant, a branch here, and a tile
			// and icon wired up in both onCreate and iconphoto.
			dst = GothamFilter.changeToGotham(src);
		}
		return dst;
	}

}
