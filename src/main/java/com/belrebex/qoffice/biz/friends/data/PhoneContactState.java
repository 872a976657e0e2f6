package com.belrebex.qoffice.biz.friends.data;

/**
 * Where a matched phone contact stands: not invited yet, invited (request sent), or already a friend.
 */
public enum PhoneContactState {
    UnInvited, Sended, Added
}
