/*
 * Tests the cart tab of MainActivity over rows written straight into the local database. setUp
 * inserts three cart beans, with only the first selected, then opens the cart tab. The test checks
 * the total text, the selection written back to the database, the pay intent, and deletion behind
 * a confirm dialog. sum() reads the total label and selectedInDb() reads the stored flags, so each
 * step is checked both on screen and in storage.
 */
package com.brameria.shafamovie.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.TestUtil;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.activity.MainActivity;
import com.brameria.shafamovie.framework.activity.PayActivity;
import com.brameria.shafamovie.framework.bean.GwcMovieBean;
import com.brameria.shafamovie.framework.db.DataBaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

	private StubServer server;
	private MainActivity activity;
	private DataBaseHelper db;

	@Before
	public void setUp() {
		server = StubServer.start(0);
		SoftApplication.instance.getAppInfo().serverAddress = server.url();
		SoftApplication.cityId = 1;
		// The activity reads the same database, so the rows inserted here are the ones the cart
		// lists.
		db = DataBaseHelper.getInstance(RuntimeEnvironment.getApplication());
		db.insertGwcMovie(bean("星际归途", 5.0, 1));
		db.insertGwcMovie(bean("老街故事", 6.0, 0));
		db.insertGwcMovie(bean("疾风追击", 8.0, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.cart_station).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void tearDown() {
		TestUtil.finishRequests();
		server.stop();
	}

	/**
	 * The selected argument goes into setCancel: 1 marks the row as selected and 0 as not, as
	 * isCancel() reads back.
	 */
	private static GwcMovieBean bean(String name, double price, int selected) {
		GwcMovieBean bean = new GwcMovieBean();
		bean.setMovie_name(name);
		bean.setPrice(price);
		bean.setCancel(selected);
		bean.setCardDes("客厅（北京）");
		return bean;
	}

	private String sum() {
		return ((TextView) activity.findViewById(R.id.gwc_account)).getText().toString();
	}

	private List<Integer> selectedInDb() {
		List<Integer> selected = new ArrayList<Integer>();
		for (GwcMovieBean bean : db.queryGwcMovies()) {
			selected.add(bean.isCancel());
		}
		return selected;
	}

	@Test
	public void cartListsSelectsSumsPaysAndDeletesAfterConfirm() {
		ListView list = (ListView) activity.findViewById(R.id.gwc_listview);
		// three rows and the footer
		assertEquals(4, list.getCount());
		// Only the first row is selected at the start, so the total is its price, 5.00.
		assertEquals("合计：￥5.00", sum());

		// a tapped row is selected, summed and kept selected in the database
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertEquals("合计：￥11.00", sum());
		assertEquals(List.of(1, 1, 0), selectedInDb());

		activity.findViewById(R.id.btn_pay).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
		assertFalse(started.getBooleanExtra("isdirectpay", true));
		// The intent carries all three cart rows, not only the two that are selected.
		assertEquals(3, started.getParcelableArrayListExtra("gwcbeans").size());

		// cancelled, the dialog deletes nothing; confirmed, it deletes the selected rows
		activity.findViewById(R.id.delete_gwc_item).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
		assertEquals(3, db.queryGwcMovies().size());
		activity.findViewById(R.id.delete_gwc_item).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_ok).performClick();
		assertFalse(dialog.isShowing());
		List<GwcMovieBean> left = db.queryGwcMovies();
		// The two selected rows are deleted and the unselected 疾风追击 stays. The list shows it plus
		// the footer, and the pay bar hides because nothing is selected.
		assertEquals(1, left.size());
		assertEquals("疾风追击", left.get(0).getMovie_name());
		assertEquals(2, list.getCount());
		assertEquals(View.GONE, activity.findViewById(R.id.gwc_layout).getVisibility());

		// select all, from no row selected, sums every row and shows the pay bar
		activity.findViewById(R.id.all_select_box).performClick();
		// Only 疾风追击 is left, so selecting all gives its 8.00.
		assertEquals("合计：￥8.00", sum());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.gwc_layout).getVisibility());
	}
}
