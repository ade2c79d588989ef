/*
 * Shows one chapter's title and text in a scroll view, with buttons that grow or shrink the text,
 * plus a banner and an interstitial ad. The "kieu" extra picks the mode: "doctruyen" shows the
 * chapter that was passed in, and any other value restores the title, text and scroll offset saved
 * in this activity's private preferences. onPause writes those values back every time, so the next
 * "doctiep" launch continues where the reader stopped. The interstitial is shown on resume and on
 * each button tap whenever it has loaded.
 */
package dat.truyen.truyendaimacdao;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ActivityNoidung extends Activity {
	chuong c;
	TextView tvnoidung,tvtieude;
	Button bttang,btgiam;
	String kieu;
	String noidung,tenchuong;
	int vt;
	ScrollView sv;
	 InterstitialAd mInterstitial;
	private AdView adView;
	AdRequest adRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_noidung);
		tvnoidung=(TextView)findViewById(R.id.textView1);
		tvtieude=(TextView)findViewById(R.id.textView2);
		bttang=(Button)findViewById(R.id.imageButton1);
		btgiam=(Button)findViewById(R.id.imageButton2);
		sv=(ScrollView)findViewById(R.id.scrollView1);
		// getExtras() must not be null here; both launchers in ActivityChuong put "kieu".
		kieu=getIntent().getExtras().getString("kieu");
		adView=(AdView)findViewById(R.id.adView);
		// Create an interstitial ad
		mInterstitial= new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("DBF2A8788BFDAD7E5563C87AC0264516").build();
		// The interstitial and the banner share one request.
		mInterstitial.loadAd(adRequest);
		adView.loadAd(adRequest);
		// Only the exact value "doctruyen" reads the passed chapter; any other value goes to the
		// restore branch.
		if(kieu.equals("doctruyen")) {
			c=(chuong)getIntent().getExtras().get("chuong");
			tvtieude.setText(c.tenchuong);
			tvnoidung.setText(c.noidung);}
			else{
				// Restore the last read chapter and its scroll position
				SharedPreferences lay = getPreferences(MODE_PRIVATE);
				// The defaults, 0 and "a", apply when nothing has been saved yet, as on the first
				// launch.
				vt=lay.getInt("vt", 0);
				noidung =lay.getString("noidung", "a");
				tenchuong =lay.getString("tenchuong", "a");
				tvtieude.setText(tenchuong);
				tvnoidung.setText(noidung);
				// Posting waits until after layout, when the text has a height; scrolling earlier
				// would be clamped to 0.
				sv.post(new Runnable() {

					@Override
					public void run() {
						sv.scrollTo(0, vt);
					}
				});
			}
		bttang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mInterstitial.isLoaded())
				{
					mInterstitial.show();
				}
				// getTextSize returns pixels, so with COMPLEX_UNIT_PX each tap adds one pixel, for
				// example 40px becomes 41px.
				tvnoidung.setTextSize(TypedValue.COMPLEX_UNIT_PX,tvnoidung.getTextSize()+1);
			}
		});
		btgiam.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mInterstitial.isLoaded())
				{
					mInterstitial.show();
				}
				// Each tap takes one pixel away, for example 40px becomes 39px.
				tvnoidung.setTextSize(TypedValue.COMPLEX_UNIT_PX,tvnoidung.getTextSize()-1);
			}
		});
	}
	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
		// getPreferences is scoped to this activity, so only it reads these values back.
		SharedPreferences ghi = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = ghi.edit();
		editor.putInt("vt", sv.getScrollY());
		// In "doctruyen" mode the passed chapter is saved; otherwise the restored values are
		// written again, so they stay saved.
		if(kieu.equals("doctruyen")) {
			editor.putString("noidung",c.noidung);
			editor.putString("tenchuong",c.tenchuong);
		}
		else{
			editor.putString("noidung",noidung);
			editor.putString("tenchuong",tenchuong);
		}
		// commit writes synchronously, so the state is stored before the activity can be killed.
		editor.commit();
	}
	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
		// The ad is shown on each resume whenever one has loaded.
		if (mInterstitial.isLoaded()) {
			mInterstitial.show();
		}
	}
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_noidung, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
