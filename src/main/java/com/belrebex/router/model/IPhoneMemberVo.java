package com.belrebex.router.model;

/**
 * One participant of a call record.
 */
public interface IPhoneMemberVo {

    String getDisplayName();

    String getName();

    String getPhone();

    String getUserId();
}
