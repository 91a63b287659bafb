/*
 * Checks the lock screen under Robolectric. Each test opens it as the screen-off receiver would,
 * then sends time-tick or sticky battery broadcasts, or dispatches touches to the zipper image. It
 * then checks the backdrop, clock text, battery image, charge indicator, zipper frame, sound
 * player and whether the activity finishes. Broadcasts are drained on the main looper before each
 * check.
 */
package com.draronor.lock.butterflyzipperscreenlock.vq3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ZipperLockActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);

	/** Starts the lock screen as ScreenStateReceiver does on screen off. */
	private ZipperLockActivity lock() {
		// Calls the receiver directly and builds the activity from the intent it started, so the
		// activity sees that intent's extras and flags.
		new ScreenStateReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
		return Robolectric.buildActivity(ZipperLockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
	}

	private static int resOf(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	private static String clock(Calendar c) {
		// Hours and minutes on a 24-hour clock, then the full weekday, the day of the month
		// without a leading zero and the full month name, with the two views' texts joined by a
		// bar.
		return String.format(Locale.ENGLISH, "%tR|%<tA, %<te %<tB", c);
	}

	private static void assertClock(Calendar before, TextView time, TextView date) {
		String shown = time.getText() + "|" + date.getText();
		// Accepts the minute from before or after the activity wrote the text, since a minute can
		// roll over in between.
		assertTrue(shown, shown.equals(clock(before)) || shown.equals(clock(Calendar.getInstance())));
	}

	@Test
	public void showsStoredBackgroundAndClockRefreshedOnTicks() {
		prefs.edit().putInt("selecttheme", R.drawable.bg5).commit();
		Calendar before = Calendar.getInstance();
		ZipperLockActivity activity = lock();
		TextView time = activity.findViewById(R.id.tv_time);
		TextView date = activity.findViewById(R.id.tv_date);
		assertEquals(R.drawable.bg5, resOf(activity.findViewById(R.id.rootLayout).getBackground()));
		assertClock(before, time, date);

		// The views are cleared so that the check proves the tick rewrote them.
		time.setText("");
		date.setText("");
		before = Calendar.getInstance();
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		shadowOf(Looper.getMainLooper()).idle();
		assertClock(before, time, date);
	}

	private void battery(int level, int plugged) {
		// The broadcast is sticky, so an activity created later still reads the last state when it
		// registers, as the next test relies on by sending before lock().
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level)
				.putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void batteryShowsLevelAndChargingState() {
		battery(55, 0);
		ZipperLockActivity activity = lock();
		View batteryImg = activity.findViewById(R.id.batteryImg);
		View power = activity.findViewById(R.id.power);
		assertEquals("55%", ((TextView) activity.findViewById(R.id.tv_power)).getText().toString());
		// Unplugged at 55%, the image is bet5 and the charge indicator is hidden.
		assertEquals(R.drawable.bet5, resOf(batteryImg.getBackground()));
		assertEquals(View.GONE, power.getVisibility());

		battery(55, BatteryManager.BATTERY_PLUGGED_AC);
		assertEquals(View.VISIBLE, power.getVisibility());
		// While charging below full, the battery image is the movie animation, and it is already
		// running.
		assertEquals(R.anim.movie, resOf(batteryImg.getBackground()));
		assertTrue(((AnimationDrawable) batteryImg.getBackground()).isRunning());

		battery(100, BatteryManager.BATTERY_PLUGGED_USB);
		// At 100 the full image replaces the animation, even while charging.
		assertEquals(R.drawable.bet10, resOf(batteryImg.getBackground()));

		battery(100, 0);
		assertEquals(View.GONE, power.getVisibility());
	}

	@Test
	public void batteryImagePerTenAtTheEdges() {
		View batteryImg = lock().findViewById(R.id.batteryImg);
		// The pairs sit at the edges: 9 and 10 both give bet1, 20 gives bet2 and 100 gives bet10.
		int[][] levelToImage = { { 9, R.drawable.bet1 }, { 10, R.drawable.bet1 }, { 20, R.drawable.bet2 }, { 100, R.drawable.bet10 } };
		for (int[] pair : levelToImage) {
			battery(pair[0], 0);
			assertEquals("level " + pair[0], pair[1], resOf(batteryImg.getBackground()));
		}
	}

	private static void drag(View view, int action, float x, float y) {
		// Down and event times are 0 and there is no meta state; the event goes straight to the
		// view's touch dispatch.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void zipperDragUnlocksWithSoundAndBackDoesNothing() {
		// A stored false turns sound on, as with the activate flag.
		prefs.edit().putBoolean("isSound", false).commit();
		// Gives every data source a duration of 150 ms and no preparation delay, so the shadow
		// player can be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		ZipperLockActivity activity = lock();
		ImageView zip = activity.findViewById(R.id.zipImageView);
		float middle = zip.getWidth() / 2f;
		assertEquals(R.drawable.zip1, resOf(zip.getBackground()));

		activity.onBackPressed();
		assertFalse(activity.isFinishing());

		drag(zip, MotionEvent.ACTION_DOWN, middle, zip.getHeight() / 4f);
		assertEquals(R.drawable.zip3, resOf(zip.getBackground()));
		assertTrue(activity.myPlayer.isPlaying());
		assertFalse(activity.isFinishing());
		MediaPlayer first = activity.myPlayer;

		drag(zip, MotionEvent.ACTION_MOVE, middle, zip.getHeight() - 1);
		assertEquals(R.drawable.zip10, resOf(zip.getBackground()));
		// Reaching the bottom releases the player that was playing.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void zipperReactsOnlyInMiddleFifthAndUnlocksOnlyInBottomTenth() {
		ZipperLockActivity activity = lock();
		ImageView zip = activity.findViewById(R.id.zipImageView);
		// These use integer division: for a width of 500 and a height of 1000, the band runs from
		// x 200 to 300 and a tenth is 100.
		int start = zip.getWidth() / 5 * 2, end = zip.getWidth() / 5 * 3, tenth = zip.getHeight() / 10;
		// A zero size would collapse the bands and make the checks below meaningless.
		assertTrue(start > 0 && tenth > 0);

		drag(zip, MotionEvent.ACTION_MOVE, start - 1, tenth * 5);
		drag(zip, MotionEvent.ACTION_MOVE, end + 1, tenth * 5);
		// One pixel outside the band on either side leaves the first frame in place.
		assertEquals(R.drawable.zip1, resOf(zip.getBackground()));

		drag(zip, MotionEvent.ACTION_MOVE, start, tenth * 5);
		// Halfway down shows zip6, and just above the bottom tenth shows zip9.
		assertEquals(R.drawable.zip6, resOf(zip.getBackground()));
		drag(zip, MotionEvent.ACTION_MOVE, end, tenth * 9 - 1);
		assertEquals(R.drawable.zip9, resOf(zip.getBackground()));
		assertFalse(activity.isFinishing());
		// No isSound key means sound is off, so no player is made.
		assertNull(activity.myPlayer);

		// Lifting the finger at the top of the bottom tenth unlocks.
		drag(zip, MotionEvent.ACTION_UP, end, tenth * 9);
		assertTrue(activity.isFinishing());
	}
}
