/*
 * Lazily created singleton that reads and writes one step row per day, keyed by a long date,
 * through the shared database session. When DatabaseManager has no session, loading returns null
 * and saving skips the write without error.
 */
package com.belrebex.pedometer.counter;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Steps;
import com.belrebex.base.core.schema.DatabaseManager;

public class StepsRepository {
    private static StepsRepository instance;

    public static StepsRepository getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (StepsRepository.class) {
                if (instance == null) {
                    instance = new StepsRepository();
                }
            }
        }
        return instance;
    }

    public Steps loadSteps(long date) {
        DaoSession session = DatabaseManager.getInstance().getSession();
        if (session == null) return null;

        // Loads by the date key; null means no row was ever saved for that date.
        Steps steps = session.getStepsDao().load(date);
        if (steps == null) {
            return null;
        }
        return steps;
    }

    /**
     * The second argument is stored as the step count and the third as the goal.
     */
    public void saveSteps(long date, int count, int step) {
        DaoSession session = DatabaseManager.getInstance().getSession();
        if (session == null) return;
        Steps steps = new Steps();
        steps.setDate(date);
        steps.setSteps(count);
        steps.setGoal(step);
        // insertOrReplace overwrites an existing row with the same date, so saving a day twice
        // keeps only the latest count and goal.
        session.getStepsDao().insertOrReplace(steps);
    }
}
