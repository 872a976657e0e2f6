package com.belrebex.router.model;

/**
 * A person shown in a member list: a user id and a display name.
 */
public interface MemberAble {

    String getUid();

    String getName();
}
