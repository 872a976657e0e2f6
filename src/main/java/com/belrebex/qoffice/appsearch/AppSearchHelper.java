/*
 * Searches the locally stored app entries of the current org for a keyword and turns the matches
 * into search results. search queries the greenDAO table with LIKE on name, pinyin, short pinyin
 * and a parenthesised search config, then reranks the rows by matchScore. It maps each row to an
 * AppInfoVo with pinyin units, may put a fixed file-assistant entry first, and drops repeated
 * appId+target pairs. The list becomes either one grouped result or one result per app.
 * searchAsync runs the same search on a background executor and hands the list back through a
 * handler post.
 */
package com.belrebex.qoffice.appsearch;

import android.text.TextUtils;

import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.base.core.db.generator.AppInfoEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.mapper.EnterpriseServiceMapper;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class AppSearchHelper {

    /**
     * Returns false when either string is null or empty, so an empty keyword never earns a score.
     */
    private boolean containsText(String text, String subStr){
        if(TextUtils.isEmpty(text) || TextUtils.isEmpty(subStr)){
            return false;
        }
        return text.contains(subStr);
    }

    /**
     * Ranks an entity for the sort: 2 when the keyword occurs in name, pinyin or short pinyin,
     * else 1 when it occurs anywhere in the search config, else 0. Unlike the query's LIKE
     * pattern, the config check here needs no parentheses.
     */
    private int matchScore(AppInfoEntity entity, String keyword){
        int score = 0;
        if(containsText(entity.getName(), keyword)
                || containsText(entity.getPinYin(), keyword)
                || containsText(entity.getShortPinYin(), keyword)){
            score = 2;
        }else if(containsText(entity.getSearchConfig(), keyword)){
            score = 1;
        }

        return score;
    }

    public List<SearchResult> search(String queryWord, boolean isEn) {
        List<SearchResult> results = new ArrayList<>();
        // Without a DAO session the caller gets an empty list, not null.
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return results;
        }

        AppInfoEntityDao appInfoEntityDao = daoSession.getAppInfoEntityDao();

        QueryBuilder<AppInfoEntity> queryBuilder = appInfoEntityDao.queryBuilder();

        List<AppInfoEntity> appInfoEntities;
        List<AppInfoVo> appList = new ArrayList<>();
        // The three name-like columns match the keyword anywhere. The search config matches only
        // where the keyword sits inside parentheses: keyword ab matches a config containing (ab)
        // but not one containing only abc.
        WhereCondition where = queryBuilder.or(AppInfoEntityDao.Properties.Name.like("%"+queryWord +"%"),
                AppInfoEntityDao.Properties.PinYin.like("%"+queryWord+"%"),
                AppInfoEntityDao.Properties.ShortPinYin.like("%"+queryWord+"%"),
                AppInfoEntityDao.Properties.SearchConfig.like("%("+queryWord+")%"));

        // With no org ids, apps with AppType 1 are left out of the results.
        if(OrgTypeManager.getInstance().hasNoOrgIds()){
            appInfoEntities = queryBuilder
                    .where(where, AppInfoEntityDao.Properties.OrgId.eq(AccountManager.getInstance().getCurrentOrgId()), AppInfoEntityDao.Properties.AppType.notEq(1))
                    .orderDesc(AppInfoEntityDao.Properties.Sequence)
                    .build()
                    .list();
        }else {
            appInfoEntities = queryBuilder
                    .where(where, AppInfoEntityDao.Properties.OrgId.eq(AccountManager.getInstance().getCurrentOrgId()))
                    .orderDesc(AppInfoEntityDao.Properties.Sequence)
                    .build()
                    .list();
        }

        if(!CollectionUtils.isEmptyCollection(appInfoEntities)){
            //降序排序
            Collections.sort(appInfoEntities, (h1, h2) -> matchScore(h2, queryWord) - matchScore(h1, queryWord));

            AppInfoVo appInfoVo;
            for(AppInfoEntity appInfoEntity : appInfoEntities){
                appInfoVo = EnterpriseServiceMapper.INSTANCE.appInfoToVo(appInfoEntity);
                // The pinyin unit list is created empty here and then filled in place by
                // toPinyinUnits.
                appInfoVo.setPinyinUnits(new ArrayList<>());
                PinyinMatcher.toPinyinUnits(appInfoVo.getName(), appInfoVo.getPinyinUnits());
                appList.add(appInfoVo);
            }
        }

        // The fixed entry is added when the keyword is a substring of the localized name or of the
        // pinyin id string. It goes in at index 0, so the de-duplication below keeps it over any
        // later entry with the same key.
        if (AppContext.getApplication().getString(R.string.web_file_assistant).contains(queryWord)
                || "wenjianchuanshuzhushou".contains(queryWord)){//文件传输助手
            AppInfoVo appInfoVo = new AppInfoVo();
            appInfoVo.setAppId("wenjianchuanshuzhushou");
            appInfoVo.setIcon(UrlConfig.fileBaseUrl + "sfs/avatar?uid=19999");
            appInfoVo.setName(AppContext.getApplication().getString(R.string.web_file_assistant));
            appInfoVo.setPinyinUnits(new ArrayList<>());
            PinyinMatcher.toPinyinUnits(appInfoVo.getName(), appInfoVo.getPinyinUnits());
            appList.add(0, appInfoVo);
        }

        //去重
        if(CollectionUtils.isNotEmptyCollection(appList)){
            List<AppInfoVo> appSearchList = new ArrayList<>();
            List<String> filter = new ArrayList<>();
            for(AppInfoVo vo : appList){
                // The key is appId and target joined as strings, so a null target becomes the text
                // null. The first occurrence of a key wins and later ones are skipped.
                if(filter.contains(vo.getAppId() + vo.getTarget())){
                    continue;
                }
                appSearchList.add(vo);
                filter.add(vo.getAppId() + vo.getTarget());
            }
            appList.clear();
            appList.addAll(appSearchList);

            // isEn gives one type-23 result per app; otherwise a single type-24 result carries the
            // whole list. When appList is empty, no result is added at all.
            if(isEn){
                for(AppInfoVo appInfoVo: appList){
                    SearchResult sr = new SearchResult();
                    sr.type = 23;
                    sr.appVo = appInfoVo;
                    results.add(sr);
                }
            }else {
                SearchResult sr = new SearchResult();
                sr.type = 24;
                sr.appList = appList;
                results.add(sr);
            }
        }

        return results;
    }

    /**
     * Runs search on BackgroundExecutor and posts the list to the VolleyManager handler, so
     * callback runs on that handler's thread. callback must not be null, because it is invoked
     * without a check.
     */
    public void searchAsync(String queryWord, boolean isEn, DataCallback<List<SearchResult>> callback){
        Runnable task = new Runnable() {
            @Override
            public void run() {
                List<SearchResult> results = search(queryWord, isEn);
                VolleyManager.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(results);
                    }
                });
            }
        };

        BackgroundExecutor.execute(task);
    }
}
