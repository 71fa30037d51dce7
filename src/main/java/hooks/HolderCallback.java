package hooks;

// Callback role of GenericHolder.
public interface HolderCallback {
}
