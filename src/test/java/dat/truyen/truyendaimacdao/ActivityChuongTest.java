/*
 * Robolectric tests drive the chapter list activity and the reading activity it starts, using the
 * bundled database. Each test starts the launcher through batdau, clicks a list row or menu item,
 * then builds the reading screen from the intent actually fired, through mo.
 */
package dat.truyen.truyendaimacdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ActivityChuongTest {
	// Start the app as Android does, from the launcher entry of the manifest
	ActivityChuong batdau() throws Exception {
		Intent i = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("dat.truyen.truyendaimacdao");
		Class<? extends Activity> c = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
		return (ActivityChuong) Robolectric.buildActivity(c, i).setup().get();
	}

	ActivityController<ActivityNoidung> mo(Activity a) {
		// Takes the next unconsumed started intent, asserts it targets ActivityNoidung and builds
		// that activity with the same extras.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ActivityNoidung.class.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(ActivityNoidung.class, i).setup();
	}

	@Test
	public void launcherOpensChapterListWithMenu() throws Exception {
		ActivityChuong a = batdau();
		RoboMenu m = new RoboMenu(a);
		assertTrue(a.onCreateOptionsMenu(m));
		assertEquals(2, m.size());
		assertEquals("Đọc tiếp", m.findItem(R.id.doctiep).getTitle());
	}

	@Test
	public void listsChaptersAndReadsOne() throws Exception {
		ActivityChuong a = batdau();
		ListView lv = (ListView) a.findViewById(R.id.lvsochuong);
		// Three chapters are expected; row 0 shows the first chapter, and clicking position 1
		// opens the second.
		assertEquals(3, lv.getAdapter().getCount());
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("Chương 1 :", ((TextView) row.findViewById(R.id.idchuong)).getText().toString());
		assertEquals("Đao khách giữa sa mạc", ((TextView) row.findViewById(R.id.tenchuong)).getText().toString());
		lv.performItemClick(row, 1, lv.getAdapter().getItemId(1));
		ActivityNoidung n = mo(a).get();
		assertEquals("doctruyen", n.getIntent().getStringExtra("kieu"));
		assertEquals("Quán trọ bên đường", n.tvtieude.getText().toString());
		assertEquals(a.ds_truyen.get(1).noidung, n.tvnoidung.getText().toString());
		float x = n.tvnoidung.getTextSize();
		// One increase then two decreases gives x+1-1-1 = x-1.
		n.bttang.performClick();
		assertEquals(x + 1, n.tvnoidung.getTextSize(), 0.01);
		n.btgiam.performClick();
		n.btgiam.performClick();
		assertEquals(x - 1, n.tvnoidung.getTextSize(), 0.01);
	}

	@Test
	public void continueReadingRestoresChapterAndScroll() throws Exception {
		ActivityChuong a = batdau();
		// Android 7 and later refuse world-readable or writable preferences
		a.getApplicationInfo().targetSdkVersion = 24;
		// With no chapter read yet, continue reading opens a screen titled "a".
		shadowOf(a).clickMenuItem(R.id.doctiep);
		assertEquals("a", mo(a).get().tvtieude.getText().toString());
		ListView lv = (ListView) a.findViewById(R.id.lvsochuong);
		lv.performItemClick(null, 0, 1);
		ActivityController<ActivityNoidung> doc = mo(a);
		doc.get().sv.scrollTo(0, 300);
		// Pausing the reader after scrolling to 300 is the step the later continue-reading check
		// relies on.
		doc.pause();
		shadowOf(a).clickMenuItem(R.id.doctiep);
		ActivityNoidung n = mo(a).get();
		// Runs work queued on the main looper so the scroll position is in place before it is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Đao khách giữa sa mạc", n.tvtieude.getText().toString());
		assertEquals(a.ds_truyen.get(0).noidung, n.tvnoidung.getText().toString());
		assertEquals(300, n.sv.getScrollY());
	}

	@Test
	public void keepsTheCopiedDatabaseOnNextStart() throws Exception {
		ActivityChuong a = batdau();
		// Deleting chapter 3 then starting again shows 2 chapters, so the second start reuses the
		// existing file instead of copying the asset again.
		a.db.getWritableDatabase().delete("chuong", "id_chuong=3", null);
		a.db.close();
		assertEquals(2, batdau().ds_truyen.size());
	}
}
