package engine;

// Pool of jobs.
public interface SharedStore {
}
