package com.belrebex.router.model;

/**
 * A friend of the signed-in user, as other modules see it. Callers only pass it on.
 */
public interface IFriendVo {
}
