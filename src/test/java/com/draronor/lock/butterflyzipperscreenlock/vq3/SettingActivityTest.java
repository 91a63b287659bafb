/*
 * Drives the settings screen under Robolectric as a user would: it launches from the launcher
 * entry, clicks each switch and checks the image, stored preference, started or stopped service
 * and toast, picks a background through the theme grid, and follows the lock service and boot
 * broadcast through to the lock screen. Each test reads and writes the same "lock_prefs" file the
 * app uses, which Robolectric starts empty for each test, so a test seeds only the keys it needs.
 */
package com.draronor.lock.butterflyzipperscreenlock.vq3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);

	/** Starts the activity that the manifest's MAIN/LAUNCHER entry names, as the launcher does. */
	static SettingActivity launch(Application app) throws Exception {
		// The class is resolved from the manifest rather than named, so the test also checks that
		// the settings screen is the launcher entry; the cast fails otherwise.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> entry = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start and resume and makes the view visible, so the click handlers
		// are live.
		return (SettingActivity) Robolectric.buildActivity(entry, launcher).setup().get();
	}

	static int imageOf(ImageView view) {
		// Returns the resource id the shown drawable was inflated from, so images can be compared
		// as ids.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void opensFromLauncherShowingStoredState() throws Exception {
		// A stored false is what makes the switch show on, as the click test below also shows.
		prefs.edit().putBoolean("isActivate", false).putInt("selecttheme", R.drawable.bg3).commit();
		SettingActivity activity = launch(app);

		for (int id : new int[] { R.id.appName, R.id.tvActivate, R.id.tvSound, R.id.tvFormat, R.id.tvMore }) {
			TextView row = activity.findViewById(id);
			assertFalse(row.getText().toString().isEmpty());
			assertEquals("Rhum Banane.ttf", shadowOf(row.getTypeface()).getFontDescription().getFamilyName());
		}
		assertEquals(R.drawable.on, imageOf(activity.findViewById(R.id.ivActivate)));
		// No isSound key was stored, so the sound switch shows off.
		assertEquals(R.drawable.off, imageOf(activity.findViewById(R.id.ivSound)));
		assertEquals(R.drawable.bg3, imageOf(activity.findViewById(R.id.ivFormat)));
	}

	@Test
	public void activateSwitchStartsAndStopsLockService() throws Exception {
		SettingActivity activity = launch(app);
		ImageView ivActivate = activity.findViewById(R.id.ivActivate);
		assertEquals(R.drawable.off, imageOf(ivActivate));

		ivActivate.performClick();
		assertEquals(R.drawable.on, imageOf(ivActivate));
		// Turning the switch on stores false, and turning it off stores true.
		assertFalse(prefs.getBoolean("isActivate", true));
		// Each getNext call takes the oldest recorded service intent off its queue, so the second
		// click is checked against a fresh entry.
		assertEquals(ScreenLockService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		assertEquals("Lock screen enabled", ShadowToast.getTextOfLatestToast());

		ivActivate.performClick();
		assertEquals(R.drawable.off, imageOf(ivActivate));
		assertTrue(prefs.getBoolean("isActivate", false));
		assertEquals(ScreenLockService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
		assertEquals("Lock screen disabled", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundSwitchFlipsStoredFlag() throws Exception {
		ImageView ivSound = launch(app).findViewById(R.id.ivSound);
		ivSound.performClick();
		assertEquals(R.drawable.on, imageOf(ivSound));
		assertFalse(prefs.getBoolean("isSound", true));
		ivSound.performClick();
		assertEquals(R.drawable.off, imageOf(ivSound));
		assertTrue(prefs.getBoolean("isSound", false));
	}

	@Test
	public void backgroundPickChangesThumbnailAndBackChangesNothing() throws Exception {
		SettingActivity activity = launch(app);
		ImageView ivFormat = activity.findViewById(R.id.ivFormat);
		// With no stored choice, the thumbnail shows bg1.
		assertEquals(R.drawable.bg1, imageOf(ivFormat));

		ivFormat.performClick();
		// The pick goes through startActivityForResult, and the recorded request carries the
		// intent that is reused below.
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(BackgroundThemeActivity.class.getName(), request.intent.getComponent().getClassName());
		BackgroundThemeActivity themes = Robolectric.buildActivity(BackgroundThemeActivity.class, request.intent).setup().get();
		GridView grid = themes.findViewById(R.id.gridview);
		assertEquals(8, grid.getAdapter().getCount());
		// Child 2 is the third theme, which is bg3.
		assertEquals(R.drawable.bg3, imageOf((ImageView) grid.getChildAt(2)));
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertTrue(themes.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());
		// Robolectric does not pass results between activities by itself, so the theme screen's
		// result intent is handed back by hand.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(themes).getResultIntent());
		assertEquals(R.drawable.bg3, imageOf(ivFormat));
		assertEquals("Background Selected", ShadowToast.getTextOfLatestToast());

		// A second theme screen is opened from the same request, and this time it is left with
		// back.
		themes = Robolectric.buildActivity(BackgroundThemeActivity.class, request.intent).setup().get();
		themes.onBackPressed();
		assertTrue(themes.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(themes).getResultCode());
		// A cancelled pick comes back with no data, and neither the thumbnail nor the stored
		// choice changes.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertEquals(R.drawable.bg3, imageOf(ivFormat));
		assertEquals(R.drawable.bg3, prefs.getInt("selecttheme", 0));
	}

	@Test
	public void moreAppsOpensStorePage() throws Exception {
		SettingActivity activity = launch(app);
		activity.findViewById(R.id.tvMore).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Only the action and the scheme are checked, so the store address can change without
		// breaking the test.
		assertEquals("https", store.getData().getScheme());
	}

	@Test
	public void lockServiceBringsUpLockScreenOnScreenEventsUntilStopped() throws Exception {
		SettingActivity activity = launch(app);
		activity.findViewById(R.id.ivActivate).performClick();
		Intent started = shadowOf(activity).getNextStartedService();
		// Builds the service from the intent the switch started; create() registers the screen
		// receiver.
		ServiceController<ScreenLockService> service = Robolectric.buildService(ScreenLockService.class, started).create().startCommand(0, 1);

		for (String action : new String[] { Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON }) {
			app.sendBroadcast(new Intent(action));
			// Broadcasts reach receivers through the main looper, so the looper is drained before
			// each check.
			shadowOf(Looper.getMainLooper()).idle();
			// Both screen off and screen on bring up the lock screen.
			assertEquals(ZipperLockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}

		// Destroying the service unregisters the receiver, and after that a screen off starts
		// nothing.
		service.destroy();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void bootStartsLockServiceOnlyWhenLockIsOn() {
		// A missing key and true both mean off.
		sendBoot();
		assertNull(shadowOf(app).getNextStartedService());
		prefs.edit().putBoolean("isActivate", true).commit();
		sendBoot();
		assertNull(shadowOf(app).getNextStartedService());

		prefs.edit().putBoolean("isActivate", false).commit();
		sendBoot();
		// Only a stored false starts the lock service on boot.
		assertEquals(ScreenLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	private void sendBoot() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
