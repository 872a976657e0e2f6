/*
 * Serializable record of a public service entry that copies id, service, subService and phone to
 * and from the PublicService row, and takes them from the AllServiceStruct network message.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.base.core.db.generator.PublicService;
import com.belrebex.protocol.publicservice.AllServiceStruct;

import java.io.Serializable;

public class ServiceVO implements Serializable {

	public Long id;
	public String service;
	public String subService;
	public String phone;
	/**
	 * No converter reads or writes it, so it stays 0 unless a caller assigns it directly.
	 */
	public int subServiceCount;
	
	/**
	 * Builds a new row on each call; subServiceCount is not part of it.
	 */
	public PublicService getFromDb() {
		PublicService dbVo = new PublicService();
		dbVo.setId(this.id);
		dbVo.setService(this.service);
		dbVo.setSubService(this.subService);
		dbVo.setPhone(this.phone);
		return dbVo;
	}
	
	/**
	 * Returns this so a new object can be filled in one expression.
	 */
	public ServiceVO setFromDb(PublicService dbVo) {
		this.id = dbVo.getId();
		this.service = dbVo.getService();
		this.subService = dbVo.getSubService();
		this.phone = dbVo.getPhone();
		return this;
	}
	
	public void setFromNet(AllServiceStruct struct) {
		this.id = Long.valueOf(struct.getId());
		this.service = struct.getService();
		this.subService = struct.getSubService();
		this.phone = struct.getPhone();
	}
}
