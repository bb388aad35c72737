package app.core.model;

/**
 * Where a menu item comes from.
 */
public interface ItemSource {
}
