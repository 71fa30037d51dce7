package executor;

// Executor of load tasks.
public interface TaskExecutor {
}
