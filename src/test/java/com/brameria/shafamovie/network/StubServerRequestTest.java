package com.brameria.shafamovie.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brameria.shafamovie.TestUtil;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.bean.ProvinceBean;
import com.brameria.shafamovie.framework.bean.ProvinceListResponse;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.framework.network.ResponseCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** A real RequestMaker request through RequestTask against the stub server, signed and refused. */
@RunWith(RobolectricTestRunner.class)
public class StubServerRequestTest {

	private StubServer server;

	@Before
	public void startServer() {
		server = StubServer.start(0);
		SoftApplication.instance.getAppInfo().serverAddress = server.url();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private ProvinceListResponse requestProvinces() {
		AtomicReference<ProvinceListResponse> reply = new AtomicReference<>();
		AtomicReference<String> text = new AtomicReference<>();
		RequestTask task = new RequestTask();
		task.execute(RequestMaker.getInstance().getProvinceRequest());
		task.setCallback(new ResponseCallback<ProvinceListResponse>() {
			@Override
			public void onComplete(ProvinceListResponse response, String result) {
				reply.set(response);
				text.set(String.valueOf(result));
			}
		});
		TestUtil.waitFor(() -> text.get() != null);
		assertNotNull(text.get(), reply.get());
		return reply.get();
	}

	@Test
	public void guestRequestGetsTheProvincesOfTheServerData() {
		ProvinceListResponse response = requestProvinces();
		assertEquals(0, response.code);
		assertEquals(server.state().getJSONArray("provinces").size(), response.provinceBeans.size());
		assertEquals("北京", ((ProvinceBean) response.provinceBeans.get(0)).getName());
	}

	@Test
	public void guestRequestSignedWithAnotherPasswordIsRefused() {
		SoftApplication.instance.getAppInfo().defaultPassword = "not_the_guest_pwd";
		ProvinceListResponse response = requestProvinces();
		assertEquals(-10005, response.code);
		assertEquals(0, response.provinceBeans.size());
	}
}
