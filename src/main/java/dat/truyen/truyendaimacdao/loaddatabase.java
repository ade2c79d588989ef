/*
 * Copies a bundled SQLite file from the app assets into the app's database folder once, then reads
 * the chuong table through SQLiteOpenHelper. createDataBase must run before the first
 * getReadableDatabase call, because the helper would otherwise create an empty file under that
 * name and the exists check would then skip the copy.
 */
package dat.truyen.truyendaimacdao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class loaddatabase extends SQLiteOpenHelper {
static String DB_NAME="truyen.db";
Context context;

	public loaddatabase(Context context) {
		super(context, DB_NAME, null, 1);
		this.context=context;
	}
	// Copy the bundled database from the assets the first time only
	public void createDataBase() throws IOException
	{
		File f=context.getDatabasePath(DB_NAME);
		if(f.exists())
			return;
		f.getParentFile().mkdirs();
		InputStream in=context.getAssets().open(DB_NAME);
		// Writing to a .tmp file and renaming it afterwards means a half-written copy never sits
		// under the real name, where the exists check would accept it.
		File t=new File(f.getPath()+".tmp");
		OutputStream out=new FileOutputStream(t);
		byte[] b=new byte[1024];
		int n;
		while((n=in.read(b))>0)
		{
			out.write(b, 0, n);
		}
		out.close();
		in.close();
		t.renameTo(f);
	}
	public ArrayList<chuong> loadtruyen()
	{
		ArrayList<chuong> ds=new ArrayList<chuong>();
		Cursor c=getReadableDatabase().rawQuery("select id_chuong,tenchuong,noidung from chuong order by id_chuong", null);
		while(c.moveToNext())
		{
			ds.add(new chuong(c.getInt(0),c.getString(1),c.getString(2)));
		}
		c.close();
		return ds;
	}
	/**
	 * Both callbacks stay empty because the schema and rows arrive with the copied asset.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
