/*
 * Holds one entry of the level selection menu: a type, an arbitrary payload object, a string value
 * and a closed flag. All setters except setClosed return the same instance, so calls can be
 * chained while building an item.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.item;

public class MenuItem {

    private MenuItemType menuItemType;
    private Object item;

    private boolean isClosed;

    private String value;

    /**
     * New items start as PUZZLE_DEFAULT with an empty value, so getValue returns a non-null string
     * until setValue(null) is called.
     */
    public MenuItem() {
        menuItemType = MenuItemType.PUZZLE_DEFAULT;
        value = "";
    }

    public MenuItem setItem(Object item) {
        this.item = item;
        return this;
    }

    public MenuItem setMenuItemType(MenuItemType menuItemType) {
        this.menuItemType = menuItemType;
        return this;
    }

    public Object getItem() {
        return item;
    }

    public MenuItemType getMenuItemType() {
        return menuItemType;
    }

    /**
     * Tests the type by identity.
     */
    public boolean isMenuItemType(MenuItemType menuItemType) {
        return this.menuItemType == menuItemType;
    }

    public String getValue() {
        return value;
    }

    public MenuItem setValue(String value) {
        this.value = value;
        return this;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }
}
