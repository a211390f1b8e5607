/*
 * Checks the episode screen against the episodes.tsv data: listing, an unknown anime, rotation,
 * and the two-tap flow in which the first tap on an episode shows an interstitial and the next
 * fetches and plays the video.
 */
package com.fennora.animewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fennora.model.EpisodeItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class EpisodeActivityTest extends AppTestBase {

	/** Opens an anime's episodes, with the preferences that the launch saved. */
	static ActivityController<EpisodeActivity> open(String link) throws InterruptedException {
		launch();
		Intent intent = new Intent().putExtra("URL", link);
		ActivityController<EpisodeActivity> controller = Robolectric.buildActivity(EpisodeActivity.class, intent).setup();
		// Waits for either outcome: the progress dialog closing on success, or a toast on failure.
		waitFor(() -> !controller.get().progressDialog.isShowing() || ShadowToast.getLatestToast() != null);
		return controller;
	}

	@Test
	public void episodesAreListed() throws Exception {
		EpisodeActivity activity = open("http://anime.example/naruto").get();
		ListAdapter adapter = activity.episodeList.getAdapter();
		assertEquals(2, adapter.getCount());
		assertEquals("Episode 1", ((TextView) adapter.getView(0, null, activity.episodeList)).getText().toString());
		assertEquals("Episode 2", ((TextView) adapter.getView(1, null, activity.episodeList)).getText().toString());
	}

	@Test
	public void rotationShowsRetainedEpisodes() throws Exception {
		// recreate() destroys and rebuilds the activity as a rotation would; the list must come
		// back without the progress dialog showing again.
		EpisodeActivity rotated = open("http://anime.example/naruto").recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(rotated.progressDialog.isShowing());
		assertEquals(2, rotated.episodeList.getAdapter().getCount());
	}

	@Test
	public void unknownAnimeShowsError() throws Exception {
		EpisodeActivity activity = open("http://anime.example/unknown").get();
		assertEquals("Error in loading data", ShadowToast.getTextOfLatestToast());
		assertNull(activity.episodeList.getAdapter());
	}

	@Test
	public void firstTapShowsAdNextTapPlaysVideo() throws Exception {
		EpisodeActivity activity = open("http://anime.example/naruto").get();
		// Position 1 is the second episode; the first tap must only show the ad and start nothing.
		activity.episodeList.performItemClick(null, 1, 1);
		assertTrue(EpisodeActivity.interstitialAd.wasShown());
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.episodeList.performItemClick(null, 1, 1);
		// The link is fetched off the main thread, so the intent appears only after waiting; peek
		// leaves it queued for getNextStartedActivity.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("video/mp4", play.getType());
		assertEquals("http://video.example/naruto-2.mp4", play.getDataString());
		assertFalse(activity.adShown);
	}

	@Test
	public void unknownEpisodeShowsError() throws Exception {
		EpisodeActivity activity = open("http://anime.example/naruto").get();
		// The first tap uses up the ad. Pointing the href at one missing from episodes.tsv then
		// makes the link request answer 404, which the client turns into null.
		activity.episodeList.performItemClick(null, 0, 0);
		((EpisodeItem) activity.episodes.get(0)).href = "http://anime.example/naruto/removed";
		activity.episodeList.performItemClick(null, 0, 0);
		waitFor(() -> !activity.progressDialog.isShowing());
		assertEquals("Error in loading data", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// A failed fetch leaves adShown set.
		assertTrue(activity.adShown);
	}
}
