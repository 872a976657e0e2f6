package com.belrebex.qoffice.biz.enterpriseserve;

/**
 * The service page's advert banner has no adverts left.
 */
public class BannerEmptyEvent {
}
