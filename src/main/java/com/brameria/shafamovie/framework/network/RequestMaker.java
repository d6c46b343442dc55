/*
 * Builds every ApiRequest the app sends. Each public method names one server action, picks the
 * parser that turns the reply into a response bean, and hands its arguments to request as name and
 * value pairs. The action strings and parameter names must match what the server expects, because
 * nothing here checks them. Every call makes a new parser instance, so no parser state is shared
 * between requests.
 */
package com.brameria.shafamovie.framework.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.AddCardResponse;
import com.brameria.shafamovie.framework.bean.AddOrderResponse;
import com.brameria.shafamovie.framework.bean.ChannelAndCasttimeResponse;
import com.brameria.shafamovie.framework.bean.CityIDResponse;
import com.brameria.shafamovie.framework.bean.CityResponse;
import com.brameria.shafamovie.framework.bean.DeleteCardResponse;
import com.brameria.shafamovie.framework.bean.GwcMovieBean;
import com.brameria.shafamovie.framework.bean.HDResponse;
import com.brameria.shafamovie.framework.bean.SetNewNcikResponse;
import com.brameria.shafamovie.framework.bean.SetNewPwdResponse;
import com.brameria.shafamovie.framework.bean.TicketChargeResponse;
import com.brameria.shafamovie.framework.bean.UnionpayTNResponse;
import com.brameria.shafamovie.framework.bean.UpdateResponse;
import com.brameria.shafamovie.framework.bean.VeriCodeResponse;
import com.brameria.shafamovie.framework.parser.BaseParser;
import com.brameria.shafamovie.framework.parser.CastNumParser;
import com.brameria.shafamovie.framework.parser.IndexImageParser;
import com.brameria.shafamovie.framework.parser.InfoParser;
import com.brameria.shafamovie.framework.parser.JsonParser;
import com.brameria.shafamovie.framework.parser.LoadingParser;
import com.brameria.shafamovie.framework.parser.ModifyCardParser;
import com.brameria.shafamovie.framework.parser.MovieCommentParser;
import com.brameria.shafamovie.framework.parser.MovieDateParser;
import com.brameria.shafamovie.framework.parser.MovieDetailParser;
import com.brameria.shafamovie.framework.parser.MsgParser;
import com.brameria.shafamovie.framework.parser.OrderParser;
import com.brameria.shafamovie.framework.parser.PayParser;
import com.brameria.shafamovie.framework.parser.ProvinceListParser;
import com.brameria.shafamovie.framework.parser.SelectMovieParser;
import com.brameria.shafamovie.framework.parser.TicketParser;
import com.brameria.shafamovie.framework.parser.UserCardsParser;
import com.brameria.shafamovie.framework.parser.UserParser;
import com.brameria.shafamovie.framework.upload.UploadResponseParser;

import java.util.ArrayList;

/**
 * 生成各个接口的请求：接口名即方法名，参数按名字放入请求体
 */
public class RequestMaker {

	/**
	 * Created lazily by the first getInstance call. The class holds no other state, so every
	 * caller shares one stateless builder.
	 */
	private static RequestMaker instance;

	private RequestMaker() {
	}

	/**
	 * Synchronized so that two threads calling at the same moment cannot create two instances.
	 */
	public static synchronized RequestMaker getInstance() {
		if (instance == null) {
			instance = new RequestMaker();
		}
		return instance;
	}

