/*
 * Bundles what one load job needs: four TaskExecutors for disk cache, source, unbounded source and
 * animation work, the job and resource listeners, and a SharedStore. All fields are final and set
 * once by the constructor, which stores the references without checks, so a null argument stays
 * null.
 */
package engine;

import executor.TaskExecutor;

// A load job with its executors and listeners.
public class Job {
    public final TaskExecutor diskCacheExecutor;
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor sourceUnlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final JobListener jobListener;
    public final ResourceListener resourceListener;
    public final SharedStore store;

    public Job(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor sourceUnlimitedExecutor, TaskExecutor animationExecutor, JobListener jobListener, ResourceListener resourceListener, SharedStore store) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.store = store;
    }
}
