/*
 * Implements the PhoneMapper conversions by copying fields between protocol objects and view
 * objects. Each list method loops over its input and hands every element to the single-item
 * method. A null list returns null, and a null element becomes a null entry. recordVo2Ace converts
 * a record's member list through the protected ArrayList helper, which also calls memberVo2Ace for
 * each member.
 */
package com.belrebex.qoffice.biz.umeet.model.mapper;

import com.belrebex.protocol.phonemeeting.CallUser;
import com.belrebex.protocol.usercallrecord.UserCallRecord;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhoneMapperImpl extends PhoneMapper {
   /**
    * Copies username to name, mobile to phone and uid to userId; a null input gives null rather
    * than an empty object.
    */
   public PhoneMemberVo memberAce2Vo(CallUser user) {
      if(user == null) {
         return null;
      } else {
         PhoneMemberVo vo = new PhoneMemberVo();
         vo.setName(user.getUsername());
         vo.setPhone(user.getMobile());
         vo.setUserId(user.getUid());
         return vo;
      }
   }

   public List<PhoneMemberVo> memberListAce2Vo(List<CallUser> list) {
      if(list == null) {
         return null;
      } else {
         // Sized to the input so the loop adds without growing the list; output order matches
         // input order.
         ArrayList result = new ArrayList(list.size());
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            CallUser user = (CallUser)iterator.next();
            result.add(this.memberAce2Vo(user));
         }

         return result;
      }
   }

   public List<CallUser> memberListVo2Ace(List<PhoneMemberVo> list) {
      if(list == null) {
         return null;
      } else {
         ArrayList result = new ArrayList(list.size());
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            PhoneMemberVo vo = (PhoneMemberVo)iterator.next();
            result.add(this.memberVo2Ace(vo));
         }

         return result;
      }
   }

   /**
    * Reverse of memberAce2Vo: phone goes to mobile, userId to uid and name to username.
    */
   public CallUser memberVo2Ace(PhoneMemberVo vo) {
      if(vo == null) {
         return null;
      } else {
         CallUser user = new CallUser();
         user.setMobile(vo.getPhone());
         user.setUid(vo.getUserId());
         user.setUsername(vo.getName());
         return user;
      }
   }

   /**
    * Same loop as memberListVo2Ace but typed on ArrayList, matching what
    * PhoneRecordVo.getUmeetMembers returns and what UserCallRecord.setMeetingUser accepts at its
    * call site below.
    */
   protected ArrayList<CallUser> phoneMemberVoArrayListToCallUserArrayList(ArrayList<PhoneMemberVo> list) {
      if(list == null) {
         return null;
      } else {
         ArrayList result = new ArrayList();
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            PhoneMemberVo vo = (PhoneMemberVo)iterator.next();
            result.add(this.memberVo2Ace(vo));
         }

         return result;
      }
   }

   public UserCallRecord recordVo2Ace(PhoneRecordVo vo) {
      if(vo == null) {
         return null;
      } else {
         UserCallRecord record = new UserCallRecord();
         record.setPromoterUid(vo.getCreateId());
         record.setMeetingId(vo.getMeetId());
         record.setCallType(vo.getType());
         // A null member list stays null in the record instead of becoming empty.
         record.setMeetingUser(this.phoneMemberVoArrayListToCallUserArrayList(vo.getUmeetMembers()));
         record.setDuration(vo.getDuration());
         record.setSeqId(vo.getSeqId());
         return record;
      }
   }
}
