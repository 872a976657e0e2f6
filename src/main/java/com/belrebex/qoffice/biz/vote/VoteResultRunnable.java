package com.belrebex.qoffice.biz.vote;

import android.app.Activity;
import android.content.Intent;

// Hands the vote id and result code back to the caller and closes the detail screen
class VoteResultRunnable implements Runnable {

    final ActVoteDetail.ActVoteDetailRef owner;
    final Integer code;

    VoteResultRunnable(ActVoteDetail.ActVoteDetailRef owner, Integer code) {
        this.owner = owner;
        this.code = code;
    }

    /**
     * owner.activity is read directly, so it must be non-null when this runs.
     */
    @Override
    public void run() {
        Intent intent = new Intent();
        intent.putExtra("voteId", owner.activity.voteId);
        intent.putExtra("code", code);
        owner.activity.setResult(Activity.RESULT_OK, intent);
        owner.activity.finish();
    }
}
