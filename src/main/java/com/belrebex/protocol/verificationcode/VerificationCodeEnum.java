package com.belrebex.protocol.verificationcode;

public class VerificationCodeEnum {
	//验证码类型
    public final static int SALARY_BACK = 1; //工资条 回访密码
    public final static int SALARY_MOBILE = 2; //修改工资条手机
    public final static int CASHIER_ACTIVE = 3; //收银台激活
    public final static int CMMC_INVITATION = 4; //商会邀请
    public final static int JOIN_VIRTUAL_NET = 5; //加入虚拟专网
    public final static int ZHIHUI_WANGGE = 6;
    //错误码
    public final static int CODE_INVALID = 2203; //验证码过期或非法
    public final static int NO_MODULE = 2202; // 模块不存在
    public final static int INTERNAL_ERR = 2201; // 内部错误  
}
