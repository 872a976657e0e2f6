package com.belrebex.core.eventbus;

import java.util.TreeMap;

/**
 * Posted when the organizations' logos have been loaded, by organization id.
 */
public class EventOnGetOrgLogos {
    public TreeMap<Long, String> logoMap;
    public boolean isCreateGroup;
    public boolean isDetroy;
    public boolean isSuccess;
}
