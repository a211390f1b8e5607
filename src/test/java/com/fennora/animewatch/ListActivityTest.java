/*
 * Covers the anime list screen: which config link the list comes from, failure and rotation,
 * thumbnails passing through the memory and file caches, genre and title filtering, and which
 * activity a tapped row opens. Rows are read back by building each one through the adapter, so the
 * checks see exactly what getView binds.
 */
package com.fennora.animewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennora.image.FileCache;
import com.pgcine.animewatch.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ListActivityTest extends AppTestBase {

	/**
	 * Builds a fresh row for each position (no convertView) and reads its txtTitle, giving the
	 * titles in adapter order.
	 */
	static List<String> titles(ListActivity list) {
		List<String> titles = new ArrayList<>();
		ListAdapter adapter = list.listView.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list.listView);
			titles.add(((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
		}
		return titles;
	}

	@Test
	public void enabledListComesFromListLink() throws Exception {
		assertEquals(List.of("Naruto", "One Piece", "Clannad", "Mushishi"), titles(openList()));
	}

	@Test
	public void disabledListComesFromListLinkTemp() throws Exception {
		setConfig("Enable", "no");
		assertEquals(List.of("Cowboy Bebop", "Trigun"), titles(openList()));
	}

	@Test
	public void failedLoadShowsErrorAndClosesProgress() throws Exception {
		// The backend has no file for this path, so it answers 404.
		setConfig("ListLink", "https://appconfig.example/lists/missing.json");
		launch();
		// Built with no intent, so the failing link can only come from the config that the launch
		// just saved.
		ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Error in loading data", ShadowToast.getTextOfLatestToast());
		assertFalse(list.progressDialog.isShowing());
	}

	@Test
	public void rotationShowsRetainedList() throws Exception {
		launch();
		ActivityController<ListActivity> controller = Robolectric.buildActivity(ListActivity.class).setup();
		waitFor(() -> controller.get().listView.getAdapter() != null);
		// recreate() acts like a rotation; the rows must come back without a new load showing the
		// progress dialog.
		ListActivity rotated = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(rotated.progressDialog.isShowing());
		assertEquals(4, titles(rotated).size());
	}

	static ImageView thumbOfRow(ListActivity list, int pos) {
		return (ImageView) list.listView.getAdapter().getView(pos, null, list.listView).findViewById(R.id.imgThumb);
	}

	static int pixel(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void thumbnailsLoadThroughCachesAndKeyPressClearsFileCache() throws Exception {
		ListActivity list = openList();
		// Right after binding, the view shows one bitmap; once the download finishes it shows the
		// thumbnail's colour at 80 pixels wide.
		ImageView thumb = thumbOfRow(list, 0);
		assertEquals(Color.rgb(160, 160, 160), pixel(thumb));
		waitFor(() -> pixel(thumb) == Color.rgb(200, 40, 40));
		assertEquals(80, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
		// A new row for the same URL is checked without waiting, so its bitmap has to come from
		// the memory cache.
		assertEquals(Color.rgb(200, 40, 40), pixel(thumbOfRow(list, 0)));
		String url = "https://appconfig.example/thumbs/red.png";
		// The download was also written to the file cache, under the file FileCache maps this URL
		// to.
		assertTrue(new FileCache(list).getFile(url).exists());

		MainActivity main = launch();
		// Pressing the menu key on the main screen is expected to empty the file cache.
		main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(new FileCache(list).getFile(url).exists());
	}

	@Test
	public void genreSpinnerFiltersList() throws Exception {
		ListActivity list = openList();
		Spinner spinner = (Spinner) list.findViewById(R.id.spinnerGenre);
		assertEquals(50, spinner.getAdapter().getCount());
		assertEquals("All", spinner.getAdapter().getItem(0));
		assertEquals("Shounen", spinner.getAdapter().getItem(39));
		assertEquals("Yuri", spinner.getAdapter().getItem(49));
		// The selection listener runs only once the main looper is idled.
		spinner.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("One Piece", "Mushishi"), titles(list));
	}

	@Test
	public void filterByGenreBranches() throws Exception {
		ListActivity list = openList();
		// Each call filters the full list, not the previous result: OnGoing, run after Most
		// Popular, still finds Mushishi, which Most Popular left out.
		list.filterByGenre("Most Popular");
		assertEquals(List.of("Naruto", "One Piece"), titles(list));
		assertTrue(list.filtered);
		list.filterByGenre("OnGoing");
		assertEquals(List.of("One Piece", "Mushishi"), titles(list));
		list.filterByGenre("Slice of Life");
		assertEquals(List.of("Mushishi"), titles(list));
		// "All" brings back all four rows and clears filtered.
		list.filterByGenre("All");
		assertEquals(4, titles(list).size());
		assertFalse(list.filtered);
	}

	@Test
	public void searchKeepsTitlesContainingText() throws Exception {
		ListActivity list = openList();
		list.findViewById(R.id.btnSearch).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.txtFind)).setText("piECE");
		dialog.findViewById(R.id.btnOK).performClick();
		assertEquals(List.of("One Piece"), titles(list));
		assertFalse(dialog.isShowing());
	}

	static Intent click(ListActivity list, int pos) {
		list.listView.performItemClick(null, pos, pos);
		return shadowOf(list).getNextStartedActivity();
	}

	@Test
	public void openingAnimeChoosesWebOrEpisodes() throws Exception {
		ListActivity list = openList();
		// The target activity differs by row: Clannad opens WebActivity and Naruto opens
		// EpisodeActivity, each with its link as the URL extra.
		Intent web = click(list, 2);
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://myanimelist.example/anime/clannad", web.getStringExtra("URL"));
		Intent episodes = click(list, 0);
		assertEquals(EpisodeActivity.class.getName(), episodes.getComponent().getClassName());
		assertEquals("http://anime.example/naruto", episodes.getStringExtra("URL"));

		// After filtering, position 0 is the first filtered row, so clicks must resolve positions
		// against the filtered list.
		list.filterByGenre("Supernatural");
		assertEquals("http://anime.example/mushishi", click(list, 0).getStringExtra("URL"));
	}
}
