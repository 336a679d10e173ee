package coroutines;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** kotlinx.coroutines' Job(parent) under the name BCL calls. */
public final class ParentJob {
    public final CompletableJob job;

    public ParentJob(Job parent) {
        this.job = JobKt.Job(parent);
    }
}
