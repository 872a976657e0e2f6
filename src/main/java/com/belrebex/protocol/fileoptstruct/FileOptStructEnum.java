/*
 * Holds two groups of static int constants: FILEOPT_SST_ values 0 to 7 naming the spaces described
 * by their comments, and FOER_ error codes from 1001 to 1020, with 1011 not defined here.
 */
package com.belrebex.protocol.fileoptstruct;

/**
 * 文件操作相关错误码
 */
public class FileOptStructEnum  {
	/**
	 * Every member is a static final constant, so an instance carries no state; callers read the
	 * values through the class name.
	 */
	public FileOptStructEnum(){
	}
	//1云盘
	public static final int FILEOPT_SST_CLOUDDISK=1;
	//7云存储
	public static final int FILEOPT_SST_CLOUDSTORAGE=7;
	//4拷贝
	public static final int FILEOPT_SST_COPY=4;
	//3电子合同
	public static final int FILEOPT_SST_ECONTRACT=3;
	//2群空间
	public static final int FILEOPT_SST_GROUPSPACE=2;
	//0空项
	public static final int FILEOPT_SST_NULL=0;
	//5个人空间
	public static final int FILEOPT_SST_PERSON=5;
	//6服务相关空间
	public static final int FILEOPT_SST_SRV=6;
	//添加数量超出上限
	public static final int FOER_ADD_TOO_MORE=1020;
	//共享量超出上限
	public static final int FOER_CREATE_SHARE_TOO_MORE=1009;
	//数据超时
	public static final int FOER_DATA_TIME_OUT=1019;
	//目录层级错误
	public static final int FOER_DIR_LEVEL_ERR=1010;
	//数据不合法
	public static final int FOER_INVALID_DATA=1018;
	//正在创建预览
	public static final int FOER_IN_CREATE_PREVIEW=1016;
	//修改名称是重名
	public static final int FOER_MODIFY_NAME_IS_DUPLICATE=1006;
	//找不到目标文件夹
	public static final int FOER_NOT_FIND_DEST_DIR=1004;
	//找不到文件夹
	public static final int FOER_NOT_FIND_DIR=1003;
	//找不到文件
	public static final int FOER_NOT_FIND_FILE=1001;
	//找不到共享群
	public static final int FOER_NOT_FIND_SHARE_GROUP=1007;
	//权限不足
	public static final int FOER_NO_AUTHORITY=1008;
	//企业存储空间满
	public static final int FOER_ORG_STORAGE_SIZE_OUT=1012;
	//安全模式下不可下载
	public static final int FOER_SAFE_MODE_NO_DOWNLOAD=1017;
	//文件过大不支持预览
	public static final int FOER_SIZE_OUT_NO_PREVIEW=1014;
	/**
	 * This code has no description beside it, and the constants are listed by name rather than by
	 * value.
	 */
	public static final int FOER_STORAGE_SIZE_OUT=1005;
	//文件类型不支持预览
	public static final int FOER_TYPE_NO_PREVIEW=1015;
	//上传的文件量已超上限
	public static final int FOER_UPLOAD_SIZE_OUT=1013;
	//敏感词屏蔽
	public static final int FOER_WORD_SHIELD=1002;
}
