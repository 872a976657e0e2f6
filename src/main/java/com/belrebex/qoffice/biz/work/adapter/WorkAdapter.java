/*
 * Drives the work home RecyclerView from a list of WorkListData entries, each of which carries an
 * integer type and a payload. getItemViewType reads that type, onCreateViewHolder turns it into an
 * inflated layout and holder, and onBindViewHolder then finds the holder's class and hands it the
 * payload cast to the class that holder expects. The adapter holds the item list, an optional
 * recommendations list, a status view and a WorkHomeView callback, and passes them to the holders
 * that take them. setItems swaps the whole list, while updateRecommends refreshes a single
 * position.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.protocol.templatecentre.RecommendData;
import com.belrebex.qoffice.biz.work.adapter.workholder.AppNaviHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.BannerNoCloseHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.BannerViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.CloudDocHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.EduShortcutHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.EmptyViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.EnterpriseCoverHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.EnterpriseViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.FiveViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.FourViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.GridAppBannerHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.GridAppHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.IndustryTempHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.IndustryViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.NormalToolsHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.NoticeHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.PersonalViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.PlaceholderViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.Placeholder;
import com.belrebex.qoffice.biz.work.adapter.workholder.SceneGroupHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.SceneHeaderHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.SceneSettingHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.SearchViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.ShortcutViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.SignCardHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.SixViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.StatusHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.ThreeViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.TwoViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.YidongNewsHolder;
import com.belrebex.qoffice.biz.work.WorkHomeView;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.WorkCloudDoc;
import com.belrebex.qoffice.biz.work.model.WorkNaviVo;
import com.belrebex.qoffice.biz.work.model.worklist.WorkListData;
import com.belrebex.qoffice.biz.work.model.worklist.WorkPersonal;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * The adapter is declared on the raw RecyclerView.Adapter type, so binding receives plain
 * ViewHolders and relies on instanceof checks and casts instead of a generic holder type.
 */
