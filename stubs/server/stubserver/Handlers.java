// Part of the working replacement of the app's backend: its request handlers.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * One handler per request that RequestMaker sends: a method named as the action, taking the
 * request's params and returning the reply (a JSON object/array, or plain text). Every reply is
 * computed from the state (data.json as changed by earlier requests) and the request.
 */
class Handlers {

	private final StubServer server;

	private final JSONObject data;

	private final Random random = new Random();

	Handlers(StubServer server, JSONObject data) {
		this.server = server;
		this.data = data;
		data.put("veriCodes", new JSONObject());
		if (!data.containsKey("orders")) {
			data.put("orders", new JSONArray());
		}
	}

	/** null when the action is unknown */
	Object handle(String action, HttpExchange ex, byte[] raw) throws Exception {
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			return upload(action, ex, type, raw);
		}
		Method method;
		try {
			method = Handlers.class.getDeclaredMethod(action, JSONObject.class);
		} catch (NoSuchMethodException e) {
			return null;
		}
		JSONObject envelope = JSON.parseObject(new String(raw, StandardCharsets.UTF_8));
		String body = envelope.getString("body");
		JSONObject head = envelope.getJSONObject("head");
		if (head == null || body == null) {
			return shape(action, error(-10002, "请求格式错误"));
		}
		if (!checkCrc(head, body)) {
			return shape(action, error(-10005, "签名错误"));
		}
		try {
			return method.invoke(this, JSON.parseObject(body));
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}

	/** guest requests (uid of the guest account) carry crc = md5(time_stamp+imei+uid+md5(api_pwd)+body) */
	private boolean checkCrc(JSONObject head, String body) {
		JSONObject guest = data.getJSONObject("guest");
		String uid = head.getString("uid");
		if (!guest.getString("uid").equals(uid)) {
			return true;
		}
		String crc = StubServer.md5(head.getString("time_stamp") + head.getString("imei") + uid
				+ StubServer.md5(guest.getString("apiPwd")) + body);
		return crc.equals(head.getString("crc"));
	}

	static JSONObject error(int code, String msg) {
		JSONObject o = new JSONObject(true);
		o.put("errCode", code);
		o.put("msg", msg);
		return o;
	}

	/** an error reply in the form the action's parser reads: some parsers need their list even
	 * on an error, two read an array */
	static Object shape(String action, JSONObject error) {
		switch (action) {
		case "getProvinceRequest":
			error.put("list", new JSONArray());
			return error;
		case "getMovieCasts":
			error.put("castNums", new JSONArray());
			return error;
		case "getMovieCommentRequest":
			error.put("comments", new JSONArray());
			return new JSONArray(List.of(error));
		case "getOrderRequest":
			return new JSONArray(List.of(error));
		default:
			return error;
		}
	}

	static JSONObject ok() {
		return error(0, "成功");
	}

	private String img(String name) {
		return name == null || name.isEmpty() ? "" : server.base() + "/img/" + name + ".png";
	}

