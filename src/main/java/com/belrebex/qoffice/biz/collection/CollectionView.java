/*
 * Callbacks a collection screen implements so CollectionPresenter can deliver page fetches, cache
 * reads and deletes, besides the loading and message calls inherited from BaseView.
 */
package com.belrebex.qoffice.biz.collection;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;

import java.util.List;

public interface CollectionView extends BaseView{

    void onCollectionListLoaded(CollectionListVo collectionListVo, boolean clean);


    void onCollectionDeleted(CollectionVo vo);

    void onCollectionsLoaded(List<CollectionVo> collectionVos);
}