	/** keyValues: 参数名、参数值依次排列 */
	private ApiRequest request(String action, BaseParser parser, Object... keyValues) {
		// Passing true makes fastjson keep insertion order, so the body lists parameters in the
		// caller's order; for example, request("getLoginRequest", p, "phone", "a", "pwd", "b")
		// gives {"phone":"a","pwd":"b"}.
		JSONObject params = new JSONObject(true);
		// keyValues must alternate names and values. An odd count throws
		// ArrayIndexOutOfBoundsException on the last name, a non-String name throws
		// ClassCastException, and a repeated name keeps its first position but takes the later
		// value. No pairs at all, as in getProvinceRequest, gives an empty object.
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put((String) keyValues[i], keyValues[i + 1]);
		}
		return new ApiRequest(action, params, parser);
	}

	/** 启动页：当前城市的启动图片 */
	public ApiRequest getSplashRequest(int cityId) {
		// Ints such as cityId are boxed to Integer before they go into the parameter object.
		return request("getSplashRequest", new LoadingParser(), "cityId", cityId);
	}

	/** 首页广告图 */
	public ApiRequest getIndexImageRequest(int cityId) {
		return request("getIndexImageRequest", new IndexImageParser(), "cityId", cityId);
	}

	/** 首页影片列表，分页 */
	public ApiRequest getMovieListRequest(int cityId, int page) {
		// page is passed on as given; nothing here checks that it is positive or where counting
		// starts.
		return request("getMovieListRequest", new SelectMovieParser(), "cityId", cityId, "page", page);
	}

	/** 精彩活动 */
	public ApiRequest getActivityRequest(int cityId) {
		// JsonParser is given the bean class the reply maps to, here HDResponse; requests without
		// a dedicated parser use this form.
		return request("getActivityRequest", new JsonParser(HDResponse.class), "cityId", cityId);
	}

	/**
	 * No parameters, so the body is an empty object.
	 */
	public ApiRequest getProvinceRequest() {
		return request("getProvinceRequest", new ProvinceListParser());
	}

	public ApiRequest getCityRequest(int provinceId) {
		return request("getCityRequest", new JsonParser(CityResponse.class), "provinceId", provinceId);
	}

	/** 按城市名查城市 id */
	public ApiRequest getCityIdRequest(String cityName) {
		// The city is looked up by its name text rather than an id.
		return request("getCityIdRequest", new JsonParser(CityIDResponse.class), "cityName", cityName);
	}

	public ApiRequest getMovieDetail(int programeId, int cityId) {
		return request("getMovieDetail", new MovieDetailParser(), "programeId", programeId, "cityId", cityId);
	}

	public ApiRequest getMovieCommentRequest(int programeId) {
		return request("getMovieCommentRequest", new MovieCommentParser(), "programeId", programeId);
	}

	public ApiRequest getMovieDates(int programeId, int cityId) {
		return request("getMovieDates", new MovieDateParser(), "programeId", programeId, "cityId", cityId);
	}

	/**
	 * date is sent as a String in whatever format the caller supplies; nothing here formats it.
	 */
	public ApiRequest getMovieCasts(int programeId, int cityId, String date) {
		return request("getMovieCasts", new CastNumParser(), "programeId", programeId, "cityId", cityId,
				"date", date);
	}

	/**
	 * castNum travels as text, unlike the int ids beside it.
	 */
	public ApiRequest getCastPrice(int programeId, String date, String castNum, int cityId) {
		return request("getCastPrice", new JsonParser(ChannelAndCasttimeResponse.class), "programeId",
				programeId, "date", date, "castNum", castNum, "cityId", cityId);
	}

	/** 发送短信验证码 */
	public ApiRequest getVeriCodeRequest(String phone) {
		return request("getVeriCodeRequest", new JsonParser(VeriCodeResponse.class), "phone", phone);
	}

	public ApiRequest getSignupRequest(String phone, String pwd, String veriCode, int cityId) {
		// UserParser reads the replies of sign-up, every login and both account bindings, so their
		// callers all receive a UserResponse.
		return request("getSignupRequest", new UserParser(), "phone", phone, "pwd", pwd, "veriCode",
				veriCode, "cityId", cityId);
	}

	public ApiRequest getLoginRequest(String phone, String pwd) {
		return request("getLoginRequest", new UserParser(), "phone", phone, "pwd", pwd);
	}

	/** QQ 登录：已绑定手机号时返回用户 */
	public ApiRequest getQqLoginRequest(String qqId) {
		// qqId carries the QQ openid that UserLoginFragment reads from the SDK reply.
		return request("getQqLoginRequest", new UserParser(), "qqId", qqId);
	}

	/** 新浪微博登录：已绑定手机号时返回用户 */
	public ApiRequest getSinaLoginRequest(String sinaId) {
		// sinaId carries the Weibo uid that UserLoginFragment takes from the authorization bundle.
		return request("getSinaLoginRequest", new UserParser(), "sinaId", sinaId);
	}

	public ApiRequest registerQqRequest(String phone, String qqId, String veriCode) {
		return request("registerQqRequest", new UserParser(), "phone", phone, "qqId", qqId, "veriCode",
				veriCode);
	}

	public ApiRequest registerSinaRequest(String phone, String sinaId, String veriCode) {
		return request("registerSinaRequest", new UserParser(), "phone", phone, "sinaId", sinaId,
				"veriCode", veriCode);
	}

	/** 用户及其机顶盒卡 */
	public ApiRequest getUserCardsRequest(int userId) {
		return request("getUserCardsRequest", new UserCardsParser(), "userId", userId);
	}

	/** 修改昵称 */
	public ApiRequest getModifyPwdRequest(int userId, String nickName) {
		// The action string is "getModifyPwdRequest", yet the body carries only userId and
		// nickName.
		return request("getModifyPwdRequest", new JsonParser(SetNewNcikResponse.class), "userId", userId,
				"nickName", nickName);
	}

	/**
	 * Changing a known password sends both the old and the new one, whereas resetPassword uses an
	 * SMS code instead of the old password.
	 */
	public ApiRequest getSetNewPwdRequest(String phone, String oldPwd, String newPwd) {
		return request("getSetNewPwdRequest", new JsonParser(SetNewPwdResponse.class), "phone", phone,
				"oldPwd", oldPwd, "newPwd", newPwd);
	}

	/** 用短信验证码重设密码 */
	public ApiRequest resetPassword(String phone, String veriCode, String newPwd) {
		return request("resetPassword", new MsgParser(), "phone", phone, "veriCode", veriCode, "newPwd",
				newPwd);
	}

	public ApiRequest getUploadImageRequest(int userId) {
		return request("getUploadImageRequest", new UploadResponseParser(), "userId", userId);
	}

	/** 最新版本 */
	public ApiRequest getUpdateRequest(int versionCode) {
		// UpdateCompleteListener offers an upgrade only when the reply has code 0 and a loadUrl.
		return request("getUpdateRequest", new JsonParser(UpdateResponse.class), "versionCode",
				versionCode);
	}

	public ApiRequest buildCardBindRequest(String cardId, int userId, int cityId, String remark) {
		// cardId is text, while userId and cityId are numbers.
		return request("buildCardBindRequest", new JsonParser(AddCardResponse.class), "cardId", cardId,
				"userId", userId, "cityId", cityId, "remark", remark);
	}

	public ApiRequest getModifyCardRequest(int userId, int id, String remark) {
		// Editing and deleting address a card by userId plus id, not by the cardId used when
		// binding.
		return request("getModifyCardRequest", new ModifyCardParser(), "userId", userId, "id", id,
				"remark", remark);
	}

	public ApiRequest getDeleteCardRequest(int userId, int id) {
		return request("getDeleteCardRequest", new JsonParser(DeleteCardResponse.class), "userId",
				userId, "id", id);
	}

	/** 订单列表，status 0 为未支付 */
	public ApiRequest getOrderRequest(String userId, int status) {
		// userId is a String here, unlike most requests, and status selects which orders come
		// back.
		return request("getOrderRequest", new OrderParser(), "userId", userId, "status", status);
	}

	public ApiRequest makeAddOrderRequest(ArrayList<GwcMovieBean> movieBeans, int userId,
			String sumPrice, boolean force) {
		// JSON.toJSON turns the cart beans into a JSON array so the list nests inside the body.
		// sumPrice is a String and force a boolean, each sent as given.
		return request("makeAddOrderRequest", new JsonParser(AddOrderResponse.class), "movies",
				JSON.toJSON(movieBeans), "userId", userId, "sumPrice", sumPrice, "force", force);
	}

	/** 我的电子券 */
	public ApiRequest makeMyTicketsRequest(int userId) {
		return request("makeMyTicketsRequest", new TicketParser(), "userId", userId);
	}

	/** 充入电子券 */
	public ApiRequest makeChargeRequest(int userId, String evcnId) {
		return request("makeChargeRequest", new JsonParser(TicketChargeResponse.class), "userId",
				userId, "evcnId", evcnId);
	}

	/** 查询电子券 */
	public ApiRequest makeCheckEncvRequest(int userId, String evcnId) {
		return request("makeCheckEncvRequest", new TicketParser(), "userId", userId, "evcnId", evcnId);
	}

	/** 用电子券支付订单，isPay 1 为券已付清 */
	public ApiRequest makeUseEncvRequest(String orderId, String evcnId, int isPay) {
		return request("makeUseEncvRequest", new InfoParser(), "orderId", orderId, "evcnId", evcnId,
				"isPay", isPay);
	}

	public ApiRequest makeAlipayOrderRequest(String orderId, int userId, String subject, String body,
			String price) {
		// price is a String, and subject and body pass straight through to the order.
		return request("makeAlipayOrderRequest", new PayParser(), "orderId", orderId, "userId", userId,
				"subject", subject, "body", body, "price", price);
	}

	public ApiRequest makeUnionPayTnRequest(String orderId, String userId, String price) {
		// The UnionpayTNResponse carries the tn that TNListener hands to PayWaitOrderActivity's
		// handler.
		return request("makeUnionPayTnRequest", new JsonParser(UnionpayTNResponse.class), "orderId",
				orderId, "userId", userId, "price", price);
	}

	public ApiRequest makeZeroPayRequest(String orderId, int userId) {
		// MsgParser also serves the password reset and the cancel; ZeroPayListener reads only the
		// code of this reply.
		return request("makeZeroPayRequest", new MsgParser(), "orderId", orderId, "userId", userId);
	}

	public ApiRequest makeCancelOrderRequest(String orderId) {
		// Only the order id is sent; no user id goes with the cancel.
		return request("makeCancelOrderRequest", new MsgParser(), "orderId", orderId);
	}
}