public class WorkAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * The list may be null, in which case getItemCount reports 0. The adapter keeps the caller's
     * list reference itself, so changes the caller makes later show on screen only after a notify
     * call.
     */
    private List<WorkListData> items;
    /**
     * Stays null until updateRecommends is first called. Whatever it holds, null included, is
     * passed as-is to IndustryTempHolder on each bind.
     */
    private List<RecommendData> recommends;
    /**
     * The same view object is given to every StatusHolder created for type 9999.
     */
    private View statusView;
    /**
     * Passed only to the holders whose constructors take it, for example the shortcut, grid app,
     * cloud doc and navigator holders.
     */
    private WorkHomeView callback;

    /**
     * Does not trigger any refresh; RecyclerView reads the items when it first lays out after the
     * adapter is set.
     */
    public WorkAdapter(Activity activity, List<WorkListData> items, View statusView, WorkHomeView callback) {
        this.activity = activity;
        this.items = items;
        this.statusView = statusView;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Records in the view the position it was last bound at, under the R.id.rv_position key.
        // Moves that do not rebind this view, such as insertions above it, leave the tag out of
        // date.
        viewHolder.itemView.setTag(R.id.rv_position, i);
        // The entry is fetched for every holder, including those that ignore its payload, such as
        // SearchViewHolder and NoticeHolder.
        WorkListData data = items.get(i);
        // The first matching branch wins. If one holder class ever extends another, the subclass
        // has to be tested earlier or it will be bound as its parent. Holders that no branch
        // matches, such as the white and gray placeholders, are left exactly as inflated.
        if (viewHolder instanceof PersonalViewHolder) {
            PersonalViewHolder holder = (PersonalViewHolder) viewHolder;
            // Each cast in this chain throws ClassCastException when an item's payload class does
            // not match the holder its type selected. For example, a type 1 item must carry a
            // WorkPersonal.
            holder.bindPersonal((WorkPersonal) data.getData());
        } else if (viewHolder instanceof SearchViewHolder) {
            SearchViewHolder holder = (SearchViewHolder) viewHolder;
            holder.updateContent();
        } else if (viewHolder instanceof EnterpriseViewHolder) {
            EnterpriseViewHolder holder = (EnterpriseViewHolder) viewHolder;
            holder.bindData((HomeCardVo) data.getData());
        } else if (viewHolder instanceof ShortcutViewHolder) {
            // Both type 4 and type 32 create a ShortcutViewHolder, so items of either type bind
            // here with a HomeCardVo.
            ShortcutViewHolder holder = (ShortcutViewHolder) viewHolder;
            holder.bindData((HomeCardVo) data.getData());
        } else if (viewHolder instanceof BannerViewHolder) {
            BannerViewHolder holder = (BannerViewHolder) viewHolder;
            holder.bindCard((HomeCardVo) data.getData());
        } else if (viewHolder instanceof TwoViewHolder) {
            TwoViewHolder holder = (TwoViewHolder) viewHolder;
            holder.bindShortcutCard((HomeCardVo) data.getData());
        } else if (viewHolder instanceof ThreeViewHolder) {
            ThreeViewHolder holder = (ThreeViewHolder) viewHolder;
            holder.bindCard((HomeCardVo) data.getData());
        } else if (viewHolder instanceof FourViewHolder) {
            FourViewHolder holder = (FourViewHolder) viewHolder;
            holder.bindCard((HomeCardVo) data.getData());
        } else if (viewHolder instanceof FiveViewHolder) {
            FiveViewHolder holder = (FiveViewHolder) viewHolder;
            holder.bindCard((HomeCardVo) data.getData());
        } else if (viewHolder instanceof SixViewHolder) {
            SixViewHolder holder = (SixViewHolder) viewHolder;
            holder.bindData((HomeCardVo) data.getData());
        } else if (viewHolder instanceof Placeholder) {
            // Uses no payload; the holder only recomputes its own height.
            Placeholder holder = (Placeholder) viewHolder;
            holder.updateHeight();
        } else if (viewHolder instanceof EduShortcutHolder) {
            EduShortcutHolder holder = (EduShortcutHolder) viewHolder;
            holder.bindCard((HomeCardVo) data.getData());
        } else if (viewHolder instanceof GridAppHolder) {
            GridAppHolder holder = (GridAppHolder) viewHolder;
            holder.bindCard((HomeCardVo) data.getData());
        } else if (viewHolder instanceof IndustryViewHolder) {
            HomeCardVo card = (HomeCardVo) data.getData();
            IndustryViewHolder holder = (IndustryViewHolder) viewHolder;
            holder.bind(card);
        } else if (viewHolder instanceof IndustryTempHolder) {
            IndustryTempHolder holder = (IndustryTempHolder) viewHolder;
            // Takes the adapter-wide recommends list rather than anything stored on the item, so
            // every IndustryTempHolder that binds sees the same list.
            holder.bind((HomeCardVo) data.getData(), recommends);
        } else if (viewHolder instanceof SceneGroupHolder) {
            SceneGroupHolder holder = (SceneGroupHolder) viewHolder;
            holder.bindCard((HomeCardVo) data.getData());
        } else if (viewHolder instanceof GridAppBannerHolder) {
            GridAppBannerHolder holder = (GridAppBannerHolder) viewHolder;
            // These holders (the grid banner, notice, status, news and cover holders) use no
            // payload from the item and refresh from their own state instead.
            holder.setupBanner();
        } else if (viewHolder instanceof NoticeHolder) {
            NoticeHolder holder = (NoticeHolder) viewHolder;
            holder.refresh();
        } else if (viewHolder instanceof StatusHolder) {
            StatusHolder holder = (StatusHolder) viewHolder;
            holder.attachContentView();
        } else if (viewHolder instanceof YidongNewsHolder) {
            YidongNewsHolder holder = (YidongNewsHolder) viewHolder;
            holder.bindNews();
        } else if (viewHolder instanceof SignCardHolder) {
            SignCardHolder holder = (SignCardHolder) viewHolder;
            holder.bindData((HomeCardVo) data.getData());
        } else if (viewHolder instanceof BannerNoCloseHolder) {
            BannerNoCloseHolder holder = (BannerNoCloseHolder) viewHolder;
            holder.bindCard((HomeCardVo) data.getData());
        } else if (viewHolder instanceof AppNaviHolder) {
            AppNaviHolder holder = (AppNaviHolder) viewHolder;
            holder.bindNaviData((WorkNaviVo) data.getData());
        } else if (viewHolder instanceof CloudDocHolder) {
            CloudDocHolder holder = (CloudDocHolder) viewHolder;
            // Unlike most cards, the navigator and cloud doc holders take WorkNaviVo and
            // WorkCloudDoc rather than HomeCardVo.
            holder.updateData((WorkCloudDoc) data.getData());
        } else if (viewHolder instanceof NormalToolsHolder) {
            NormalToolsHolder holder = (NormalToolsHolder) viewHolder;
            // Reached for both type 17 and type 30, since onCreateViewHolder builds a
            // NormalToolsHolder for each.
            holder.bindCard((HomeCardVo) data.getData());
        } else if (viewHolder instanceof EnterpriseCoverHolder) {
            EnterpriseCoverHolder holder = (EnterpriseCoverHolder) viewHolder;
            holder.bindCovers();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here must match a branch in onCreateViewHolder. Any other value gets
        // the blank white placeholder.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The equality tests are exclusive, so their order does not matter. Type 15 has no branch
        // and, like any unlisted type, falls to the final else, which gives the same white
        // placeholder as type 14. Some types share a layout with different holders: 5 and 27 both
        // inflate item_work_banner_view but produce BannerViewHolder and BannerNoCloseHolder. Some
        // types share a holder: 17 and 30 both produce NormalToolsHolder.
        if (viewType == 1) {
            // Each layout is inflated with attachToRoot false, so RecyclerView attaches the view
            // itself while the parent's layout params still apply.
            return new PersonalViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_personal, viewGroup, false), activity);
        } else if (viewType == 2) {
            return new SearchViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_search, viewGroup, false), activity);
        } else if (viewType == 3) {
            // EnterpriseViewHolder, EduShortcutHolder and NormalToolsHolder receive this adapter
            // as well, giving them a reference to it.
            return new EnterpriseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_enterprise_custom, viewGroup, false), activity,this);
        } else if (viewType == 4) {
            return new ShortcutViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_shortcut, viewGroup, false), activity, callback);
        } else if (viewType == 5) {
            return new BannerViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_banner_view, viewGroup, false), activity);
        } else if (viewType == 6) {
            // No bind branch matches PlaceholderViewHolder, SceneSettingHolder, SceneHeaderHolder
            // or EmptyViewHolder, so any setup they have happens in their constructors.
            return new PlaceholderViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_setting, viewGroup, false));
        } else if (viewType == 7) {
            return new TwoViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_scene_two, viewGroup, false), activity);
        }else if (viewType == 8) {
            return new ThreeViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_scene_three, viewGroup, false), activity, callback);
        }else if (viewType == 9) {
            return new FourViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_scene_four, viewGroup, false), activity);
        }else if (viewType == 10) {
            return new FiveViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_scene_five, viewGroup, false), activity, callback);
        }else if (viewType == 11) {
            return new SixViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_scene_six, viewGroup, false), activity);
        } else if (viewType == 12) {
            return new Placeholder(LayoutInflater.from(activity).inflate(R.layout.item_work_placeholder, viewGroup, false), activity);
        } else if (viewType == 13) {
            return new EduShortcutHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_edu_shortcut, viewGroup, false), activity, this);
        } else if (viewType == 14) {
            return new EmptyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_placeholder_white, viewGroup, false));
        } else if (viewType == 16) {
            return new GridAppHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_grid_app, viewGroup, false), activity, callback);
        } else if (viewType == 17 || viewType == 30) {
            return new NormalToolsHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_industry, viewGroup, false), activity, callback,this);
        } else if (viewType == 18) {
            return new IndustryTempHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_industry_template, viewGroup, false), activity);
        } else if (viewType == 19) {
            return new SceneSettingHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_scene_setting, viewGroup, false), activity);
        } else if (viewType == 20) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used to show
            // the gray spacer layout with no behaviour of its own.
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_placeholder_gray, viewGroup, false)) {
            };
        } else if (viewType == 21) {
            return new SceneGroupHolder(LayoutInflater.from(activity).inflate(R.layout.item_scene_group, viewGroup, false), activity);
        } else if (viewType == 22) {
            return new SceneHeaderHolder(LayoutInflater.from(activity).inflate(R.layout.item_scene_header, viewGroup, false), activity);
        } else if (viewType == 23) {
            return new GridAppBannerHolder(LayoutInflater.from(activity).inflate(R.layout.item_grid_app_banner, viewGroup, false), activity);
        } else if (viewType == 24) {
            return new NoticeHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_notice, viewGroup, false), activity);
        } else if (viewType == 9999) {
            // The status holder receives the shared statusView; the bind step then calls
            // attachContentView on it.
            return new StatusHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_status, viewGroup, false), activity, statusView);
        } else if (viewType == 25) {
            return new YidongNewsHolder(LayoutInflater.from(activity).inflate(R.layout.item_yidong_news, viewGroup, false), activity);
        } else if (viewType == 26) {
            return new SignCardHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_sign_card, viewGroup, false), activity);
        } else if (viewType == 27) {
            return new BannerNoCloseHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_banner_view, viewGroup, false), activity);
        } else if (viewType == 28) {
            return new CloudDocHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_cloud_doc, viewGroup, false), activity, callback);
        } else if (viewType == 29) {
            return new AppNaviHolder(LayoutInflater.from(activity).inflate(R.layout.item_shotcut_group_navigator, viewGroup, false), activity, callback);
        } else if (viewType == 31) {
            return new EmptyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_placeholder_white_10, viewGroup, false));
        } else if (viewType == 32) {
            return new ShortcutViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_shortcut, viewGroup, false), activity, callback);
        } else if (viewType == 33) {
            return new EnterpriseCoverHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_enterprise_cover, viewGroup, false), activity);
        } else {
            // Unknown view types fall back to a blank white placeholder
            return new EmptyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_placeholder_white, viewGroup, false));
        }
    }

    @Override
    public int getItemCount() {
        // Reporting 0 when the list is null means RecyclerView never calls getItemViewType or
        // onBindViewHolder, both of which would call get on the list.
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the list used by every IndustryTempHolder but rebinds only the given position.
     * Other industry template rows keep showing the old recommendations until they are rebound for
     * some other reason.
     */
    public void updateRecommends(List<RecommendData> recommends, int position) {
        this.recommends = recommends;
        notifyItemChanged(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it follows the row slot rather than a particular card
        // and changes whenever items shift.
        return position;
    }

    /**
     * Swaps the list reference and redraws every row without item animations. The recommends list
     * is left unchanged and still applies after the swap.
     */
    public void setItems(List<WorkListData> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }
}
