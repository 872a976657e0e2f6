/*
 * Implements AnnounceMapper by copying AnnouClientDetail fields into a new AnnounceModel, and a
 * null detail yields null. The member and annex lists are copied into new ArrayLists, so later
 * changes to the detail's lists do not alter the model's. Both still hold the same element
 * objects, and a null list stays null.
 */
package com.belrebex.qoffice.biz.announcement.model;

import com.belrebex.protocol.organnou.AnnouClientDetail;
import com.belrebex.protocol.organnou.AnnouDataAnnex;
import com.belrebex.protocol.organnou.AnnouMemberVo;

import java.util.ArrayList;

public class AnnounceMapperImpl extends AnnounceMapper {

    @Override
    public AnnounceModel aceToModel(AnnouClientDetail detail) {
        if ( detail == null ) {
            return null;
        }

        AnnounceModel version_ = new AnnounceModel();

        // The detail's id becomes the model's annouId.
        version_.setAnnouId( detail.getId() );
        version_.setOrgId( detail.getOrgId() );
        version_.setContent( detail.getContent() );
        version_.setTitle( detail.getTitle() );
        version_.setIsAllSend( detail.getIsAllSend() );
        version_.setIsSmsRemind( detail.getIsSmsRemind() );
        if ( detail.getMemberVo() != null ) {
            version_.setMemberVo( new ArrayList<AnnouMemberVo>( detail.getMemberVo() ) );
        }
        else {
            version_.setMemberVo( null );
        }
        if ( detail.getAnnex() != null ) {
            version_.setAnnex( new ArrayList<AnnouDataAnnex>( detail.getAnnex() ) );
        }
        else {
            version_.setAnnex( null );
        }
        version_.setImgUrl( detail.getImgUrl() );
        version_.setIsWaterMark( detail.getIsWaterMark() );
        version_.setOrgSign( detail.getOrgSign() );

        return version_;
    }
}
