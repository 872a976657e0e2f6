/*
 * Converts advertisement DTOs into database entities, storing Cover and Period objects as JSON
 * strings and tagging each entity with the organisation it was fetched for. MapStruct implements
 * the abstract single-item conversion and provides it through INSTANCE; the list method builds on
 * that conversion.
 */
package com.belrebex.qoffice.biz.advert.data.model.mapper;

import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.advertise.AdvDTO;
import com.belrebex.protocol.advertise.Cover;
import com.belrebex.protocol.advertise.Period;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class CustomAdvMapper {

    /**
     * refreshAdvs in AdvRepositoryImpl reaches the mapper through this field.
     */
    public static CustomAdvMapper INSTANCE = Mappers.getMapper(CustomAdvMapper.class);

    /**
     * When an entity field is a String, MapStruct can use these overloads to turn Cover and Period
     * values into JSON text.
     */
    public String aceToStr(Cover cover) {
        return JsonUtils.toJson(cover);
    }

    public String aceToStr(Period period) {
        return JsonUtils.toJson(period);
    }

    /**
     * A null input gives null, not an empty list. Otherwise the output keeps the input's order and
     * size.
     */
    public List<CustomAdvEntity> acesToDbs(List<AdvDTO> advDTOs, long orgId) {
        if (advDTOs == null ) {
            return null;
        }
        List<CustomAdvEntity> dbList = new ArrayList<>(advDTOs.size());
        for (AdvDTO advDTO : advDTOs) {
            CustomAdvEntity db = aceToDb(advDTO);
            // Runs after mapping, so it replaces any orgId the mapper copied from the DTO.
            db.setOrgId(orgId);
            dbList.add(db);
        }
        return dbList;
    }

    public abstract CustomAdvEntity aceToDb(AdvDTO aceDTO);
}
