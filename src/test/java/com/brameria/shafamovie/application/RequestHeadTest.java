/*
 * Checks the signed request head built when no user is saved: version 1.0, uid 0, and a crc signed
 * with the guest password.
 */
package com.brameria.shafamovie.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.util.DigestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestHeadTest {

	@Test
	public void loggedOutHeadIsSignedWithTheConfiguredGuestAccount() throws Exception {
		SoftApplication app = SoftApplication.instance;
		String body = "{\"programeId\":7}";
		JSONObject head = JSON.parseObject(app.buildRequestJson(body));
		assertNotNull(head);
		assertEquals("1.0", head.getString("ver"));
		assertEquals("0", head.getString("uid"));
		// The crc is the md5 of the time stamp, imei, uid and md5 of the password, followed by the
		// body, all joined together.
		String expected = DigestUtil.md5(head.getString("time_stamp") + head.getString("imei") + "0"
				+ DigestUtil.md5("shafa_guest_pwd") + body);
		assertEquals(expected, head.getString("crc"));
	}
}
