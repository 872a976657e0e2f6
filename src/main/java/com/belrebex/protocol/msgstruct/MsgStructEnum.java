/*
 * Holds only public static int constants, grouped by name prefix such as MSG_CST_, MT_, MST_ and
 * MSG_SOTS_. Because they are plain ints and not an enum type, the compiler accepts any int where
 * one is expected. Numbers repeat across groups, so a value means something only together with the
 * field that holds it.
 */
package com.belrebex.protocol.msgstruct;

public class MsgStructEnum {
	/**
	 * MSG_CST_ codes run from 0 to 5, with 99 set apart from that range.
	 */
	public static final int MSG_CST_NULL                = 0;
	public static final int MSG_CST_SYSTEM              = 1;	//系统-公告
	public static final int MSG_CST_ASSIST              = 2;	//助手
	public static final int MSG_CST_SERVICE             = 3;	//服务号
	public static final int MSG_CST_NOTIFYT             = 4;
	public static final int MSG_CST_NOTIFY_CLIENT       = 5;
	public static final int MSG_CST_UNKNOW              = 99;
	
	/**
	 * MSG_FDS_ codes are consecutive from 0, with 0 as the empty value.
	 */
	public static final int MSG_FDS_NULL                = 0;
	public static final int MSG_FDS_SEND                = 1;
	public static final int MSG_FDS_READ_SEND           = 2;
	public static final int MSG_FDS_READ                = 3;
	
	/**
	 * MSG_ET_ has no zero entry, so 0 is not one of its listed values.
	 */
	public static final int MSG_ET_FEEDBACK             = 1;
	public static final int MSG_ET_BIDA                 = 2;
	
	/**
	 * These share the numbers 1 to 3 with MSG_FDS_ but under different names; for example, 3 is
	 * MSG_FDS_READ there and FT_SEND here, so the two groups cannot stand in for each other.
	 */
	public static final int FT_RECEIVED			 	= 1;
	public static final int FT_READ	 				= 2;
	public static final int FT_SEND				 	= 3;
	
	/**
	 * MSGID_ values skip 4, so no constant in this group equals 4.
	 */
	public static final int MSGID_NULL                  = 0;	//空值
	public static final int MSGID_CLIENT_NORMAL         = 1;	//企业版客户端版本
	public static final int MSGID_CLIENT_SRV         	= 2;	//企业版客户端对服务器协议
	public static final int MSGID_CLIENT_APP         	= 3;
	public static final int MSGID_ACK			        = 5;
	public static final int MSGID_SERVER_NORMAL		    = 6;
	public static final int MSGID_SERVER_ORG			= 7;
	public static final int MSGID_SERVER_SRV		    = 8;
	public static final int MSGID_SERVER_APP		 	= 9;
	public static final int MSGID_NOM	                = 10;
		
	/**
	 * MT_NORMAL and MT_NORMAL_TEXT are both 1, so a stored type of 1 cannot tell them apart; the
	 * list also skips 13 and 19.
	 */
	public static final int MT_NORMAL					= 1;
	public static final int MT_NORMAL_TEXT				= 1;	
	public static final int MT_FEEDBACK                 = 2;
	public static final int MT_GROUPMSG					= 3;
	public static final int MT_YOUBAN					= 4;
	public static final int MT_YOUCUN					= 5;
	public static final int MT_REVOKE                   = 6;    // 撤销
    public static final int MT_SECURITY                 = 7;
    public static final int MT_ROLODEX                  = 8;
    public static final int MT_VOTE                     = 9; //投票
    public static final int MT_HONGBAO                  = 10; //红包
    public static final int MT_EMAIL                    = 11; //邮箱 
    public static final int MT_VOICE_CALL               = 12; //语音电话
    public static final int MT_APPROVAL                 = 14; //审批
    public static final int MT_SIGN_IN                  = 15; //考勤签到
    public static final int MT_SERVICE                  = 16; //服务号
    public static final int MT_JUMP						= 17; //跳转
    public static final int MT_PUBLIC_SERVICE           = 18; //公共服务号
    public static final int MT_SELF                     = 20;
    public static final int MT_ENCRYPT                  = 21;
    public static final int MT_CLEAR					= 22;
    public static final int MT_BOMB_SCREEN              = 23; //阅后即焚
    public static final int MT_SELF_OPT                 = 24;
    public static final int MT_NOTIFY_ONLY_CLIENT       = 25;
    public static final int MT_SECRET                   = 26;
    public static final int MT_SELF_DEL                 = 27; //自己删除消息
    public static final int MT_EMOJI                    = 28; //表情消息
    public static final int MT_NOTIFY_OPT				= 29;
    public static final int MT_VIDEO_MEET               = 30; //视频会议
    public static final int MT_BUSINESS_RESPONSE        = 31;
    public static final int MT_SYSTEM        			= 32; //系统消息
    public static final int MT_ONLY_RELAY				= 33;
    
