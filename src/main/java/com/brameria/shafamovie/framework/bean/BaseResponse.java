package com.brameria.shafamovie.framework.bean;

import java.io.Serializable;

/**
 * Base of every response bean. code starts at -10000 (no state), so a response that is never
 * filled is not read as success, which is 0.
 */
public abstract class BaseResponse implements Serializable {

	private static final long serialVersionUID = 5375804597574885028L;

	/**
	 * 请求回来结果
	 * 
	 * 0::返回成功 -10000 : 无状态 -10001 ：失败
	 * 
	 * -10002 : 接口名错误 -10003 ：参数名错误
	 * 
	 * -10004 : 请求参数出错 -10005 ：Signature出错
	 * 
	 * -10006 : 非法请求 -10007 : TimeStamp出错
	 * 
	 * -10008 : 接口没有提供 -10009 : SessionID错误
	 * 
	 * -10010 : 用户id错误 -10011 : 注册过程失败
	 * 
	 * -10012 : 验证码获取失败 -10013 : 验证码验证不成功
	 * 
	 * -10014 : 账户不能为空 -10015 : 密码不能为空
	 * 
	 * -10016 : 昵称不能为空 -10017 : 请登陆网站
	 * 
	 * -10018 : 登陆没有成功 -10019 : 空登陆
	 * 
	 * -10020 : newpwd为空 -10021 : 修改密码异常
	 * 
	 * -10022 : 新密码无效 -10023 : 不存在此人
	 * 
	 * -10024 : 原密码错误 -10025 : 当前已经是第一次补卡
	 * 
	 * -10026 : 非会员,不能补卡 -10027 : u7u不存在
	 * 
	 */
	public int code = -10000;
	/**
	 * Server message text; null until set.
	 */
	public String msg;

}
