/*
 * A singleton Rx Function that passes a list to FriendManagerImpl.removeMatchedContacts and
 * returns the same list object, so it works as a map step kept only for that call. Input that is
 * not a List fails the cast.
 */
package com.belrebex.qoffice.biz.friends.data.impl;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Hands the list to FriendManagerImpl and returns the same list.
 */
public final  class FriendListMapper implements Function {
    public final static FriendListMapper INSTANCE=new FriendListMapper();

    private FriendListMapper() {}

    @Override
    public final   Object apply(Object  value)throws Exception{
        List resultList = (List)value;
        FriendManagerImpl.removeMatchedContacts(resultList);
        return resultList;
    }
}