	private static String today(int offsetDays) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offsetDays);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	// ---------------------------------------------------------------- cities

	private List<JSONObject> allCities() {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject p : data.getJSONArray("provinces").toJavaList(JSONObject.class)) {
			JSONArray cities = p.getJSONArray("cities");
			if (cities == null) {
				list.add(p);
			} else {
				list.addAll(cities.toJavaList(JSONObject.class));
			}
		}
		return list;
	}

	private JSONObject city(int id) {
		for (JSONObject c : allCities()) {
			if (c.getIntValue("id") == id) {
				return c;
			}
		}
		return null;
	}

	private String cityName(int id) {
		JSONObject c = city(id);
		return c == null ? "" : c.getString("name");
	}

	private static boolean inList(String commaList, int id) {
		for (String s : commaList.split(",")) {
			if (s.trim().equals(String.valueOf(id))) {
				return true;
			}
		}
		return false;
	}

	Object getProvinceRequest(JSONObject p) {
		JSONObject reply = ok();
		JSONArray list = new JSONArray();
		for (JSONObject prov : data.getJSONArray("provinces").toJavaList(JSONObject.class)) {
			JSONObject o = new JSONObject(true);
			o.put("id", prov.getIntValue("id"));
			o.put("name", prov.getString("name"));
			list.add(o);
		}
		reply.put("list", list);
		return reply;
	}

	Object getCityRequest(JSONObject p) {
		int provinceId = p.getIntValue("provinceId");
		for (JSONObject prov : data.getJSONArray("provinces").toJavaList(JSONObject.class)) {
			if (prov.getIntValue("id") == provinceId) {
				JSONArray cities = new JSONArray();
				JSONArray own = prov.getJSONArray("cities");
				for (JSONObject c : own == null ? List.of(prov) : own.toJavaList(JSONObject.class)) {
					JSONObject o = new JSONObject(true);
					o.put("id", c.getIntValue("id"));
					o.put("name", c.getString("name"));
					cities.add(o);
				}
				JSONObject reply = ok();
				reply.put("cityBeans", cities);
				return reply;
			}
		}
		JSONObject reply = error(-1, "省份不存在");
		reply.put("cityBeans", new JSONArray());
		return reply;
	}

	/** a located name such as "北京市" matches the city "北京" */
	Object getCityIdRequest(JSONObject p) {
		String name = p.getString("cityName");
		if (name != null) {
			for (JSONObject c : allCities()) {
				String n = c.getString("name");
				if (name.equals(n) || name.equals(n + "市")) {
					JSONObject reply = ok();
					reply.put("cityIDBeans", c.getIntValue("id"));
					return reply;
				}
			}
		}
		return error(-1, "暂未开通该城市");
	}

	// ---------------------------------------------------------------- start, home, activities

	Object getSplashRequest(JSONObject p) {
		String key = String.valueOf(p.getIntValue("cityId"));
		JSONArray pictures = new JSONArray();
		JSONArray all = data.getJSONObject("splash").getJSONArray(key);
		String day = today(0);
		if (all != null) {
			for (JSONObject pic : all.toJavaList(JSONObject.class)) {
				if (day.compareTo(pic.getString("picStartTime")) < 0 || day.compareTo(pic.getString("picEndTime")) > 0) {
					continue;
				}
				JSONObject o = new JSONObject(true);
				o.put("picName", pic.getString("picName"));
				o.put("picPath", img(pic.getString("img")));
				o.put("picUrl", server.base() + "/page/" + pic.getString("page"));
				o.put("picDisplayTime", pic.getIntValue("picDisplayTime"));
				o.put("picStartTime", pic.getString("picStartTime"));
				o.put("picEndTime", pic.getString("picEndTime"));
				pictures.add(o);
			}
		}
		JSONObject reply = ok();
		reply.put("num", pictures.size());
		reply.put("pictures", pictures);
		return reply;
	}

	Object getIndexImageRequest(JSONObject p) {
		int cityId = p.getIntValue("cityId");
		JSONArray programes = new JSONArray();
		for (JSONObject b : data.getJSONArray("banners").toJavaList(JSONObject.class)) {
			if (inList(b.getString("cityIds"), cityId)) {
				JSONObject o = new JSONObject(true);
				o.put("hotImgTag", b.getIntValue("hotImgTag"));
				o.put("programeid", b.getIntValue("programeid"));
				o.put("promImgUrl", img(b.getString("img")));
				programes.add(o);
			}
		}
		JSONObject reply = ok();
		reply.put("programes", programes);
		return reply;
	}

	/** movies showing in the city, pages of data.pageSize, page counted from 1 */
	Object getMovieListRequest(JSONObject p) {
		String city = String.valueOf(p.getIntValue("cityId"));
		List<JSONObject> showing = new ArrayList<>();
		for (JSONObject m : data.getJSONArray("movies").toJavaList(JSONObject.class)) {
			if (m.getJSONObject("sessions").containsKey(city)) {
				showing.add(m);
			}
		}
		int size = data.getIntValue("pageSize");
		int page = Math.max(1, p.getIntValue("page"));
		JSONArray records = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(showing.size(), page * size); i++) {
			records.add(movieBean(showing.get(i)));
		}
		JSONObject pageBean = ok();
		pageBean.put("currentPage", page);
		pageBean.put("pageCount", (showing.size() + size - 1) / size);
		pageBean.put("recordList", records);
		JSONObject reply = new JSONObject();
		reply.put("pageBean", pageBean);
		return reply;
	}

	private JSONObject movieBean(JSONObject m) {
		JSONObject o = new JSONObject(true);
		for (String k : new String[] { "programeid", "name", "type", "director", "actor", "actress", "duration",
				"summaryshort", "summarymedium", "starlevel", "hotImgTag" }) {
			o.put(k, m.get(k));
		}
		o.put("url", m.getJSONArray("videos").getString(0));
		o.put("movieImgUrl", img(m.getString("img")));
		return o;
	}

	/** actStatus from the dates: 0 not started, 1 running, 2 ended */
	Object getActivityRequest(JSONObject p) {
		int cityId = p.getIntValue("cityId");
		String time = now();
		JSONArray list = new JSONArray();
		for (JSONObject a : data.getJSONArray("activities").toJavaList(JSONObject.class)) {
			if (!inList(a.getString("cityIds"), cityId)) {
				continue;
			}
			JSONObject o = new JSONObject(true);
			for (String k : new String[] { "actId", "actName", "actSort", "onlineStatus", "actStartTime", "actEndTime",
					"actUpdateTime", "actDescription" }) {
				o.put(k, a.get(k));
			}
			o.put("actStatus", time.compareTo(a.getString("actStartTime")) < 0 ? 0
					: time.compareTo(a.getString("actEndTime")) > 0 ? 2 : 1);
			o.put("cityId", a.getString("cityIds"));
			o.put("cityName", cityName(cityId));
			o.put("actSimpleImgUrl", img(a.getString("img")));
			o.put("actDetailImgUrl", img(a.getString("detailImg")));
			list.add(o);
		}
		JSONObject reply = ok();
		reply.put("loadbeans", list);
		reply.put("num", list.size());
		return reply;
	}

	// ---------------------------------------------------------------- movie detail and sessions

	private JSONObject movie(int programeId) {
		for (JSONObject m : data.getJSONArray("movies").toJavaList(JSONObject.class)) {
			if (m.getIntValue("programeid") == programeId) {
				return m;
			}
		}
		return null;
	}

	/** sessions of a movie in a city; each gets its date from its day offset (0 = today) */
	private List<JSONObject> sessions(JSONObject movie, int cityId) {
		List<JSONObject> list = new ArrayList<>();
		JSONArray all = movie == null ? null : movie.getJSONObject("sessions").getJSONArray(String.valueOf(cityId));
		if (all != null) {
			for (JSONObject s : all.toJavaList(JSONObject.class)) {
				s.put("date", today(s.getIntValue("day")));
				list.add(s);
			}
		}
		return list;
	}

	Object getMovieDetail(JSONObject p) {
		JSONObject m = movie(p.getIntValue("programeId"));
		if (m == null) {
			return error(-1, "影片不存在");
		}
		double min = Double.MAX_VALUE;
		double max = 0;
		for (JSONObject s : sessions(m, p.getIntValue("cityId"))) {
			min = Math.min(min, s.getDoubleValue("price"));
			max = Math.max(max, s.getDoubleValue("price"));
		}
		JSONObject reply = ok();
		reply.put("minPirce", String.valueOf(min == Double.MAX_VALUE ? 0 : min));
		reply.put("maxPirce", String.valueOf(max));
		JSONObject programe = movieBean(m);
		List<String> imgs = new ArrayList<>();
		for (String name : m.getJSONArray("imgs").toJavaList(String.class)) {
			imgs.add(img(name));
		}
		programe.put("imgurl", String.join(",", imgs));
		programe.put("url", String.join(",", m.getJSONArray("videos").toJavaList(String.class)));
		programe.put("posthengUrl", img(m.getString("img")));
		programe.put("promImgUrl", img(m.getString("img")));
		programe.put("updateTime", m.getString("updateTime"));
		reply.put("programe", programe);
		return reply;
	}

	Object getMovieCommentRequest(JSONObject p) {
		JSONObject m = movie(p.getIntValue("programeId"));
		JSONObject reply = m == null ? error(-1, "影片不存在") : ok();
		reply.put("comments", m == null ? new JSONArray() : m.getJSONArray("comments"));
		JSONArray array = new JSONArray();
		array.add(reply);
		return array;
	}

	Object getMovieDates(JSONObject p) {
		List<String> dates = new ArrayList<>();
		for (JSONObject s : sessions(movie(p.getIntValue("programeId")), p.getIntValue("cityId"))) {
			if (!dates.contains(s.getString("date"))) {
				dates.add(s.getString("date"));
			}
		}
		dates.sort(null);
		JSONObject reply = ok();
		reply.put("castDates", dates);
		return reply;
	}

	Object getMovieCasts(JSONObject p) {
		List<String> times = new ArrayList<>();
		for (JSONObject s : sessions(movie(p.getIntValue("programeId")), p.getIntValue("cityId"))) {
			if (s.getString("date").equals(p.getString("date"))) {
				times.add(s.getString("time"));
			}
		}
		times.sort(null);
		JSONObject reply = ok();
		reply.put("castNums", times);
		return reply;
	}

	Object getCastPrice(JSONObject p) {
		JSONObject m = movie(p.getIntValue("programeId"));
		int cityId = p.getIntValue("cityId");
		for (JSONObject s : sessions(m, cityId)) {
			if (s.getString("date").equals(p.getString("date")) && s.getString("time").equals(p.getString("castNum"))) {
				JSONObject bean = new JSONObject(true);
				bean.put("castdate", s.getString("date"));
				bean.put("movie_name", m.getString("name"));
				bean.put("castdetailId", s.getIntValue("id"));
				bean.put("start_time", s.getString("date") + " " + s.getString("time"));
				bean.put("channel", s.getString("channel"));
				bean.put("castTime", s.getString("time"));
				bean.put("price", s.getDoubleValue("price"));
				bean.put("cityId", cityId);
				bean.put("imgUrl", img(m.getString("img")));
				JSONObject reply = ok();
				reply.put("movieBean", bean);
				return reply;
			}
		}
		return error(-1, "该场次不存在");
	}

	/** a session by its id in any movie and city: [movie, session, cityId] */
	private Object[] session(int castdetailId) {
		for (JSONObject m : data.getJSONArray("movies").toJavaList(JSONObject.class)) {
			JSONObject byCity = m.getJSONObject("sessions");
			for (String city : byCity.keySet()) {
				for (JSONObject s : sessions(m, Integer.parseInt(city))) {
					if (s.getIntValue("id") == castdetailId) {
						return new Object[] { m, s, Integer.parseInt(city) };
					}
				}
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- users

	private JSONObject userBy(String key, Object value) {
		if (value == null || "".equals(value)) {
			return null;
		}
		for (JSONObject u : data.getJSONArray("users").toJavaList(JSONObject.class)) {
			if (String.valueOf(value).equals(u.getString(key))) {
				return u;
			}
		}
		return null;
	}

	private JSONArray cards(JSONObject user) {
		JSONArray list = new JSONArray();
		for (JSONObject c : user.getJSONArray("cards").toJavaList(JSONObject.class)) {
			JSONObject o = new JSONObject(true);
			o.putAll(c);
			o.put("userId", user.getIntValue("userId"));
			o.put("cityName", cityName(c.getIntValue("cityId")));
			o.put("isDelete", 0);
			list.add(o);
		}
		return list;
	}

	/** {errCode, msg, user, cards} as UserParser reads it */
	private JSONObject userReply(JSONObject user) {
		JSONObject reply = ok();
		JSONObject o = new JSONObject(true);
		for (String k : new String[] { "userId", "phone", "pwd", "userName", "qqId", "sinaId", "credits" }) {
			o.put(k, user.get(k));
		}
		String image = user.getString("imageUrl");
		o.put("imageUrl", image == null || image.isEmpty() ? img(user.getString("img"))
				: server.base() + "/files/" + image);
		reply.put("user", o);
		reply.put("cards", cards(user));
		return reply;
	}

	/** issues a 6-digit code for the phone; the reply's vericode carries it (no SMS here) */
	Object getVeriCodeRequest(JSONObject p) {
		String phone = p.getString("phone");
		if (phone == null || !phone.matches("1\\d{10}")) {
			return error(-10012, "手机号码格式不正确");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		data.getJSONObject("veriCodes").put(phone, code);
		JSONObject reply = ok();
		reply.put("vericode", code);
		return reply;
	}

	/** checks and uses up the code issued to the phone */
	private boolean takeCode(String phone, String code) {
		JSONObject codes = data.getJSONObject("veriCodes");
		if (code == null || phone == null || !code.equals(codes.getString(phone))) {
			return false;
		}
		codes.remove(phone);
		return true;
	}

	private JSONObject newUser(String phone, String pwd) {
		int id = 0;
		for (JSONObject u : data.getJSONArray("users").toJavaList(JSONObject.class)) {
			id = Math.max(id, u.getIntValue("userId"));
		}
		JSONObject user = new JSONObject(true);
		user.put("userId", id + 1);
		user.put("phone", phone);
		user.put("pwd", pwd);
		user.put("userName", phone);
		user.put("qqId", "");
		user.put("sinaId", "");
		user.put("credits", 0);
		user.put("img", "avatar");
		user.put("cards", new JSONArray());
		data.getJSONArray("users").add(user);
		return userBy("phone", phone);
	}

	Object getSignupRequest(JSONObject p) {
		String phone = p.getString("phone");
		if (userBy("phone", phone) != null) {
			return error(-10020, "该手机号已注册");
		}
		if (!takeCode(phone, p.getString("veriCode"))) {
			return error(-10013, "验证码错误");
		}
		JSONObject user = newUser(phone, p.getString("pwd"));
		user.put("cityId", p.getIntValue("cityId"));
		return userReply(user);
	}

	Object getLoginRequest(JSONObject p) {
		JSONObject user = userBy("phone", p.getString("phone"));
		if (user == null || !user.getString("pwd").equals(p.getString("pwd"))) {
			return error(-10018, "手机号或密码错误");
		}
		return userReply(user);
	}

	Object getQqLoginRequest(JSONObject p) {
		JSONObject user = userBy("qqId", p.getString("qqId"));
		return user == null ? error(-10026, "该QQ帐号尚未绑定手机号") : userReply(user);
	}

	Object getSinaLoginRequest(JSONObject p) {
		JSONObject user = userBy("sinaId", p.getString("sinaId"));
		return user == null ? error(-10026, "该微博帐号尚未绑定手机号") : userReply(user);
	}

	private Object bindAccount(JSONObject p, String key) {
		String phone = p.getString("phone");
		if (!takeCode(phone, p.getString("veriCode"))) {
			return error(-10013, "验证码错误");
		}
		JSONObject user = userBy("phone", phone);
		if (user == null) {
			user = newUser(phone, "");
		}
		user.put(key, p.getString(key));
		return userReply(user);
	}

	Object registerQqRequest(JSONObject p) {
		return bindAccount(p, "qqId");
	}

	Object registerSinaRequest(JSONObject p) {
		return bindAccount(p, "sinaId");
	}

	Object getUserCardsRequest(JSONObject p) {
		JSONObject user = userBy("userId", p.getIntValue("userId"));
		return user == null ? error(-10010, "用户不存在") : userReply(user);
	}

	Object getModifyPwdRequest(JSONObject p) {
		JSONObject user = userBy("userId", p.getIntValue("userId"));
		if (user == null) {
			return error(-10010, "用户不存在");
		}
		user.put("userName", p.getString("nickName"));
		JSONObject reply = ok();
		reply.put("nickName", user.getString("userName"));
		return reply;
	}

	Object getSetNewPwdRequest(JSONObject p) {
		JSONObject user = userBy("phone", p.getString("phone"));
		if (user == null || !user.getString("pwd").equals(p.getString("oldPwd"))) {
			return error(-10021, "原密码错误");
		}
		user.put("pwd", p.getString("newPwd"));
		return ok();
	}

	Object resetPassword(JSONObject p) {
		JSONObject user = userBy("phone", p.getString("phone"));
		if (user == null) {
			return error(-10010, "该手机号尚未注册");
		}
		if (!takeCode(p.getString("phone"), p.getString("veriCode"))) {
			return error(-10013, "验证码错误");
		}
		user.put("pwd", p.getString("newPwd"));
		return ok();
	}

	/** multipart POST with the fields head and body (as RequestTask sends them) and the file "upload";
	 * the user id may also come as a query or form field */
	private Object upload(String action, HttpExchange ex, String type, byte[] raw) {
		if (!"getUploadImageRequest".equals(action)) {
			return null;
		}
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
		String text = new String(raw, StandardCharsets.ISO_8859_1);
		byte[] file = null;
		JSONObject fields = new JSONObject();
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			for (String kv : query.split("&")) {
				String[] pair = kv.split("=", 2);
				fields.put(pair[0], pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
			}
		}
		for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String headers = part.substring(0, split);
			String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
			if (name.equals("upload")) {
				file = value.getBytes(StandardCharsets.ISO_8859_1);
			} else {
				fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
		if (fields.containsKey("body")) {
			if (fields.containsKey("head") && !checkCrc(JSON.parseObject(fields.getString("head")), fields.getString("body"))) {
				return error(-10005, "签名错误");
			}
			fields.putAll(JSON.parseObject(fields.getString("body")));
		}
		JSONObject user = userBy("userId", fields.getIntValue("userId"));
		if (user == null) {
			return error(-10010, "用户不存在");
		}
		if (file == null || file.length == 0) {
			return error(-1, "没有收到图片");
		}
		String name = "avatar_" + user.getIntValue("userId") + "_" + System.nanoTime() + ".jpg";
		server.files.put(name, file);
		user.put("imageUrl", name);
		JSONObject reply = ok();
		reply.put("imagepath", server.base() + "/files/" + name);
		return reply;
	}

	/** the newest version when it is newer than the caller's */
	Object getUpdateRequest(JSONObject p) {
		JSONObject v = data.getJSONObject("version");
		if (v.getIntValue("versionCode") <= p.getIntValue("versionCode")) {
			return error(0, "已是最新版本");
		}
		JSONObject reply = ok();
		reply.put("versionCode", v.getIntValue("versionCode"));
		reply.put("loadUrl", server.base() + "/files/" + v.getString("file"));
		reply.put("content", v.getString("content"));
		return reply;
	}

	// ---------------------------------------------------------------- smart cards

	private JSONObject cardsReply(JSONObject user) {
		JSONObject reply = ok();
		reply.put("smartCardBeans", cards(user));
		return reply;
	}

	Object buildCardBindRequest(JSONObject p) {
		JSONObject user = userBy("userId", p.getIntValue("userId"));
		if (user == null) {
			return error(-10010, "用户不存在");
		}
		String cardId = p.getString("cardId");
		int next = 0;
		for (JSONObject u : data.getJSONArray("users").toJavaList(JSONObject.class)) {
			for (JSONObject c : u.getJSONArray("cards").toJavaList(JSONObject.class)) {
				if (c.getString("smartCardID").equals(cardId)) {
					return error(-1, "该智能卡已被绑定");
				}
				next = Math.max(next, c.getIntValue("id"));
			}
		}
		JSONObject card = new JSONObject(true);
		card.put("id", next + 1);
		card.put("smartCardID", cardId);
		card.put("cityId", p.getIntValue("cityId"));
		card.put("discribe", p.getString("remark"));
		user.getJSONArray("cards").add(card);
		return cardsReply(user);
	}

	private JSONObject card(JSONObject user, int id) {
		for (JSONObject c : user.getJSONArray("cards").toJavaList(JSONObject.class)) {
			if (c.getIntValue("id") == id) {
				return c;
			}
		}
		return null;
	}

	Object getModifyCardRequest(JSONObject p) {
		JSONObject user = userBy("userId", p.getIntValue("userId"));
		JSONObject card = user == null ? null : card(user, p.getIntValue("id"));
		if (card == null) {
			return error(-1, "智能卡不存在");
		}
		card.put("discribe", p.getString("remark"));
		return cardsReply(user);
	}

	Object getDeleteCardRequest(JSONObject p) {
		JSONObject user = userBy("userId", p.getIntValue("userId"));
		JSONObject card = user == null ? null : card(user, p.getIntValue("id"));
		if (card == null) {
			return error(-1, "智能卡不存在");
		}
		user.getJSONArray("cards").remove(card);
		return cardsReply(user);
	}

	// ---------------------------------------------------------------- vouchers

	private JSONObject voucher(String evcnId) {
		for (JSONObject v : data.getJSONArray("vouchers").toJavaList(JSONObject.class)) {
			if (v.getString("evcnId").equals(evcnId)) {
				return v;
			}
		}
		return null;
	}

	private static boolean expired(JSONObject v) {
		return today(0).compareTo(v.getString("epkDateEnd")) > 0;
	}

	private JSONObject ticketBean(JSONObject v) {
		JSONObject o = new JSONObject(true);
		for (String k : new String[] { "evcnId", "epkName", "epkRemark", "epkPerval", "epkDateStart", "epkDateEnd" }) {
			o.put(k, v.get(k));
		}
		List<String> cityNames = new ArrayList<>();
		for (String id : v.getString("cityIds").split(",")) {
			cityNames.add(cityName(Integer.parseInt(id.trim())));
		}
		List<String> movieNames = new ArrayList<>();
		String programeIds = v.getString("programeIds");
		for (String id : programeIds.isEmpty() ? new String[0] : programeIds.split(",")) {
			JSONObject m = movie(Integer.parseInt(id.trim()));
			movieNames.add(m == null ? "" : m.getString("name"));
		}
		o.put("useStatus", v.getBooleanValue("used") ? "1" : "0");
		o.put("evcnUsetime", v.getString("usedTime"));
		o.put("overTimeTag", expired(v) ? 1 : 0);
		o.put("cityIdList", v.getString("cityIds"));
		o.put("cityList", String.join(",", cityNames));
		o.put("cityId", v.getString("cityIds").split(",")[0]);
		o.put("cityName", cityNames.get(0));
		o.put("programeIdList", programeIds);
		o.put("programeList", movieNames.isEmpty() ? "全部影片" : String.join(",", movieNames));
		o.put("programeId", programeIds);
		o.put("programeName", movieNames.isEmpty() ? "全部影片" : String.join(",", movieNames));
		return o;
	}

	/** the user's vouchers, unused and used */
	Object makeMyTicketsRequest(JSONObject p) {
		int userId = p.getIntValue("userId");
		JSONArray list = new JSONArray();
		for (JSONObject v : data.getJSONArray("vouchers").toJavaList(JSONObject.class)) {
			if (v.getIntValue("userId") == userId && userId != 0) {
				list.add(ticketBean(v));
			}
		}
		JSONObject reply = ok();
		reply.put("ticketBeans", list);
		return reply;
	}

	/** msgStatus: 0 expired, 1 used or already charged, 2 not found, 3 charged now */
	Object makeChargeRequest(JSONObject p) {
		int userId = p.getIntValue("userId");
		if (userBy("userId", userId) == null) {
			return error(-10010, "用户不存在");
		}
		JSONObject v = voucher(p.getString("evcnId"));
		int status = v == null ? 2 : v.getBooleanValue("used") || v.getIntValue("userId") != 0 ? 1 : expired(v) ? 0 : 3;
		if (status == 3) {
			v.put("userId", userId);
		}
		String[] msgs = { "电子券已过期", "电子券已被使用", "电子券不存在", "充值成功" };
		JSONObject bean = new JSONObject(true);
		bean.put("msgStatus", String.valueOf(status));
		bean.put("errCode", "0");
		bean.put("evcnId", p.getString("evcnId"));
		bean.put("msg", msgs[status]);
		bean.put("userId", String.valueOf(userId));
		bean.put("epkPerval", v == null ? "0" : v.getString("epkPerval"));
		JSONObject reply = ok();
		reply.put("ticketChargeBeans", bean);
		return reply;
	}

	/** the voucher when it is the user's or still free; an empty list otherwise */
	Object makeCheckEncvRequest(JSONObject p) {
		JSONObject v = voucher(p.getString("evcnId"));
		JSONArray list = new JSONArray();
		int owner = v == null ? -1 : v.getIntValue("userId");
		if (v != null && (owner == 0 || owner == p.getIntValue("userId"))) {
			list.add(ticketBean(v));
		}
		JSONObject reply = ok();
		reply.put("ticketBeans", list);
		return reply;
	}

	/** msgStatus as in charge; 3 applies the voucher, and an order it pays in full becomes paid */
	Object makeUseEncvRequest(JSONObject p) {
		JSONObject order = order(p.getString("orderId"));
		if (order == null || order.getIntValue("status") != 0) {
			return error(-1, "订单不存在或已处理");
		}
		JSONObject v = voucher(p.getString("evcnId"));
		int owner = v == null ? -1 : v.getIntValue("userId");
		int status = v == null ? 2 : expired(v) ? 0
				: v.getBooleanValue("used") || (owner != 0 && owner != order.getIntValue("userId")) ? 1 : 3;
		if (status == 3) {
			v.put("used", true);
			v.put("usedTime", now());
			v.put("userId", order.getIntValue("userId"));
			v.put("orderId", order.getString("orderid"));
			double evcn = Math.min(v.getDoubleValue("epkPerval"), order.getDoubleValue("price"));
			order.put("evcnPrice", evcn);
			order.put("evcnId", v.getString("evcnId"));
			order.put("payPrice", order.getDoubleValue("price") - evcn);
			if (order.getDoubleValue("payPrice") <= 0) {
				order.put("status", 1);
			}
		}
		JSONObject reply = ok();
		reply.put("msgStatus", status);
		return reply;
	}

	// ---------------------------------------------------------------- orders

	private JSONObject order(String orderId) {
		for (JSONObject o : data.getJSONArray("orders").toJavaList(JSONObject.class)) {
			if (o.getString("orderid").equals(orderId)) {
				return o;
			}
		}
		return null;
	}

	private static long time(String dateTime) throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime).getTime();
	}

	/** prices from the data; -3 when the user holds an unpaid order of a session within
	 * data.nearMinutes of one of these, unless force */
	Object makeAddOrderRequest(JSONObject p) throws Exception {
		int userId = p.getIntValue("userId");
		JSONObject user = userBy("userId", userId);
		if (user == null) {
			return error(-10010, "用户不存在");
		}
		JSONArray items = p.getJSONArray("movies");
		if (items == null || items.isEmpty()) {
			return error(-1, "没有要购买的影片");
		}
		JSONArray details = new JSONArray();
		double sum = 0;
		for (JSONObject item : items.toJavaList(JSONObject.class)) {
			Object[] found = session(item.getIntValue("castdetailId"));
			if (found == null) {
				return error(-1, "场次不存在：" + item.getString("movie_name"));
			}
			JSONObject m = (JSONObject) found[0];
			JSONObject s = (JSONObject) found[1];
			int cityId = (Integer) found[2];
			JSONObject card = card(user, item.getIntValue("cardId"));
			JSONObject smartCard = new JSONObject(true);
			smartCard.put("cityId", cityId);
			smartCard.put("smartCardID", card == null ? "" : card.getString("smartCardID"));
			smartCard.put("userId", userId);
			smartCard.put("discribe", card == null ? item.getString("cardDes") : card.getString("discribe"));
			JSONObject d = new JSONObject(true);
			d.put("name", m.getString("name"));
			d.put("channelNumber", s.getString("channelNumber"));
			d.put("start_time", s.getString("date") + " " + s.getString("time"));
			d.put("channel", s.getString("channel"));
			d.put("castnum", s.getString("time"));
			d.put("cityName", cityName(cityId));
			d.put("movieImgUrl", img(m.getString("img")));
			d.put("odprice", s.getDoubleValue("price"));
			d.put("castdetailId", s.getIntValue("id"));
			d.put("smartCard", smartCard);
			details.add(d);
			sum += s.getDoubleValue("price");
		}
		if (!p.getBooleanValue("force")) {
			long near = data.getIntValue("nearMinutes") * 60000L;
			for (JSONObject o : data.getJSONArray("orders").toJavaList(JSONObject.class)) {
				if (o.getIntValue("userId") != userId || o.getIntValue("status") != 0) {
					continue;
				}
				for (JSONObject old : o.getJSONArray("orderDetails").toJavaList(JSONObject.class)) {
					for (JSONObject d : details.toJavaList(JSONObject.class)) {
						if (Math.abs(time(old.getString("start_time")) - time(d.getString("start_time"))) <= near) {
							return error(-3, "您已有相近时间的未支付订单，是否继续下单？");
						}
					}
				}
			}
		}
		JSONArray orders = data.getJSONArray("orders");
		int id = 1000 + orders.size() + 1;
		JSONObject order = new JSONObject(true);
		order.put("orderid", String.valueOf(id));
		order.put("ordernum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
		order.put("ordertime", now());
		order.put("userId", userId);
		order.put("price", sum);
		order.put("evcnPrice", 0.0);
		order.put("payPrice", sum);
		order.put("status", 0);
		order.put("orderDetails", details);
		orders.add(order);
		JSONObject reply = ok();
		reply.put("orderId", order.getString("orderid"));
		reply.put("orderNum", order.getString("ordernum"));
		return reply;
	}

	/** status 0 unpaid, 1 paid, 2 cancelled; newest first */
	Object getOrderRequest(JSONObject p) {
		int userId = p.getIntValue("userId");
		int status = p.getIntValue("status");
		JSONArray list = new JSONArray();
		for (JSONObject o : data.getJSONArray("orders").toJavaList(JSONObject.class)) {
			if (o.getIntValue("userId") == userId && o.getIntValue("status") == status) {
				list.add(0, o);
			}
		}
		JSONObject reply = ok();
		reply.put("orders", list);
		JSONArray array = new JSONArray();
		array.add(reply);
		return array;
	}

	Object makeCancelOrderRequest(JSONObject p) {
		JSONObject order = order(p.getString("orderId"));
		if (order == null || order.getIntValue("status") != 0) {
			return error(-1, "订单不存在或已处理");
		}
		order.put("status", 2);
		JSONObject v = voucher(order.getString("evcnId"));
		if (v != null) {
			v.put("used", false);
			v.put("usedTime", "");
		}
		return ok();
	}

	Object makeZeroPayRequest(JSONObject p) {
		JSONObject order = order(p.getString("orderId"));
		if (order == null || order.getIntValue("userId") != p.getIntValue("userId")) {
			return error(-1, "订单不存在");
		}
		if (order.getIntValue("status") == 1) {
			return ok();
		}
		if (order.getIntValue("status") != 0 || order.getDoubleValue("payPrice") > 0) {
			return error(-1, "订单需要支付");
		}
		order.put("status", 1);
		return ok();
	}

	/**
	 * The Alipay order as plain text (not JSON), in the brace form of Alipay's own results:
	 * resultStatus={T};resultData={partner="..."&amp;out_trade_no="..."&amp;...};sign={...};signType={sign_type="RSA"}
	 */
	Object makeAlipayOrderRequest(JSONObject p) {
		JSONObject order = order(p.getString("orderId"));
		if (order == null || order.getIntValue("userId") != p.getIntValue("userId")) {
			return error(-1, "订单不存在");
		}
		if (order.getIntValue("status") != 0) {
			return error(-1, "订单已处理");
		}
		JSONObject alipay = data.getJSONObject("alipay");
		String content = "partner=\"" + alipay.getString("partner") + "\"&seller_id=\"" + alipay.getString("seller")
				+ "\"&out_trade_no=\"" + order.getString("ordernum") + "\"&subject=\"" + p.getString("subject")
				+ "\"&body=\"" + p.getString("body") + "\"&total_fee=\""
				+ String.format("%.2f", order.getDoubleValue("payPrice")) + "\"&notify_url=\"" + server.base()
				+ "/api/alipayNotify\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
		order.put("payWay", "alipay");
		// sign here is the MD5 of the content followed by the data's alipay key, whereas Alipay's
		// RSA sign type takes an RSA signature of the content made with the merchant's private
		// key.
		return "resultStatus={T};resultData={" + content + "};sign={" + StubServer.md5(content + alipay.getString("key"))
				+ "};signType={sign_type=\"RSA\"}";
	}

	Object makeUnionPayTnRequest(JSONObject p) {
		JSONObject order = order(p.getString("orderId"));
		if (order == null || !order.getString("userId").equals(p.getString("userId"))) {
			return error(-1, "订单不存在");
		}
		if (order.getIntValue("status") != 0) {
			return error(-1, "订单已处理");
		}
		// The trade number is built here from the current time and seven random digits; a real
		// UnionPay tn is issued by UnionPay's service for the merchant's order.
		String tn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%07d", random.nextInt(10000000));
		order.put("tn", tn);
		order.put("payWay", "unionpay");
		JSONObject reply = ok();
		reply.put("tn", tn);
		return reply;
	}
}
