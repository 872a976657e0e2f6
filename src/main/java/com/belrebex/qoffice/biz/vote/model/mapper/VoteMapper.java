/*
 * Converts votes between the server protocol types, the local VoteEntity and the app's VoteVo
 * model. MapStruct generates the bodies of the abstract one-to-one mappings. The concrete methods
 * build on them to map lists, sort options and assemble the VoteBasicInfo that is sent from a
 * VoteVo. Two user types and two option types share names, so the protocol VoteUser and the model
 * VoteOption are imported and the other type of each pair is written fully qualified.
 */
package com.belrebex.qoffice.biz.vote.model.mapper;

import com.belrebex.base.core.db.entity.VoteEntity;
import com.belrebex.protocol.votesrv.SimpVoteOption;
import com.belrebex.protocol.votesrv.VoteBasicInfo;
import com.belrebex.protocol.votesrv.VoteDetail;
import com.belrebex.protocol.votesrv.VoteOutline;
import com.belrebex.protocol.votesrv.VoteParam;
import com.belrebex.protocol.votesrv.VoteUser;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.qoffice.biz.vote.model.VoteVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class VoteMapper {
	/**
	 * A shared mapper created once through MapStruct's Mappers.getMapper, which loads the
	 * generated implementation class.
	 */
	public static VoteMapper INSTANCE = Mappers.getMapper(VoteMapper.class);

	public abstract VoteEntity toEntity(VoteOutline vote);
	
	public abstract VoteOption toVoOption(SimpVoteOption option);

	public abstract VoteVo toVoteVo(VoteDetail detail);
	
	/**
	 * Maps the plain fields with the generated toVoteVo, then sets myOptions. It replaces the
	 * options with a list converted by toVoOptions and sorted by VoteOption's natural ordering, so
	 * the result follows compareTo rather than the server's order.
	 */
	public VoteVo VoteDetailToVoteVo(VoteDetail detail){
		VoteVo moment = toVoteVo(detail);
		moment.myOptions = detail.getMyOptions();
        ArrayList<VoteOption> options = toVoOptions(detail.getOptions());
        Collections.sort(options);
        moment.setVoteOptions(options);
		return moment;
	}
	
	/**
	 * Converts each option in order. The list must not be null, because the loop would then throw
	 * NullPointerException.
	 */
	public ArrayList<VoteOption> toVoOptions(List<SimpVoteOption> optionlist) {
		ArrayList<VoteOption> options = new ArrayList<VoteOption>();
		for (SimpVoteOption s : optionlist) {
			options.add(toVoOption(s));
		}
		return options;
	}
	
	public abstract VoteEntity voToEntity(VoteVo vo);
	
	public abstract VoteVo toVo(VoteOutline entity);
	
	public abstract VoteVo voteEntitytoVo(VoteEntity entity);
	
	/**
	 * Null or empty input gives an empty list, never null; otherwise items map one for one in
	 * order. toVos and toEntitys below follow the same rule.
	 */
	public ArrayList<VoteVo> voteEntitytoVos(List<VoteEntity> entities){
		ArrayList<VoteVo> voteVos = new ArrayList<VoteVo>();
		
		if (entities != null && entities.size() > 0) {
			for (VoteEntity outline : entities) {
				voteVos.add(voteEntitytoVo(outline));
			}
		}
		return voteVos;
	}
	
	public List<VoteVo> toVos(List<VoteOutline> entities) {
		List<VoteVo> momentVos = new ArrayList<VoteVo>();
		if (entities != null && entities.size() > 0) {
			for (VoteOutline outline : entities) {
				momentVos.add(toVo(outline));
			}
		}
		return momentVos;
	}
	
	public List<VoteEntity> toEntitys(List<VoteOutline> entities) {
		List<VoteEntity> momentVos = new ArrayList<VoteEntity>();
		if (entities != null && entities.size() > 0) {
			for (VoteOutline outline : entities) {
				momentVos.add(toEntity(outline));
			}
		}
		return momentVos;
	}

	
	/**
	 * Turns contact users into protocol users and writes the numeric uid as text, so 42 becomes
	 * "42". A null list throws NullPointerException.
	 */
	public ArrayList<VoteUser> UserVotoVoteUser(List<UserVo> userList){
		ArrayList<VoteUser> votoUsers=new ArrayList<>();
		for(UserVo userVo:userList){
			VoteUser voteUser=new VoteUser();
			voteUser.setName(userVo.name);
			voteUser.setUid(userVo.uid+"");
			votoUsers.add(voteUser);
		}
		
		return votoUsers;
	} 
	
	/**
	 * Copies the name and uid of each protocol user into the app's own VoteUser model, keeping
	 * their order.
	 */
	public ArrayList<com.belrebex.qoffice.biz.vote.model.VoteUser> toVoteUser(List<VoteUser> userList){
		ArrayList<com.belrebex.qoffice.biz.vote.model.VoteUser> votoUsers=new ArrayList<>();
		for(VoteUser voteUser:userList){
			com.belrebex.qoffice.biz.vote.model.VoteUser user=new com.belrebex.qoffice.biz.vote.model.VoteUser();
			user.name=voteUser.getName();
			user.uid=voteUser.getUid();
			votoUsers.add(user);
		}
		
		return votoUsers;
	} 
	
	/**
	 * Builds protocol options from model options by copying the name, image URL and option id,
	 * including an id of -1.
	 */
	public ArrayList<com.belrebex.protocol.votesrv.VoteOption> toOptions(List<VoteOption> optionlist) {
        ArrayList<com.belrebex.protocol.votesrv.VoteOption> options = new ArrayList<com.belrebex.protocol.votesrv.VoteOption>();
        for (VoteOption s : optionlist) {
            com.belrebex.protocol.votesrv.VoteOption voteOption = new com.belrebex.protocol.votesrv.VoteOption();
            voteOption.setName(s.getName());
            voteOption.setImgUrl(s.getImgUrl());
			int optionId = s.getOptionId();
			voteOption.setOptionId(optionId == -1 ? -1 : Integer.valueOf(s.getOptionId()));
            options.add(voteOption);
        }
        return options;
    }
	
	/**
	 * Fills the creator from userId and userName and copies the settings into VoteParam. It adds
	 * options via toOptions, and attenders via getVoteUsers then UserVotoVoteUser. The attender
	 * uid goes from text to long and back, so "0042" is sent as "42", and a non-numeric uid throws
	 * NumberFormatException.
	 */
	public VoteBasicInfo voToVoteBasicInfo(VoteVo vo){
		VoteBasicInfo basicInfo = new VoteBasicInfo();
		com.belrebex.protocol.votesrv.VoteUser voteUser = new com.belrebex.protocol.votesrv.VoteUser();
		voteUser.setUid(vo.getUserId());
		voteUser.setName(vo.getUserName());		
		basicInfo.setCreator(voteUser);
		VoteParam voteParam = new VoteParam();
		voteParam.setSubject(vo.getSubject());
		voteParam.setOptCanBeSelected(vo.getOptCanBeSelected());
		voteParam.setEndTime(vo.getEndTime());
		voteParam.setIsAnonymous(vo.isAnonymous());
		voteParam.setIsResultShown(vo.isResultShown());
		voteParam.setIsRsltShownAtd(vo.isRsltShownAtd());
		voteParam.setIsCreatorIncluded(vo.isCreatorIncluded());
		voteParam.setMinSelectCount(vo.getMinSelectCount());
		voteParam.setIsOptionDisplayedRandom(vo.isOptionDisplayedRandom());
		voteParam.setIsOrgVote(vo.isOrgVote());
		voteParam.setBeginTime(vo.getBeginTime());
		voteParam.setIfSendSms(vo.isIfSendSms());
		basicInfo.setOptions( toOptions(vo.getVoteOptions()));
		basicInfo.setVoteParam(voteParam);
		basicInfo.setOptType(vo.getOptType());
		basicInfo.setIsFromIm(vo.isFromIm());
		basicInfo.setAttenders(UserVotoVoteUser(vo.getVoteUsers()));
		
		return basicInfo;
	}

}
