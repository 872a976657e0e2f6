/*
 * Shows the members of a vote in one or two ViewPager pages, depending on the isSponsor flag.
 * start puts the vote id, option id, earlier member count and sponsor flag into the intent.
 * onCreate reads them back, builds the pages and calls loadMembers, which fetches the lists and
 * updates the header and tab labels. It then hands the lists to showMembers, which fills the
 * fragments and records whether the count differs from the one passed in. finish reports RESULT_OK
 * only when that difference was seen.
 */
package com.belrebex.qoffice.biz.vote;

import io.reactivex.observers.DisposableObserver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.component.widget.adapter.TitledFragmentPagerAdapter;
import com.belrebex.qoffice.biz.vote.api.VoteRemoteApi;
import com.belrebex.qoffice.biz.vote.model.VoteMembers;
import com.belrebex.qoffice.biz.vote.model.VoteUser;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;


import java.util.ArrayList;
import java.util.List;

public class ActVoteMember extends MBaseActivity {
    private TextView titleView;


    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TitledFragmentPagerAdapter adapter;
    /**
     * fragments and titles are matched by index to ViewPager pages: index 0 is the not-voted or
     * single list, and index 1, present only for a sponsor, is the voted list; showMembers and the
     * title updates depend on these positions.
     */
    private List<Fragment> fragments = new ArrayList<>(2);
    private List<String> titles = new ArrayList<>(2);

    private long voteId;
    private int optionId;

    /**
     * Compared in showMembers with the fetched count; it is -1 when the extra is missing, so any
     * fetched list then counts as a change.
     */
    private int oldMemberSize;      //参加投票的人数
    private boolean isSponsor;

    private VoteRemoteApi voteService;

    // 成员有变更
    private boolean memberCountChanged = false;

    @Override
    public void finish() {
        // When no change was seen no result is set, so the caller gets Activity's default
        // RESULT_CANCELED.
        if (memberCountChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }


    public static void start(Activity activity, long voteId,
                             int optionId, int oldMemberSize, boolean isSponsor) {
        Intent intent = new Intent(activity, ActVoteMember.class);
        intent.putExtra("voteId", voteId);
        intent.putExtra("optionId", optionId);
        intent.putExtra("isSponsor", isSponsor);
        intent.putExtra("oldMemberSize", oldMemberSize);
        // Started for result so that the RESULT_OK set in finish reaches the caller's
        // onActivityResult under request code 10002.
        activity.startActivityForResult(intent, 10002);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vote_member);

        titleView = findViewById(R.id.title);
        // The header shows 0 until loadMembers replaces it with the fetched total.
        titleView.setText(getString(R.string.allVote_member_list, String.valueOf (0)));
        voteService = AppDataManager.getInstance().getVoteDataSource();

        // Missing extras fall back to -1 or false; a missing isSponsor gives the single-list view.
        voteId = getIntent().getLongExtra("voteId", -1);
        optionId = getIntent().getIntExtra("optionId", -1);
        oldMemberSize = getIntent().getIntExtra("oldMemberSize", -1);
        isSponsor = getIntent().getBooleanExtra("isSponsor", false);

        initBackButton();
        // Each onNext and onError path in loadMembers dismisses this dialog.
        showLoadingDialog();
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        VoteMemberFragment notVotedFragment = VoteMemberFragment.newInstance();
        fragments.add(notVotedFragment);
        
        // Only a sponsor gets the second fragment and two titles; the titles start with an empty
        // count so loadMembers can overwrite indexes 0 and 1 with set without growing the list.
        if (isSponsor) {
            String notVotedText = getString(R.string.notvoted_member_list, "");
            String votedText = getString(R.string.voted_member_list, "");

            titles.add(notVotedText);
            titles.add(votedText);
            VoteMemberFragment votedFragment = VoteMemberFragment.newInstance();
            fragments.add(votedFragment);
        } else {
            // Without the sponsor flag, the tab strip is hidden and titles stays empty, leaving a
            // single page.
            tabLayout.setVisibility(View.GONE);
        }

        adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps one page on each side alive, so with two pages both fragments stay created and can
        // receive members.
        viewPager.setOffscreenPageLimit(1);
        loadMembers();
    }


    private void loadMembers() {
        if (isSponsor) {
            // For a sponsor, one request returns both lists and the header shows their sum: 3 not
            // voted plus 5 voted gives 8, with tabs labelled "(3)" and "(5)".
            voteService.getVoteMembers(voteId).compose(RxSchedulers.applyIoMainObservable()).subscribe(new DisposableObserver<VoteMembers>() {
                @Override
                public void onNext(VoteMembers voteMembers) {
                    dismissLoadingDialog();
                    titleView.setText(getString(R.string.allVote_member_list, String.valueOf(voteMembers.notVoted.size() + voteMembers.voted.size())));
                    // showMembers runs setupWithViewPager again after these titles change, so the
                    // tabs pick up the new counts.
                    titles.set(0, getString(R.string.notvoted_member_list, "(" + voteMembers.notVoted.size() + ")"));
                    titles.set(1, getString(R.string.voted_member_list, "(" + voteMembers.voted.size() + ")"));
                    showMembers(voteMembers.notVoted, voteMembers.voted);
                }

                @Override
                public void onError(Throwable t) {
                    dismissLoadingDialog();
                    showToastText(t.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });

        } else {
            // For a non-sponsor, only the users of the given option are fetched; errors go through
            // ErrorMessages.handleVoteError, whose callback dismisses the dialog and shows the
            // message.
            voteService.getVoteUsers(voteId, optionId).compose(RxSchedulers.applyIoMainObservable()).subscribe(new DisposableObserver<List<VoteUser>>() {
                @Override
                public void onError(Throwable e) {
                    ErrorMessages.handleVoteError(e, (errno, errmsg) -> {
                        dismissLoadingDialog();
                        showToastText(errmsg);
                    });

                }

                @Override
                public void onNext(List<VoteUser> voteUsers) {
                    dismissLoadingDialog();
                    titleView.setText(getString (R.string.allVote_member_list, String.valueOf (voteUsers.size())));
                    showMembers(voteUsers, null);
                }

                @Override
                public void onComplete() {

                }
            });

        }
    }

    /**
     * votedList is null on the non-sponsor path and is read only in the sponsor branch.
     */
    private void showMembers(List<VoteUser> notVotedList, List<VoteUser> votedList) {
        VoteMemberFragment notVotedFragment = (VoteMemberFragment) fragments.get(0);
        notVotedFragment.setMembers(notVotedList);
        if (isSponsor) {
            VoteMemberFragment votedFragment = (VoteMemberFragment) fragments.get(1);
            votedFragment.setMembers(votedList);
            // For a sponsor, only the voted count is compared: opened with 4 and the server
            // returns 5 voted, the flag becomes true and finish returns RESULT_OK.
            memberCountChanged = oldMemberSize != votedList.size();
        } else {
            memberCountChanged = oldMemberSize != notVotedList.size();
        }
        // Runs the tab setup again so the tab text matches the updated titles list.
        tabLayout.setupWithViewPager(viewPager);
    }

}
