package com.belrebex.pedometer;

import static org.junit.Assert.assertEquals;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.pedometer.counter.StepCounterManager;
import com.belrebex.pedometer.protocol.StepDataList;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.stubs.aace.AaceStubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The step ranking of an org, from the steps that its users' apps upload. */
@RunWith(RobolectricTestRunner.class)
public class PedometerJobsTest {
    private AaceStubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rankingListsTheOrgsUsersByTheirUploadedSteps() throws Exception {
        server = SignedInUser.signIn();
        server.addUser("13800000002", "Bob", "secret", SignedInUser.ORG_ID);
        SignedInUser.signIn("13800000002", "secret");
        uploadAndRank(5200);
        SignedInUser.signIn(SignedInUser.PHONE, "secret");
        StepDataList ranking = uploadAndRank(3100);

        assertEquals(2, ranking.getSteps().size());
        assertEquals("Bob", ranking.getSteps().get(0).getN());
        assertEquals(5200, ranking.getSteps().get(0).getS());
        assertEquals("Ann", ranking.getSteps().get(1).getN());
        assertEquals(2, ranking.getMyPosition());
    }

    /** Uploads today's total as the steps screen does, then reads the org's ranking. */
    private StepDataList uploadAndRank(int steps) throws Exception {
        StepCounterManager.getInstance().setStepGoal(steps);
        final AtomicReference<StepDataList> ranking = new AtomicReference<>();
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline && (ranking.get() == null || ranking.get().getMySteps() != steps)) {
            ranking.set(null);
            StepCounterManager.getInstance().fetchLeaderboard(new DataCallback<StepDataList>() {
                @Override
                public void onDataReceived(StepDataList data) {
                    ranking.set(data);
                }

                @Override
                public void onException(int errCode, String errMsg) {
                }
            }, SignedInUser.ORG_ID);
            SignedInUser.waitFor(() -> ranking.get() != null);
        }
        return ranking.get();
    }
}
