/*
 * Integer constants used with the IMLogin protocol: enterprise kinds, update modes, check-code
 * send modes, and login result codes 301 to 339. The result codes are the values the callbacks'
 * process docs describe, such as 303 and 304 for check-code login, 311 for the by-uid token and
 * 318 for business tokens.
 */
package com.belrebex.protocol.imlogin;

public class ImloginEnum {

	/**
	 * Values repeat across groups: 1 is used here and also by SILENT_UPDATE and SEND_SEC, so an
	 * int alone does not say which group it belongs to.
	 */
	public static final int AUTHENTICATION_ENTERPRISE = 1;
	/**
	 * 2 is also the value of PROMPT_UPDATE and VOICE.
	 */
	public static final int TEAM_ENTERPRISE = 2;

	/**
	 * Update modes form a scale from 0, no update, to 3, forced.
	 */
	public static final int NO_NEED_UPDATE = 0;
	/**
	 * 508机型静默升级
	 */
	public static final int SILENT_UPDATE = 1;//508机型静默升级
	public static final int PROMPT_UPDATE = 2;//普通机型提示升级
	/**
	 * The highest update mode; nothing above 3 is defined.
	 */
	public static final int FORCE_UPDATE = 3;

	
	/**
	 * Zero is shared with NO_NEED_UPDATE, so these values can only be read with the send context
	 * known.
	 */
	public static final int SEND_FIRST = 0;//第一次发送
	public static final int SEND_SEC = 1;//第二次发送
	public static final int VOICE = 2; //以语音验证码形式发送
	

	/**
	 * 用户不存在或不允许登录
	 */
	public static final int LOGIN_NO_USER_OR_NOT_ALLOW = 301;
	/**
	 * 对应多个uid
	 */
	public static final int LOGIN_MUL_UID = 302;
	/**
	 * 验证码错误
	 */
	public static final int LOGIN_CHECKCODE_ERROR = 303;
	/**
	 * 验证码超时
	 */
	public static final int LOGIN_CHECKCODE_TIMEOUT = 304;
	/**
	 * 服务器未设定密码 
	 */
	public static final int LOGIN_NO_PASSWD = 305;
	/**
	 * 用户名为空
	 */
	public static final int LOGIN_USERID_EMPTY = 306;
	/**
	 * 老密码不正确
	 */
	public static final int LOGIN_OLD_PWD_ERROR = 307;
	/**
	 * 密码错误 
	 */
	public static final int LOGIN_PWD_ERROR = 308;
	/**
	 * token错误
	 */
	public static final int LOGIN_TOKEN_ERROR = 309;
	/**
	 * token超时
	 */
	public static final int LOGIN_TOKEN_TIMEOUT = 310;
	/**
	 * 获取用户数据出错
	 */
	public static final int LOGIN_DB_ERROR = 311;
	/**
	 * 更新密码失败
	 */
	public static final int LOGIN_UPDATE_DB_ERROR = 312;
	/**
	 * 发送短信错误 
	 */
	public static final int LOGIN_SENDSMS_ERROR = 313;
	/**
	 * 请选择企业登录邮箱或手机号填写密保信息(该错误码缺省登录后用户未设置密保信息，需要登录者绑定后再登录)
	 */
	public static final int LOGIN_PASSWD_EMPTY = 314;
	/**
	 * 该企业试用已过期,请等待续费(由于未续费企业已经被停用)
	 */
	public static final int LOGIN_NO_VALID_LICENSE = 315;
	/**
	 * 账号密码有更新，请退出然后再登录
	 */
	public static final int LOGIN_NEED_UPDATE = 316;
	/**
	 * businessToken错误
	 */
	public static final int LOGIN_BUSINESS_TOKEN_ERROR = 317;
	/**
	 * businessToken超时
	 */
	public static final int LOGIN_BUSINESS_TOKEN_TIMEOUT = 318;
	/**
	 * 二维码登录token超时
	 */
	public static final int LOGIN_TWODIMENSIONCODE_TOEKN_TIMEOUT = 319;
	/**
	 * 二维码未被扫描
	 */
	public static final int LOGIN_TWODIMENSIONCODE_NOT_SCAN = 320;
	/**
	 * 二维码扫描成功，请在移动端确认
	 */
	public static final int LOGIN_TWODIMENSIONCODE_SCAN_SUCCESS = 321;
	/**
	 * 二维码确认超时,请重新登录;
	 */
	public static final int LOGIN_TWODIMENSIONCODE_CONFIRM_TIMEOUT = 322;
	/**
	 * Code 323 sits in the two-dimension-code series between the confirm-timeout and no-token
	 * codes.
	 */
	public static final int LOGIN_TWODIMENSIONCODE_CONFIRM_ERROR = 323;
	/**
	 * 二维码登录没有token
	 */
	public static final int LOGIN_TWODIMENSIONCODE_NO_TOKEN= 324;
	
	/**
	 * 账号在新设备上登录，需要验证
	 */
	public static final int LOGIN_DEVICE_NEED_VERIFY= 325;
	/**
	 * 密码哈希后登录
	 */
	public static final int LOGIN_NEED_PLAIN_PASSWORD = 326;
	/**
	 * 用户未设置密码，需引导到手机端重置密码
	 */
	public static final int LOGIN_USER_NOT_SET_PASSWD = 327;
	/**
	 * 无PC登录权限
	 */
	public static final int LOGIN_NO_PRIVILEGE = 328;
	/**
	 * 用户未注册
	 */
	public static final int LOGIN_NEED_REGISTER = 329;
	/**
	 * 验证码过于频繁，请手机端使用验证码登录一次以解除限制
	 */
	public static final int LOGIN_CHECKCODE_TOO_FREQUENCY = 330;
	/**
	 *不允许网页登录
	 */
	public static final int LOGIN_NOT_ALLOW_LOGIN_WEB = 331;
	/**
	 * 登录动力节点失败
	 */
	public static final int LOGIN_CMCC_4G_ERROR = 332;
	/**
	 * 生态物联cert过期、正式环境切测试环境TuidToken
	 */
	public static final int LOGIN_ZHEJIANG_ENERGY_ERROR = 333;
	/**
	 * 拉取查找的接口返回结果，用于映射三方用户登录的返回码
	 */
	public static final int LOGIN_INVOKE_HY_FOUND_RET = 334;
	/**
	 * 一卡通错误
	 */
	public static final int LOGIN_HY_ERROR = 335;
	/**
	 * 密码连续输错12小时内锁定(自带前端升级提示)
	 */
	public static final int LOGIN_WRONG_PASSWORD_LIMITED = 336;
	/**
	 * 账号被锁定无法登录
	 */
	public static final int LOGIN_ACCOUNT_LOCKED = 337;
	/**
	 * 账号被禁用无法登录
	 */
	public static final int LOGIN_ACCOUNT_FORBIDDEN = 338;
	/**
	 * 无效的登录用户名
	 */
	public static final int LOGIN_INVALID_NAME = 339;
}
