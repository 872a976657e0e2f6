package com.belrebex.qoffice.biz.vote;

import android.app.Activity;
import android.content.Intent;

// Hands the vote id and result code back to the caller and closes the detail screen
class VoteResultRunnable implements Runnable {

    final ActVoteDetail activity;
    final Integer code;

    VoteResultRunnable(ActVoteDetail activity, Integer code) {
        this.activity = activity;
        this.code = code;
    }

    /**
     * activity is read directly, so it must be non-null when this runs.
     */
    @Override
    public void run() {
        Intent intent = new Intent();
        intent.putExtra("voteId", activity.voteId);
        intent.putExtra("code", code);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
