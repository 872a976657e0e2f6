package com.belrebex.qoffice.biz.enterpriseserve.helper;

import com.belrebex.qoffice.biz.enterpriseserve.EnterpriseServiceFragment;

/**
 * Card helper of the service page, bound to the page's fragment.
 */
public class ServiceCardHelper {

    private final EnterpriseServiceFragment fragment;

    public ServiceCardHelper(EnterpriseServiceFragment fragment) {
        this.fragment = fragment;
    }
}
