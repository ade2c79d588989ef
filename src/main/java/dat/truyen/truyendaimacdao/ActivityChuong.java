/*
 * Shows a list of chapters from a local database helper, with a banner ad below. onCreate prepares
 * the database, then dodulieu loads the chapters into ds_truyen, a field the inner adapter reads
 * directly. Tapping a row starts ActivityNoidung with that chapter as a Serializable extra and
 * mode "doctruyen". The "doctiep" menu item starts the same screen with no chapter, so it restores
 * the last saved reading state instead.
 */
package dat.truyen.truyendaimacdao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class ActivityChuong extends Activity {
ListView lvsochuong;
loaddatabase db;
/**
 * Filled by dodulieu; the adapter reads it on each call, so it must be set before setAdapter.
 */
ArrayList<chuong> ds_truyen;
private AdView adView;
AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_chuong);
		lvsochuong =(ListView)findViewById(R.id.lvsochuong);
		adView=(AdView)findViewById(R.id.adView);
		// The banner uses this request; the emulator and one listed device get test ads.
		adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("DBF2A8788BFDAD7E5563C87AC0264516")
				.build();
		adView.loadAd(adRequest);
		// Prepare the database, then reopen it to load the chapters
		db=new loaddatabase(this);
		try {
			// If this throws IOException, the error is only logged and shown as a toast, and
			// loading continues anyway.
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "bi loi rui",Toast.LENGTH_SHORT).show();
		}
		db.close();
		db=new loaddatabase(this);
		// This has to come after the new helper is created, because loadtruyen is called on db.
		this.dodulieu();
		lvsochuong.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// getItemAtPosition returns the adapter's getItem result, the chuong itself, so
				// the cast holds.
				chuong t=(chuong)lvsochuong.getItemAtPosition(position);
				Intent i=new Intent(ActivityChuong.this,ActivityNoidung.class);
				// chuong is Serializable, so it can travel as an extra; "doctruyen" tells the
				// reader to show this chapter rather than restore saved state.
				i.putExtra("chuong",t);
				i.putExtra("kieu", "doctruyen");
				startActivity(i);
			}
		});
	}
	public void dodulieu()
	{
		ds_truyen=db.loadtruyen();
		lvsochuong.setAdapter(new myadapterchuong(this));
	}
	class myadapterchuong extends BaseAdapter{
		Context context;
		public myadapterchuong(Context c) {
			context=c;
		}
		@Override
		public int getCount() {
			return ds_truyen.size();
		}

		@Override
		public Object getItem(int position) {
			return ds_truyen.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is the chapter's own id, not its position.
			return ds_truyen.get(position).id_chuong;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final Mot_O_Chuong mot;
			LayoutInflater inf=((Activity)context).getLayoutInflater();
			// A new row is inflated only once, and its three TextViews are cached in the tag.
			// Recycled rows get them back through getTag, which skips repeated findViewById calls.
			if(convertView==null)
			{
				mot=new Mot_O_Chuong();
				convertView=inf.inflate(R.layout.mot_o_chuong, null);
				mot.id_chuong=(TextView)convertView.findViewById(R.id.idchuong);
				mot.tenchuong=(TextView)convertView.findViewById(R.id.tenchuong);
				mot.noidung=(TextView)convertView.findViewById(R.id.noidung);

				convertView.setTag(mot);
			}
			else
			{
				mot=(Mot_O_Chuong) convertView.getTag();

			}
			// For example, id_chuong 5 is shown as "Chương 5 :".
			mot.id_chuong.setText("Chương "+ds_truyen.get(position).id_chuong+" :");
			mot.tenchuong.setText(ds_truyen.get(position).tenchuong);
			mot.noidung.setText(ds_truyen.get(position).noidung);
			return convertView;
		}

	}
	/**
	 * It is static, so it holds no reference to the activity.
	 */
	public static class Mot_O_Chuong{
		TextView id_chuong,tenchuong,noidung;
	}
	@Override
    protected void onPause() {
      // Each lifecycle call is passed on to the banner ad: pause here, resume and destroy below.
      adView.pause();
      super.onPause();
    }
	@Override
	 protected void onDestroy() {
		adView.destroy();
	  super.onDestroy();
	}
	@Override
	protected void onResume() {
      super.onResume();
      adView.resume();
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_chuong, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		if (id == R.id.doctiep) {
			// No chapter extra is sent; "doctiep" makes the reader load from its own preferences.
			Intent i=new Intent(this,ActivityNoidung.class);
			i.putExtra("kieu", "doctiep");
			startActivity(i);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
