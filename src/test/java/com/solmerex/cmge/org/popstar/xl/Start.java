package com.solmerex.cmge.org.popstar.xl;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start (mvn -q test -Dtest=Start): Robolectric runs the manifest's application, AdApplication,
 * then launches gameStart, the launcher activity, once the installed package holds a signing
 * certificate (src/test/cert.der) as an installed APK does. It prints the SDK calls, the screen's
 * view tree and getKey().
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * The package gets a signing certificate before the activity is built, as gameStart reads its
	 * key from it during creation.
	 */
	public static ActivityController<gameStart> launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature(Files.readAllBytes(Path.of("src/test/cert.der"))) };
		return Robolectric.buildActivity(gameStart.class).setup();
	}

	@Test
	public void start() throws Exception {
		print(launch().get().findViewById(android.R.id.content), "");
		System.out.println("getKey() = " + gameStart.getKey());
	}

	private static void print(View view, String indent) {
		// Visibility divided by 4 maps VISIBLE 0, INVISIBLE 4 and GONE 8 to indexes 0, 1 and 2.
		System.out.println(indent + view.getClass().getName() + " " + new String[] { "visible", "invisible", "gone" }[view.getVisibility() / 4]);
		// Recurses only into view groups, one indent level deeper each time.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
