package menu;

// Callback role of GenericHolder for menus.
public interface MenuCallback {
}
