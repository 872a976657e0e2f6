package com.belrebex.qoffice.biz.rolodex.bean;

/**
 * Upload and recognition state of a scanned card; its name is stored in BCradInfo's status.
 */
public enum UploadState {
    waiting, upload, upload_succeed, upload_failed, identified_failed
}
