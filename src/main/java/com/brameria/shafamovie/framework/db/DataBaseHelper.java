/*
 * Keeps the shopping cart in one local SQLite table. insertGwcMovie writes a GwcMovieBean column
 * by column, and queryGwcMovies reads it back in the same shape. getInstance shares one helper per
 * application context, and each method opens the database on demand. Column names are repeated as
 * literals in onCreate, the insert and the query, so renaming a column means changing all three.
 */
package com.brameria.shafamovie.framework.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brameria.shafamovie.framework.bean.GwcMovieBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车数据库：一张表存放 GwcMovieBean，id 由数据库生成
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "shafamovie.db";
	private static final int DB_VERSION = 1;
	private static final String TABLE_GWC = "gwc_movie";
	/**
	 * The shared helper; it is replaced only when a call arrives with a different application
	 * context.
	 */
	private static DataBaseHelper instance;
	private Context context;

	private DataBaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	public static synchronized DataBaseHelper getInstance(Context context) {
		// Comparing against the application context means that calls from different activities of
		// one app reuse the same helper instead of opening a second one.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new DataBaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT makes ids rise with each insert and never reuses a deleted id, which is
		// why ordering by id gives insertion order.
		db.execSQL("CREATE TABLE " + TABLE_GWC + " (id INTEGER PRIMARY KEY AUTOINCREMENT, castdate TEXT, movie_name TEXT,"
				+ " castdetailId INTEGER, start_time TEXT, channel TEXT, castTime TEXT, price REAL, isCancel INTEGER,"
				+ " cardId INTEGER, cardDes TEXT, cityId INTEGER, imgUrl TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Raising DB_VERSION drops the cart and recreates the table empty, so any schema change
		// loses saved items.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_GWC);
		onCreate(db);
	}

	/**
	 * 加入购物车
	 */
	public void insertGwcMovie(GwcMovieBean bean) {
		ContentValues values = new ContentValues();
		values.put("castdate", bean.getCastdate());
		values.put("movie_name", bean.getMovie_name());
		values.put("castdetailId", bean.getCastdetailId());
		values.put("start_time", bean.getStart_time());
		values.put("channel", bean.getChannel());
		values.put("castTime", bean.getCastTime());
		values.put("price", bean.getPrice());
		values.put("isCancel", bean.isCancel());
		values.put("cardId", bean.getCardId());
		values.put("cardDes", bean.getCardDes());
		values.put("cityId", bean.getCityId());
		values.put("imgUrl", bean.getImgUrl());
		// The bean's own id is not written, because SQLite assigns it. The returned row id is not
		// used, so to get the assigned id, read the cart back.
		getWritableDatabase().insert(TABLE_GWC, null, values);
	}

	/**
	 * 购物车中的全部影片，按加入的先后
	 */
	public List<GwcMovieBean> queryGwcMovies() {
		List<GwcMovieBean> beans = new ArrayList<GwcMovieBean>();
		// No selection and order "id", so every row comes back oldest first. An empty table gives
		// an empty list, never null.
		Cursor cursor = getReadableDatabase().query(TABLE_GWC, null, null, null, null, null, "id");
		while (cursor.moveToNext()) {
			GwcMovieBean bean = new GwcMovieBean();
			bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
			bean.setCastdate(cursor.getString(cursor.getColumnIndex("castdate")));
			bean.setMovie_name(cursor.getString(cursor.getColumnIndex("movie_name")));
			bean.setCastdetailId(cursor.getInt(cursor.getColumnIndex("castdetailId")));
			bean.setStart_time(cursor.getString(cursor.getColumnIndex("start_time")));
			bean.setChannel(cursor.getString(cursor.getColumnIndex("channel")));
			bean.setCastTime(cursor.getString(cursor.getColumnIndex("castTime")));
			bean.setPrice(cursor.getDouble(cursor.getColumnIndex("price")));
			// Read back as an int, following updateCancelState's 1 for selected and 0 for not.
			bean.setCancel(cursor.getInt(cursor.getColumnIndex("isCancel")));
			bean.setCardId(cursor.getInt(cursor.getColumnIndex("cardId")));
			bean.setCardDes(cursor.getString(cursor.getColumnIndex("cardDes")));
			bean.setCityId(cursor.getInt(cursor.getColumnIndex("cityId")));
			bean.setImgUrl(cursor.getString(cursor.getColumnIndex("imgUrl")));
			beans.add(bean);
		}
		cursor.close();
		return beans;
	}

	/**
	 * 清空购物车
	 */
	public void clearGwcMovies() {
		// Deletes every row. Because of AUTOINCREMENT, later inserts still number on past the
		// deleted ids.
		getWritableDatabase().delete(TABLE_GWC, null, null);
	}

	/**
	 * 修改一部影片的选中状态：1 选中，0 未选中
	 */
	public void updateCancelState(int id, int isCancel) {
		ContentValues values = new ContentValues();
		values.put("isCancel", isCancel);
		// An id with no row updates nothing and raises no error.
		getWritableDatabase().update(TABLE_GWC, values, "id = ?", new String[] { String.valueOf(id) });
	}

	/**
	 * 注销时清空全部表
	 */
	public void clearTables() {
		// The cart is the only table, so clearing it empties everything; a new table would also
		// need clearing here.
		clearGwcMovies();
	}
}
