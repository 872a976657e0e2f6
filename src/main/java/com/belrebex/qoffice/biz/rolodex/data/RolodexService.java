package com.belrebex.qoffice.biz.rolodex.data;

import android.content.Context;

import com.belrebex.base.core.db.entity.RolodexGroupEntity;
import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexDetail;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

/**
 * Card and group operations of the rolodex module. Most return an Observable for the caller to
 * subscribe to. exportRolodex reports through its DataCallback instead.
 */
public interface RolodexService {

    /**
     * 加载所有个人名片
     */
    Observable<List<RolodexInfo>> loadAllRolodex();


    /**
     * 删除改组名片
     * @param groupId
     */
    Observable<Object> deleteGroupById(long groupId);

    /**
     * 删除原始名片
     * @param cardId
     */
    Observable<Object> deleteCardById(String cardId);

    /**
     * 删除cardIds这些组名片
     * @param cardIds
     */
    Observable<Object> deleteCards(List<String> cardIds);

    /**
     * 删除单个原始名片
     * @param cardInfo
     */
    Observable<Object> deleteCardInfo(BCradInfo cardInfo);

    /**
     * 加载缓存的个人名片
     */
    Observable<List<RolodexInfo>> loadCachedRolodex();

    /**
     * 加载所有名片分组
     */
    Observable<List<RolodexGroupEntity>> loadAllGroups();

    /**
     * 创建名片分组
     * @param groupId
     * @param name
     */
    Observable<Long> createGroup(long groupId, String name);

    /**
     * 将cardIds 这些原始名片，移动到此组，并保持组关系
     * @param groupId
     * @param cardIds
     */
    Observable<String> moveCardsToGroup(long groupId, List<String> cardIds);

    /**
     *
     * 上传名片
     */
    Observable<String> uploadCard(BCradInfo cardInfo, long orgId, int cardType, boolean isArtificial);

    /**
     * 获取个人名片的详情
     * @param cardId
     */
    Observable<RolodexInfoVo> loadRolodexVo(String cardId);

    /**
     * 保存名片
     * @param cardId
     * @param orgId
     * @param groupId
     * @param headAddress
     * @param detail
     * @param cardType
     */
    Observable<RolodexInfo> saveRolodex(String cardId, long orgId, long groupId, String headAddress, final RolodexDetail detail, int cardType);

    /**
     * 修改名片信息
     * @param vo
     * @param detail
     */
    Observable<String> submitRolodex(RolodexInfoVo vo, RolodexDetail detail);

    /**
     * 导出名片信息
     */
    void exportRolodex(Context context, String filePath, ArrayList<RolodexItemVo> phones, ArrayList<RolodexItemVo> addressList, ArrayList<RolodexItemVo> emailList, ArrayList<RolodexItemVo> socialMap, ArrayList<RolodexItemVo> companyList, ArrayList<RolodexItemVo> websiteList, String note, final DataCallback<Boolean> dataCallback);


    /**
     * Sends the cards to hand recognition (card/artificial). Unlike deleteCards, it returns a
     * Completable instead of an Observable.
     */
    Completable requestArtificialRecognition( List<String> cardIds);
}
