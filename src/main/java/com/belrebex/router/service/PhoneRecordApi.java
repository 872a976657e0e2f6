/*
 * Refreshes one phone record and clears the mail conversation.
 */
package com.belrebex.router.service;

import com.belrebex.router.model.IPhoneRecordVo;

public interface PhoneRecordApi {
    void refreshPhoneRecord(IPhoneRecordVo record);
    void clearMailConversation();
}
