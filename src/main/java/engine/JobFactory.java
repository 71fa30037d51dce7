/*
 * Holds the four task executors, the job and resource listeners and the shared store that a new
 * job is built from.
 */
package engine;

import executor.TaskExecutor;

// What a new Job is built from.
public class JobFactory {
    public TaskExecutor diskCacheExecutor;
    public TaskExecutor sourceExecutor;
    public TaskExecutor sourceUnlimitedExecutor;
    public TaskExecutor animationExecutor;
    public JobListener jobListener;
    public ResourceListener resourceListener;
    public SharedStore store;
}
