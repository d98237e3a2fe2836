/*
 * Is a JUnit test, so it runs under Robolectric's test runner; after each command it idles the
 * main looper so posted replies run before the next line, and at the end the decor view is drawn
 * into a bitmap.
 */
package com.tordetix.mzcity.partner.chanyou;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.tordetix.mzcity.partner.PartnerCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: Robolectric hosts ChanYouActivity, this class plays the native engine and
 * sends each line of the file named by -Dhost.commands ("command params", "\n" for a newline),
 * then saves the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChanYouHost {
	@Test
	public void run() throws Exception {
		// Sends all log output to standard output so the script's effects show as it runs.
		ShadowLog.stream = System.out;
		ChanYouActivity activity = Robolectric.buildActivity(ChanYouActivity.class).setup().get();
		String file = System.getProperty("host.commands");
		if (file != null) {
			for (String line : Files.readAllLines(Paths.get(file))) {
				// The added space gives a second part even when a line has no params; trim then
				// empties it.
				String[] parts = (line + " ").split(" ", 2);
				PartnerCall.thirdPartyInvoke(parts[0], parts[1].trim().replace("\\n", "\n"));
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new android.graphics.Canvas(bitmap));
		// FileOutputStream does not create the target folder, so it must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
