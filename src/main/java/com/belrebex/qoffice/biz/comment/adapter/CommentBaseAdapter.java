/*
 * Lays out a RecyclerView as the subclass's own rows, then a comment header, then one text row per
 * loaded comment. Position decides the row type: indices below the item count go to the subclass's
 * create and bind methods, the next index is the header, and the rest map onto the comment list.
 * The header shows commentCount, which setComments and removeComment keep apart from the size of
 * the list.
 */
package com.belrebex.qoffice.biz.comment.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.qoffice.taskcomment.CommentListener;

import java.util.List;

/**
 * A detail list followed by its comments: the subclass's items first, then one header row
 * (type 9998) with the comment count, then one row per comment (type 9997).
 */
public abstract class CommentBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The type of every subclass row; the subclass gets only one view type.
     */
    public static final int TYPE_ITEM = 9996;
    public static final int TYPE_COMMENT = 9997;
    public static final int TYPE_COMMENT_HEADER = 9998;

    private final List<CommentInfo> comments;
    private final List<T> items;
    private final Context context;
    protected final CommentListener listener;
    /**
     * The figure shown in the header. It equals the list size only at construction, because
     * setComments accepts any count.
     */
    private int commentCount;

    public CommentBaseAdapter(List<CommentInfo> comments, List<T> items, Context context, CommentListener listener) {
        this.comments = comments;
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.commentCount = comments == null ? 0 : comments.size();
    }

    public abstract void bindOtherViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent);

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    private int itemSize() {
        return items == null ? 0 : items.size();
    }

    /** Position of the comment header, right after the last item. */
    public int getCommentPosition() {
        return itemSize();
    }

    /**
     * Empties and refills the list passed to the constructor, so its holder sees the new comments
     * too. count is shown as given, even if it differs from newComments.size().
     */
    public void setComments(List<CommentInfo> newComments, int count) {
        comments.clear();
        if (newComments != null) {
            comments.addAll(newComments);
        }
        commentCount = count;
        notifyDataSetChanged();
    }

    public void removeComment(CommentInfo commentInfo, int position) {
        // The count drops only when the comment was in the list, so removing an absent one leaves
        // the header figure unchanged.
        if (comments.remove(commentInfo)) {
            commentCount--;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The header row is always counted: 3 items and 2 comments give 6 rows, and with neither
        // there is still 1.
        return itemSize() + 1 + comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        int size = itemSize();
        if (position < size) {
            return TYPE_ITEM;
        }
        // With 3 items, position 3 is the header and positions 4 and 5 are comments.
        return position == size ? TYPE_COMMENT_HEADER : TYPE_COMMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return createItemViewHolder(parent);
        }
        // Header and comment rows share a padded, full-width TextView built without a layout file.
        TextView textView = new TextView(parent.getContext());
        int padding = CommonUtils.dpToPxDefault(12);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ITEM) {
            bindOtherViewHolder(holder, position);
        } else if (type == TYPE_COMMENT_HEADER) {
            ((TextView) holder.itemView).setText("评论 (" + commentCount + ")");
        } else {
            // Skips the items and the header: with 3 items, position 4 reads comment 0.
            CommentInfo info = comments.get(position - itemSize() - 1);
            StringBuilder text = new StringBuilder();
            if (info.getFromUser() != null && info.getFromUser().getName() != null) {
                text.append(info.getFromUser().getName());
            }
            // The reply part is added only when the target name is not empty; a comment with no
            // sender name starts straight with ": ".
            if (info.getToUser() != null && info.getToUser().getName() != null && !info.getToUser().getName().isEmpty()) {
                text.append(" 回复 ").append(info.getToUser().getName());
            }
            text.append(": ").append(info.getContent() == null ? "" : info.getContent());
            ((TextView) holder.itemView).setText(text);
        }
    }
}
