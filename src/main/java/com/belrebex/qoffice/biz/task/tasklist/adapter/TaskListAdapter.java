/*
 * Feeds a RecyclerView with task rows followed by one extra footer row, using the single
 * task_list_item layout for both. getItemCount reports the list size plus one and, as a side
 * effect, shows or hides the external empty view. onBindViewHolder treats position items.size() as
 * the footer and every other position as a task, switching rootLayout and loadMore so that
 * recycled holders show the right part. Row taps, long presses, the check icon, the promote text
 * and the footer all report back through TaskActionListener. The footer state lives in
 * loadingMore, which a footer tap sets and updateData overwrites, and in hasMore, which is only
 * read at the next bind.
 */
package com.belrebex.qoffice.biz.task.tasklist.adapter;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.CommonUtils;
import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.tasklist.fragment.TaskListFragment;
import com.belrebex.qoffice.task.remind.TaskRemindUtils;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;

/**
 * 任务展示列表
 */

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.MyViewHolder> {
    private Context context;
    /**
     * Shown by getItemCount when items is null or empty, and hidden otherwise.
     */
    private View emptyView;
    private List<TaskVO> items;
    /**
     * True from a footer tap until updateData passes a new value. While it is set, footer taps are
     * ignored and the footer shows its spinner.
     */
    private boolean loadingMore = false;
    private Resources resources;
    /**
     * Read only when the footer is bound. setHasMore does not refresh the list.
     */
    private boolean hasMore = true;
    private TaskActionListener listener;

    public TaskListAdapter(Context context, List<TaskVO> items, View emptyView, TaskActionListener listener) {
        this.items = items;
        this.context = context;
        this.emptyView = emptyView;
        this.resources = context.getResources();
        this.listener = listener;
    }

    private boolean isDone(TaskVO task) {
        // Any non-zero status counts as done, so status 1 and any other value both get the
        // finished check glyph.
        return task.getStatus() != 0;
    }

    private void bindCheckIcon(final TaskVO task, final MyViewHolder holder) {
        holder.checkIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    // The layout position is captured at tap time and stored on the task, because
                    // removeItem later uses it to tell RecyclerView which row disappeared.
                    task.listPosition = holder.getLayoutPosition();
                    listener.onCheckClick(task);
                }
            }
        });
    }

    private void bindDeadline(TaskVO task, MyViewHolder holder) {
        long deadline = task.getDeadline();

        // A deadline of 0 means there is none, and the date view is hidden.
        if (deadline != 0) {
            // The colour is reset to gray on every bind because a recycled holder may still carry
            // the overdue colour from another task.
            holder.dateTv.setTextColor(resources.getColor(R.color.c_gray5));
            holder.dateTv.setVisibility(View.VISIBLE);
            String date = DateUtils.formatDeadline(task.getDeadline());
            holder.dateTv.setText(date);
            // Only open tasks (status 0) past their deadline turn the brand colour; finished tasks
            // stay gray.
            if (task.getStatus() == 0 && DateUtils.isOverdue(deadline)) {
                holder.dateTv.setTextColor(resources.getColor(R.color.c_brand));
            }
        } else {
            holder.dateTv.setVisibility(View.GONE);
        }
    }

    private void bindCheckState(boolean isDone, MyViewHolder holder) {
        Resources res = context.getResources();
        if (isDone) {
            holder.checkIcon.setText(R.string.icon_font_fangxuanzhong);
            holder.checkIcon.setTextColor(res.getColor(R.color.c_gray2));
        } else {
            holder.checkIcon.setText(R.string.icon_font_fangxuankuang);
            holder.checkIcon.setTextColor(res.getColor(R.color.c_gray4));
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists return 0, so no footer row appears either. Because this call also
        // toggles emptyView, calling the method has a visible effect.
        if (items == null || items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            return 0;
        }
        // One extra slot is reserved for the footer. For example, 5 tasks give a count of 6, and
        // position 5 is the footer.
        emptyView.setVisibility(View.GONE);
        // 末尾多出一项用于加载更多
        return items.size() + 1;
    }

    /**
     * Returns null rather than throwing when the list is null or empty.
     */
    public TaskVO getLastItem() {
        if (items == null || items.size() == 0) {

            return null;
        }
        return items.get(items.size() - 1);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // This is the footer position that getItemCount adds. For example, with 5 tasks it is
        // position 5. Every branch below hides rootLayout.
        if (position == items.size()) {

            // The listener must be a TaskListFragment here. In all mode the footer shows nothing
            // at all.
            if (((TaskListFragment) listener).isAllMode()) {
                holder.rootLayout.setVisibility(View.GONE);
                holder.loadMore.setVisibility(View.GONE);
                return;
            }else {
                holder.rootLayout.setVisibility(View.GONE);

                // The load-more row is shown only when hasMore is false. When hasMore is true, the
                // footer stays empty and no click listener is attached.
                if (hasMore) {
                    holder.loadMore.setVisibility(View.GONE);
                    return;
                } else {
                    holder.loadMore.setVisibility(View.VISIBLE);
                }

                // The spinner and the label are mutually exclusive and follow loadingMore, so a
                // rebind after updateData restores the label.
                if (loadingMore) {
                    holder.loadProgressBar.setVisibility(View.VISIBLE);
                    holder.moreText.setVisibility(View.GONE);
                } else {
                    holder.loadProgressBar.setVisibility(View.GONE);
                    holder.moreText.setVisibility(View.VISIBLE);
                }
                holder.loadMore.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {

                        // The loadingMore check blocks duplicate requests while one is running.
                        // The last loaded task is passed so the listener knows where to continue.
                        if (listener != null && !loadingMore) {
                            loadingMore = true;
                            holder.loadProgressBar.setVisibility(View.VISIBLE);
                            holder.moreText.setVisibility(View.GONE);

                            listener.onLoadMore(items.get(items.size() - 1));
                        }

                    }
                });
                return;
            }
        }

        // The same layout also serves the footer, so a holder recycled from the footer must have
        // loadMore hidden and rootLayout shown again.
        holder.loadMore.setVisibility(View.GONE);
        holder.rootLayout.setVisibility(View.VISIBLE);
        final TaskVO task = items.get(position);
        // Level 0 hides the star; any other level shows it.
        if (task.getLevel() == 0){
            holder.ivStar.setVisibility(View.GONE);
        }else {
            holder.ivStar.setVisibility(View.VISIBLE);
        }
        holder.itemLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                if (listener != null) {
                    listener.onItemClick(task);
                }

            }
        });
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(task);
                }
                // Returning false leaves the long press unconsumed, so Android may still deliver
                // the ordinary click above when the touch ends.
                return false;
            }
        });

        // Unread tasks get the yellowish background and read tasks the white one. Both are set on
        // every bind because holders are reused.
        if(!task.isRead()){
            holder.itemLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.yellowish_item_click));
        }else {
            holder.itemLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.white_item_click));
        }

        // Status 0 shows plain text and progress. Status 1 strikes the text through and hides
        // progress. Any other status keeps progress but hides the check icon and disables the
        // promote text.
        if (task.getStatus() == 0) {
            holder.tvContent.setText(task.getContent());
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(task.getProgress());
            holder.progressTv.setText(task.getProgress() + "%");
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.promoteTv.setVisibility(View.VISIBLE);
            holder.promoteTv.setEnabled(true);
        } else if(task.getStatus() == 1){
            String content = task.getContent();
            // Null content becomes an empty string so the SpannableString can be built. The
            // strike-through span then covers 0 to 0.
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new StrikethroughSpan(), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvContent.setText(spannableString);
            holder.progressLayout.setVisibility(View.GONE);
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.promoteTv.setVisibility(View.VISIBLE);
            holder.promoteTv.setEnabled(true);
        } else {
            holder.tvContent.setText(task.getContent());
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(task.getProgress());
            holder.progressTv.setText(task.getProgress() + "%");
            holder.checkIcon.setVisibility(View.GONE);
            holder.promoteTv.setVisibility(View.INVISIBLE);
            holder.promoteTv.setEnabled(false);
        }

        // The charger is dereferenced without a check, so every task bound here needs one.
        final TaskUserVO charge = task.getCharger();
        holder.tvName.setText(TaskRemindUtils.abbreviateTitle(charge.getName()));
        holder.imgAvatar.setAvatarByUser(charge.getName(), charge.getUid());
        bindCheckState(isDone(task), holder);
        // Participants lose the check icon and the promote action, regardless of the status branch
        // above. For everyone else, the listeners are reattached on each bind so they refer to
        // this row's task.
        if (TaskRemindUtils.isParticipant(task)) {
            holder.checkIcon.setVisibility(View.GONE);
            holder.promoteTv.setVisibility(View.INVISIBLE);
            holder.promoteTv.setEnabled(false);
        } else {
            bindCheckIcon(task, holder);
            holder.promoteTv.setOnClickListener(new PromoteClickListener(task));
            holder.promoteTv.setEnabled(true);
        }
        if (task.getSubTaskCounts() > 0) {
            holder.childSizeLayout.setVisibility(View.VISIBLE);
            // Shown as finished over total; for example, 2 finished of 5 gives "2/5".
            holder.childSizeTv.setText(task.getFinishedSubTaskCounts() + "/" + task.getSubTaskCounts());
        } else {
            holder.childSizeLayout.setVisibility(View.GONE);
        }

        // The red dot appears only when the task has comments and at least one of them is new.
        if (task.getCommentCounts() > 0) {
            holder.commentCountLayout.setVisibility(View.VISIBLE);
            if(task.isHaveNewComment()){
                holder.msgRedCricle.setVisibility(View.VISIBLE);

            }else {
                holder.msgRedCricle.setVisibility(View.GONE);
            }
        } else {
            holder.commentCountLayout.setVisibility(View.GONE);
        }
        bindDeadline(task, holder);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the item view itself.
        return new TaskListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.task_list_item, parent, false));
    }

    /**
     * The view fields are filled by ButterKnife.bind in the constructor and must match the ids
     * listed in the binding class.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_icon)
        FontIcon checkIcon;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_star)
        FontIcon ivStar;
        @BindView(R.id.img_avatar)
        AvatarImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.header_layout)
        View headerLayout;
        @BindView(R.id.promote_tv)
        TextView promoteTv;
        @BindView(R.id.progress_tv)
        TextView progressTv;
        @BindView(R.id.child_size_tv)
        TextView childSizeTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.msg_icon)
        TextView msgIcon;
        @BindView(R.id.msg_red_cricle)
        TextView msgRedCricle;
        @BindView(R.id.load_more_text)
        TextView moreText;

        @BindView(R.id.progressbar)
        ProgressBar progressBar;

        @BindView(R.id.comment_count_layout)
        RelativeLayout commentCountLayout;
        @BindView(R.id.child_size_layout)
        LinearLayout childSizeLayout;


        @BindView(R.id.progress_layout)
        LinearLayout progressLayout;

        @BindView(R.id.item_layout)
        LinearLayout itemLayout;


        @BindView(R.id.load_more)
        RelativeLayout loadMore;

        @BindView(R.id.root_layout)
        LinearLayout rootLayout;

        @BindView(R.id.load_progressBar)
        ProgressBar loadProgressBar;


        MyViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }


    /**
     * A new instance is created on each bind, so each one holds the task its row showed at that
     * time.
     */
    class PromoteClickListener implements View.OnClickListener {

        private TaskVO task;

        public PromoteClickListener(TaskVO task) {
            this.task = task;
        }

        @Override
        public void onClick(View v) {
            // A per-task preference key holds a stored time. If that time falls on the current
            // day, a toast is shown and the listener is not called.
            String taskSendPrompt = "sendPrompt_" + task.getTaskId();
            if (CommonUtils.isSameDay(PrefsHelper.getInstance().getLong(taskSendPrompt))) {
                ToastUtils.showResToast(context, R.string.task_send_prompt_tip);
                return;
            }
            if(listener != null) {
                listener.onPromote(task);
            }
        }
    }

    public void removeItem(TaskVO task) {
        // getItemCount serves as the non-empty check, which also refreshes emptyView. The list
        // removes by equality, while the animation uses listPosition, which the check-icon tap
        // records.
        if (getItemCount() > 0) {
            items.remove(task);
            notifyItemRemoved(task.listPosition);
        }
    }


    public void updateData(boolean loadingMore, List<TaskVO> items) {
        // The list reference is stored as given and the whole list is redrawn. Passing false here
        // is what ends a footer load.
        this.loadingMore = loadingMore;
        this.items = items;
        notifyDataSetChanged();
    }

    public void setHasMore(boolean hasMore) {
        // Takes effect at the next footer bind; no refresh is triggered.
        this.hasMore = hasMore;
    }


    public interface TaskActionListener {
        void onCheckClick(TaskVO task);

        /**
         * Receives the last task currently in the list.
         */
        void onLoadMore(TaskVO task);

        void onPromote(TaskVO task);

        void onItemClick(TaskVO task);

        void onItemLongClick(TaskVO task);
    }
}
