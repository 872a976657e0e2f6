/*
 * Integer constants grouped by name prefix. Each group numbers its own values, and groups reuse
 * the same numbers, so a value means something only alongside the group it is compared against. No
 * type ties a constant to its group, so the compiler accepts a value from the wrong one.
 */
package com.belrebex.protocol.clouddiskstruct;

public class CloudDiskStructEnum {
  public static final int CD_THUMBNAIL_FILE_TYPE = 0;
  public static final int CD_PREVIEW_FILE_TYPE = 1;
  public static final int CD_DEFAULT_FILE_TYPE = 2;
  public static final int CD_PAGE_PREVIEW_FILE_TYPE = 3;
  public static final int CDHOT_PREVIEW = 0;
  public static final int CDHOT_DOWNLOAD = 1;
  public static final int CDHOT_SEND = 2;
  public static final int CDOS_UT_NULL = 0;
  public static final int CDOS_UT_CREATOR = 1;
  public static final int CDOS_UT_ADMIN = 2;
  public static final int CDOS_UT_EDITOR = 3;
  public static final int CDOS_UT_FILE_EDITOR = 4;
  public static final int CDOS_UT_ONLY_READ = 5;
  public static final int CDOS_UT_DOWNLOAD = 6;
  public static final int CDSDT_DOWNLOAD = 0;
  public static final int CDSDT_ONLY_PREVIEW = 1;
  public static final int CDSDT_SIZE_OUT = 2;
  public static final int CDSDT_NOT_TO_USE = 3;
  /**
   * This group has no value 3: the values jump from 2 to 4.
   */
  public static final int CDSRT_NULL = 0;
  public static final int CDSRT_USER = 1;
  public static final int CDSRT_PUBLIC = 2;
  public static final int CDSRT_SHARE = 4;
  public static final int CDSRT_CHAT = 5;
  public static final int CDSRT_APPROVAL = 6;
  public static final int CDSRT_WORK = 7;
  public static final int CDUOT_SET = 0;
  public static final int CDUOT_ADD = 1;
  public static final int CDUOT_SUB = 2;
  /**
   * Values here are not contiguous: 1, 2, 5, then 10 through 15.
   */
  public static final int CDOPT_WAIT_DEL = 1;
  public static final int CDOPT_DEL = 2;
  public static final int CDOPT_WAIT_UPLOAD = 5;
  public static final int CDOPT_OK = 10;
  public static final int CDOPT_UPLOAD_OK = 11;
  public static final int CDOPT_COPY_OK = 12;
  public static final int CDOPT_EXIST_OK = 13;
  public static final int CDOPT_OLD_SHARE_OK = 14;
  public static final int CDOPT_OTHER_SERVICE_OK = 15;
  public static final int CDUS_SMART_SCAN = 0;
  public static final int CDUS_DOC_ASSISTANT = 1;
  public static final int CDUS_GROUP_SPACE = 2;
  /**
   * Codes run from 1001 to 1027, but 1011, 1018 and 1019 are not defined here, so the codes must
   * not be assumed dense.
   */
  public static final int CDER_NOT_FIND_FILE = 1001;
  public static final int CDER_WORD_SHIELD = 1002;
  public static final int CDER_NOT_FIND_DIR = 1003;
  public static final int CDER_NOT_FIND_DEST_DIR = 1004;
  public static final int CDER_STORAGE_SIZE_OUT = 1005;
  public static final int CDER_MODIFY_NAME_IS_DUPLICATE = 1006;
  public static final int CDER_NOT_FIND_SHARE_GROUP = 1007;
  public static final int CDER_NO_AUTHORITY = 1008;
  public static final int CDER_CREATE_SHARE_TOO_MORE = 1009;
  public static final int CDER_DIR_LEVEL_ERR = 1010;
  public static final int CDER_ORG_STORAGE_SIZE_OUT = 1012;
  public static final int CDER_UPLOAD_SIZE_OUT = 1013;
  public static final int CDER_SIZE_OUT_NO_PREVIEW = 1014;
  public static final int CDER_TYPE_NO_PREVIEW = 1015;
  public static final int CDER_IN_CREATE_PREVIEW = 1016;
  public static final int CDER_SAFE_MODE_NO_DOWNLOAD = 1017;
  public static final int CDER_ADD_TOO_MORE = 1020;
  public static final int CDER_IN_SHARE_DEPT = 1021;
  public static final int CDER_NOT_FIND_MOBILE = 1022;
  public static final int CDER_SAVE_WAIT = 1023;
  public static final int CDER_URL_ERR = 1024;
  public static final int CDER_URL_EXPIRED = 1025;
  public static final int CDER_SERVER_ERR = 1026;
  public static final int CDER_SHARE_RECYCLE_NOT_EMPTY = 1027;
}
