package com.belrebex.qoffice.biz.enterpriseserve.model;

/**
 * The envelope shared by the answers of the service gateway; subclasses add their fields.
 */
public class GatewayResult {
}
