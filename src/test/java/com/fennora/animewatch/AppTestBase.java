/*
 * Base for the app's Robolectric tests. The backend and its data folder are set up once per JVM.
 * Each test may rewrite the config and gets it rolled back afterwards. The helpers drive
 * activities by idling the main looper until a condition holds, and build each next activity from
 * the intent the previous one recorded, because Robolectric only records started activities.
 */
package com.fennora.animewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.pgcine.animewatch.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import stub.BackendStub;

/**
 * Starts the backend stand-in once, on HTTPS port 443 (the config's fixed host maps to 127.0.0.1 through
 * stubs/hosts), serving a copy of stubs/data that a test may change; waits on the app's threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	static Path data;
	static String settings;

	@BeforeClass
	public static void startBackend() throws Exception {
		// @BeforeClass runs once per test class, but data is static, so later classes reuse the
		// running server; starting again would fail to bind port 443.
		if (data != null) {
			return;
		}
		data = Files.createTempDirectory("backend");
		Path source = new File("stubs/data").toPath();
		try (Stream<Path> files = Files.walk(source)) {
			// Files.walk visits a folder before its contents, so each directory exists before its
			// files are copied in; the source root itself maps onto data.
			for (Path p : (Iterable<Path>) files::iterator) {
				Files.copy(p, data.resolve(source.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		// The untouched config text, which setConfig uses as its template and restoreConfig writes
		// back.
		settings = Files.readString(data.resolve("config/settings.json"));
		BackendStub.start(data.toFile(), 443);
	}

	/** Serves the config with one field's value replaced. */
	static void setConfig(String field, String value) throws IOException {
		// Each call starts from the original text, so a second call in one test undoes the first.
		// The pattern needs exactly one space after the colon, and a $ or backslash in value would
		// be read by replaceFirst as a group reference or escape.
		Files.writeString(data.resolve("config/settings.json"),
				settings.replaceFirst("\"" + field + "\": \"[^\"]*\"", "\"" + field + "\": \"" + value + "\""));
	}

	@After
	public void restoreConfig() throws IOException {
		Files.writeString(data.resolve("config/settings.json"), settings);
	}

	/**
	 * Polls up to 200 times, 50 ms apart (about 10 s), and idles the main looper before each check
	 * so that work posted from background threads has run.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Starts the app as the launcher does and waits for its menu. */
	static MainActivity launch() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> main.findViewById(R.id.listMenu) != null);
		return main;
	}

	/** Taps a row of the main menu. */
	static void tap(MainActivity main, int index) {
		((ListView) main.findViewById(R.id.listMenu)).performItemClick(null, index, index);
	}

	/** The alert dialog shown last, checked to be up with the given title. */
	static AlertDialog latestDialog(String title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** Opens the anime list from the menu's "Online List" and waits for its rows. */
	static ListActivity openList() throws InterruptedException {
		MainActivity main = launch();
		tap(main, 0);
		// This takes the recorded intent off the queue; the list activity is then built from it.
		Intent intent = shadowOf(main).getNextStartedActivity();
		ListActivity list = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
		waitFor(() -> list.listView.getAdapter() != null);
		return list;
	}
}
