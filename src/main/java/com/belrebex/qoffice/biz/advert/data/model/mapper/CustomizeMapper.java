/*
 * Converts customisation records between the wire object, the database entity and the app model,
 * and filters model lists against a JSON schedule. getCustomizeCheckValue turns the current time
 * into a key that both the list filter here and AdvDbHelper.queryValidAdvs look up in a schedule's
 * date list. For type 1 the key is a day number from DateUtils, and for type 2 it is a formatted
 * date. The key check is followed by a start-to-end time window check.
 */
package com.belrebex.qoffice.biz.advert.data.model.mapper;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.CustomizeEntity;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.customize.CustomizeCo;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.qoffice.biz.advert.data.model.CustomizeConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class CustomizeMapper {
	
	/**
	 * Any other configType returns an empty string. Callers treat that as "no date rule" and skip
	 * both the date check and the time-window check.
	 */
	public static String getCustomizeCheckValue(int configType, Calendar cal) {
		String value = "";
		if (configType == 1) {
			value = ("" + DateUtils.getDayNumber(cal));
		}else if(configType == 2) {
			value = DateUtils.formatDate(cal.getTimeInMillis());
		}
		return value;
	}
	
	public Customize transToCustomize(CustomizeEntity customizeEntity) {
		Customize customize = new Customize();
		customize.setAction(customizeEntity.getAction());
		customize.setDescription(customizeEntity.getDescription());
		customize.setExtra(customizeEntity.getExtra());
		customize.setImgUrl(customizeEntity.getImgUrl());
		customize.setName(customizeEntity.getName());
		customize.setType(customizeEntity.getType());
		customize.setAppver(customizeEntity.getAppver());
		customize.setBeginMs(customizeEntity.getBeginMs());
		customize.setEndMs(customizeEntity.getEndMs());
		
		return customize;
	}
	
	public CustomizeEntity transToCustomizeDB(CustomizeCo customizeCo) {
		CustomizeEntity customizeEntity = new CustomizeEntity();
		customizeEntity.setAction(customizeCo.getAction());
		customizeEntity.setDescription(customizeCo.getDescr());
		customizeEntity.setExtra(new String(customizeCo.getExtra()));
		customizeEntity.setImgUrl(customizeCo.getImgUrl());
		customizeEntity.setName(customizeCo.getName());
		customizeEntity.setType(customizeCo.getType());
		customizeEntity.setAppver(customizeCo.getAppVer());
		customizeEntity.setBeginMs(customizeCo.getBeginMs());
		customizeEntity.setEndMs(customizeCo.getEndMs());
		
		return customizeEntity;
	}
	
	/**
	 * An item is kept when its config is empty, or when the config parses and passes the schedule.
	 * An item is dropped when the config parses to null, when the current key is missing from the
	 * date list, or when the current time falls outside startTime..endTime. An exception inside
	 * the try is printed and the item is kept without a CustomizeConfig. A null input list gives
	 * an empty list.
	 */
	public ArrayList<Customize> transToCustomize(List<CustomizeEntity> customizeEntities) {
		ArrayList<Customize> customizes = new ArrayList<>();
		if(customizeEntities != null) {
			Iterator<CustomizeEntity> iterator = customizeEntities.iterator();
			while (iterator.hasNext()) {
				Customize customize = transToCustomize(iterator.next());
				try {
					String config = customize.getConfig();
					if (!TextUtils.isEmpty(config)) {
						CustomizeConfig customizeConfig = JsonUtils.fromJson(config, CustomizeConfig.class);
						if (customizeConfig != null) {
							// One Calendar is used for both the key and the time string, so both
							// describe the same instant.
							Calendar cal = DateUtils.getCalendar();
							String currentTime = getCustomizeCheckValue(
									customizeConfig.getType(), cal);
							if (!TextUtils.isEmpty(currentTime)) {
								if (!customizeConfig.getDate().contains(
										currentTime)) {
									continue;
								}
								String currentDate = DateUtils.formatDateAndTime(cal
										.getTimeInMillis());
								// Times are compared as strings, so startTime and endTime must use
								// the same fixed-width format that formatDateAndTime produces.
								if (customizeConfig.getStartTime().compareTo(
										currentDate) > 0
										|| customizeConfig.getEndTime()
												.compareTo(currentDate) < 0) {
									continue;
								}
							}
							
							// The config is attached only after the checks pass, so callers see it
							// only on scheduled items.
							customize.setCustomizeConfig(customizeConfig);
						}else {
							continue;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				customizes.add(customize);
			}
		}
		
		return customizes;
	}
	
	/**
	 * customizeCos must not be null. Every element is converted in order, and none is filtered
	 * out.
	 */
	public ArrayList<CustomizeEntity> transToCustomizeDB(ArrayList<CustomizeCo> customizeCos) {
		ArrayList<CustomizeEntity> customizeEntities = new ArrayList<>();
		Iterator<CustomizeCo> iterator = customizeCos.iterator();
		while (iterator.hasNext()) {
			customizeEntities.add(transToCustomizeDB(iterator.next()));
		}
		
		return customizeEntities;
	}
	
}