    /**
     * MST_ values are not in numeric order: 25 comes after 104, and 90 and 91 follow below, so
     * check the whole group before adding a number.
     */
    public static final int MST_NORMAL_TEXT				= 1;	
    public static final int MST_AUDIO                   = 3;//音频
    public static final int MST_ASSISTANT               = 8;
    public static final int MST_APP                     = 18;//应用消息
    public static final int MST_SERVER                  = 19; //服务号
    public static final int MST_WEB_LOGIN_REQ           = 100;//网页登录请求
    public static final int MST_GET_REDPACKET           = 101;
    public static final int MST_DIDI_STATUS             = 102;
    public static final int MST_SERVICE_PAGE_NUM        = 103;
    public static final int MST_YSXHD_MEMBER_STATUS     = 104;
    public static final int MST_COLOR_BORDER            = 25; //颜色框
    
    public static final int MST_NEW_FRIEND_REQ          = 90;//收到好友请求
    public static final int MST_ADD_NEW_FRIEND          = 91;//添加新好友
   
    /**
     * MSI_ numbers are scattered between 10000 and 20000; MSI_USER_FEEDBACK, declared apart below,
     * shares the prefix and lies in that range.
     */
    public static final int MSI_SYSTEM                  = 12000;
    public static final int MSI_SYSTEM2                 = 20000;
    public static final int MSI_ASSISTANT               = 10001;	//助手
    public static final int MSI_FILE_ASSISTANT          = 19999;
    public static final int MSI_CLIENT_NOTIFY               = 11100;
    
    public static final int MSI_USER_FEEDBACK           = 10000;	//反馈
    
    /**
     * MSGCT_ has only 1 and 2, with no zero entry.
     */
    public static final int MSGCT_SINGLE                = 1;	//单聊
    public static final int MSGCT_GROUP                 = 2;
    
    /**
     * MSGCS_ and CHATST_ below both start at 0 for the empty value and count up by one.
     */
    public static final int  MSGCS_NULL                = 0;
    public static final int  MSGCS_REMOVE                = 1;
    public static final int  MSGCS_HIDE                = 2;
    public static final int  MSGCS_DEL                = 3;
    
    public static final int CHATST_NULL = 0;
	public static final int CHATST_CHAT = 1;
	public static final int CHATST_GROUP = 2;
	public static final int CHATST_CONTACTS = 3;
	public static final int CHATST_FRIEND = 4;
    
    //设置
    public static final int MSG_SOT_NULL                = 0;	
    /**
     * MSG_SOT_ codes run from 0 to 5 in steps of one.
     */
    public static final int MSG_SOT_CHAT_HIDE           = 1;//设置单聊显示/隐藏
    public static final int MSG_SOT_CHAT_TOP            = 2;//置顶/取消置顶 
    public static final int MSG_SOT_CHAT_MUTE           = 3;//开启/关闭 免打扰
    public static final int MSG_SOT_CHAT_MASK           = 4;
    public static final int MSG_SOT_CLEAR_AT            = 5;//清除@
    
    
    /**
     * MSG_SOTS_ values overlap: 1 is MSG_SOTS_TOP_HIDE, MSG_SOTS_MUTE_OPEN, MSG_SOTS_CLEAR_AT_ALL
     * and MSG_SOTS_WATERMARK_OPEN at once, so the value alone does not say which setting it
     * belongs to.
     */
    public static final int MSG_SOTS_TOP_HIDE                = 1;//隐藏
    public static final int MSG_SOTS_TOP_SHOW                = 2;//显示 
    public static final int MSG_SOTS_MUTE_CLOSE             = 0;//关闭 免打扰
    public static final int MSG_SOTS_MUTE_OPEN               = 1;//开启 免打扰   
    public static final int MSG_SOTS_CLEAR_AT            = 0;//清除@
    public static final int MSG_SOTS_CLEAR_AT_ALL        = 1;//清除@ all
    public static final int MSG_SOTS_WATERMARK_CLOSE            = 0;
    public static final int MSG_SOTS_WATERMARK_OPEN             = 1;
    
    /**
     * These two reuse 1 and 2 from MSG_SOTS_TOP_HIDE and MSG_SOTS_TOP_SHOW above.
     */
    public static final int MSG_SOTS_DEL_DEL                    = 1;//删除聊天记录
    public static final int MSG_SOTS_DEL_HIDE                   = 2;//隐藏聊天窗口
        
    
  };
