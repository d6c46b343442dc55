/*
 * Checks each response parser against a successful reply and an error reply. Each test feeds a
 * literal reply string to parseResponse, or to JsonParser.parse, and asserts on the resulting
 * bean's public fields. Together they pin down where each parser looks for errCode and msg, and
 * which nested lists it fills.
 */
package com.brameria.shafamovie.framework.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brameria.shafamovie.framework.bean.LoadingResponse;
import com.brameria.shafamovie.framework.bean.MovieBean;
import com.brameria.shafamovie.framework.bean.OrderBean;
import com.brameria.shafamovie.framework.bean.OrderResponse;
import com.brameria.shafamovie.framework.bean.PayResponse;
import com.brameria.shafamovie.framework.bean.SelectMovieResponse;
import com.brameria.shafamovie.framework.bean.TicketChargeResponse;
import com.brameria.shafamovie.framework.bean.UserResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parsers on a good reply and on an error reply. */
@RunWith(RobolectricTestRunner.class)
public class ParserTest {

	@Test
	public void movieListIsReadFromPageBeanAndAnErrorFromTheTop() {
		// The list and its paging data sit inside pageBean, while the error reply below has
		// errCode and msg at the top level and leaves movieBeans null.
		SelectMovieResponse page = new SelectMovieParser().parseResponse("{\"pageBean\":{\"errCode\":0,\"msg\":\"\","
				+ "\"currentPage\":2,\"pageCount\":3,\"recordList\":[{\"programeid\":7,\"name\":\"老街故事\",\"starlevel\":8}]}}");
		assertEquals(0, page.code);
		assertEquals(3, page.pageCount);
		assertEquals(7, ((MovieBean) page.movieBeans.get(0)).getProgrameid());
		SelectMovieResponse error = new SelectMovieParser().parseResponse("{\"errCode\":-10005,\"msg\":\"签名错误\"}");
		assertEquals(-10005, error.code);
		assertEquals("签名错误", error.msg);
		assertNull(error.movieBeans);
	}

	@Test
	public void userAndItsTopLevelCardsAreReadOnlyWhenTheReplyHasAUser() {
		// The cards array is a sibling of user in the reply, yet it ends up on the user bean's
		// smart-card list.
		UserResponse user = new UserParser().parseResponse("{\"errCode\":0,\"user\":{\"userId\":5,\"phone\":\"13800000001\"},"
				+ "\"cards\":[{\"id\":1,\"smartCardID\":\"8001\",\"cityId\":2,\"discribe\":\"客厅\"}]}");
		assertEquals(5, user.userBean.getUserId());
		assertEquals("8001", user.userBean.getSmartCardBeans().get(0).getSmartCardID());
		// An error reply still yields a userBean whose userId stays at its default 0, so a failure
		// shows in code and not as a null bean.
		UserResponse error = new UserParser().parseResponse("{\"errCode\":-10018,\"msg\":\"手机号或密码错误\"}");
		assertEquals(-10018, error.code);
		assertEquals(0, error.userBean.getUserId());
	}

	@Test
	public void splashPicturesAreReadUpToNumOnlyOnSuccess() {
		String pictures = "\"pictures\":[{\"picPath\":\"a.png\",\"picDisplayTime\":2},{\"picPath\":\"b.png\"}]";
		// num is 1 while pictures holds two entries, so only the first is read; with a non-zero
		// errCode nothing is read even though num is 2.
		LoadingResponse ok = new LoadingParser().parseResponse("{\"errCode\":0,\"num\":1," + pictures + "}");
		assertEquals(1, ok.loadbeans.size());
		assertEquals("a.png", ok.loadbeans.get(0).getPicPath());
		LoadingResponse error = new LoadingParser().parseResponse("{\"errCode\":-1,\"num\":2," + pictures + "}");
		assertEquals(0, error.loadbeans.size());
	}

	@Test
	public void ordersComeFromTheFirstArrayElement() {
		// The reply is an array, and errCode and orders are read from its first element. Each
		// order's orderDetails become its movie beans, and odprice becomes their price.
		OrderResponse orders = new OrderParser().parseResponse("[{\"errCode\":0,\"orders\":[{\"orderid\":\"1001\",\"price\":9.5,"
				+ "\"status\":0,\"orderDetails\":[{\"name\":\"老街故事\",\"odprice\":4.5,\"smartCard\":{\"smartCardID\":\"8001\"}}]}]}]");
		OrderBean order = (OrderBean) orders.orderBeans.get(0);
		assertEquals("1001", order.getOrderid());
		assertEquals(4.5, order.getOrderMovieBeans().get(0).getPrice(), 0);
		OrderResponse error = new OrderParser().parseResponse("[{\"errCode\":-1,\"msg\":\"失败\"}]");
		assertEquals(-1, error.code);
		assertTrue(error.orderBeans.isEmpty());
	}

	@Test
	public void alipayOrderTextPassesWithoutMsgAndAJsonErrorCarriesIt() {
		// A reply that is not JSON, like this key=value order text, passes through with msg null;
		// a JSON reply with errCode gets its msg copied.
		PayResponse text = new PayParser().parseResponse("resultStatus={T};resultData={partner=\"2088\"};sign={x}");
		assertNull(text.msg);
		PayResponse error = new PayParser().parseResponse("{\"errCode\":-1,\"msg\":\"订单不存在\"}");
		assertEquals("订单不存在", error.msg);
	}

	@Test
	public void jsonParserMapsFieldsByNameBesidesCodeAndMsg() {
		// JsonParser maps errCode to code and msg to msg, and every other key, such as
		// ticketChargeBeans, onto the response field of the same name.
		TicketChargeResponse charge = (TicketChargeResponse) new JsonParser(TicketChargeResponse.class).parse(
				"{\"errCode\":0,\"msg\":\"成功\",\"ticketChargeBeans\":{\"msgStatus\":\"3\",\"epkPerval\":\"5.0\"}}");
		assertEquals(0, charge.code);
		assertEquals("3", charge.ticketChargeBeans.getMsgStatus());
		TicketChargeResponse error = (TicketChargeResponse) new JsonParser(TicketChargeResponse.class).parse(
				"{\"errCode\":-10010,\"msg\":\"用户不存在\"}");
		assertEquals(-10010, error.code);
		assertEquals("用户不存在", error.msg);
	}
}
