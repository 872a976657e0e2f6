/*
 * Collects the int constants of the cloud-storage protocol in four groups: CSOPT_ operation
 * states, CS_*_FILE_TYPE file kinds, a CS_SRC_ source value and CSER_ error codes.
 */
package com.belrebex.protocol.cloudstoragestruct;

public class CloudStorageStructEnum
{
	/**
	 * The CSOPT_ values are listed out of numeric order and range from 1 to 15; no constant here
	 * uses 3, 4 or 6 to 9.
	 */
	public final static int CSOPT_DEL = 2;
	public final static int CSOPT_COPY_OK = 12;
	public final static int CSOPT_EXIST_OK = 13;
	public final static int CSOPT_OK = 10;
	public final static int CSOPT_OLD_SHARE_OK = 14;
	public final static int CSOPT_OTHER_SERVICE_OK = 15;
	public final static int CSOPT_WAIT_DEL = 1;
	public final static int CSOPT_UPLOAD_OK = 11;
	public final static int CSOPT_WAIT_UPLOAD = 5;
	public final static int CS_DEFAULT_FILE_TYPE = 2;
	public final static int CS_PAGE_PREVIEW_FILE_TYPE = 3;
	public final static int CS_PREVIEW_FILE_TYPE = 1;
	public final static int CS_SRC_SMART_SCAN = 1;
	public final static int CS_THUMBNAIL_FILE_TYPE = 0;
	/**
	 * The error codes fill 1001 to 1009 with no gaps, well above the small values used by the
	 * other groups.
	 */
	public final static int CSER_DB_ERROR = 1004;
	public final static int CSER_FILE_SIZE_OUT = 1006;
	public final static int CSER_NOT_FIND_FILE = 1003;
	public final static int CSER_NOT_FIND_ORG = 1001;
	public final static int CSER_NOT_FIND_UID = 1002;
	public final static int CSER_SIZE_OUT_NO_PREVIEW = 1009;
	public final static int CSER_STORAGE_SIZE_OUT = 1007;
	public final static int CSER_TYPE_NO_PREVIEW = 1008;
	public final static int CSER_WORD_SHIELD = 1005;
	

}
