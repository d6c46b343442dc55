// Stand-in for the camera QR-code scanner activity of the zxing client. A camera is a device: the
// frame is an image file in the app's files folder (FRAME_FILE), decoded with com.google.zxing:core.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

public class MipcaActivityCapture extends Activity {

	/** The image standing for the camera frame, in getFilesDir() */
	public static final String FRAME_FILE = "camera_frame.png";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One read: without a code the activity ends cancelled at once, where a camera scanner
		// keeps scanning until a code is found or the user leaves.
		String text = decode(new File(getFilesDir(), FRAME_FILE));
		if (text == null) {
			setResult(RESULT_CANCELED);
		} else {
			Intent data = new Intent();
			data.putExtra("result", text);
			setResult(RESULT_OK, data);
		}
		finish();
	}

	private static String decode(File frame) {
		Bitmap bitmap = frame.exists() ? BitmapFactory.decodeFile(frame.getPath()) : null;
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		try {
			return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
					new RGBLuminanceSource(width, height, pixels)))).getText();
		} catch (Exception e) {
			return null;
		}
	}
}
