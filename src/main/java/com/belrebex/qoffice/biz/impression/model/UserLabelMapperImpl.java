/*
 * Converts protocol LabelUser records into LabelUserVo objects, one at a time or as a list; the
 * list form calls the single form on each element.
 */
package com.belrebex.qoffice.biz.impression.model;

import com.belrebex.protocol.userlabelstruct.LabelUser;

import java.util.ArrayList;

public class UserLabelMapperImpl extends UserLabelMapper {

    @Override
    public LabelUserVo labelToVo(LabelUser labelUser) {
        // A null record maps to null rather than to an empty object.
        if ( labelUser == null ) {
            return null;
        }

        LabelUserVo labelUserVo = new LabelUserVo();

        labelUserVo.setUid( labelUser.getUid() );
        labelUserVo.setName( labelUser.getName() );
        labelUserVo.setLabelTime( labelUser.getLabelTime() );

        return labelUserVo;
    }

    /**
     * A null list gives null. Order is kept, and null elements become null entries.
     */
    @Override
    public ArrayList<LabelUserVo> labelToVo(ArrayList<LabelUser> labelUsers) {
        if ( labelUsers == null ) {
            return null;
        }

        // A new list is built, so later changes to it do not touch the input list.
        ArrayList<LabelUserVo> arrayList = new ArrayList<LabelUserVo>();
        for ( LabelUser labelUser : labelUsers ) {
            arrayList.add( labelToVo( labelUser ) );
        }

        return arrayList;
    }
}
