/*
 * Shows the options of one vote as list rows and keeps the user's pending choices in a map from
 * option id to option name. setVoteVo must run before rows are drawn: it resets the choices, picks
 * a display mode from 1 to 5 from the vote's flags, and shuffles or sorts the option list in
 * place. getView binds each row from that mode and the map. Checkbox and option-text taps go
 * through setOptionChecked, which enforces single or capped multiple choice. Results reach
 * VoteDetailListener, and tapping a vote count opens ActVoteMember.
 */
package com.belrebex.qoffice.biz.vote.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.vote.ActVoteMember;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoteDetailAdapter extends BaseAdapter {

    private Activity activity;
    private List<VoteOption> options = null;
    private VoteVo voteVo = null;
    /**
     * getView reads this map to restore each row's check and color, so a row's state comes from
     * here, not from the recycled view.
     */
    private Map<Integer, String> selectedOptions = new HashMap<>(); // 用户选择的选项直接存储本地
    /**
     * Set only by updateDisplayMode; bindActionState turns each value into a row layout.
     */
    private int displayMode;
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * False with no vote or in display mode 4; sortOptions does nothing while it is false.
     */
    private boolean sortable = false;
    private VoteDetailListener listener;
    /**
     * True when the vote's option type is 1. Only then do rows show an image area and take a
     * whole-row click.
     */
    private boolean showImages = false;

    public VoteDetailAdapter(Activity activity, VoteDetailListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The int is boxed and matched by value. When CollectionUtils reports the list empty, the
     * answer is false without a search.
     */
    public static boolean containsOption(ArrayList<Integer> options, int optionId) {
        if (!CollectionUtils.isEmptyCollection(options)) {
            return options.contains(optionId);
        }
        return false;
    }

    /**
     * Applies a check or uncheck request for one option to the map and the row. selectedCount is
     * read before any change, so the limit test counts choices already made: with optCanBeSelected
     * 3 and three held, a fourth check is undone and onMaxSelectionReached(3) is sent. Whenever
     * the box is set here, its listener is removed first and a new one attached after, because
     * setChecked would otherwise call back into this method. onSelectionChanged fires on every
     * path, the rejected one included.
     */
    private void setOptionChecked(boolean checked, ViewHolder holder, VoteOption option) {
        int selectedCount = selectedOptions.size();
        if (checked) {
            if (voteVo.optCanBeSelected == 1) { // 单选的时候操作
                // A new map holding only this option replaces the old one. notifyDataSetChanged
                // redraws all rows so the previously checked row clears, since getView reads the
                // map.
                selectedOptions = new HashMap<>();
                selectedOptions.put(option.optionId, option.name);
                notifyDataSetChanged();
            } else if (voteVo.optCanBeSelected == selectedCount) { // 多选但达到最多
                holder.cb_option.setOnCheckedChangeListener(null);
                holder.cb_option.setChecked(false);
                holder.cb_option.setOnCheckedChangeListener(new CheckChangeListener(holder, option));
                if (listener != null) {
                    listener.onMaxSelectionReached(selectedCount);
                }
            } else {
                holder.option.setTextColor(activity.getResources().getColor(R.color.c_brand));
                selectedOptions.put(option.optionId, option.name);
                holder.cb_option.setOnCheckedChangeListener(null);
                holder.cb_option.setChecked(true);
                holder.cb_option.setOnCheckedChangeListener(new CheckChangeListener(holder, option));
            }
        } else {
            holder.option.setTextColor(activity.getResources().getColor(R.color.s_text_main_color));
            holder.cb_option.setOnCheckedChangeListener(null);
            holder.cb_option.setChecked(false);
            holder.cb_option.setOnCheckedChangeListener(new CheckChangeListener(holder, option));
            selectedOptions.remove(option.optionId);
        }
        if (listener != null) {
            listener.onSelectionChanged(selectedOptions);
        }
    }

    /**
     * Checks the flags in order. For a vote where isSelf holds, the mode is 5 if the creator is
     * not included, else 1 if anonymous, else 2. Otherwise, isRsltShownAtd with vote status not 1
     * gives 3. A user status other than 1 gives 1 (anonymous) or 2 when results are shown, and 3
     * when not. User status 1 gives 4. Example: someone else's anonymous vote with results shown,
     * isRsltShownAtd false and user status 0 ends at 1.
     */
    private void updateDisplayMode() {
        if (voteVo.isSelf()) {
            if (!voteVo.isCreatorIncluded()) {
                displayMode = 5;
            } else if (voteVo.isAnonymous) {
                displayMode = 1;
            } else {
                displayMode = 2;
            }
        } else if (voteVo.isRsltShownAtd && voteVo.getVoteStatus() != 1) {
            displayMode = 3;
        } else if (voteVo.getUserStatus() != 1) {
            if (voteVo.isAnonymous) {
                if (voteVo.isResultShown) {
                    displayMode = 1;
                } else {
                    displayMode = 3;
                }
            } else {
                if (voteVo.isResultShown) {
                    displayMode = 2;
                } else {
                    displayMode = 3;
                }
            }
        } else {
            displayMode = 4;
        }
    }

    /**
     * Modes 1 and 2 show the count and the progress bar; only 2 makes the count a tappable button
     * for the member list. Modes 3 and 4 hide both. In these four the option text toggles the
     * choice unless user status is 2 or vote status is 1. Mode 5 hides the checkbox, makes the
     * text inert and shows progress. Each branch sets both the count's and the text's click
     * listener, null or new, because a recycled row keeps those from an earlier bind.
     */
    private void bindActionState(ViewHolder holder, VoteOption option, int displayMode) {
        switch (displayMode) {
            case 1:
                holder.voteMemberSize.setVisibility(View.VISIBLE);
                holder.voteMemberSize.setBackgroundDrawable(null);
                holder.voteMemberSize.setTextColor(activity.getResources().getColor(R.color.c_gray4));
                holder.myProgressBar.setVisibility(View.VISIBLE);
                holder.voteMemberSize.setOnClickListener(null);
                if (voteVo.userStatus == 2 || voteVo.voteStatus == 1) {
                    holder.option.setOnClickListener(null);
                } else {
                    holder.option.setOnClickListener(new OptionClickListener(holder, option));
                }
                break;
            case 2:
                holder.voteMemberSize.setVisibility(View.VISIBLE);
                holder.voteMemberSize.setBackgroundResource(R.drawable.btn_click_for_vote);
                holder.voteMemberSize.setTextColor(activity.getResources().getColor(R.color.c_dark));
                holder.voteMemberSize.setOnClickListener(new MemberCountClickListener(voteVo, option));
                holder.myProgressBar.setVisibility(View.VISIBLE);
                if (voteVo.userStatus == 2 || voteVo.voteStatus == 1) {
                    holder.option.setOnClickListener(null);
                } else {
                    holder.option.setOnClickListener(new OptionClickListener(holder, option));
                }
                break;
            case 3:
                holder.voteMemberSize.setVisibility(View.GONE);
                holder.voteMemberSize.setBackgroundDrawable(null);
                holder.voteMemberSize.setOnClickListener(null);
                holder.voteMemberSize.setTextColor(activity.getResources().getColor(R.color.c_gray4));
                holder.myProgressBar.setVisibility(View.GONE);
                if (voteVo.userStatus == 2 || voteVo.voteStatus == 1) {
                    holder.option.setOnClickListener(null);
                } else {
                    holder.option.setOnClickListener(new OptionClickListener(holder, option));
                }
                break;
            case 4:
                holder.voteMemberSize.setVisibility(View.GONE);
                holder.voteMemberSize.setBackgroundDrawable(null);
                holder.voteMemberSize.setOnClickListener(null);
                holder.voteMemberSize.setTextColor(activity.getResources().getColor(R.color.c_gray4));
                holder.myProgressBar.setVisibility(View.GONE);
                if (voteVo.userStatus == 2 || voteVo.voteStatus == 1) {
                    holder.option.setOnClickListener(null);
                } else {
                    holder.option.setOnClickListener(new OptionClickListener(holder, option));
                }
                break;
            case 5:
                holder.cb_option.setVisibility(View.GONE);
                holder.option.setOnClickListener(null);
                holder.myProgressBar.setVisibility(View.VISIBLE);
                if (!voteVo.isAnonymous) {
                    holder.voteMemberSize.setVisibility(View.VISIBLE);
                    holder.voteMemberSize.setBackgroundResource(R.drawable.btn_click_for_vote);
                    holder.voteMemberSize.setTextColor(activity.getResources().getColor(R.color.c_dark));
                    holder.voteMemberSize.setOnClickListener(new MemberCountClickListener(voteVo, option));
                } else {
                    holder.voteMemberSize.setVisibility(View.GONE);
                    holder.voteMemberSize.setBackgroundDrawable(null);
                    holder.voteMemberSize.setTextColor(activity.getResources().getColor(R.color.c_gray4));
                    holder.voteMemberSize.setOnClickListener(null);
                }
                break;
        }
    }

    /**
     * Reorders voteVo.voteOptions in place, which is the same list the adapter draws. Returns
     * early with no vote, no options, or sortable false.
     */
    private void sortOptions(VoteVo voteVo) {
        if (voteVo == null || voteVo.voteOptions.size() == 0 || !sortable) {
            return;
        }
        // Collections.sort is stable, so options keep their order inside the chosen and unchosen
        // groups. With no recorded choices the order is left as it came.
        if (displayMode == 3) { // 结果不可见时，已选的选项排在前面
            final List<Integer> myOptions = voteVo.myOptions;
            if (CollectionUtils.isEmptyCollection(myOptions)) {
                return;
            }
            Collections.sort(voteVo.voteOptions, new Comparator<VoteOption>() {
                @Override
                public int compare(VoteOption lhs, VoteOption rhs) {
                    if (myOptions.contains(lhs.getOptionId()) && !myOptions.contains(rhs.getOptionId())) {
                        return -1;
                    }
                    if (!myOptions.contains(lhs.getOptionId()) && myOptions.contains(rhs.getOptionId())) {
                        return 1;
                    }
                    return 0;
                }
            });
        } else {
            Collections.sort(voteVo.voteOptions, new Comparator<VoteOption>() {

                @Override
                public int compare(VoteOption lhs, VoteOption rhs) {
                    // Sorts by descending count. Counts 2 and 5 give 5 - 2 = 3, which is positive,
                    // so the option with 5 comes first.
                    return (int) (rhs.counts - lhs.counts);
                }
            });
        }
    }

    /**
     * Returns the list itself in its drawn order, or null before a vote is set and after
     * setVoteVo(null).
     */
    public List<VoteOption> getOptions() {
        return options;
    }

    /**
     * Pending choices are discarded on every call, even when the same vote is set again. options
     * shares voteVo.voteOptions, so the shuffle or sort below reorders the vote's own list.
     */
    public void setVoteVo(VoteVo voteVo) {
        selectedOptions = new HashMap<>();
        if (voteVo == null) {
            options = null;
            this.voteVo = null;
            sortable = false;
            notifyDataSetChanged();
            return;
        } else {
            showImages = voteVo.getOptType() == 1;
            options = voteVo.voteOptions;
            this.voteVo = voteVo;
        }
        updateDisplayMode();

        // Mode 4 keeps the order the options arrived in.
        sortable = displayMode != 4;

        // Random order applies only while vote status is 0, user status is not 2 and the vote asks
        // for random display; otherwise sortOptions decides.
        if (voteVo.voteStatus == 0 && voteVo.getUserStatus() != 2 && voteVo.isOptionDisplayedRandom()) {
            Collections.shuffle(options);
        } else {
            sortOptions(voteVo);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero rows until setVoteVo supplies a vote, so the list requests no row before voteVo is
        // set.
        if (options == null) {
            return 0;
        }
        return options.size();
    }

    /**
     * Rows are identified only by position; the option at a position is in getOptions.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row carries its holder as its tag. Every property below is set on both sides
        // of each condition so nothing left by an earlier option survives.
        final VoteOption option = options.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.activity_vote_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.option.setText(option.name);
        holder.option.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DeviceUtils.copyToClipboard(option.name);
                ToastUtils.showResToast(activity, R.string.copy_success);
                return true;
            }
        });
        // Progress is the option's share of attenders in percent, truncated: 3 votes of 12
        // attenders gives 25.
        holder.voteMemberSize.setText(activity.getString(R.string.vote_options_size, option.counts));
        holder.myProgressBar.setProgress((int) (option.counts * 100.0 / voteVo.attenderCounts));
        // The listener is removed before setChecked restores state from the map. Otherwise,
        // restoring a recycled row would fire setOptionChecked for this option.
        holder.cb_option.setOnCheckedChangeListener(null);
        if (voteVo.getOptCanBeSelected() > 1) {
            holder.cb_option.setButtonDrawable(R.drawable.person_check);
        } else {
            holder.cb_option.setButtonDrawable(R.drawable.checkbox_for_vote);
        }
        if (selectedOptions.get(option.getOptionId()) != null) {
            holder.cb_option.setChecked(true);

            holder.option.setTextColor(activity.getResources().getColor(R.color.c_brand));
        } else {
            holder.cb_option.setChecked(false);
            holder.option.setTextColor(activity.getResources().getColor(R.color.s_text_main_color));
        }
        holder.cb_option.setOnCheckedChangeListener(new CheckChangeListener(holder, option));
        // With vote status 1 or user status 2 the checkbox is hidden. The highlight then comes
        // from the recorded voteVo.myOptions, replacing the color set from the local map.
        if (voteVo.getVoteStatus() == 1 || voteVo.getUserStatus() == 2) {
            holder.cb_option.setVisibility(View.GONE);

            if (containsOption(voteVo.myOptions, option.optionId)) {
                holder.option.setTextColor(activity.getResources().getColor(R.color.c_brand));
            } else {
                holder.option.setTextColor(activity.getResources().getColor(R.color.s_text_main_color));
            }
        } else {
            holder.cb_option.setVisibility(View.VISIBLE);
        }
        // Runs after the checkbox visibility is set above, so mode 5 can hide the box again.
        bindActionState(holder, option, displayMode);

        // An option without an image URL still keeps the image area visible, with only the image
        // hidden.
        if (!showImages) {
            holder.imgLayout.setVisibility(View.GONE);
            holder.imgLayout.setOnClickListener(null);
        } else {
            if (!TextUtils.isEmpty(option.getImgUrl())) {
                imageUrls.add(option.getImgUrl());
                holder.imgLayout.setVisibility(View.VISIBLE);
                holder.ivImg.setVisibility(View.VISIBLE);
                holder.ivImg.setImageURI(option.getImgUrl());
            } else {
                holder.ivImg.setVisibility(View.GONE);
                holder.imgLayout.setVisibility(View.VISIBLE);
            }
            final int pos = position;
            // The debounced listener keeps rapid repeat taps from reaching onOptionClicked more
            // than once. pos is the position after any shuffle or sort.
            convertView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    if (listener != null) {
                        listener.onOptionClicked(pos, option);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * onSelectionChanged receives the adapter's live map, not a copy, so a receiver that keeps it
     * sees later edits until setVoteVo or a single-choice pick replaces it.
     */
    public interface VoteDetailListener {
        void onSelectionChanged(Map<Integer, String> selectedOptions);

        void onOptionClicked(int position, VoteOption option);

        void onMaxSelectionReached(int selectedCount);
    }

    /**
     * Toggles from the checkbox's current state, so tapping the text acts like tapping the box.
     * setOptionChecked then sets the box with its listener detached.
     */
    class OptionClickListener implements View.OnClickListener {

        private ViewHolder holder;
        private VoteOption option;

        public OptionClickListener(ViewHolder holder, VoteOption option) {
            this.holder = holder;
            this.option = option;
        }

        @Override
        public void onClick(View v) {
            setOptionChecked(!holder.cb_option.isChecked(), holder, option);
        }
    }

    /**
     * Opens ActVoteMember for this vote and option, passing the vote count cast to int.
     */
    class MemberCountClickListener implements View.OnClickListener {

        private VoteVo vote;
        private VoteOption option;

        public MemberCountClickListener(VoteVo vote, VoteOption option) {
            this.vote = vote;
            this.option = option;
        }

        @Override
        public void onClick(View v) {
            ActVoteMember.start(activity, vote.voteId, option.optionId, (int) option.counts, false);
        }
    }

    /**
     * A new instance is attached on each bind and after each programmatic setChecked. It routes
     * user toggles of the box into setOptionChecked.
     */
    class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

        private ViewHolder holder;
        private VoteOption option;

        public CheckChangeListener(ViewHolder holder, VoteOption option) {
            this.holder = holder;
            this.option = option;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setOptionChecked(isChecked, holder, option);
        }
    }

    /**
     * ButterKnife.bind fills these fields through VoteDetailAdapter$ViewHolder_ViewBinding. That
     * binding throws if the row layout lacks any of these ids.
     */
    static class ViewHolder {
        @BindView(R.id.option_content)
        TextView option;
        @BindView(R.id.vote_member_size)
        TextView voteMemberSize;
        @BindView(R.id.myProgressBar)
        ProgressBar myProgressBar;
        @BindView(R.id.cb_option)
        CheckBox cb_option;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.iv_img)
        SimpleDraweeView ivImg;
        @BindView(R.id.img_layout)
        View imgLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
