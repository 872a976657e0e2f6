/*
 * Callback through which select-person fragments report each selection event to their host.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import com.belrebex.core.eventbus.EventSelectPerson;

public interface OnPersonSelectListener {
    void onPersonSelect(EventSelectPerson event);
}
